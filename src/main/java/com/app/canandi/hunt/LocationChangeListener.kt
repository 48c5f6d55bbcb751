/*
 * Forwards every location update from the location source to the activity's userLocation handler.
 */
package com.app.canandi.hunt

import android.location.Location
import com.app.location.OnLocationChangeListener

class LocationChangeListener(private val activity: TerminalActivity) : OnLocationChangeListener {
    override fun onLocationChanged(location: Location) {
        activity.userLocation(location)
    }
}
