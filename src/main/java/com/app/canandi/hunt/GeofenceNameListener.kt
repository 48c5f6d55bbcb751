/*
 * Finishes or abandons the geofence held by the activity's current geofence manager. On create,
 * the shape is connected, built with the given name, appended to the hunt's list and redrawn. The
 * manager is then cleared, the geofence buttons are hidden, the geofence layer is added and the
 * focus view is shown. On cancel, the marker and radial preview are hidden and geofence mode
 * starts again.
 */
package com.app.canandi.hunt

import android.view.View
import com.app.canandi.models.hunt.HuntLayer
import com.app.canandi.widgets.hunt.geofence.GeofenceNameDialog

class GeofenceNameListener(private val activity: TerminalActivity) : GeofenceNameDialog.OnCreateGeofenceDialogListener {
    override fun onCreateClicked(name: String) {
        activity.geofenceManager?.let {
            // Type 1 is radial. Every other value, including unknown ones, takes the polygon path.
            when (it.geofenceType) {
                // radial geofence
                1 -> {
                    // If connecting fails, nothing is added and the manager stays set.
                    if (it.connectRadialGeofence()) {
                        activity.huntData.geofenceList.add(it.createRadialGeofence(name))
                        // lastIndex is the new geofence's index because it was just appended.
                        activity.updateGeofences(
                            activity.huntData.geofenceList.lastIndex,
                            activity.huntData.geofenceList
                        )
                        activity.layerManager.isDogLayerActive = activity.isDogLayerActive
                        // Once the manager is cleared, later create or cancel callbacks only call
                        // geofenceMode or do nothing.
                        activity.geofenceManager = null
                        activity.binding.btnsGeofence.visibility = View.GONE
                        activity.layerManager.addLayer(HuntLayer.TYPE_GEOFENCE)
                        activity.showFocusView()
                    }
                }

                else -> {
                    if (it.connectPolygonGeofence()) {
                        activity.huntData.geofenceList.add(it.createPolygonGeofence(name))
                        activity.updateGeofences(
                            activity.huntData.geofenceList.lastIndex,
                            activity.huntData.geofenceList
                        )
                        activity.layerManager.isDogLayerActive = activity.isDogLayerActive
                        activity.geofenceManager = null
                        activity.binding.btnsGeofence.visibility = View.GONE
                        activity.layerManager.addLayer(HuntLayer.TYPE_GEOFENCE)
                        activity.showFocusView()
                    }
                }
            }
        }
    }

    override fun onCancelClicked() {
        activity.geofenceManager?.hideMarker()
        activity.geofenceManager?.hideRadial()
        activity.geofenceManager = null
        activity.geofenceMode()
    }
}
