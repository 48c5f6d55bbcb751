/*
 * Reports whether a service of the given class is running by scanning
 * ActivityManager.getRunningServices and comparing class names. It logs the result under the
 * LokacijaLog tag.
 */
package com.app.location

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.util.Log

object Util {
    /**
     * check if the service is Running
     * @param serviceClass
     * @return true or false
     */
    fun isMyServiceRunning(serviceClass: Class<*>, mActivity: Activity): Boolean {
        val manager = mActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE lifts the limit on how many services are returned.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                Log.i("LokacijaLog", "Running")
                return true
            }
        }
        Log.i("LokacijaLog", "Not running")
        return false
    }
}
