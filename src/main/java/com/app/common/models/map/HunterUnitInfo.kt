/*
 * Gson maps the HA and BatPercent keys to these two fields.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class HunterUnitInfo(
    @SerializedName("HA")
    val hunterAddress: String,
    @SerializedName("BatPercent")
    val batteryPercent: Double
)
