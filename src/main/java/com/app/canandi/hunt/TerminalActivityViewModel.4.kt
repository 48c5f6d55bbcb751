package com.app.canandi.hunt

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.utils.palette.PaletteColorData
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.common.models.group.HuntGroup
import com.app.common.models.map.HuntDog
import com.app.common.models.map.LoraTacka
import com.app.common.models.map.RedZaPrenos
import com.app.common.models.map.RutaNePostoji
import com.app.common.models.map.TemporaryHuntDog
import com.app.common.models.map.bojaNovogPsa
import com.app.common.models.map.kasniMojojJedinici
import com.app.common.models.map.noviPsiZaLov
import com.app.common.models.map.trebaRazmena
import com.app.common.util.RedDogadjaja
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.roundToInt

class TerminalActivityViewModel(
    val repository: AppRepository
) : ViewModel() {

    private val gsmDeviceCodeList = ArrayList<Int>()

    private val gasenja4_0 = LinkedHashMap<HuntDog, Deferred<Boolean>>()

    private val redDogadjaja = RedDogadjaja<TerminalMessage>()
    private val redZaPrenos: RedZaPrenos = repository.redZaPrenos()

    private var razmenaLoopStarted = false
    private var loraAfterId: Long = 0
    private var razmenaPauzaDoMs: Long = 0
    private var staroJavljanjeMs: Long = 0
    private val razmenaRuta: RutaNePostoji = repository.rutaNePostoji("map.example", "lov")
    private val slanjeRuta: RutaNePostoji = repository.rutaNePostoji("map.example", "lov")

    private var isHuntPreparationMode = false

    internal val TAG: String = "TerminalActivityViewModel"

    var withoutHunterUnit: Boolean = false

    @Volatile
    var lovSeZavrsava: Boolean = false

    private val huntSessionStartMs: Long = System.currentTimeMillis()

    private fun dodajNovePse(grupa: HuntGroup) {
        val novi = noviPsiZaLov(grupa, huntDogs)
        if (novi.isEmpty()) return
        val sveGrane = repository.unitsRefreshRate
        val boje = repository.colors.ifEmpty { PaletteColorData.list }

        for (cu in novi) {
            // If several entries share the id, the last one's values are kept.
            for (grana in sveGrane) {
                if (grana.id == cu.id) {
                    cu.rate = grana.rate
                    cu.audibilityLevel = grana.audibilityLevel
                }
            }

            cu.dog?.let { dog ->
                val usedColors = huntDogs.mapNotNull { it.canandiUnit?.dog?.color }.toSet()
                dog.color = bojaNovogPsa(dog.id, dog.color, boje, usedColors)
            }

            val hd = HuntDog(cu)
            hd.gsmThresholdS = repository.getGsmThreshold(cu.id)
            huntDogs.add(hd)
            Log.d(
                TAG,
                "Novi pas u lovu: ogrlica ${cu.id}, kod ${cu.code}, adresa ${cu.address}",
            )
        }

        startV4Loop()
        startGsm32Loop()
        startRazmenaLoop()
        // Adds only codes not already listed, so repeated calls add no duplicates.
        for (d in getGsmDevices()) if (d !in gsmDeviceCodeList) gsmDeviceCodeList.add(d)
        if (gsmDeviceCodeList.isNotEmpty()) initFetchDogScheduler()

        updateHunterUnitDogs(huntDogs.size)
        redDogadjaja.posalji(TerminalMessage.NoviPsi(novi.size))
    }

    @Synchronized
    fun turnOffV4Dog(dog: HuntDog) {
        // Only one shutdown job per dog; later calls do nothing, whether that job is pending or
        // finished.
        if (gasenja4_0.containsKey(dog)) return
        val code = dog.canandiUnit?.id ?: return
        val posao = CoroutineScope(Dispatchers.IO).async {
            try {
                // A timeout after 32 s yields null, which counts as unconfirmed (false), the same
                // as a thrown error.
                val potvrdjeno = withTimeoutOrNull(32_000) { gasenje(code) } ?: false
                Log.d(TAG, "Gasenje ogrlice 4.0 $code: potvrda $potvrdjeno")
                potvrdjeno
            } catch (e: Exception) {
                Log.e(TAG, "Gasenje ogrlice 4.0 $code: ${e.message}")
                false
            }
        }
        gasenja4_0[dog] = posao
    }

    @Synchronized
    fun gasenja4_0(): List<Pair<HuntDog, Deferred<Boolean>>> = gasenja4_0.toList()

    private fun dodajUPrenos(dog: HuntDog, t: TemporaryHuntDog, lat: Double, lon: Double) {
        // Points are queued only by a real hunter unit, outside demo access, for non-GSM dogs that
        // have a code and a time.
        if (withoutHunterUnit || repository.isDemoAccess || dog.isGsmOnly) return
        val kod = dog.canandiUnit?.code ?: return
        val vreme = t.time ?: return
        redZaPrenos.dodaj(
            LoraTacka(kod, vreme, lat, lon, t.dogBat.roundToInt(), t.ba, t.lamp),
            System.currentTimeMillis(),
        )
    }

    // Distinct LoRa codes of the non-GSM dogs, at most 50.
    private fun loraKodovi(): List<Int> = huntDogs
        .filter { !it.isGsmOnly }
        .mapNotNull { it.canandiUnit?.code }
        .distinct()
        .take(50)

    private fun startRazmenaLoop() {
        // Starts once, and only when at least one non-GSM dog has a LoRa code.
        if (razmenaLoopStarted || loraKodovi().isEmpty()) return
        razmenaLoopStarted = true
        viewModelScope.launch {
            while (true) {
                try {
                    if (!lovSeZavrsava && !isHuntPreparationMode()) korakRazmene()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Razmena: ${e.message}")
                }
                delay(2000)
            }
        }
    }

    // One exchange step: falls back to the old transfer while the server lacks the route,
    // otherwise sends queued points and receives the points of the other hunters.
    private suspend fun korakRazmene() {
        val sada = System.currentTimeMillis()

        // Done on every step, even when the fallback, a pause or the throttle returns early.
        primeniSacuvane(sada)
        osveziLoraIkonice(sada)

        if (razmenaRuta.nePostoji(sada)) {
            // The step runs every 2 s, but the old transfer runs at most once per 5 s. Runs at 0
            // and 2 s are 2 s apart, so the second is skipped.
            if (sada - staroJavljanjeMs < 5000) return
            staroJavljanjeMs = sada
            if (withoutHunterUnit) citajPrenos() else posaljiPrenos()
            return
        }
        // Checked only after the missing-route fallback, so a pause does not delay the old
        // transfer.
        if (sada < razmenaPauzaDoMs) return

        // Without a hunter unit nothing is sent; the step only receives the other hunters' points.
        val zaSlanje = if (withoutHunterUnit) emptyList() else redZaPrenos.zaSlanje(100, sada)
        val kodovi = loraKodovi()
        val negoYes =
            huntDogs.any { !it.isGsmOnly && kasniMojojJedinici(it, sada, huntSessionStartMs) }

        if (!trebaRazmena(zaSlanje.isNotEmpty(), negoYes, withoutHunterUnit)) return
        val token = repository.token ?: return

        when (val r = repository.razmenaLoraTacaka(token, zaSlanje, kodovi, loraAfterId)) {
            is Resource.Success -> {
                val body = r.data ?: return
                // Queued points are marked sent only after a successful reply with a body; on an
                // error or a null body they stay queued for the next step.
                redZaPrenos.poslato(zaSlanje)
                // The cursor never moves back: with loraAfterId 120 and a reply lastId of 0, it
                // stays 120.
                loraAfterId = maxOf(loraAfterId, body.lastId)
                primeniTackeSaServera(body.data.orEmpty(), body.serverMs)
            }

            is Resource.Error -> {
                when (r.code) {
                    404 -> {
                        razmenaRuta.zabelezi(sada)
                        Log.d(TAG, "Razmena: server nema rutu, minut kao ranije, pa ponovo")
                    }

                    429 -> {
                        // Paused for 10 s: a refusal at 1000 ms blocks steps until 11000 ms.
                        razmenaPauzaDoMs = sada + 10_000
                        Log.d(TAG, "Razmena: server je odbio zbog granice, pauza")
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    private suspend fun posaljiPrenos() {
        val sada = System.currentTimeMillis()
        if (slanjeRuta.nePostoji(sada)) return
        val paket = redZaPrenos.zaSlanje(100, sada)
        if (paket.isEmpty()) return
        val token = repository.token ?: return
        when (val r = repository.posaljiLoraTacke(token, paket)) {
            is Resource.Success -> redZaPrenos.poslato(paket)
            is Resource.Error -> if (r.code == 404) {
                slanjeRuta.zabelezi(sada)
                Log.d(TAG, "Prenos tacaka: server nema rutu, minut se preskace")
            }
            else -> Unit
        }
    }

}
