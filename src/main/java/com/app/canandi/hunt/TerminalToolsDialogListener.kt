/*
 * Handles the two choices the tools dialog offers for POIs and geofences, plus its cancel. The
 * first choice opens a list: either the POI list, or a geofence list whose clicks toggle a
 * geofence and whose delete removes its map layers and entry. The second starts POI placing or
 * geofence drawing, with drawing capped by the geofence count. Everything runs on TerminalActivity
 * through apply, and changes are flagged to PreferenceUtils.
 */
package com.app.canandi.hunt

import com.app.canandi.R
import com.app.canandi.adapters.hunt.GeofenceListAdapter
import com.app.canandi.hunt.TerminalActivity.Companion.MODE_FOCUS
import com.app.canandi.hunt.TerminalActivity.Companion.MODE_NONE
import com.app.canandi.models.hunt.HuntLayer
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.hunt.TwoChoicesDialog
import com.app.canandi.widgets.hunt.geofence.GeofenceListDialog

class TerminalToolsDialogListener(private val activity: TerminalActivity) : TwoChoicesDialog.OnOpenToolsDialogListener {

    override fun onChoiceOneClicked(type: Int) {
        activity.apply {
            // MODE_NONE keeps map taps from creating POIs or geofence points while the list is
            // open.
            setMapMode(MODE_NONE)
            if (type  == TwoChoicesDialog.TYPE_POI) {
                showPoiListDialog()
            } else {
                GeofenceListDialog(this, huntData.geofenceList, R.style.MyDialogTheme, object : GeofenceListDialog.OnGeofenceDialogListener {
                    override fun onGeofenceClicked(position: Int) {
                        // After toggling, the geofence layer is re-added and focus mode returns.
                        // The dog layer goes back to the choice made in the layer dialog, undoing
                        // the hiding done by geofenceMode.
                        updateGeofences(position, layerManager.huntData.geofenceList)
                        layerManager.addLayer(HuntLayer.TYPE_GEOFENCE)
                        binding.widgetTools.deselectAll()
                        setMapMode(MODE_FOCUS)
                        layerManager.isDogLayerActive = isDogLayerActive
                        PreferenceUtils.updateGeofence(true, this@TerminalToolsDialogListener.activity)
                    }

                    override fun onGeofenceDeleteClicked(position: Int, adapter: GeofenceListAdapter) {
                        if (huntData.geofenceList.isNotEmpty()) {
                            val geofence = huntData.geofenceList[position]

                            // type 1 is a circle, the rest are drawn as line + polygon
                            if (geofence.type == 1) {
                                // The hidden layer ids are a prefix plus the geofence's sourceId.
                                myMapFragment?.hideGeofencePath("CIRCLE_LAYER_" + geofence.sourceId)
                            } else {
                                myMapFragment?.hideGeofencePath("LINE_GEOJSON_" + geofence.sourceId)
                                myMapFragment?.hideGeofencePath("POLYGON_GEOJSON_" + geofence.sourceId)
                            }

                            huntData.geofenceList.remove(geofence)
                            adapter.notifyDataSetChanged()
                            PreferenceUtils.updateGeofence(true, this@TerminalToolsDialogListener.activity)
                        }
                    }

                    override fun onDismiss() {
                        binding.widgetTools.deselectGeofence()
                    }
                }).show()
            }

        }
    }

    override fun onChoiceTwoClicked(type: Int) {
        activity.apply {
            if (type == TwoChoicesDialog.TYPE_POI) {
                PreferenceUtils.updatePoi(true, this@TerminalToolsDialogListener.activity)
                poiMode()
            } else {
                // at most 5 geofences
                if (huntData.geofenceList.size < 5) {
                    PreferenceUtils.updateGeofence(true, this@TerminalToolsDialogListener.activity)
                    geofenceMode()
                } else {
                    // A full list resets the mode and the tool selection instead of entering
                    // drawing mode.
                    setMapMode(MODE_NONE)
                    binding.widgetTools.deselectGeofence()
                    showToast(getString(R.string.max_geofences))
                }
            }
        }
    }

    override fun onCancelDialog() {
        activity.apply {
            // Cancel clears every tool state at once and returns to focus mode.
            hideFocusMode()
            hideDistance()
            hidePOIMode()
            binding.widgetTools.deselectAll()
            setMapMode(MODE_FOCUS)
        }
    }
}
