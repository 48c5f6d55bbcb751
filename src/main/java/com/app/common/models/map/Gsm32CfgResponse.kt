/*
 * Holds the GSM point periods and config version read from snake_case JSON keys; cfgApplied may be
 * null.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class Gsm32CfgResponse(
    @SerializedName("gsm_point_period") val gsmPointPeriod: Int,
    @SerializedName("gsm_point_period_fast") val gsmPointPeriodFast: Int,
    @SerializedName("cfg_version") val cfgVersion: Int,
    @SerializedName("cfg_applied") val cfgApplied: Int?
)
