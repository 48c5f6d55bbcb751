/*
 * Appends fixes to a list owned by the caller and returns whether one was kept; points are rounded
 * before the distance check, so the 6 m step is measured between stored, rounded coordinates.
 */
package com.app.common.models.map

import com.app.common.models.map.activeHunt.MyLatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Trag lovca: tačke sa tačnošću lošijom od 50 m i pomaci manji od 6 m se preskaču.
 */
object PutanjaLovca {
    const val NAJLOSIJA_TACNOST_M = 50.0
    const val KORAK_M = 6.0
    private const val POLUPRECNIK_ZEMLJE_M = 6_371_008.8

    fun dodaj(
        putanja: MutableList<MyLatLng>,
        lat: Double,
        lon: Double,
        tacnostM: Double,
    ): Boolean {
        // NaN fails every comparison, so it is rejected before the distance check.
        if (lat.isNaN() || lon.isNaN()) return false
        if (tacnostM > NAJLOSIJA_TACNOST_M) return false

        // Six decimals is about 0.11 m of latitude.
        val latK = zaokruzi(lat)
        val lonK = zaokruzi(lon)

        val poslednja = putanja.lastOrNull()
        // Exactly 6 m is kept; 0.00005° of latitude is about 5.6 m and is dropped.
        if (poslednja != null &&
            udaljenostM(poslednja.latitude, poslednja.longitude, latK, lonK) < KORAK_M
        ) return false

        putanja.add(MyLatLng(latK, lonK))
        return true
    }

    /** Zaokružuje na šest decimala. */
    fun zaokruzi(x: Double): Double =
        Math.round(x * 1_000_000.0) / 1_000_000.0

    /** Haversine: pravolinijsko rastojanje dve merne tačke na sferi. */
    fun udaljenostM(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                sin(dLon / 2) * sin(dLon / 2)
        // Clamping a at 1 keeps asin defined when rounding pushes it slightly above 1.
        return 2 * POLUPRECNIK_ZEMLJE_M * asin(sqrt(min(1.0, a)))
    }
}
