/*
 * Wraps a click callback so that taps arriving within one second of the last accepted tap are
 * dropped.
 */
package com.app.canandi.activities

import android.os.SystemClock
import android.view.View

open class SingleClickListener(val listener: OnIntervalClickListener) :
    View.OnClickListener {
    private val defaultInterval = 1000

    // The time (SystemClock.elapsedRealtime) in milliseconds when the user
    // clicked last
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View?) {
        // Uses the monotonic elapsed clock; the first tap always passes because lastTimeClicked
        // starts at 0.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        listener.performClick(v)
    }

    interface OnIntervalClickListener {
        fun performClick(v: View?)
    }
}
