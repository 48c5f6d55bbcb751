/*
 * Top-level helpers that check their inputs and then create a single-use notification object for a
 * dog's geofence status, a dog on spot, or a point of interest. Each call builds a new object and
 * posts at once.
 */
package com.app.canandi.notifications

import android.app.Activity
import android.util.Log
import com.app.common.models.dog.Dog
import com.app.common.models.map.Hunt
import com.app.common.models.map.poi.PointOfInterest

fun notificationAboutDog(dog: Dog?, activity: Activity) {
    // Nothing is shown unless the dog exists, inGeofence is non-null and needNotify is true.
    if (dog != null && dog.inGeofence != null && dog.needNotify) {
      val notification = HuntNotification(activity)
      notification.initNotification(dog.dogName, dog.inGeofence!!)
    }
}

fun notificationDogOnSpot(dog: Dog?, activity: Activity) {
    if (dog != null) {
        Log.e("NOTIFICATION", "notificationDogOnSpot")
        val notification = DogOnSpotNotification(activity)
        notification.initNotification(dog.dogName)
    }
}

/**
 * Only poi.userId is read from poi, and showNotification alone decides whether POINotification is
 * built.
 */
fun notificationAboutPointOfInterest(poi: PointOfInterest, showNotification: Boolean, activity: Activity, currentHunt: Hunt) {
    if (showNotification) {
        Log.e("NOTIFICATION", "notificationAboutPointOfInterest: true" )
        val notification = POINotification(activity, currentHunt, poi.userId)
        notification.initNotification()
    } else Log.e("NOTIFICATION", "notificationAboutPointOfInterest: false" )
}
