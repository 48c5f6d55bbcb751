/*
 * Reports GPS on/off changes to a listener each time the system broadcasts that location providers
 * changed. register and unregister bind the receiver to the given activity and must be called in
 * pairs, because unregistering a receiver that was never registered throws. On each matching
 * broadcast, it reads the current GPS state, stores it in isGpsEnabled and passes it to the
 * listener.
 */
package com.app.canandi.receivers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.util.Log

class LocationProviderChangedReceiver(
    val activity: Activity,
    val listener: OnLocationProviderChangeListener
) : BroadcastReceiver() {

    // intent filter
    val locationProvider = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

    /**
     * This holds the last reported state. It stays false until the first broadcast arrives, even
     * if GPS is already on.
     */
    var isGpsEnabled = false

    fun register() {
        activity.registerReceiver(this, locationProvider)
    }

    fun unregister() {
        activity.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.apply {
            // A null action produces null, which is not equal to true, so such an intent is
            // skipped.
            if(action?.matches("android.location.PROVIDERS_CHANGED".toRegex()) == true) {
                val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                Log.i("ITCentar", "Location Providers changed, is GPS Enabled: $isGpsEnabled")
                listener.onProviderChanged(isGpsEnabled)
            }
        }
    }

    interface OnLocationProviderChangeListener {
        fun onProviderChanged(isActive: Boolean) // true == On, false == Off
    }
}
