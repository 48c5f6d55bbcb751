/*
 * Lists, as a closed set of cases, the changes a hunt map's layers can be asked to make, with each
 * case carrying only the data that change needs, so a when over the type can cover every case
 * without an else branch.
 */
package com.app.canandi.hunt.map.data

import com.app.common.models.map.HuntDog
import com.app.common.models.map.poi.PointOfInterest
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

sealed class HuntLayerState {
    data class CreateDogMarker(val dog: HuntDog) : HuntLayerState()
    data class UpdateDogMarker(val dog: HuntDog) : HuntLayerState()
    data class CreateHunterMarker(val points: ArrayList<Point>) : HuntLayerState()
    data class UpdateHunterMarker(val points: ArrayList<Point>) : HuntLayerState()
    /**
     * isZoomIn picks the direction: true zooms in and false zooms out, around the given point.
     */
    data class ZoomInOut(val isZoomIn: Boolean, val point: Point) : HuntLayerState()
    data class ShowDogPath(val dog: HuntDog) : HuntLayerState()
    data class HideDogPath(val dog: HuntDog) : HuntLayerState()
    data class ShowGeofenceLayer(val sourceId: String) : HuntLayerState()
    data class RemoveGeofenceLayer(val sourceId: String) : HuntLayerState()
    data class ShowPOILayer(val sourceId: String) : HuntLayerState()
    /**
     * The location is a LatLng, while the hunter and zoom cases use geojson Point, whose
     * coordinate order is longitude then latitude.
     */
    data class AddPOI(val sourceId: String, val point: LatLng, val groupId : Int) : HuntLayerState()
    data class POICreated(val poi: PointOfInterest) : HuntLayerState()
    data class HidePOILayer(val sourceId: String) : HuntLayerState()
}
