/*
 * After the hunter-unit loop, refreshes the rows of dogs it left on and waits concurrently for
 * every server shutdown returned by viewModel.gasenja4_0(). It marks each dog by its result, shows
 * one long toast naming all unconfirmed dogs and then calls endHunt.
 */
package com.app.canandi.hunt

import android.widget.Toast
import com.app.canandi.R
import com.app.common.models.map.HuntDog
import com.app.common.models.map.KrajLova
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Pošalji gašenje svim psima, paralelno čekaj potvrde, prikaži ko nije ugašen i završi lov.
 */
suspend fun TerminalActivity.zavrsiLov(nisuUgaseneLoRa: List<HuntDog>) {
    coroutineScope {
        nisuUgaseneLoRa.forEach { osveziUPrekidanju(it) }

        // Each pair holds a dog and its pending confirmation; an empty list also skips the
        // one-second pause before ending.
        val gasenjaV4: List<Pair<HuntDog, Deferred<Boolean>>> =
            viewModel.gasenja4_0()

        // Čekaj rezultate paralelno
        val huntDogsNisuPotvrdili = gasenjaV4
            .map { (d, deferred) ->
                async {
                    val confirmed = deferred.await()

                    // 1 = potvrđeno gašenje, 2 = nije potvrđeno
                    d.activityState = if (!confirmed) 2 else 1
                    osveziUPrekidanju(d)

                    if (confirmed) null else d
                }
            }

        val nisuPotvrdeni = huntDogsNisuPotvrdili.awaitAll().filterNotNull()

        val poruka = when {
            // When both lists are non-empty, one message names all of those dogs, for example one
            // collar not reached and one not confirmed. Either list alone picks its own message,
            // and neither gives no toast.
            nisuUgaseneLoRa.isNotEmpty() && nisuPotvrdeni.isNotEmpty() ->
                getString(
                    R.string.end_hunt_nisu_ugasene,
                    KrajLova.imena(nisuUgaseneLoRa + nisuPotvrdeni),
                )

            nisuUgaseneLoRa.isNotEmpty() ->
                getString(R.string.end_hunt_hunter_unit_not_connected, KrajLova.imena(nisuUgaseneLoRa))

            nisuPotvrdeni.isNotEmpty() ->
                getString(R.string.end_hunt_v4_not_confirmed, KrajLova.imena(nisuPotvrdeni))

            else -> null
        }
        poruka?.also { Toast.makeText(applicationContext, it, Toast.LENGTH_LONG).show() }

        // sačekaj sekund ako je bilo gašenja
        if (gasenjaV4.isNotEmpty()) {
            delay(1000)
        }

        endHunt()
    }
}
