/*
 * Map layer toggle made of a type from the five TYPE constants, a title and a selected flag. The
 * getter functions return those same constants through function calls.
 */
package com.app.canandi.models.hunt

import kotlin.jvm.Transient

class HuntLayer(val type: Int, val title: String, var selected: Boolean) {
    companion object {
        const val TYPE_POI = 0
        const val TYPE_GEOFENCE = 1
        const val TYPE_FOCUS = 2
        const val TYPE_GSM = 3
        const val TYPE_HUNTER_PATH = 4
        fun getTYPE_POI(): Int {
            return TYPE_POI
        }

        fun getTYPE_GEOFENCE(): Int {
            return TYPE_GEOFENCE
        }

        fun getTYPE_FOCUS(): Int {
            return TYPE_FOCUS
        }

        fun getTYPE_GSM(): Int {
            return TYPE_GSM
        }

        fun getTYPE_HUNTER_PATH(): Int {
            return TYPE_HUNTER_PATH
        }
    }

    /**
     * The backing field is JVM-transient, so serializers that honour that modifier skip locked.
     */
    @Transient
    var locked = false
}
