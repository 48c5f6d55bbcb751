/*
 * Shows a low-importance, ongoing progress notification for a region download and turns it into a
 * dismissible completion notice. initNotification must run first, because it creates the builder,
 * the manager and the channel, and updateProgress and downloadCompleted do nothing while those are
 * null. Every post and cancel uses the same id, so each update replaces the one before. After
 * completion the builder is rebuilt, so the next download starts ongoing again.
 */
package com.app.canandi.notifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat

import com.app.canandi.R

class OfflineNotification(val activity: Activity) {

    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    /**
     * A fixed id shared by every notify and cancel call, which keeps one notification on screen
     * instead of stacking new ones.
     */
    private var id = 1

    /**
     * The builder and the channel created in initNotification must use the same id, so the
     * notification is posted to that channel.
     */
    private var CHANNEL_ID = "Download"

    fun initNotification(){
        builder = NotificationCompat.Builder(activity, CHANNEL_ID)
        builder!!.setContentTitle(activity.getString(R.string.region_download))
        builder!!.setContentText(activity.getString(R.string.download_in_progress))
        builder!!.setSmallIcon(R.drawable.ic_map)
        builder!!.setAutoCancel(false)
        builder!!.setOngoing(true)

        notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registering a channel id that already exists leaves a single channel, so calling
        // initNotification again does not add another one.
        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            "Channel human readable title", NotificationManager.IMPORTANCE_LOW
        )
        notificationManager?.createNotificationChannel(notificationChannel)

    }

    fun updateProgress(current: Int, max: Int){
        if (builder != null && notificationManager != null) {
            // The arguments are max first and then progress. For example, current 30 and max 120
            // shows a bar a quarter full.
            builder!!.setProgress(max, current, false)
            notificationManager!!.notify(id, builder!!.build())
        }
    }

    fun downloadCompleted(){
        if (builder != null){
            builder!!.setContentText("Download completed")
            // A max of 0 removes the progress bar from the finished notice.
            builder!!.setProgress(0, 0, false)
            builder!!.setOngoing(false)
            builder!!.setAutoCancel(true)
            if (notificationManager != null)
            notificationManager!!.notify(id, builder!!.build())
            // The next download starts from a new ongoing builder.
            initNotification()
        }
    }

    /**
     * This does nothing if initNotification never ran.
     */
    fun cancelNotification(){
        if (notificationManager != null)
            notificationManager!!.cancel(id)
    }
}
