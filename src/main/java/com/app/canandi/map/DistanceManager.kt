/*
 * Draws two overlays on a Mapbox Style: a marker at a target position, and a two-point line from
 * the user to that position. The marker is stored in the style under fixed ids for its image,
 * source and layer. The line is handed to MyMapFragment under the id distance-path. The create
 * methods build each overlay and the update methods move it, and updatePositionMarker builds the
 * marker itself when its source is missing.
 */
package com.app.canandi.map

import android.content.Context
import android.graphics.BitmapFactory

import com.app.canandi.R
import com.app.canandi.extensions.getHexColor
import com.app.canandi.fragments.MyMapFragment
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

class DistanceManager(val style: Style, val context: Context) {

    var isDistanceExist = false

    /**
     * Adds the image, then the source, then the layer, because the layer refers to the other two
     * by id. It expects none of these ids to be in the style yet.
     */
    fun createMarker(latitude: Double, longitude: Double) {

        style.addImage(
            "icon-distance-marker",
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.mapbox_marker_icon_default
            )
        )

        // Point.fromLngLat takes longitude first, so the arguments are in the reverse order of
        // this method's parameters.
        style.addSource(
            GeoJsonSource(
                "distance-marker",
                Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
            )
        )

        style.addLayer(
            SymbolLayer("layer-distance-marker", "distance-marker")
                .withProperties(
                    iconImage("icon-distance-marker"),
                    iconAllowOverlap(true)
                )
        )


    }

    fun updatePositionMarker(latitude: Double, longitude: Double, myMapFragment: MyMapFragment?) {
        // A non-null source means the marker already exists, so only its geometry moves. Otherwise
        // the marker is built with the same ids createMarker uses.
        val source = style.getSourceAs<GeoJsonSource>("distance-marker")
        if (source != null) {
            source.setGeoJson(Point.fromLngLat(longitude, latitude))
        } else {
            style.addImage(
                "icon-distance-marker",
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.mapbox_marker_icon_default
                )
            )

            style.addSource(
                GeoJsonSource(
                    "distance-marker",
                    Feature.fromGeometry(Point.fromLngLat(longitude, latitude))
                )
            )

            style.addLayer(
                SymbolLayer("layer-distance-marker", "distance-marker")
                    .withProperties(
                        iconImage("icon-distance-marker"),
                        iconAllowOverlap(true)
                    )
            )
        }

        // Runs in both branches, and is skipped when no fragment is given.
        myMapFragment?.showMarker("layer-distance-marker")
    }

    /**
     * Builds a line with exactly two points, user position first and target second.
     */
    fun createDistancePath(
        userLatLng: LatLng,
        latLng: LatLng,
        myMapFragment: MyMapFragment?
    ) {
        val points: MutableList<Point> = ArrayList()

        points.add(Point.fromLngLat(userLatLng.longitude, userLatLng.latitude))
        points.add(Point.fromLngLat(latLng.longitude, latLng.latitude))

        // When myMapFragment is null, both safe calls are skipped, and so is the evaluation of
        // source!!. When a fragment is present, a null result from createGeoJson throws at
        // source!!.
        val source = myMapFragment?.createGeoJson(
            "distance-path",
            points
        )
        myMapFragment?.createPathLine(
            "distance-path",
            source!!,
            "#" + getHexColor(R.color.colorPrimary, context),
            4.0f
        )
    }

    /**
     * Rebuilds the same two-point list, reuses the distance-path id from createDistancePath, and
     * then makes the path visible.
     */
    fun updateDistancePath(
        userLatLng: LatLng,
        latLng: LatLng,
        myMapFragment: MyMapFragment?
    ) {
        val points: MutableList<Point> = ArrayList()

        points.add(Point.fromLngLat(userLatLng.longitude, userLatLng.latitude))
        points.add(Point.fromLngLat(latLng.longitude, latLng.latitude))

        myMapFragment?.updatePathLine("distance-path", points)
        myMapFragment?.showPath("distance-path")
    }
}
