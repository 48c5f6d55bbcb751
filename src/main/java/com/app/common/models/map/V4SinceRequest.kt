/*
 * Request body listing unit codes with an after_id value for Gson.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class V4SinceRequest(
    val codes: List<Int>,
    @SerializedName("after_id") val afterId: Long,
)
