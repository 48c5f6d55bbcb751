package com.app.canandi.hunt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.map.Gsm32CfgResponse
import com.app.common.models.map.Gsm32StateResponse
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.applyGsm32State
import com.app.common.models.map.gsmVracaZvonce
import com.app.common.models.map.novoGsmJavljanje
import com.app.common.util.RedDogadjaja
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TerminalActivityViewModel(
    val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    private val redDogadjaja = RedDogadjaja<TerminalMessage>()
    private var currentHunt: Hunt? = null

    @Volatile
    private var pocetakLovaMs: Long = 0L

    private fun getGsmDevices(): ArrayList<Int> {
        // Kodovi uređaja pasa koji imaju GSM, a nisu samo-GSM.
        val devices = ArrayList<Int>()
        // With no current hunt the list is empty.
        currentHunt?.huntDogs?.forEach { hd ->
            hd.canandiUnit?.let { unit ->
                if (hd.hasGsm() && !hd.isGsmOnly()) devices.add(unit.code)
            }
        }
        return devices
    }

    // LoRa+GSM hibride periodično pitamo za stanje na serveru (svakih 5 s,
    // osim dok se lov završava).
    private var gsm32LoopStarted = false
    private var gsm32FetchRunning = false

    private fun startGsm32Loop() {
        // The loop starts at most once. It starts only if a hybrid dog exists at the time of the
        // call.
        if (gsm32LoopStarted) return
        if (huntDogs.none { it.isLoraGsmHybrid() }) return
        gsm32LoopStarted = true
        viewModelScope.launch {
            while (true) {
                // fetchGsm32State launches its own coroutine, so the 5 s pace does not wait for
                // the request.
                if (!lovSeZavrsava) fetchGsm32State()
                delay(5000)
            }
        }
    }

    private fun fetchGsm32State() {
        if (gsm32FetchRunning) return
        val codes = huntDogs.filter { it.isLoraGsmHybrid() }.mapNotNull { it.canandiUnit?.code }
        if (codes.isEmpty()) return
        gsm32FetchRunning = true
        viewModelScope.launch {
            try {
                val token = repository.getToken() ?: return@launch
                val result = repository.getGsm32State(token, codes)
                if (result is Resource.Success) result.data?.let { applyGsm32(it) }
            } finally {
                // This runs in finally, so the guard clears even when there is no token or the
                // request throws. Otherwise polling would stop for good.
                gsm32FetchRunning = false
            }
        }
    }

    private fun applyGsm32(resp: Gsm32StateResponse) {
        for (unit in resp.units) {
            val idx = huntDogs.indexOfFirst { it.isLoraGsmHybrid() && it.canandiUnit?.code == unit.code }
            if (idx == -1) continue
            val dog = huntDogs[idx]
            val now = System.currentTimeMillis()
            // A poll counts as a new report only when both checks hold. Only then is the call time
            // reset to now.
            val novoJavljanje = novoGsmJavljanje(dog, unit) && gsmVracaZvonce(dog, now, pocetakLovaMs)
            if (novoJavljanje) {
                dog.latestCallTime = now
                dog.timeAgo = 0L
            }
            if (applyGsm32State(dog, unit) || novoJavljanje) {
                // The card is addressed by its index in huntDogs.
                redDogadjaja.posalji(TerminalMessage.UpdateDogCard(idx))
            }
            dog.canandiUnit?.id?.let { unitId ->
                val ceka = cekaGsm32[unitId]
                // The remove() result gates the message, so each awaited cfgVersion is announced
                // once even if two polls both see it applied. A null cfgApplied counts as 0.
                if (ceka != null && (unit.cfgApplied ?: 0) >= ceka && cekaGsm32.remove(unitId) != null) {
                    javi(resourcesProvider.getString(R.string.dog_settings_gsm_points_applied, dog.name, unit.gsmPointPeriod, unit.gsmPointPeriodFast))
                }
            }
        }
    }

    // ---- GSM32 — promjena perioda (CFG) ----

    // cfgVersion koji čekamo da firmware primi (poll ovo gasi).
    private val cekaGsm32: ConcurrentHashMap<Int, Int> = ConcurrentHashMap()

    fun changeGsm32Periods(dog: HuntDog, pointPeriod: Int?, pointPeriodFast: Int?) {
        val unit = dog.canandiUnit ?: return
        // This runs on IO while the poll reads the same map, hence the ConcurrentHashMap.
        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken() ?: return@launch
            when (val result = repository.setGsm32Periods(token, unit.id, pointPeriod, pointPeriodFast)) {
                is Resource.Success -> {
                    val resp: Gsm32CfgResponse = result.data ?: return@launch
                    dog.gsmPointPeriod = resp.gsmPointPeriod
                    dog.gsmPointPeriodFast = resp.gsmPointPeriodFast
                    // A cfgApplied behind cfgVersion (for example 2 against 3) means the firmware
                    // has not taken the change yet. The version is parked in cekaGsm32 until the
                    // poll sees it applied.
                    if ((resp.cfgApplied ?: 0) < resp.cfgVersion) {
                        cekaGsm32[unit.id] = resp.cfgVersion
                        javi(resourcesProvider.getString(R.string.dog_settings_gsm_points_sent, dog.name, resp.gsmPointPeriod, resp.gsmPointPeriodFast))
                    } else {
                        javi(resourcesProvider.getString(R.string.dog_settings_gsm_points_same, dog.name, resp.gsmPointPeriod, resp.gsmPointPeriodFast))
                    }
                }
                is Resource.Error -> {
                    // 503: tražene periode se ipak upišu psu, a poruka servera
                    // se prikaže kakva jest.
                    if (result.code == 503) {
                        // A null period leaves the dog's current value untouched.
                        pointPeriod?.let { dog.gsmPointPeriod = it }
                        pointPeriodFast?.let { dog.gsmPointPeriodFast = it }
                        javi(result.message ?: "")
                    } else {
                        javi(resourcesProvider.getString(R.string.dog_settings_failed, result.message ?: ""))
                    }
                }
                else -> {}
            }
        }
    }

    // ---- V4 — tekuće pozicije (poll) ----

    private var v4LoopStarted = false

    private fun startV4Loop() {
        if (v4LoopStarted) return
        if (huntDogs.none { it.isGsmOnly() }) return
        v4LoopStarted = true
        viewModelScope.launch {
            while (true) {
                if (!lovSeZavrsava) fetchV4Points()
                delay(5000)
            }
        }
    }

}
