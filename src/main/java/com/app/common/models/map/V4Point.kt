/*
 * Holds one reported unit sample with nullable readings, read from JSON keys that include
 * unit_code and RSSI.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class V4Point(
    val id: Long,
    @SerializedName("unit_code") val unitCode: Int?,
    val bat: Double?,
    @SerializedName("RSSI") val rssi: Int?,
    val lat: Double?,
    val lon: Double?,
    val date: String?,
    val time: String?,
    val brk: Int?,
    val lamp: Int?,
    val seq: Long?,
    val fix: Int?,
) {
    /**
     * A null fix counts as a fix, so fix=null, lat=45.1, lon=19.8 gives true. Setting lat=0.0
     * gives false.
     */
    fun hasPosition() = fix != 0 && lat != null && lon != null && lat != 0.0 && lon != 0.0
}
