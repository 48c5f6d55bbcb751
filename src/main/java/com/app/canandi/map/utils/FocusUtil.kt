/*
 * Switches dog tracks on the map on or off by handing each dog to a shared MarkerUtil, which draws
 * the lines and toggles their layers.
 */
package com.app.canandi.map.utils

import android.content.Context

import com.app.canandi.fragments.MyMapFragment
import com.app.common.models.map.HuntDog

class FocusUtil(val context: Context) {

    var markerUtil = MarkerUtil(context)

    fun hideAllDogs(huntDogs: ArrayList<HuntDog>, myMapFragment: MyMapFragment?): Boolean {
        for (huntDog in huntDogs) {
            markerUtil.setTracksVisible(huntDog, false, myMapFragment)
        }
        // Returns false whatever the list holds, including when it is empty.
        return false
    }

    fun drawDog(dog: HuntDog, drawGsm: Boolean, isGsmOn: Boolean, myMapFragment: MyMapFragment?) {
        markerUtil.drawTracks(dog, myMapFragment)
        // The GPS track follows drawGsm, while the GSM line and points are shown only when drawGsm
        // and isGsmOn are both true.
        markerUtil.setTracksVisible(dog, drawGsm, myMapFragment, drawGsm && isGsmOn)
    }

}
