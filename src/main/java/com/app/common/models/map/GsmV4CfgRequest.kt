package com.app.common.models.map

import com.google.gson.annotations.SerializedName

/// Per-uredjaj V4 config - zahtev serveru: rate i/ili audibility_level.
class GsmV4CfgRequest(
    val rate: Int? = null,
    @SerializedName("audibility_level") val audibilityLevel: Int? = null
)
