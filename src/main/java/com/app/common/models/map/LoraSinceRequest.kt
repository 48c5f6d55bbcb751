/*
 * Asks by unit codes and an after_id value, sending no points.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class LoraSinceRequest(
    val codes: List<Int>,
    @SerializedName("after_id") val afterId: Long
)
