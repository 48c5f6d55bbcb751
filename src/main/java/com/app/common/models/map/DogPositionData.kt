/*
 * Gson wrapper for a server response: fetched dog positions plus a message.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

data class DogPositionData(
    @SerializedName("fetched_data") val fetchedData: List<DogPositionFromApi>,
    val message: String
)
