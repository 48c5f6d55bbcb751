/*
 * Holds one unchanging record pairing a hunter address and a dog address with position, signal,
 * battery values and integer flags; only run has a default, 0.
 */
package com.app.common.models.map

class TemporaryHuntDog(val hunterAddr: Int, val dogAddr: Int,
                       val lat: Double, val lon: Double,
                       val rssi: Int, val dogBat: Double, val hunterBat: Double,
                       val id: Int,
                       val forward: Int,
                       val cont: Int,
                       val st: Int?,
                       val ba: Int,
                       val time: String,
                       val lamp: Int,
                       val run: Int = 0) {
    /**
     * True only when forward is exactly 1; any other value counts as false.
     */
    val isForwarded get() = forward == 1
    val isUnvailable get() = forward == 1
}
