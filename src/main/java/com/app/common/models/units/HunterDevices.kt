/*
 * Gson container that splits a hunter's devices into the "hunter_units" and "dog_units" lists.
 */
package com.app.common.models.units

import com.google.gson.annotations.SerializedName

class HunterDevices (@SerializedName("hunter_units") val hunterCanandiUnits : ArrayList<CanandiUnit>,
                     @SerializedName("dog_units") val dogCanandiUnits: ArrayList<CanandiUnit>)
