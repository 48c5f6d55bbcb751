package com.app.common.models.map

import com.google.gson.annotations.SerializedName

/** Delimična izmena GSM konfiguracije jedinice; polja koja su null se ne menjaju. */
class Gsm32CfgRequest(
    @SerializedName("gsm_point_period") val gsmPointPeriod: Int? = null,
    @SerializedName("gsm_point_period_fast") val gsmPointPeriodFast: Int? = null,
)
