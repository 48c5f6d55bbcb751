/*
 * Gson model pairing an optional group id with its points of interest, empty by default.
 */
package com.app.common.models.hunter

import com.app.common.models.map.poi.PointOfInterest
import com.google.gson.annotations.SerializedName

class GroupPoi(
    val id: Int? = null,
    @SerializedName("points_of_interest") val pois: ArrayList<PointOfInterest> = arrayListOf()
)
