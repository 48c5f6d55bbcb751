package com.app.common.models.map

import com.google.gson.annotations.SerializedName

/// Per-uredjaj V4 config stanje.
class GsmV4CfgResponse(
    val rate: Int,
    @SerializedName("audibility_level") val audibilityLevel: Int,
    @SerializedName("cfg_version") val cfgVersion: Int,
    @SerializedName("cfg_applied") val cfgApplied: Int?
)
