package com.app.canandi.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.main.MainActivity
import com.app.common.util.fcmZaDnevnik
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the data payload is acted on. Each key is checked on its own, so one message can
        // trigger several updates.
        if (remoteMessage.data.isNotEmpty()) {
            remoteMessage.data["needUpdate"]?.let {
                Log.d(TAG, "onMessageReceived: $it")
                // Only the exact string "yes" triggers an update; other values are just logged.
                if (it == "yes") {
                    // postValue is used because this callback runs off the main thread.
                    ApplicationComponent.needUpdate.postValue(true)
                }
            }

            remoteMessage.data["needPoiUpdate"]?.let {
                Log.d(TAG, "onMessageReceived: $it")
                if (it == "yes") {
                    ApplicationComponent.needPoiUpdate.postValue(true)
                }
            }

            remoteMessage.data["action"]?.let {
                // Any action string is forwarded unchanged, empty included.
                ApplicationComponent.notificationAction.postValue(it)
            }
        } else Log.e(TAG, "onMessageReceived: data empty")

        // The notification payload is read but not shown; only data messages are handled.
        remoteMessage.notification
    }

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the
     * FCM registration token is initially generated so this is where you would retrieve the token.
     */
    override fun onNewToken(token: String) {
        // The token is passed through fcmZaDnevnik before it is logged.
        Log.d(TAG, "Refreshed token: ${fcmZaDnevnik(token)}")

        sendRegistrationToServer(token)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    /**
     * Only logs the token; it is not sent anywhere.
     *
     * @param token The new token.
     */
    private fun sendRegistrationToServer(token: String) {
        Log.d(TAG, "sendRegistrationTokenToServer(${fcmZaDnevnik(token)})")
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String?, groupId: String?) {
        val intent = Intent(this, MainActivity::class.java).apply {
            // The extras and clear-task flags are set only when groupId is non-null. Otherwise the
            // intent just opens MainActivity.
            groupId?.apply {
                putExtra("groupId", this)
                putExtra("startScreen", 10)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
        // From Android 12 a mutability flag is mandatory, so FLAG_IMMUTABLE is used there. Older
        // versions use FLAG_UPDATE_CURRENT.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT)

        // The builder and the channel below must use this same id.
        val channelId = "Default"
        val longArray: LongArray = longArrayOf(200, 1000, 500, 1000, 200)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_dog)
                .setContentTitle(getString(R.string.messages))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setVibrate(longArray)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel(
            channelId,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableVibration(true)
            vibrationPattern = longArray
        }
        notificationManager.createNotificationChannel(channel)

        // Fixed id 0 means each new message replaces the previous one.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "Fabrikam"
    }
}
