/*
 * Measures the distance between two map points with Android's Location.distanceTo, returned either
 * in metres or converted to miles.
 */
package com.app.canandi.map

import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng

fun getLineInMiles(center: LatLng, radius: LatLng): Double {
    // Metres become kilometres, then miles at 0.62 per km, so 5000 m gives 5 * 0.62 = 3.1.
    return measureDistance(center.latitude, center.longitude, radius.latitude, radius.longitude) / 1000 * 0.62
}

fun getLineInM(center: LatLng, radius: LatLng): Double {
    return measureDistance(center.latitude, center.longitude, radius.latitude, radius.longitude)
}

private fun measureDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val locationA = Location("locationA")
    locationA.latitude = lat1
    locationA.longitude = lng1
    val locationB = Location("locationA")
    locationB.latitude = lat2
    locationB.longitude = lng2
    return locationB.distanceTo(locationA).toDouble()
}
