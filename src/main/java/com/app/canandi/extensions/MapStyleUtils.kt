/*
 * Turns a tracked dog's palette color into values the map can use, and builds a GeoJSON source and
 * a dashed line layer for drawing a path. The color helpers resolve a color resource through the
 * context. The "#RRGGBB" string from getColorForPath is the form that getLayer parses. getSource
 * and getLayer are tied together by sourceId.
 */
package com.app.canandi.extensions

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.utils.palette.PaletteColorData
import com.app.common.models.map.HuntDog
import com.app.common.models.map.gsmShade
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.Random

/**
 * The dog's canandiUnit must be non-null, because the !! throws otherwise. If the unit has no dog,
 * the color falls back to white. Otherwise the dog's color is used as an index into
 * PaletteColorData.list.
 */
fun getColorForPath(dog: HuntDog, context: Context): String {
    val canandiUnit =
        dog.canandiUnit!!
    val colorHex =
        if (canandiUnit.dog == null) {
            getHexColor(R.color.white, context)
        } else getHexColor(PaletteColorData.list[canandiUnit.dog!!.color].resource, context)
    return "#$colorHex"
}

/**
 * Unlike getColorForPath, this accepts a null canandiUnit and treats it as white. It returns the
 * resolved Int color passed through gsmShade.
 */
fun getGsmColorForPath(dog: HuntDog, context: Context): Int {
    val canandiUnit = dog.canandiUnit
    val colorResource = if (canandiUnit?.dog == null) {
        R.color.white
    } else PaletteColorData.list[canandiUnit.dog!!.color].resource
    val actColor = ContextCompat.getColor(context, colorResource)
    return gsmShade(actColor)
}

fun Int.toHexColor(): String {
    // The mask drops alpha and the format pads to six digits, so 0x800000FF becomes "#0000FF".
    return String.format("#%06X", 0xFFFFFF and this)
}

fun getHexColor(resource: Int, context: Context): String {
    // toHexString drops leading zeros, so an opaque color gives 8 characters and the first two
    // (alpha) are stripped. A color with alpha below 0x10 gives a shorter string, which is
    // returned unchanged.
    val hexColor = Integer.toHexString(ContextCompat.getColor(context, resource))
    return if (hexColor.length == 8) {
        hexColor.substring(2, hexColor.length)
    } else hexColor
}

fun getSource(sourceId: String, list: List<Point>): GeoJsonSource {
    // All points go into a single LineString inside a single feature.
    return GeoJsonSource(
        sourceId,
        FeatureCollection.fromFeatures(
            arrayOf(
                Feature.fromGeometry(
                    LineString.fromLngLats(list)
                )
            )
        )
    )
}

/* Dashed line layer drawn on the map for the given source */
fun getLayer(sourceId: String, color: String): Layer {
    // The layer id is "linea-" plus sourceId, giving one layer per source. color must be parseable
    // by Color.parseColor, or it throws IllegalArgumentException.
    return LineLayer("linea-$sourceId", sourceId).withProperties(
        PropertyFactory.lineDasharray(arrayOf(0.1f, 5f)),
        PropertyFactory.lineCap(Property.LINE_CAP_ROUND),
        PropertyFactory.lineJoin(Property.LINE_JOIN_MITER),
        PropertyFactory.lineWidth(5f),
        PropertyFactory.lineColor(Color.parseColor(color))
    )
}

fun randomColor(): Int {
    val random = Random()
    // Alpha is fixed at 255, and each of red, green and blue is drawn uniformly from 0 to 255.
    return Color.argb(
        255,
        random.nextInt(256),
        random.nextInt(256),
        random.nextInt(256)
    )
}
