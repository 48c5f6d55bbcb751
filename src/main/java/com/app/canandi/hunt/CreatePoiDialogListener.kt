/*
 * Handles the result of the point-of-interest creation dialog. On creation it hides the position
 * marker, marks the point as previewed, logs its type and access, and passes it to the POI
 * manager. On cancel it clears the pending position.
 */
package com.app.canandi.hunt

import android.util.Log
import com.app.canandi.widgets.hunt.poi.CreatePOIDialog
import com.app.common.models.map.poi.PointOfInterest
import com.mapbox.mapboxsdk.maps.Style

class CreatePoiDialogListener(private val style: Style?, private val activity: TerminalActivity): CreatePOIDialog.OnCreatePoiDialogListener {
    override fun onPoiCreated(poiData: PointOfInterest) {
        // When no map style was supplied, the created point is dropped and nothing is logged.
        if (style != null){
            activity.myMapFragment?.hideMarker("layer-position-marker")

            poiData.previewed = true
            activity.logEvent("new_poi", "poi_type", poiData.type.toString())
            activity.logEvent("new_poi", "poi_access", poiData.access.toString())

            // A private point goes through createPOIOneTime and sends no message. Any other point
            // gets a marker, and its message is sent as a command if one is returned.
            if (poiData.access == PointOfInterest.ACCESS_PRIVATE){
                activity.poiManager?.createPOIOneTime(poiData, activity.huntData.pointsOfInterest)
            } else {
                activity.poiManager?.createPOIMarker(poiData, activity.huntData.pointsOfInterest)

                activity.poiManager?.sendPoiMessage(activity.currentUser!!.id)?.let {
                    activity.viewModel.sendCommand(it)
                }
            }
        }
    }

    override fun onCreationCanceled() {
        activity.positionMarkerPoint = null
        activity.myMapFragment?.hideMarker("layer-position-marker")
        Log.d(activity.TAG, "onCreationCanceled")

    }

}
