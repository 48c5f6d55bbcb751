/*
 * Models a hunt group read through Gson, holding members, pending members, admin ids, the current
 * hunter and points of interest. Member lists and admins may be null, but pois may not.
 */
package com.app.common.models.group

import com.app.common.models.hunter.Hunter
import com.app.common.models.map.poi.PointOfInterest
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HuntGroup(val hunters: ArrayList<Hunter>?,
                @SerializedName("pending_hunters")
                val pendingHunters: ArrayList<Hunter>?,
                @field:SerializedName("id") val id: Int, @SerializedName("hunter") val ownerId: Int,
                val name: String, val defaultName: String,
                val type: String, val combinedAddress: Int,
                @SerializedName("current_hunter") val currentHunter: Hunter?,
                var isSelected: Boolean = false,
                var admins: ArrayList<Int>?,
                var hunterAddress: Int,
                @SerializedName("points_of_interest") var pois: ArrayList<PointOfInterest>) {

    /**
     * True only for the exact lowercase string "private"; any other type gives false.
     */
    val isPrivate: Boolean get() {
        return type == "private"
    }
}
