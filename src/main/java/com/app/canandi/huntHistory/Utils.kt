/*
 * Date helpers for hunt records whose times are stored as "MM/dd/yyyy HH:mm" strings. They
 * reformat a start time for display and turn a start and end pair into a short duration label.
 */
package com.app.canandi.huntHistory

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date

fun getDateFromHunt(date: String): String {
    val d = dateFromString(date)
    return dateToString(d)
}

/**
 * parse throws ParseException on text that does not match the format, so a malformed stored time
 * fails here.
 */
fun dateFromString(date: String, format: String = "MM/dd/yyyy HH:mm"): Date =
    SimpleDateFormat(format).parse(date)!!

private fun dateToString(date: Date, format: String = "dd.MM.yyyy HH:mm"): String =
    SimpleDateFormat(format).format(date)

/**
 * Picks a single unit and truncates: 45 minutes gives "45 min", 90 minutes gives "1 h" and 150
 * minutes gives "2 h".
 */
fun calculateHuntDuration(startTime: String, endTime: String): String {
    val startDate = dateFromString(startTime)
    val endDate = dateFromString(endTime)
    val seconds = (endDate.time - startDate.time) / 1000
    if ((seconds / 60) < 60)
        return ((endDate.time - startDate.time) / 1000 / 60).toString() + " min"

    return ((endDate.time - startDate.time) / 1000 / 60 / 60).toString() + " h"

}

/**
 * Unlike calculateHuntDuration, this keeps the remainder, so 90 minutes gives "1h 30min". Any
 * parse failure is caught and shown as "N/A".
 */
fun getHuntDuration(startTime: String, endTime: String): String {
    Log.d("ITCentar", "getDuration: $startTime $endTime")
    try {
        val format = SimpleDateFormat("MM/dd/yyyy HH:mm")
        val d1 = format.parse(startTime)!!
        val d2 = format.parse(endTime)!!

        // in milliseconds
        val diff = d2.time - d1.time

        val diffMinutes = diff / 1000 / 60
        val diffHours = diffMinutes / 60
        // Integer division makes diffHours zero for anything under 60 minutes, so 59 minutes gives
        // "59 min".
        return if (diffHours == 0L) {
            "${diffMinutes} min"
        } else {
            "${diffHours}h ${diffMinutes % 60}min"
        }
    } catch (e: Exception) {
        Log.e("ITCentar", "getDuration e: ${e.message}")
        return "N/A"
    }
}
