package com.app.canandi.hunt

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.common.models.map.HuntDog
import com.app.common.models.map.PorukaGsmKomande
import com.app.common.models.map.PutKomande
import com.app.common.models.map.komandaMozdaNeStize
import com.app.common.models.map.loraIkonica
import com.app.common.models.map.porukaGsmKomande
import com.app.common.models.map.putKomande
import com.app.common.util.RedDogadjaja
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TerminalActivityViewModel(val repository: AppRepository) : ViewModel() {

    lateinit var TAG: String
    private lateinit var redDogadjaja: RedDogadjaja<TerminalMessage>
    @Volatile
    private var pocetakLovaMs: Long = 0L
    private val lastGsmFastMs = HashMap<Int, Long>()

    // Kada se LoRa vrati posle brzog GSM rezima, salje uredjaju psa kraj brzog rezima:
    // do 3 pokusaja, a posle svakog poslatog zahteva do 5 provera potvrde na svake 2 sekunde.
    private fun endGsmFast(dog: HuntDog) {
        val unit = dog.canandiUnit ?: return
        val id = unit.id
        // The entry is removed before the coroutine starts, so the end request goes out once per
        // fast period and a repeated call with no entry returns here.
        if (lastGsmFastMs.remove(id.toInt()) == null) {
            return
        }
        Log.d(TAG, "Normalni rezim ${id}: LoRa se vratila, saljem kraj brzog rezima")
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            // Each attempt checks the map again, because fast mode turned back on must not be
            // ended by this loop.
            for (put in 1..3) {

                // Brzi rezim je u meduvremenu ponovo ukljucen
                if (lastGsmFastMs.containsKey(id.toInt()))
                {
                    return@launch
                }

                val result = repository.sendGsmFast(token, id, 1)
                if (result !is Resource.Success) {
                    // A failed send waits 2 s before the next attempt. The worst case is 3
                    // attempts with 5 polls each, about 30 s of polling.
                    delay(2000)
                    Log.d(TAG, "GSM kraj brzog rezima ${id}: bez potvrde ($put. put)")
                    continue
                }
                for (i in 1..5) {
                    delay(2000)
                    val status = repository.getGsmCommand(token, id, result.data!!.commandId)
                    if (status is Resource.Success && status.data!!.isAcked) {
                        Log.d(TAG, "GSM kraj brzog rezima ${id}: potvrdjen ($put. put)")
                        return@launch
                    }
                }
                Log.d(TAG, "GSM kraj brzog rezima ${id}: bez potvrde ($put. put)")
            }
        }
    }

    // Da li komandu za psa slati preko GSM-a umesto preko LoRa.
    fun shouldUseGsm(dog: HuntDog): Boolean {
        return putKomande(
            dog,
            isHunterUnitConnected,
            System.currentTimeMillis(),
            pocetakLovaMs,
            repository.isDemoAccess()
        ) == PutKomande.GSM
    }

    // Da li komanda poslata preko moje jedinice (LoRa) mozda nece stici do psa
    fun komandaPrekoMojeJediniceMozdaNeStize(dog: HuntDog): Boolean {
        return komandaMozdaNeStize(
            loraIkonica(dog, System.currentTimeMillis(), isHunterUnitConnected),
            PutKomande.LORA
        )
    }

    // Salje komandu preko servera (GSM), pa prati potvrdu od uredjaja psa.
    fun sendGsmCommand(dog: HuntDog, type: String, params: String) {
        val unit = dog.canandiUnit ?: return
        val gsmOnly = dog.isGsmOnly
        // Stanje koje se javlja kada je komanda uspesno poslata
        val porukaPoslato = when (porukaGsmKomande(gsmOnly, loraIkonica(dog, System.currentTimeMillis(), isHunterUnitConnected))) {
            PorukaGsmKomande.LORA_NE_RADI -> 0
            PorukaGsmKomande.CT25G -> 4
            PorukaGsmKomande.PREKO_DRUGOG_LOVCA -> 5
        }

        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch

            val result = if (!gsmOnly)
                repository.sendGsmCommand(token, unit.id, type, params)
            else
                repository.sendGsmV4Command(token, unit.id, type, params)

            // Results that are neither Success nor Error return without posting any GsmCommand.
            if (result !is Resource.Success) {
                if (result is Resource.Error) {
                    Log.d(TAG, "GSM komanda nije poslata: ${result.message}")
                    redDogadjaja.posalji(TerminalMessage.GsmCommand(3))
                }
                return@launch
            }

            // The codes posted for this command are 0, 4 or 5 on send, 3 on send error, 1 on ack
            // and 2 when no ack arrives.
            redDogadjaja.posalji(TerminalMessage.GsmCommand(porukaPoslato))

            // Do 10 provera potvrde, na svake 2 sekunde
            for (poll in 1..10) {
                delay(2000)
                val commandId = result.data!!.commandId
                // The status endpoint must match the send endpoint chosen above by gsmOnly.
                val status = if (gsmOnly)
                    repository.getGsmV4Command(token, unit.id, commandId)
                else
                    repository.getGsmCommand(token, unit.id, commandId)

                if (status is Resource.Success && status.data!!.isAcked) {
                    redDogadjaja.posalji(TerminalMessage.GsmCommand(1))
                    return@launch
                }
            }

            redDogadjaja.posalji(TerminalMessage.GsmCommand(2))
        }
    }

    // Dobija sve lokacije pasa sa vezom od servera
    private fun fetchHuntDogs() {
        Log.d("HuntLog12354", "Fetch positions")
        viewModelScope.launch {

            val token = repository.getToken() ?: return@launch

            val result = repository.getDogsPosition(
                token = token,
                gsmDeviceCodeList.toTypedArray()
            )

            when (result) {
                is Resource.Success -> {
                    val dogs = result.data

                    if (dogs != null) {

                        Log.d("Fetch12354", "Fetch positions: ${Gson().toJson(dogs)}")

                        // An entry whose lat or lon is exactly 0.0 is dropped.
                        val filteredDogs = dogs.filter { it.lat != 0.0 && it.lon != 0.0 }
                        var dogsChanged = arrayListOf<Int>()
                        filteredDogs.forEach { dog ->
                            val index = huntDogs.indexOfFirst { it.canandiUnit?.code == dog.code }
                            if (index != -1) {

                                var huntDog = huntDogs[index]

                                // This is read before the update, so a gsmOnline change made by
                                // the update can be detected.
                                val staraVestEvenToday = huntDog.gsmOnline
                                val updated = updateHuntDogFromApi(dog, huntDog)

                                if (updated) {
                                    // Pozicija se promenila - dodaj u listu za batch update
                                    dogsChanged.add(index)
                                } else if (huntDog.gsmOnline != staraVestEvenToday) {
                                    // GSM status se promenio - osvezi karticu
                                    redDogadjaja.posalji(TerminalMessage.UpdateDogCard(index))
                                }
                            }
                        }

                        // All changed indexes go out in one message, not one per dog.
                        if (dogsChanged.isNotEmpty()) {
                            redDogadjaja.posalji(TerminalMessage.GsmUpdated(dogsChanged))
                        }
                    }
                }

                is Resource.Loading -> {

                }

                is Resource.Error -> {
                    val errorMessage = result.message
                    if (errorMessage != null) {
                        Log.d("HuntLog12354", "Fetch hunt dogs error: $errorMessage")
                    }
                }
            }
        }
    }
}
