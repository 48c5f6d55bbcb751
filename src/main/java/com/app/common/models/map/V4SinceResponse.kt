/*
 * Response with points, unit states and last_id, which default to empty lists and 0.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class V4SinceResponse(
    val data: List<V4Point> = emptyList(),
    val units: List<V4UnitState> = emptyList(),
    @SerializedName("last_id") val lastId: Long = 0,
)
