package com.app.canandi.hunt

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.utils.getDogTimeAgo
import com.app.canandi.utils.measureDistance
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.common.models.map.CekajuSaServera
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.LoraPoint
import com.app.common.models.map.OdlukaTacke
import com.app.common.models.map.RutaNePostoji
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.isSourceGap
import com.app.common.models.map.loraIkonica
import com.app.common.models.map.odlukaZaTackuSaServera
import com.app.common.models.map.prestaraTacka
import com.app.common.models.map.trebaBrziRezim
import com.app.common.models.map.vremeTackeNaTelefonu
import com.app.common.models.map.zabeleziLoRaSaServera
import com.app.common.models.utils.handleDogBarking
import com.app.common.util.RedDogadjaja
import java.time.OffsetDateTime
import kotlinx.coroutines.launch

class TerminalActivityViewModel : ViewModel() {

    private lateinit var repository: AppRepository

    private lateinit var TAG: String

    private lateinit var redDogadjaja: RedDogadjaja<TerminalMessage>

    private var currentHunt: Hunt? = null
    private var deviceLatitude: Double? = null
    private var deviceLongitude: Double? = null

    private var isHuntPreparationMode = false

    @Volatile
    private var pocetakLovaMs = 0L
    private var loraAfterId = 0L
    private val gsmDeviceCodeList = arrayListOf<Int>()
    private val lastGsmFastMs = HashMap<Int, Long>()
    private var lastGsmFetchMs = 0L

    private lateinit var cekajuSaServera: CekajuSaServera
    private lateinit var citanjeRuta: RutaNePostoji
    private var huntSessionStartMs = 0L
    private var withoutHunterUnit: Boolean = false

    private val _gsmPointsAuto = MutableLiveData<Boolean>()
    val gsmPointsAuto: LiveData<Boolean> = _gsmPointsAuto
    private var gsmAutoOn = false

    // Cita prenete LoRa tacke sa servera; ako server nema rutu (404), taj minut se preskace
    private suspend fun citajPrenos() {
        val sada = System.currentTimeMillis()
        // After a 404 the route is noted as missing and reads are skipped until citanjeRuta allows
        // them again.
        if (citanjeRuta.nePostoji(sada)) return
        val kodovi = loraKodovi()
        if (kodovi.isEmpty()) return
        val token = repository.getToken() ?: return
        when (val rezultat = repository.loraTackeSince(token, kodovi, loraAfterId)) {
            is Resource.Success -> {
                val odgovor = rezultat.data ?: return
                // Never moves the cursor backwards, so a reply with a smaller lastId can't make
                // the next read fetch old points again.
                loraAfterId = maxOf(loraAfterId, odgovor.lastId)
                primeniTackeSaServera(odgovor.data ?: emptyList(), nasihSati = null)
            }
            is Resource.Error -> if (rezultat.code == 404) {
                citanjeRuta.zabelezi(sada)
                Log.d(TAG, "Citanje prenetih tacaka: server nema rutu, minut se preskace")
            }
            else -> Unit
        }
    }

    private fun primeniTackeSaServera(tacke: List<LoraPoint>, nasihSati: Long?) {
        val sada = System.currentTimeMillis()
        tacke.forEach { tackaServera ->
            try {
                primeniTackuSaServera(tackaServera, nasihSati, sada)
            } catch (e: Exception) {
                Log.e(TAG, "Tacka sa servera ${tackaServera.unitCode}: ${e.message}")
            }
        }
    }

    private fun primeniTackuSaServera(tackaServera: LoraPoint, nasihSati: Long?, sada: Long) {
        val serverMs = vremeServeraMs(tackaServera.createdAt)
        // Racuna vreme tacke na satu telefona; prestare tacke se odbacuju
        val vremeNaTelefonu: Long
        // A missing or unparsable createdAt is treated as arriving now.
        if (serverMs == null) {
            vremeNaTelefonu = sada
        } else if (nasihSati != null && nasihSati > 0) {
            if (prestaraTacka(nasihSati, serverMs, tackaServera.starost)) return
            vremeNaTelefonu = vremeTackeNaTelefonu(sada, nasihSati, serverMs, tackaServera.starost)
        } else {
            // Bez serverskog sata: tacka starija od 10 minuta se odbacuje
            val starostMs = maxOf(0, tackaServera.starost ?: 0) * 1000L
            if (sada - serverMs + starostMs > 600_000L) return
            // minOf keeps a server clock that runs ahead from producing a future time: server 5 s
            // ahead with starost 20 gives sada - 20 000.
            vremeNaTelefonu = minOf(sada, serverMs) - starostMs
        }

        val i = getHuntDogs().indexOfFirst { dog -> dog.canandiUnit?.code == tackaServera.unitCode }
        // Points for units not in this hunt are ignored.
        if (i < 0) return
        val dog = getHuntDogs()[i]

        when (odlukaZaTackuSaServera(
            dog, tackaServera.vreme, sada, huntSessionStartMs, withoutHunterUnit
        )) {
            OdlukaTacke.PRIMENI -> applyLoraPoint(dog, tackaServera, i, vremeNaTelefonu)
            OdlukaTacke.SACUVAJ -> cekajuSaServera.stavi(tackaServera, vremeNaTelefonu)
            else -> Unit
        }
    }

    // Primenjuje sacuvane tacke koje su sada spremne za primenu
    private fun primeniSacuvane(sada: Long) {
        cekajuSaServera.zaPrimenu(sada, huntSessionStartMs, withoutHunterUnit) { unitCode ->
            getHuntDogs().firstOrNull { it.canandiUnit?.code == unitCode }
        }.forEach { (tackaServera, vremeNaTelefonu) ->
            try {
                // The index is looked up again because the dog list may have changed while the
                // point was waiting.
                val j = getHuntDogs().indexOfFirst { it.canandiUnit?.code == tackaServera.unitCode }
                if (j >= 0) applyLoraPoint(getHuntDogs()[j], tackaServera, j, vremeNaTelefonu)
            } catch (e: Exception) {
                Log.e(TAG, "Tacka koja je cekala ${tackaServera.unitCode}: ${e.message}")
            }
        }
    }

    private fun vremeServeraMs(iso: String?): Long? =
        try { iso?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() } } catch (e: Exception) { null }

    private fun applyLoraPoint(dog: HuntDog, tacka: LoraPoint, position: Int, vremeMs: Long) {
        // Vreme poziva ne ide unazad u odnosu na poslednju poznatu poziciju
        val poslednjaTacka = dog.dogPositionList.lastOrNull()
        // Clamps to the last stored position so the position list stays in time order. A point at
        // 100 s after one at 120 s is stored at 120 s.
        val stvarnoVreme = maxOf(vremeMs, poslednjaTacka?.timestampMs ?: 0L)
        // The gap is checked before zabeleziLoRaSaServera updates the LoRa contact time. Swapping
        // these two lines would hide every gap.
        val sourceGap = isSourceGap(dog.lastLoraContactMs, stvarnoVreme, dog.loraGapMs())
        zabeleziLoRaSaServera(dog, vremeMs, tacka.vreme)
        if (dog.isLoraAlive(System.currentTimeMillis())) endGsmFast(dog)

        // timeAgo is taken from the previous call time, so it must run before latestCallTime is
        // overwritten.
        dog.timeAgo = getDogTimeAgo(dog.latestCallTime)
        dog.latestCallTime = stvarnoVreme

        tacka.bat?.let { dog.battery = it }
        tacka.lamp?.let { dog.lightState = it }
        tacka.vreme?.let { dog.time = it }
        tacka.brk?.let { dog.barkInMin = handleDogBarking(dog, it) }

        dog.activityState = 0

        val lat = tacka.lat
        val lon = tacka.lon
        dog.hasFix = true
        // The !! rely on hasLocation() being true only when both device coordinates are set.
        if (hasLocation()) dog.distance =
            measureDistance(deviceLatitude!!, deviceLongitude!!, lat, lon)

        dog.checkGpsAlertCoordinate(MyLatLng(lat, lon))
        handleDogGeofence(lat, lon, dog)

        // The first position has no previous point, so distance and gap handling start with the
        // second one.
        if (dog.dogPositionList.isEmpty()) handleDogPosition("", dog, lat, lon, position, stvarnoVreme)
        else handleDogDistance("", dog, lat, lon, position, stvarnoVreme, sourceGap)

        osveziLoraIkonicu(dog, position, System.currentTimeMillis())
    }

    private fun osveziLoraIkonicu(dog: HuntDog, index: Int, sada: Long) {
        val ikonica = loraIkonica(dog, sada, isHunterUnitConnected())
        // The card is refreshed only when the icon actually changes.
        if (ikonica != dog.loraIkonica) {
            dog.loraIkonica = ikonica
            redDogadjaja.posalji(TerminalMessage.UpdateDogCard(index))
        }
    }

    private fun osveziLoraIkonice(sada: Long) =
        getHuntDogs().forEachIndexed { i, dog -> osveziLoraIkonicu(dog, i, sada) }

    private fun gsmTick() {
        if (isHuntPreparationMode) return

        val sada = System.currentTimeMillis()
        osveziLoraIkonice(sada)
        // Automatski GSM prikaz kad se nekom hibridnom psu izgubi LoRa
        val trebaAuto = getHuntDogs().any { it.isLoraGsmHybrid && it.isLoraLost(sada, pocetakLovaMs) }
        // The LiveData is set only on a change, and setting value requires the main thread.
        if (trebaAuto != gsmAutoOn) {
            gsmAutoOn = trebaAuto
            _gsmPointsAuto.value = trebaAuto
        }

        // Dogs are fetched at most once every 10 s, and only while there are GSM devices.
        if (sada - lastGsmFetchMs >= 10_000 && gsmDeviceCodeList.isNotEmpty()) {
            lastGsmFetchMs = sada
            fetchHuntDogs()
        }

        val hunt = currentHunt ?: return
        val sumracno = getHuntDogs().filter {
            trebaBrziRezim(it, sada, pocetakLovaMs, hunt.userId)
        }
        for (dog in sumracno) {
            val device = dog.canandiUnit ?: continue
            val zadnji = lastGsmFastMs[device.id]

            // Brzi GSM rezim se trazi najvise jednom u minuti po jedinici
            if (zadnji != null && sada - zadnji < 60_000L) continue

            // Only the first request for a unit is logged.
            if (zadnji == null) {
                val koliko = if (dog.lastLoraContactMs == 0L) "nije se javila"
                else "cuti ${(sada - dog.lastLoraContactMs) / 1000} s"
                Log.d(TAG, "GSM rezim ${device.id}: LoRa $koliko (prag ${dog.loraGapMs() / 1000} s)")
            }
            // The time is stored before the request runs, so a failed request is retried only
            // after the minute passes.
            lastGsmFastMs[device.id] = sada
            sendGsmFast(device.id)
        }
    }

    // Trazi od servera brzi GSM rezim za jedinicu
    private fun sendGsmFast(unitId: Int) {
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            val rezultat = repository.sendGsmFast(token, unitId, 180)
            Log.d(TAG, "GSM brzi rezim $unitId: ${rezultat is Resource.Success}")
        }
    }
}
