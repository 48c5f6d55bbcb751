/*
 * Connects an activity to LocationService and passes each location fix on to the listener given at
 * construction. bindService binds with BIND_AUTO_CREATE and also starts the service unless Util
 * reports it already running, so the service can outlive the binding. Once connected, the binder
 * returns the service instance and this manager registers itself as its listener. unbind stops the
 * service if it is running and then unbinds, so it should only follow a bindService call.
 */
package com.app.location

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.IBinder
import android.util.Log

class BackgroundLocationManager(private val activity: Activity, private val listener: OnLocationChangeListener) : ServiceConnection,
    OnLocationChangeListener {
    private var mLocationService: LocationService? = null
    private lateinit var mServiceIntent: Intent
    fun bindService() {
        activity.bindService(Intent(activity, LocationService::class.java), this, Context.BIND_AUTO_CREATE)
        mServiceIntent = Intent(activity, LocationService::class.java)
        if (!Util.isMyServiceRunning(LocationService::class.java, activity)) {
            activity.startService(mServiceIntent)
            Log.d("LokacijaLog", "Service started successfully")
        } else {
            Log.d("LokacijaLog", "Service is already running")
        }
    }
    fun unbind() {
        stopServiceFunc()
    }
    private fun starServiceFunc(locationService: LocationService?) {
        mLocationService = locationService
        locationService?.setListener(this)
    }
    private fun stopServiceFunc() {
        mLocationService = LocationService()
        mServiceIntent = Intent(activity, LocationService::class.java)
        if (Util.isMyServiceRunning(LocationService::class.java, activity)) {
            activity.stopService(mServiceIntent)
            Log.d("LokacijaLog", "Service stopped!!")
        } else {
            Log.d("LokacijaLog", "Service is already stopped!!")
        }
        activity.unbindService(this)
    }
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast holds only for the binder returned by LocationService.onBind in this process;
        // any other binder type would throw ClassCastException here.
        val locationService = (binder as LocationService.LocationBinder).getService()
        starServiceFunc(locationService)
    }
    override fun onServiceDisconnected(name: ComponentName?) {
    }
    override fun onLocationChanged(location: Location) {
        listener.onLocationChanged(location)
    }
}
