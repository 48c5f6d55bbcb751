package com.app.canandi.map

import android.content.Context
import android.graphics.BitmapFactory
import com.app.canandi.R
import com.app.canandi.bluetooth.helpers.poiToNetworkMessage
import com.app.common.models.map.poi.PointOfInterest
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * Each POI gets a source with id sourceId, an image "icon-sourceId" and a layer "layer-sourceId".
 */
class PoiManager(val context: Context,
                 val style: Style,
                 val listener: OnPoiManagerListener) {

    // remaining attempts to send the current poi
    var attemptToSendCounter = 5

    var poi: PointOfInterest? = null

    fun isPOIExist(pointsOfInterest: ArrayList<PointOfInterest>, sourceId: String): Boolean{
        pointsOfInterest.forEach {
            // Every entry must have a featureName, because a null one throws.
            if (sourceId == it.featureName!!){
                return true
            }
        }
        return false
    }

    /**
     * Create a feature for a Point of Interest
     * @param   poiData  [PointOfInterest] point of interest that gonna be created as a feature
     * @param   sourceId [String] feature new source
     */
    private fun createPOIFeature(poiData: PointOfInterest, sourceId: String) {
        val feature = createPOI(poiData, sourceId)
        listener.onFeatureCreated(poiData, feature)
    }

    /**
     * Create a feature for a Point of Interest
     * @param   poiData  [PointOfInterest] point of interest that gonna be created as a feature
     * @param   sourceId [String] feature new source
     */

    fun createPOI(poiData: PointOfInterest, sourceId: String): Feature{
        val inputType =
            Feature.fromGeometry(Point.fromLngLat(poiData.longitude, poiData.latitude))
        // The "name" property carries the sourceId, which is the key compared in isPOIExist.
        inputType.addStringProperty("name", sourceId)

        style.addImage("icon-$sourceId", BitmapFactory.decodeResource(context.resources, poiData.image))
        style.addSource(GeoJsonSource(sourceId, inputType))

        style.addLayer(SymbolLayer("layer-$sourceId", sourceId)
            .withProperties(PropertyFactory.iconImage("icon-$sourceId"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true)))

        return inputType
    }

    fun createPOIMarker(poiData: PointOfInterest, pointsOfInterest: ArrayList<PointOfInterest>) {
        // The id comes from the coordinates. For example, latitude 45.5 and longitude -73.6 give
        // "poi-45.5+-73.6", so two POIs at the same spot count as duplicates.
        val sourceId = "poi-" + (poiData.latitude.toString()) + "+" + (poiData.longitude.toString())
        if (!isPOIExist(pointsOfInterest, sourceId)){
            createPOIFeature(poiData, sourceId)

            // Only a new POI becomes the pending one and resets its send attempts to 3.
            attemptToSendCounter = 3
            poi = poiData
        }
    }

    /**
     * Create a new POI to send an one time message
     */
    fun createPOIOneTime(poiData: PointOfInterest, pointsOfInterest: ArrayList<PointOfInterest>): Boolean {
        // Unlike createPOIMarker, this leaves poi and the counter untouched.
        val sourceId = "poi-${poiData.latitude}+${poiData.longitude}"

        return if (!isPOIExist(pointsOfInterest, sourceId)){
            createPOIFeature(poiData, sourceId)
            true
        }
        else{
            false
        }
    }

    /**
     * @return  true: counter is greater than 1
     */
    fun checkPoiCounter(): Boolean{
        // Starting from 3, this returns true twice (3 to 2, then 2 to 1); the third call returns
        // false and clears poi.
        if (attemptToSendCounter > 1){
            attemptToSendCounter--
            return true
        }
        else{
            poi = null
        }
        return false
    }

    /**
     * @return  poi message with user's id
     */
    fun sendPoiMessage(userId: Int): String? {
        // Returns null when no POI is pending.
        poi?.let {
            return poiToNetworkMessage(it, userId)
        } ?: kotlin.run {
            return null
        }
    }

    /**
     * Update the location marker
     */
    fun updatePositionMarker(latitude: Double, longitude: Double) {
        val style = style ?: return
        val source = "position-marker"
        val geojson = "icon-$source"
        // An existing marker is moved, and the image, source and layer are created only on the
        // first call.
        if (style.getSourceAs<GeoJsonSource>(source).apply {
                this?.setGeoJson(Point.fromLngLat(longitude, latitude))
            } == null){
            style.run {
                addImage(geojson, BitmapFactory.decodeResource(context.resources,
                    R.drawable.position_marker))
                addSource(GeoJsonSource(source, Feature.fromGeometry(
                    Point.fromLngLat(longitude, latitude))))

                addLayer(SymbolLayer("layer-$source", source)
                    .withProperties(
                        PropertyFactory.iconImage(geojson),
                        PropertyFactory.iconAllowOverlap(true),
                        PropertyFactory.iconIgnorePlacement(true)))
            }
        }
    }

    interface OnPoiManagerListener{
        fun onFeatureCreated(poiData: PointOfInterest, feature: Feature)
    }
}
