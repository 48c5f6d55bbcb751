/*
 * One body carrying outgoing points plus codes and an after_id value.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class LoraRazmenaRequest(
    val tacke: List<LoraTacka>,
    val codes: List<Int>,
    @SerializedName("after_id") val afterId: Long
)
