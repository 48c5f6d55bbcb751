/*
 * Combines a GPS and a network ProviderLocationTracker behind LocationTracker and registers itself
 * as the listener on both. Reads prefer GPS and fall back to network. onUpdate forwards an update
 * to the client listener and records it in lastLoc/lastTime only in three cases: when it is the
 * first update, when it comes from the same provider as lastLoc, or when it comes from GPS or
 * arrives more than 1000 after lastTime.
 */
package com.app.canandirepository.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Log

class FallbackLocationTracker(context: Context) : LocationTracker, LocationTracker.LocationUpdateListener{
    private val TAG = "AppLog"
    private val net: ProviderLocationTracker
    private val gps: ProviderLocationTracker
    private var listener: LocationTracker.LocationUpdateListener? = null
    var lastLoc: Location? = null
    var lastTime: Long = 0
    private var isRunning = false
    /**
     * The isRunning guard means both providers are started at most once until stop.
     */
    override fun start() {
        Log.e(TAG, "FallbackLocationTracker start")
        if (isRunning) { //Already running. No need to start again
            return
        }
        gps.start(this)
        net.start(this)
        isRunning = true
    }

    /**
     * The listener is assigned only after start returns, so updates delivered during start see the
     * previous listener.
     */
    override fun start(update: LocationTracker.LocationUpdateListener?) {
        start()
        Log.e(TAG, "start: listener ${update != null}")
        listener = update
    }

    /**
     * A running tracker drops its listener on stop, so a later start(update) must pass it again.
     */
    override fun stop() {
        if (isRunning) {
            gps.stop()
            net.stop()
            isRunning = false
            listener = null
        }
    }
    override fun hasLocation(): Boolean {
        Log.d(TAG, "FallbackLocationTracker hasLocation")
        return gps.hasLocation() || net.hasLocation()
    }
    override fun hasPossiblyStaleLocation(): Boolean {
        Log.d(TAG, "FallbackLocationTracker hasPossiblyStaleLocation")
        return gps.hasPossiblyStaleLocation() || net.hasPossiblyStaleLocation()
    }
    override fun getLocation(): Location? {
        var out = gps.getLocation()
        if (out == null) {
            out = net.getLocation()
        }
        Log.d(TAG, "FallbackLocationTracker location:")
        return out
    }
    override fun getPossiblyStaleLocation(): Location? {
        var loc: Location? = gps.getPossiblyStaleLocation()
        if (loc != null) {
            return loc
        }
        loc = net.getPossiblyStaleLocation()
        return loc
    }
    /**
     * For example, with a GPS lastLoc at lastTime 5000, a network fix at 5800 is dropped (800 is
     * not over 1000), while one at 6200 is accepted.
     */
    override fun onUpdate(newLoc: Location?, newTime: Long) {
        var update = false
        if (lastLoc == null) {
            update = true
        } else if (lastLoc!!.provider == newLoc!!.provider) {
            update = true
        } else {
            if (newLoc.provider == LocationManager.GPS_PROVIDER || newTime - lastTime > 1000
            ) {
                update = true
            }
        }
        Log.d(TAG, "FallbackLocationTracker - onUpdate: " + update + " " + lastLoc + " " + lastTime + " " + newLoc + " " + newTime)
        if (update == true) {
            try {
                if (listener != null) {
                    listener!!.onUpdate(newLoc, newTime)
                }
                // These fields change only after the listener returns; if it throws, the catch
                // logs the error and the update is not recorded.
                lastLoc = newLoc
                lastTime = newTime
            } catch (e: Exception) {
                Log.e(TAG, "FallbackLocationTracker - onUpdate: "+e.message )
            }
        }
    }

    //constructor
    init {
        gps = ProviderLocationTracker(
            context,
            ProviderLocationTracker.ProviderType.GPS
        )
        net = ProviderLocationTracker(
            context,
            ProviderLocationTracker.ProviderType.NETWORK
        )
    }
}
