/*
 * Adds and moves a single-point marker on a Mapbox Style. createMainMarker registers an image, a
 * GeoJSON point source and a symbol layer, all keyed by one sourceId. updateMainMarker later finds
 * that source by the same derived id and moves its point, so it must run after createMainMarker
 * for that id.
 */
package com.app.canandi.hunt.map

import android.graphics.Bitmap
import android.util.Log
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

private const val HUNTER_MARKER_SOURCE_ID = "hunter-marker"
private const val HUNTER_PATH_SOURCE_ID = "hunter-path"
private const val LINE_SOURCE_ID = "line-source"


/**
 * For sourceId "dog1" it uses the ids "icon-dog1", "source-dog1" and "layer-dog1", and the layer
 * refers to the other two.
 */
fun Style.createMainMarker(
    sourceId: String,
    lat: Double,
    lng: Double,
    bitmap: Bitmap
) {
    addImage(
        "icon-$sourceId",
        Bitmap.createBitmap(bitmap)
    )

    val geoJsonSource =
        GeoJsonSource(
            "source-$sourceId",
            Point.fromLngLat(
                lng,
                lat
            )
        )

    addSource(geoJsonSource)

    addLayer(
        SymbolLayer(
            "layer-$sourceId",
            "source-$sourceId"
        ).withProperties(
            PropertyFactory.iconImage(
                "icon-$sourceId"
            ),
            PropertyFactory.iconAllowOverlap(
                true
            ),
            PropertyFactory.iconIgnorePlacement(
                true
            )
        )
    )
}

fun Style.updateMainMarker(
    sourceId: String,
    lat: Double,
    lng: Double
) {
    try {
        // Without a source of that id the safe call does nothing. Any exception is logged and not
        // rethrown.
        getSourceAs<GeoJsonSource>(
            "source-$sourceId"
        )?.setGeoJson(
            Point.fromLngLat(
                lng,
                lat
            )
        )
    } catch (error: Exception) {
        Log.e(
            "MapExtensions",
            "updateMainMarker: $error"
        )
    }
}
