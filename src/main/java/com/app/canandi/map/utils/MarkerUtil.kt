/*
 * Draws and toggles map layers for dog tracks and for a straight distance line between the user
 * and a target, all through MyMapFragment. Each dog's layer ids come from its stylePathId, so
 * drawTracks and setTracksVisible must agree on them: for a path "p1", drawTracks creates the GPS
 * line "p1" and the GSM line "gsm-p1", and setTracksVisible later shows or hides those same ids.
 * createDistancePath must run once for a source id before updateDistancePath can move and reshow
 * that line. Every call does nothing when the fragment is null.
 */
package com.app.canandi.map.utils

import android.content.Context

import com.app.canandi.R
import com.app.canandi.extensions.getColorForPath
import com.app.canandi.extensions.getGsmColorForPath
import com.app.canandi.extensions.getHexColor
import com.app.canandi.extensions.toHexColor
import com.app.canandi.fragments.MyMapFragment
import com.app.common.models.map.DogPosition
import com.app.common.models.map.HuntDog
import com.app.common.models.map.toSegments
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

class MarkerUtil(val context: Context) {

    fun drawTracks(dog: HuntDog, myMapFragment: MyMapFragment?) {
        // A dog with no stylePathId gets no layers at all.
        val path = dog.stylePathId ?: return

        //draw tracks
        //GPS paths
        myMapFragment?.drawTrackLine(
            path,
            dog.dogPositionList.toSegments().map { it.toPoints() },
            getColorForPath(dog, context),
            4f,
            "road-label"
        )

        // Dogs without GSM get only the GPS line, so the GSM ids toggled in setTracksVisible will
        // have no layers to act on for them.
        if (!dog.hasGsm()) return

        //GSM
        val color = getGsmColorForPath(dog, context)
        //GSM path
        myMapFragment?.drawTrackLine(
            "gsm-${path}",
            dog.gsmDogPositionList.toSegments().map { it.toPoints() },
            color.toHexColor(),
            3f,
            "line-${path}"
        )

        //GSM points
        myMapFragment?.drawGsmPoints(
            path,
            dog.gsmDogPositionList.toPoints(),
            color,
            "layer-${dog.styleId}"
        )
    }

    /**
     * gsmOn defaults to gpsOn, so a call with three arguments shows or hides the GPS and GSM
     * layers together.
     */
    fun setTracksVisible(dog: HuntDog, gpsOn: Boolean, myMapFragment: MyMapFragment?, gsmOn: Boolean = gpsOn) {
        val path = dog.stylePathId ?: return

        //GPS path
        if (gpsOn) {
            myMapFragment?.showPath(path)
        } else {
            myMapFragment?.hidePath(path)
        }

        if (gsmOn) {
            //GSM path
            myMapFragment?.showPath("gsm-${path}")
            //GSM points
            myMapFragment?.showMarker("layer-gsm-points-${path}")
        } else {
            //GSM path
            myMapFragment?.hidePath("gsm-${path}")
            //GSM points
            myMapFragment?.hideMarker("layer-gsm-points-${path}")
        }

    }

    /**
     * Point.fromLngLat takes longitude first, which is GeoJSON order, so lon and lat are passed
     * the other way round from LatLng.
     */
    private fun List<DogPosition>.toPoints(): List<Point> {
        return map { dogPosition ->
            Point.fromLngLat(dogPosition.lon, dogPosition.lat)
        }
    }


    /**
     * Builds a two-point line from the user to the target under sourceId. When the fragment is
     * null, the safe call skips createPathLine and its arguments, so source!! is never evaluated.
     */
    fun createDistancePath(userLatLng: LatLng, latLng: LatLng, sourceId: String, myMapFragment: MyMapFragment?) {
        val points = arrayListOf<Point>()
        points.add(Point.fromLngLat(userLatLng.longitude, userLatLng.latitude))
        points.add(Point.fromLngLat(latLng.longitude, latLng.latitude))

        val source = myMapFragment?.createGeoJson(sourceId, points)
        myMapFragment?.createPathLine(
            id = sourceId,
            source = source!!,
            colorString = "#" + getHexColor(R.color.colorPrimary, context),
            width = 4f
        )

    }

    /**
     * Replaces the two points of the line made by createDistancePath with the same source id, then
     * shows it again, so a line hidden earlier becomes visible.
     */
    fun updateDistancePath(userLatLng: LatLng, latLng: LatLng, sourceId: String, myMapFragment: MyMapFragment?) {
        val points = arrayListOf<Point>()
        points.add(Point.fromLngLat(userLatLng.longitude, userLatLng.latitude))
        points.add(Point.fromLngLat(latLng.longitude, latLng.latitude))
        myMapFragment?.updatePathLine(sourceId, points)
        myMapFragment?.showPath(sourceId)
    }

}
