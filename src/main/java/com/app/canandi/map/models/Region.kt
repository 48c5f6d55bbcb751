/*
 * Stores one point's latitude, longitude and range, plus a mutable state code and position.
 */
package com.app.canandi.map.models

class Region(val lat: Double, val lng: Double, val range: Double) {
    var state = STATE_NOT_STARTED
    var position = -1

    companion object {
        const val STATE_IN_PROGRESS = 15
        const val STATE_DOWNLOADED = 16
        const val STATE_NOT_STARTED = 17
    }
}
