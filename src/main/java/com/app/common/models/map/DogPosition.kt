/*
 * One drawable dog position with signal strength, timestamp and an optional clock-time string,
 * which getPositionTime turns into a Date on today.
 */
package com.app.common.models.map

import java.util.Calendar
import java.util.Date

class DogPosition(
    val lat: Double,
    val lon: Double,
    val rssi: Int,
    val time: String = "",
    val timestampMs: Long = 0L,
    /** Da li tačka počinje novi segment putanje. */
    val startsSegment: Boolean = false
) {
    fun getPositionTime(): Date? {
        // An empty string or "00:00:00" means no known time, so null is returned.
        if (time.isEmpty() || time == "00:00:00") {
            return null
        }
        val c = Calendar.getInstance()
        // Expects "H:M:S"; for example "14:05:30" sets 14, 5 and 30 on the current date, keeping
        // the current milliseconds.
        val hour = time.substring(0, time.indexOf(":"))
        c.set(Calendar.HOUR_OF_DAY, hour.toInt())
        val min = time.substring(time.indexOf(":")+1, time.lastIndexOf(":"))
        c.set(Calendar.MINUTE, min.toInt())
        val sec = time.substring(time.lastIndexOf(":")+1)
        c.set(Calendar.SECOND, sec.toInt())
        return c.time
    }
}
