/*
 * Point as Gson reads it from server data lists, with JSON keys unit_code and created_at mapped to
 * unitCode and createdAt.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class LoraPoint(
    val id: Long,
    @SerializedName("unit_code") val unitCode: Int,
    val lat: Double,
    val lon: Double,
    val vreme: String?,
    val bat: Int?,
    val brk: Int?,
    val lamp: Int?,
    @SerializedName("created_at") val createdAt: String? = null,
    val starost: Int? = null
)
