/*
 * Geofence record whose shape is set after construction, either as a center and radius point or as
 * a list of points.
 */
package com.app.common.models.map.activeHunt

import java.util.ArrayList

class Geofence(val name: String,
               val sourceId: String,
               val type: Int) {

    var id: Int = -1
    /**
     * The radius is stored as a point rather than a distance, and stays null until setRadialData
     * runs.
     */
    var radius: MyLatLng? = null
    var center: MyLatLng? = null
    var points: ArrayList<MyLatLng>? = null
    var selected = false

    fun setRadialData(center: MyLatLng, radius: MyLatLng) {
        this.center = center
        this.radius = radius
    }

    fun setPolygonData(points: ArrayList<MyLatLng>) {
        this.points = points
    }

}
