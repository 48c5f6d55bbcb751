package com.app.common.models.map

import com.google.gson.annotations.SerializedName

class DogPositionFromApi(
    val id: Long = 0,
    @SerializedName("unit_code") val code: Int,
    /** Adresa psa iz polja `da`. */
    @SerializedName("da") val dogAddress: Int,
    val lat: Double,
    val lon: Double,
    val bat: Double,
    @SerializedName("RSSI") val rssi: Int,
    val time: String,
    val date: String,
    /** Da li je ova pozicija došla preko GSM veze. */
    @SerializedName("gsm_online") val gsmOnline: Boolean = false,
) {

    /**
     * Drops id, code, address, battery, date and gsmOnline; the caller supplies the timestamp and
     * whether this point starts a segment.
     */
    fun toDogPosition(timestampMs: Long, startsSegment: Boolean): DogPosition {
        return DogPosition(
            lat = lat,
            lon = lon,
            rssi = rssi,
            time = time,
            timestampMs = timestampMs,
            startsSegment = startsSegment
        )
    }
}
