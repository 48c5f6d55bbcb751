/*
 * Refresh rate entry; Gson reads the audibility level from either the audibility_level or the
 * audibilityLevel key.
 */
package com.app.common.models.units

import com.google.gson.annotations.SerializedName

class RefreshRate(
    val id: Int,
    var rate: Int,
    @SerializedName(value = "audibility_level", alternate = ["audibilityLevel"])
    var audibilityLevel: Int
)
