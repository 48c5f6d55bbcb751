/*
 * Pairs a point kind code with a title for a selectable list entry and picks its icon from that
 * code.
 */
package com.app.common.models.map.poi

import com.app.common.R

class PoiItem(val type: Int, val title: String) {
    var isSelected = false

    /**
     * Recomputed on each read; TYPE_NONE, TYPE_OTHER and any unknown code all resolve to the other
     * drawable.
     */
    val image: Int
        get() = when (type) {
            TYPE_CAR -> R.drawable.car
            TYPE_OBJECT -> R.drawable.hunt_object
            TYPE_EQUIPMENT -> R.drawable.equipment
            TYPE_TRAIL -> R.drawable.trail
            TYPE_HUNT_WAIT -> R.drawable.wait_point
            TYPE_FEEDING_GROUND -> R.drawable.feeding_place
            TYPE_DRINKING_GROUND -> R.drawable.drinking_place
            TYPE_SALT_GROUND -> R.drawable.salt_place
            else -> R.drawable.other
        }
}
