/*
 * Hilt application entry point that holds process-wide shared values in its companion and, at
 * startup, turns on crash reporting and registers a low-importance location notification channel.
 */
package com.app.canandi

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ApplicationComponent : Hilt_ApplicationComponent() {

    /**
     * Companion fields live for the whole process and are shared by every caller; they return to
     * these defaults only when a new process starts.
     */
    companion object {

        var currentUserId = -1
        var languageCode = "sr"
        var needUpdate: MutableLiveData<Boolean> = MutableLiveData()
        var needPoiUpdate: MutableLiveData<Boolean> = MutableLiveData()
        /**
         * Created without a value, so observers receive nothing until a value is first set.
         */
        val notificationAction: MutableLiveData<String> = MutableLiveData()
        val tokenExpired = MutableLiveData<Boolean>()
        var startGroupId: String? = null
        var syncronizeUnits = true

    }

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        val name: CharSequence = "Location"
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel("location", name, importance)
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }

}
