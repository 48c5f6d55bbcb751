/*
 * Response pairing two units, with Gson mapping the JSON keys old_unit and new_unit onto the two
 * properties.
 */
package com.app.canandi.api.response

import com.app.common.models.units.CanandiUnit
import com.google.gson.annotations.SerializedName

class UnitGroups (
        @SerializedName("old_unit") val oldCanandiUnitGroup: CanandiUnit,
        @SerializedName("new_unit") val newCanandiUnitGroup: CanandiUnit
)
