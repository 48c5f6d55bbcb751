/*
 * Builds and posts, in a single initNotification call, a high-importance notification saying that
 * a hunt member created a point of interest. It has sound, vibration and a tap action that opens
 * TerminalActivity. The message fills the poi_created_message format with a hunter name, which
 * getHunterNameFromID looks up from hunterId in the hunt group's hunters. Any exception during
 * building or posting is logged and swallowed, and then nothing is shown. cancelNotification
 * removes the notification under the fixed id, but only once initNotification has obtained the
 * manager.
 */
package com.app.canandi.notifications

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.app.canandi.R
import com.app.canandi.hunt.TerminalActivity
import com.app.common.models.hunter.Hunter
import com.app.common.models.map.Hunt

class POINotification(val activity: Activity, val currentHunt: Hunt, val hunterId: String) {

    var notificationManager: NotificationManager? = null
    var builder: NotificationCompat.Builder? = null
    /**
     * Each new post with id 5 replaces the previous point-of-interest notice. The id differs from
     * the download notification's id 1, so both can be shown at once.
     */
    val id = 5
    private val CHANNEL_ID = "Point of interest"

    fun initNotification() {
        Log.d("NOTIFICATION", "initNotification: ")
        // The values alternate between wait and vibrate durations in milliseconds, starting with a
        // 200 ms delay. The same pattern is set on both the builder and the channel.
        val pattern = longArrayOf(200, 1000, 500, 1000, 200)
        try {
            builder = NotificationCompat.Builder(activity,CHANNEL_ID)
            builder!!.setContentTitle(activity.getString(R.string.poi_info))
            builder!!.setWhen(System.currentTimeMillis())

            if (currentHunt.huntGroup != null) {
                val contentText = activity.resources.getString(R.string.poi_created_message)
                // If the group's hunters list is null, the non-null assertion throws here. The
                // exception is caught below, and no notification is posted.
                builder!!.setContentText(String.format(contentText, getHunterNameFromID(hunterId, currentHunt.huntGroup!!.hunters!!)))
            } else {
                val contentText = activity.resources.getString(R.string.poi_created_message)
                builder!!.setContentText(String.format(contentText, "Član grupe"))
            }

            builder!!.setSmallIcon(R.drawable.ic_poi_menu)
            builder!!.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            builder!!.setVibrate(pattern)
            builder!!.setAutoCancel(true)

            val resultIntent = Intent(activity, TerminalActivity::class.java)
            resultIntent.putExtra("notifyMe", true)
            // With SINGLE_TOP, a TerminalActivity already on top receives this intent as a new
            // intent instead of being started again. The notifyMe extra marks the launch as coming
            // from this notification.
            resultIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // From Android 12, a PendingIntent must declare its mutability, and FLAG_IMMUTABLE
            // does that. Older versions use FLAG_UPDATE_CURRENT, so an existing pending intent
            // with request code 0 gets the new extras.
            val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            builder!!.setContentIntent(resultPendingIntent)
            Log.e("NOTIFICATION", "builder $builder")

            notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                "Poi channel", NotificationManager.IMPORTANCE_HIGH
            )

            // Channel vibration settings take effect only when the channel is first created. Later
            // changes to them are ignored by the system.
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = pattern
            notificationManager?.createNotificationChannel(notificationChannel)
            Log.e("NOTIFICATION", "manager $notificationManager")

            notificationManager?.notify(id, builder!!.build())

        } catch (e: Exception) {
            Log.e("NOTIFICATION", "initNotification: ${e.message}")
        }
    }

    fun getHunterNameFromID(hunterID: String, hunters: ArrayList<Hunter>): String{
        // Every "ID" is stripped and the rest is parsed as an int. For example, "ID42" becomes 42
        // and is compared with each hunter's id. A non-numeric remainder throws
        // NumberFormatException to the caller.
        val userID = hunterID.replace("ID", "")
        // The first hunter with a matching id decides the result. A null or empty first name, or
        // no match at all, returns "Group member".
        hunters.forEach {
            if(userID.toInt() == it.id) {
                Log.e("ITCentar","SeenMyDogSingle ${it.firstName}")
                if (it.firstName.isNullOrEmpty()) {
                    return "Group member"
                } else
                return it.firstName!!
            }
        }
        return "Group member"
    }

    fun cancelNotification(){
        if (notificationManager != null)
            notificationManager!!.cancel(id)
    }

}
