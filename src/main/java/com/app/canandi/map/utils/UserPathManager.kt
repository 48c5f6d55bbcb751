/*
 * Draws the hunter's own location on the map: a marker, an accuracy circle and a dotted
 * "user-path" line. hunterPath collects every point received so far. isCreated is shared by
 * updateUserCircle and updateUserPath: whichever runs first creates the layers, and after that
 * both only update them. Each update is a no-op when the fragment is null.
 */
package com.app.canandi.map.utils

import android.content.Context
import android.util.Log

import com.app.canandi.R
import com.app.canandi.extensions.getHexColor
import com.app.canandi.fragments.MyMapFragment
import com.app.common.models.map.activeHunt.MyLatLng
import com.mapbox.geojson.Point

class UserPathManager(val context: Context,
                      val myMapFragment: MyMapFragment?) {

    var isCreated = false
    val hunterPath = arrayListOf<Point>()

    /**
     * Seeds the line with a single point and places the marker on hunterPath's last point, so
     * hunterPath must already be non-empty. On an exception, isCreated stays false, and the next
     * updateUserPath retries the creation.
     */
    private fun createUserPath(list: ArrayList<MyLatLng>) {
        if (!isCreated) {
            try {
                val source = myMapFragment?.createGeoJson(
                    "user-path",
                    arrayListOf(
                        Point.fromLngLat(
                            list.last().longitude,
                            list.last().latitude
                        )
                    )
                )
                myMapFragment?.createPathLine(
                    id = "user-path",
                    source = source!!,
                    colorString = getHexColor(R.color.colorPrimaryDark, context),
                    width = 5f,
                    dashArray = arrayOf(0f, 2f)
                )
                myMapFragment?.createHunterMarker(hunterPath.last().latitude(), hunterPath.last().longitude())
                isCreated = true
            } catch (e: Exception) {
                Log.e("ITCentar", "createUserPath: e: ${e.message} ")
            }
        }
    }

    /**
     * The first call creates the circle and marker and sets isCreated, so a later updateUserPath
     * goes straight to updating "user-path".
     */
    fun updateUserCircle(myLatLng: MyLatLng) {
        if (!isCreated) {
            myMapFragment?.createHunterCircleLine()
            myMapFragment?.createHunterMarker(myLatLng.latitude, myLatLng.longitude)
            isCreated = true
        }
        myMapFragment?.updateHunterMarker(myLatLng.latitude, myLatLng.longitude)
        myMapFragment?.updateHunterCircle(
            Point.fromLngLat(myLatLng.longitude, myLatLng.latitude), myLatLng.accuracy )
    }

    fun updateUserPath(list: ArrayList<MyLatLng>) {
        // When list has grown by more than one since the last call, only its new entries are appended,
        // otherwise only its last entry; hunterPath 2 and list 5 gives 5 points.
        if (list.size - hunterPath.size > 1) {
            list.drop(hunterPath.size).forEach {
                hunterPath.add(Point.fromLngLat(it.longitude, it.latitude))
            }
        } else {
            // Also runs when the list has not grown, so passing the same list twice appends its
            // last point twice. An empty list throws here.
            hunterPath.add(Point.fromLngLat(list.last().longitude, list.last().latitude))
        }
        if (isCreated) {
            myMapFragment?.updatePathLine("user-path", hunterPath)
            myMapFragment?.showPath("user-path")
            myMapFragment?.updateHunterMarker(hunterPath.last().latitude(), hunterPath.last().longitude())
            // Accuracy is divided by 1000 here, unlike in updateUserCircle; for example, 25
            // becomes 0.025.
            myMapFragment?.updateHunterCircle(
                Point.fromLngLat(hunterPath.last().longitude(), hunterPath.last().latitude()),
                list.last().accuracy / 1000 )
        } else {
            // The first path update creates the circle line, then the path and marker from the
            // newest entry only.
            myMapFragment?.createHunterCircleLine()
            createUserPath(arrayListOf(list.last()))
        }
    }

}
