/*
 * Follows one LocationManager provider: start registers the tracker itself as the
 * LocationListener, each onLocationChanged stores the fix with its wall-clock arrival time and
 * passes it to an optional update listener, and the getters read those two fields. Fresh getters
 * also check the fix's age, while the possibly stale ones fall back to the provider's last known
 * location when no fix has arrived. start must run before any fix is stored.
 */
package com.app.canandirepository.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

/**
 * Tracks one LocationManager provider (GPS or network). A fix counts as current for MAX_AGE_MS;
 * after that only the possibly stale getters return it.
 */
@SuppressLint("MissingPermission")
class ProviderLocationTracker(context: Context, type: ProviderType) : LocationTracker, LocationListener {

    enum class ProviderType { GPS, NETWORK }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val provider =
        if (type == ProviderType.GPS) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
    private var lastLocation: Location? = null
    private var lastTime: Long = 0
    private var isRunning = false
    private var listener: LocationTracker.LocationUpdateListener? = null

    override fun start() {
        if (isRunning) {
            return
        }
        isRunning = true
        // A restart forgets the previous run's fix, so nothing from before it counts as current.
        lastLocation = null
        lastTime = 0
        locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this)
    }

    override fun start(update: LocationTracker.LocationUpdateListener?) {
        start()
        // Set after start(), so on a tracker that is already running the early return still leaves
        // the listener replaced.
        listener = update
    }

    override fun stop() {
        if (isRunning) {
            locationManager.removeUpdates(this)
            isRunning = false
            listener = null
        }
    }

    /**
     * The bound is inclusive: a fix stored at time t is current up to t + 60000 ms and no longer
     * at t + 60001.
     */
    override fun hasLocation(): Boolean =
        lastLocation != null && System.currentTimeMillis() - lastTime <= MAX_AGE_MS

    override fun hasPossiblyStaleLocation(): Boolean =
        lastLocation != null || locationManager.getLastKnownLocation(provider) != null

    override fun getLocation(): Location? = if (hasLocation()) lastLocation else null

    override fun getPossiblyStaleLocation(): Location? =
        lastLocation ?: locationManager.getLastKnownLocation(provider)

    override fun onLocationChanged(location: Location) {
        val now = System.currentTimeMillis()
        lastLocation = location
        lastTime = now
        listener?.onUpdate(location, now)
    }

    companion object {
        private const val MIN_TIME_MS = 1000L
        private const val MIN_DISTANCE_M = 0f
        private const val MAX_AGE_MS = 60 * 1000L
    }
}
