/*
 * Target point with a range, a state code that starts at STATE_NOT_STARTED, and a position of -1
 * until assigned.
 */
package com.app.common.models.map.activeHunt

class Region(val lat: Double, val lng: Double, val range: Double) {
    var state = STATE_NOT_STARTED
    var position = -1

    companion object {
        const val STATE_IN_PROGRESS = 15
        const val STATE_DOWNLOADED = 16
        const val STATE_NOT_STARTED = 17
    }
}
