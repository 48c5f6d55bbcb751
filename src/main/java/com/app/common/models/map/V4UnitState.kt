/*
 * Per-unit status keyed by code: a GSM online flag with an optional reason, plus optional
 * cfg_version and cfg_applied numbers.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class V4UnitState(
    val code: Int,
    @SerializedName("gsm_online") val gsmOnline: Boolean,
    @SerializedName("gsm_reason") val gsmReason: String?,
    @SerializedName("cfg_version") val cfgVersion: Int? = null,
    @SerializedName("cfg_applied") val cfgApplied: Int? = null,
)
