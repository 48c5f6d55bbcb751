/*
 * Receives hunt data through two separate success callbacks, one for geofences and one for points
 * of interest, plus one shared failure callback.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.map.activeHunt.Geofence
import com.app.common.models.map.poi.PointOfInterest

import java.util.ArrayList

interface OnUserHuntDataCallbackListener {
    fun onGeofenceDataSuccess(radialGeofences: ArrayList<Geofence>)
    fun onPoiDataSuccess(pois: ArrayList<PointOfInterest>)
    fun onHuntDataFailure(message: String)
}
