/*
 * Holds a unit name and two levels, which Gson maps to snake_case keys, with defaults 1 and 10.
 */
package com.app.common.models.units

import com.google.gson.annotations.SerializedName

class UpdateUnit(
    val name: String = "",
    @SerializedName("audibility_level")
    val audibilityLevel: Int = 1,
    @SerializedName("electricity_level")
    val electricityLevel: Int = 10

)
