/*
 * Posts a high-importance notification telling whether the named dog is inside or outside a
 * geofence, with default sound, vibration and auto-cancel. One initNotification call builds the
 * text, creates the "Hunt info" channel and posts it, and the lateinit builder is set only there.
 */
package com.app.canandi.notifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.app.canandi.R

class HuntNotification(val activity: Activity) {
    private lateinit var builder: NotificationCompat.Builder
    private var notificationManager: NotificationManager? = null

     /**
      * inGeofence picks the format string: true gives dog_is_in_geofence and false gives
      * dog_is_out_geofence, each filled with name.
      */
     fun initNotification(name: String, inGeofence: Boolean) {
        // Android reads this as a 200 ms wait, then vibrate 1000, pause 500, vibrate 1000, pause
        // 200.
        val longArray: LongArray = longArrayOf(200, 1000, 500, 1000, 200)
        builder = NotificationCompat.Builder(activity, "Hunt info")
        builder.setContentTitle(activity.getString(R.string.dog_info))
        builder.setWhen(System.currentTimeMillis())
        if (inGeofence) {
            val text = String.format(
                activity.resources.getString(R.string.dog_is_in_geofence),
                name
            )
            builder.setContentText(text)
        } else {
            val text = String.format(
                activity.resources.getString(R.string.dog_is_out_geofence),
                name
            )
            builder.setContentText(text)
        }
        builder.setSmallIcon(R.drawable.ic_dog)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setVibrate(longArray)
        builder.setAutoCancel(true)
        notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id matches the builder's "Hunt info" so the notification lands in this channel.
        val notificationChannel = NotificationChannel("Hunt info", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArray
        notificationManager?.createNotificationChannel(notificationChannel)
        // Id 100 is shared with DogOnSpotNotification, so each post replaces whichever of them is
        // currently shown.
        notificationManager?.notify(100, builder.build())
    }
}
