/*
 * Points in nullable data plus last_id, both defaulted when absent.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class LoraSinceResponse(
    val data: List<LoraPoint>? = emptyList(),
    @SerializedName("last_id") val lastId: Long = 0
)
