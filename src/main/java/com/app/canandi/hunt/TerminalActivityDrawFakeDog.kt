/*
 * Records a supplied position for a dog and moves its map marker, after setting the hunter unit's
 * battery to 45.0 and its dog count. The first position is always stored. A later one is stored
 * only if it lies at least 4 meters from the last stored point, and that distance is added to the
 * dog's total.
 */
package com.app.canandi.hunt

import android.util.Log
import com.app.common.models.map.DogPosition
import com.app.common.models.map.HuntDog
import com.app.canandi.utils.measureDistance
import com.mapbox.geojson.Point

fun TerminalActivity.drawFakeDogPosition(dog: HuntDog, lat: Double, lon: Double) {
    viewModel.updateHunterUnitBattery(45.0)
    viewModel.updateHunterUnitDogs(viewModel.huntDogs.size)

    if (dog.dogPositionList.isEmpty()) {
        // A null styleId means the dog has no marker yet: the ID is taken from the unit's address
        // and the image is created. Otherwise the existing marker is moved.
        if (dog.styleId == null) {
            dog.styleId = dog.canandiUnit!!.address.toString()
            setDogImage(dog, lat, lon)
        } else {
            myMapFragment?.updateMainMarker(dog.styleId!!, lat, lon)
        }

        dog.dogPositionList.add(DogPosition(lat, lon, 25))
        dog.mapPositionList.add(Point.fromLngLat(lon, lat))
    } else {
        val lastIndex = dog.dogPositionList.lastIndex
        val meters =
            measureDistance(dog.dogPositionList[lastIndex].lat, dog.dogPositionList[lastIndex].lon, lat, lon)

        // Example: a point 3 m away is skipped, so the marker stays put. A point 10 m away is
        // appended, and 10 is added to totalDistance.
        if (meters >= 4) {
            dog.dogPositionList.add(DogPosition(lat, lon, 25))
            dog.mapPositionList.add(Point.fromLngLat(lon, lat))
            dog.totalDistance += meters

            runOnUiThread {
                if (dog.styleId == null) {
                    dog.styleId = dog.canandiUnit!!.address.toString()
                    setDogImage(dog, lat, lon)
                } else {
                    myMapFragment?.updateMainMarker(dog.styleId!!, lat, lon)
                }
            }
        }

        // The preview and adapter refresh run even for skipped moves. Any exception here is logged
        // and ignored.
        try {
            layerManager.previewDog(dog)

            focusDogAdapter?.updateDog(viewModel.huntDogs.indexOf(dog))

        } catch (e: Exception) {
            Log.e(TAG, "drawFakeDog: ${e.message}")
        }
    }
}
