/*
 * Handles the point-of-interest list dialog. A click marks the point previewed, moves the camera
 * to it at zoom 15 and shows the POI layer. A delete drops the point from the map and queues its
 * id. Dismissal deselects the POI tool.
 */
package com.app.canandi.hunt

import com.app.canandi.models.hunt.HuntLayer
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.hunt.poi.POIListDialog
import com.app.common.models.map.poi.PointOfInterest

class PoiListDialogListener(private val activity: TerminalActivity) : POIListDialog.OnPOIDialogListener {
    override fun onPoiClicked(poi: PointOfInterest) {
        poi.previewed = true
        activity.myMapFragment?.animateCamera(poi.latitude, poi.longitude, 15.0)
        if (!activity.layerManager.layers[HuntLayer.TYPE_POI]!!.selected) {
            activity.layerManager.addLayer(HuntLayer.TYPE_POI)
        }
    }

    override fun onPoiDeleted(poi: PointOfInterest) {
        activity.layerManager.removePOI(poi)
        // The stored list is read, appended to and written back, so ids queued earlier are kept.
        var poiList = PreferenceUtils.getGroupPoiForDelete(activity)
        poiList.add(poi.id)
        PreferenceUtils.saveGroupPoiForDelete(poiList, activity)
        PreferenceUtils.updatePoi(true, activity)
    }

    override fun onDismiss() {
        activity.binding.widgetTools.deselectPoi()
    }
}
