/*
 * Posts a high-importance notification saying the named dog is on spot, with default sound,
 * vibration and auto-cancel. initNotification fills the builder from a format string with the
 * name, creates the "Hunt dog on spot" channel and then posts. Because the builder is lateinit, it
 * exists only after that call.
 */
package com.app.canandi.notifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.app.canandi.R

class DogOnSpotNotification(val activity: Activity) {
    private lateinit var builder: NotificationCompat.Builder
    private var notificationManager: NotificationManager? = null

     fun initNotification(name: String) {
        // Android reads this as: wait 200 ms, vibrate 1000, pause 500, vibrate 1000, pause 200.
        // Both the builder and the channel use it.
        val longArray: LongArray = longArrayOf(200, 1000, 500, 1000, 200)
        builder = NotificationCompat.Builder(activity, "Hunt dog on spot")
        builder.setContentTitle(activity.getString(R.string.dog_on_spot))
        builder.setWhen(System.currentTimeMillis())
        val text = String.format(
            activity.resources.getString(R.string.dog_on_spot_notification),
            name
        )
        builder.setContentText(text)
        builder.setSmallIcon(R.drawable.ic_dog)
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setVibrate(longArray)
        builder.setAutoCancel(true)
        notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel id must equal the id given to the builder, or the notification isn't tied to
        // this channel.
        val notificationChannel = NotificationChannel("Hunt dog on spot", "Channel human readable title", NotificationManager.IMPORTANCE_HIGH)
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArray
        notificationManager?.createNotificationChannel(notificationChannel)
        // Posting again with id 100 replaces the earlier notification, including one from
        // HuntNotification, which uses the same id.
        notificationManager?.notify(100, builder.build())
    }

}
