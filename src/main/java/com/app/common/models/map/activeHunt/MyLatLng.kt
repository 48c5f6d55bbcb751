/*
 * Coordinate holder with an accuracy value, plus converters to and from the Mapbox LatLng type.
 */
package com.app.common.models.map.activeHunt

import com.mapbox.mapboxsdk.geometry.LatLng

class MyLatLng(val latitude: Double, val longitude: Double, var accuracy: Double = 0.0) {
    companion object {
        /**
         * Accuracy is not carried in either direction, so converted points get the default 0.0.
         */
        fun convertLatLng(latLng: LatLng): MyLatLng {
            return MyLatLng(latLng.latitude, latLng.longitude)
        }

        fun convertToLatLng(myLatLng: MyLatLng): LatLng {
            return LatLng(myLatLng.latitude, myLatLng.longitude)
        }
    }
}
