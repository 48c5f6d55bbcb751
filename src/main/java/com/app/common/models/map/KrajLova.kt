/*
 * Picks the current hunter's active dogs from index odPsa onward and splits them into GSM-only
 * ones and the rest. The imena function joins the names of the rest for display. cekajPotvrdu
 * separately polls a suspend check until a deadline.
 */
package com.app.common.models.map

import kotlinx.coroutines.delay

object KrajLova {

    class BezVeze(val gasiPrekoServera: List<HuntDog>, val nisuUgasene: List<HuntDog>) {

        fun imena(): String = KrajLova.imena(nisuUgasene)
    }

    const val ROK_GASENJA_4_0_MS = 30_000L

    const val PROVERA_POTVRDE_MS = 2_000L

    fun gasiSePrekoServera(pas: HuntDog, lovacId: Int): Boolean =
        pas.isGsmOnly && pas.isDogFromCurrentHunter(lovacId) && pas.activityState == HuntDog.STATE_ACTIVE

    fun bezVeze(
        psi: List<HuntDog>,
        odPsa: Int,
        lovacId: Int,
        gasi: Boolean
    ): BezVeze {

        if (!gasi) return BezVeze(emptyList(), emptyList())

        // drop skips the first odPsa dogs, so an odPsa past the end gives empty lists and a
        // negative one throws.
        val bazirani = psi.drop(odPsa).filter { it.isDogFromCurrentHunter(lovacId) }

        return BezVeze(
            gasiPrekoServera = bazirani.filter { gasiSePrekoServera(it, lovacId) },
            nisuUgasene = bazirani.filter { !it.isGsmOnly && it.activityState == HuntDog.STATE_ACTIVE }
        )
    }

    // Dog name if known, otherwise the unit name.
    fun imena(psi: List<HuntDog>): String =
        psi.joinToString(", ") { it.canandiUnit?.dog?.dogName ?: it.canandiUnit?.name ?: "" }

    // Polls `proveri` every `korakMs` until it confirms or `rokMs` runs out.
    suspend fun cekajPotvrdu(
        rokMs: Long = ROK_GASENJA_4_0_MS,
        korakMs: Long = PROVERA_POTVRDE_MS,
        sadaMs: () -> Long = { System.currentTimeMillis() },
        cekaj: suspend (Long) -> Unit = { delay(it) },
        proveri: suspend () -> Boolean
    ): Boolean {
        val kraj = sadaMs() + rokMs
        while (true) {
            val preostalo = kraj - sadaMs()
            // Checked before each wait, so a zero or negative rokMs returns false without ever
            // calling proveri.
            if (preostalo <= 0) return false
            // The last wait shrinks to the time left: with rokMs 5000 and korakMs 2000, the waits
            // are 2000, 2000 and 1000.
            val korak = if (korakMs < preostalo) korakMs else preostalo
            cekaj(korak)
            if (proveri()) return true
        }
    }
}
