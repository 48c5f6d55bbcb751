/*
 * Serializable map point holding coordinates, kind code, access level, group and owner, plus
 * mutable flags for delete and preview state. Getters turn the kind and access codes into resource
 * ids, and label prefers the description over the title.
 */
package com.app.common.models.map.poi

import com.app.common.R

import java.io.Serializable

class PointOfInterest(
    val latitude: Double,
    val longitude: Double,
    val description: String?,
    val type: Int,
    val title: String,
    val access: Int,
    var groupId: Int,
    var userId: String
) : Serializable {

    var isCheckedForDelete = false
    var previewed = false
    /**
     * Starts at -1 until a caller assigns a real id.
     */
    var id = -1
    var featureName: String? = null
    var isAdmin: Boolean = false

    /**
     * Returns a string resource id; any access value other than 1 or 2, not just ACCESS_PRIVATE,
     * yields the private text.
     */
    val poiAccess: Int
        get() = when (access) {
            ACCESS_PUBLIC -> R.string.access_public
            ACCESS_GROUP -> R.string.access_group
            else -> R.string.access_private
        }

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

    /**
     * A null or empty description falls back to title, e.g. description "" with title "Stand"
     * gives "Stand".
     */
    val label: String
        get() = if (!description.isNullOrEmpty()) description else title

    companion object {

        val ACCESS_PRIVATE = 0
        val ACCESS_GROUP = 1
        val ACCESS_PUBLIC = 2

        /**
         * Maps a kind code to its string resource id; unknown codes, including TYPE_NONE, get the
         * other title.
         */
        fun getPoiTitle(type: Int): Int {
            return when (type) {
                TYPE_CAR -> R.string.poi_car
                TYPE_OBJECT -> R.string.poi_object
                TYPE_EQUIPMENT -> R.string.poi_equipment
                TYPE_TRAIL -> R.string.poi_trail
                TYPE_HUNT_WAIT -> R.string.poi_hunt_wait_position
                TYPE_FEEDING_GROUND -> R.string.poi_feeding
                TYPE_DRINKING_GROUND -> R.string.poi_drinking
                TYPE_SALT_GROUND -> R.string.poi_salt
                else -> R.string.poi_other
            }
        }
    }
}
