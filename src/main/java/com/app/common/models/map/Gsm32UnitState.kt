package com.app.common.models.map

import com.google.gson.annotations.SerializedName

/// Per-device GSM stanje jednog uredjaja.
class Gsm32UnitState(
    val code: Int,
    @SerializedName("gsm_online") val gsmOnline: Boolean,
    @SerializedName("gsm_signal") val gsmSignal: Int?,
    @SerializedName("gsm_point_periods") val gsmPointPeriods: Boolean,
    @SerializedName("gsm_point_period") val gsmPointPeriod: Int,
    @SerializedName("gsm_point_period_fast") val gsmPointPeriodFast: Int,
    @SerializedName("cfg_version") val cfgVersion: Int,
    @SerializedName("cfg_applied") val cfgApplied: Int?,
    /** Vreme poslednjeg GSM javljanja uredjaja. novoGsmJavljanje okida
     * samo kad se prijavljeno vreme promeni. */
    @SerializedName("gsm_status_at") val gsmStatusAt: String? = null
)
