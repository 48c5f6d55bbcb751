/*
 * Callback that receives each location fix from the service or manager.
 */
package com.app.location

import android.location.Location

interface OnLocationChangeListener {
    fun onLocationChanged(location: Location)
}
