/*
 * Builds GeoJSON point features for points of interest, skips any whose coordinate-based id is
 * already in the given list, and hands new ones to OnPoiManagerListener. createPOIMarker also
 * keeps the new point as pending to send, and checkPoiCounter counts down the send attempts left,
 * clearing the point when they run out. getPoiMessage turns the pending point into a network
 * message for a user.
 */
package com.app.canandi.hunt.map.layer

import android.content.Context

import com.app.canandi.bluetooth.helpers.poiToNetworkMessage
import com.app.common.models.map.poi.PointOfInterest
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

import java.util.ArrayList

class PoiManager(val context: Context) {
    var listener: OnPoiManagerListener? = null
    var poi: PointOfInterest? = null

    /**
     * Send attempts left for the pending point; createPOIMarker resets it to 3.
     */
    var attemptToSendCounter = 5

    /**
     * Linear scan comparing sourceId with each featureName; a null featureName throws.
     */
    fun isPOIExist(pointsOfInterest: ArrayList<PointOfInterest>, sourceId: String): Boolean {
        var flag = false
        for (poi in pointsOfInterest) {
            if ((sourceId == poi.featureName!!)) {
                flag = true
                break
            }
        }
        return flag
    }

    private fun createPOIFeature(poiData: PointOfInterest, sourceId: String) {
        val feature = createPOI(poiData, sourceId)
        listener?.onFeatureCreated(poiData, feature)

    }

    fun createPOI(poiData: PointOfInterest, sourceId: String): Feature {
        // GeoJSON points take longitude first, then latitude, and the id is stored in the name
        // property.
        val feature =
            Feature.fromGeometry(Point.fromLngLat(poiData.longitude, poiData.latitude))
        feature.addStringProperty("name", sourceId)
        return feature
    }

    fun createPOIMarker(poiData: PointOfInterest, pointsOfInterest: ArrayList<PointOfInterest>) {
        // The id comes from the coordinates, so latitude 1.5 and longitude 2.0 give poi-1.5+2.0,
        // and two points at the same spot count as one.
        val sourceId = "poi-" + poiData.latitude + "+" + poiData.longitude
        if (!isPOIExist(pointsOfInterest, sourceId)) {
            createPOIFeature(poiData, sourceId)
            attemptToSendCounter = 3
            poi = poiData
        }
    }
    /**
     * Same check and creation as createPOIMarker, but leaves the pending point and counter alone;
     * returns whether a feature was made.
     */
    fun createPOIOneTime(poiData: PointOfInterest, pointsOfInterest: ArrayList<PointOfInterest>): Boolean {
        val sourceId = "poi-" + poiData.latitude + "+" + poiData.longitude
        if (!isPOIExist(pointsOfInterest, sourceId)) {
            createPOIFeature(poiData, sourceId)
            return true
        }
        return false
    }

    fun checkPoiCounter() : Boolean {
        // With the counter at 3, this returns true twice (3 to 2, then 2 to 1), and on the third
        // call clears the pending point and returns false.
        if (attemptToSendCounter > 1) {
            attemptToSendCounter -= 1
            return true
        } else {
            poi = null
        }
        return false
    }

    fun getPoiMessage(userId: Int): String? {
        // Null when no point is pending, for example after checkPoiCounter has run out.
        return poi?.let {
            return@let poiToNetworkMessage(it, userId)
        }
    }

    interface OnPoiManagerListener {
        fun onFeatureCreated(poiData: PointOfInterest, feature: Feature)
        fun onPOIAdded(poiData: PointOfInterest)
    }
}
