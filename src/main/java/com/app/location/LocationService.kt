/*
 * Runs fused location updates in a bound, sticky Android service and pushes the newest fix of each
 * batch to a single registered listener. onCreate gets the fused client and, if fine or coarse
 * location is granted, requests high-accuracy updates delivered on the main looper; onDestroy
 * removes that callback. Clients bind to get the LocationBinder, then call getService and
 * setListener; fixes arriving before a listener is set are skipped. A helper can create a
 * notification channel and move the service to the foreground with a location type.
 */
package com.app.location

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class LocationService : Service() {
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * interval and fastestInterval are both 3000 ms, so fixes are not delivered more often than
     * every 3 s; maxWaitTime is 1000 * 3 = 3000 ms, the same as the interval.
     */
    private val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 3000
        fastestInterval = 3000
        priority = Priority.PRIORITY_HIGH_ACCURACY
        maxWaitTime = 1000 * 3
    }
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A batch may hold several fixes; only the last one, the most recent, is forwarded.
            if (locationResult.locations.isNotEmpty()) {
                val location = locationResult.locations.last()
                listener?.onLocationChanged(location)
            }
        }
    }
    private val binder: IBinder = LocationBinder()
    private var listener: OnLocationChangeListener? = null
    override fun onCreate() {
        super.onCreate()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // If neither fine nor coarse permission is granted, no updates are requested and the
        // service stays alive but silent; onCreate runs once per instance, so it does not retry
        // later.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
    }
    fun setListener(listener: OnLocationChangeListener) {
        this.listener = listener
    }
    // Kanal i notifikacija za pokretanje servisa u prvom planu.
    private fun createNotificationChanel() {
        val notificationChannel =
            NotificationChannel("Location channel id", "Background Service", NotificationManager.IMPORTANCE_NONE)
        notificationChannel.lightColor = Color.BLUE
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        val notification = NotificationCompat.Builder(this, "Location channel id")
            .setOngoing(true)
            .setContentTitle("Location updates:")
            .setPriority(NotificationManager.IMPORTANCE_MIN)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
        // Before Android 13 the two-argument startForeground is used; from 13 on the location
        // service type is passed as well. Notification id 2 must be nonzero.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startForeground(2, notification)
        } else {
            startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        }
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY
    }
    override fun onDestroy() {
        super.onDestroy()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }
    inner class LocationBinder : Binder() {
        fun getService(): LocationService {
            return this@LocationService
        }
    }
}
