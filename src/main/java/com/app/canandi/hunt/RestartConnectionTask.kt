/*
 * Resets the BLE connection, logging and swallowing any exception so the calling coroutine keeps
 * running.
 */
package com.app.canandi.hunt

import android.util.Log

suspend fun restartConnectionTask(activity: TerminalActivity) {
    try{
        activity.resetBle()
    } catch (e : Exception){
        Log.e(activity.TAG, "scheduled exception: " + e.message)
    }
}
