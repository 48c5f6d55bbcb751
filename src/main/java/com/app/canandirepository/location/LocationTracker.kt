package com.app.canandirepository.location

import android.location.Location

/**
 * An abstraction of a Location Tracker. Updates can be passed to a
 * LocationUpdateListener given to start; stopping the tracker disconnects it.
 *
 * You can also obtain the last known value via getLocation, and check,
 * via hasLocation, whether one has been obtained.
 */
interface LocationTracker {
    /**
     * An interface for a client to listen for updated location
     * updates.
     */
    interface LocationUpdateListener {
        /**
         * Called for each fix from a started tracker. newLoc is nullable here, but
         * FallbackLocationTracker reads its provider once it holds a previous fix, so pass a
         * non-null location. newTime must come from one clock for every provider, since the gap
         * between fixes is compared.
         */
        fun onUpdate(newLoc: Location?, newTime: Long)
    }

    /**
     * Start listening for updates.  They will be ignored.
     * Use this if the client is merely interested in requesting the
     * last known value.
     */
    fun start()

    /**
     * Start listening for updates.  They will be passed to the
     * provided listener.  To remove the listener, stop the tracker.
     */
    fun start(update: LocationTracker.LocationUpdateListener?)

    /** Stop listening for updates.  */
    fun stop()

    /** @return test against whether a valid last known location has been obtained
     */
    fun hasLocation(): Boolean

    /** @return test against whether a possibly stale last known location has been obtained
     */
    fun hasPossiblyStaleLocation(): Boolean

    /** @return the last location known, or null if none has been obtained
     */
    fun getLocation(): Location?

    /** @return the last location known.  Possibly null; there is no
     * test for staleness.
     */
    fun getPossiblyStaleLocation(): Location?
}
