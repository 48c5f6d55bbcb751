/*
 * Small helpers: seconds elapsed since a timestamp, the distance between two coordinates, an HH:MM
 * label and decimal rounding.
 */
package com.app.canandi.utils

import android.location.Location

fun getDogTimeAgo(lastTimestamp: Long?): Long {
    val dogTimestamp = lastTimestamp ?: return 0L
    val currentTimeStamp = System.currentTimeMillis()

    val diffInMillisec = currentTimeStamp - dogTimestamp
    // Integer division truncates, so a 90500 ms difference gives 90; a null timestamp returns 0
    // instead.
    return diffInMillisec / 1000
}

fun measureDistance(lat1: Double, long1: Double, lat2: Double, long2: Double): Double {
    val dogLocation = Location("locationA").apply {
        latitude = lat1
        longitude = long1
    }
    val userLocation = Location("locationA").apply {
        latitude = lat2
        longitude = long2
    }
    return userLocation.distanceTo(dogLocation).toDouble()
}

fun convertSecondsToHours(totalSecs: Long): String {
    // A minute is added first, so 3599 seconds becomes 3659 and formats as 01:00.
    var totalSecs = totalSecs + 60
    val hours = totalSecs / 3600
    val minutes = totalSecs % 3600 / 60
    return String.format("%02d:%02d", hours, minutes)
}

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // For 2 decimals, 3.14159 times 100 rounds to 314, and dividing by 100 gives 3.14.
    return kotlin.math.round(this * multiplier) / multiplier
}
