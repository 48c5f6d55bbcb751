package com.app.canandi.hunt

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.map.HuntDog
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.RefreshRate
import com.app.common.models.units.UpdateUnit
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TerminalActivityViewModel(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    private val TAG = "TerminalActivityViewModel"

    // Poslednji id od kog se traze tacke 4.0; null dok se ne odredi pocetni
    private var v4AfterId: Long? = null

    // Jedinice koje cekaju da uredjaj primeni novu konfiguraciju: id -> (verzija, ucestalost)
    private val cekaPotvrdu = ConcurrentHashMap<Int, Pair<Int, Int>>()

    // Ucestalost LoRa poslata jedinici: id -> ucestalost
    private val cekaLoraUcestalost = ConcurrentHashMap<Int, Int>()

    // Sprecava da se dva preuzimanja tacaka 4.0 preklope
    private var v4FetchRunning = false

    private fun fetchV4Points() {
        if (v4FetchRunning) return
        // Tacke 4.0 se traze samo za pse koji su samo na GSM-u
        val pseCanandi = huntDogs
            .filter { it.isGsmOnly }
            .mapNotNull { it.canandiUnit?.code }
        // Without GSM-only dogs that have a unit code, no request is made.
        if (pseCanandi.isEmpty()) return
        // The flag is set before launching and cleared in `finally`, so an early return on a
        // missing token also releases it.
        v4FetchRunning = true
        viewModelScope.launch {
            try {
            val token = repository.getToken() ?: return@launch
            // The start id is looked up only while `v4AfterId` is null. A failed position call
            // stores 0, so later fetches start from id 0.
            val after = v4AfterId ?: v4StartId(token, pseCanandi).also { v4AfterId = it }
            val res = repository.getV4PointsSince(token, pseCanandi, after)
            if (res is Resource.Success) {
                res.data?.let { applyV4(it) }
            } else if (res is Resource.Error) {
                Log.d(TAG, "Tacke 4.0 nisu stigle: ${res.message}")
            }
            } finally { v4FetchRunning = false }
        }
    }

    /** Pocetni id: najveci `id` poznatih pozicija pasa, ili 0 ako ih nema ili poziv ne uspe. */
    private suspend fun v4StartId(token: String, pseCanandi: List<Int>): Long {
        val resPoz = repository.getDogsPosition(token, pseCanandi.toTypedArray())
        return if (resPoz is Resource.Success)
            // Takes the largest id, e.g. ids 12 and 40 give 40. An empty or null list gives 0.
            resPoz.data?.maxOfOrNull { it.id } ?: 0L
        else 0L
    }

    fun changeV4Rate(dog: HuntDog, rate: Int) {
        val cu = dog.canandiUnit ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken() ?: return@launch
            when (val res = repository.setGsmV4Rate(token, cu.id, rate)) {
                is Resource.Success -> {
                    // The local rate changes only on success or on a 503 error.
                    cu.rate = rate
                    val data = res.data
                    data?.let {
                        // Uredjaj jos nije primenio novu verziju konfiguracije
                        if ((it.cfgApplied ?: 0) < it.cfgVersion) {
                            cekaPotvrdu[cu.id] = Pair(it.cfgVersion, rate)
                            javi(resourcesProvider.getString(R.string.dog_settings_rate_sent, dog.name, rate))
                        } else
                            javi(resourcesProvider.getString(R.string.dog_settings_rate_same, dog.name, rate))
                    } ?: javi(resourcesProvider.getString(R.string.dog_settings_rate_same, dog.name, rate))
                }
                is Resource.Error -> {
                    // Kod 503 se vrednost ipak pamti lokalno, a poruka servera ide bez prefiksa
                    if (res.code == 503) cu.rate = rate
                    // A null server message becomes empty, so the 503 notice can be blank.
                    val msg = res.message ?: ""
                    javi(if (res.code == 503) msg else resourcesProvider.getString(R.string.dog_settings_failed, msg))
                }
                else -> Unit
            }
        }
    }

    fun changeElectricityLevel(dog: HuntDog, level: Int) {
        val cu = dog.canandiUnit ?: return
        // The level is stored locally before the request, so it stays even when saving fails.
        cu.electricityLevel = level
        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken()
            val novo = UpdateUnit(audibilityLevel = cu.audibilityLevel, electricityLevel = level)
            // A missing token skips the request, and the "local" message then gets an empty error
            // text.
            val res = if (token == null) null else repository.updateDogUnit(token, cu.id, novo)
            if (res is Resource.Success)
                javi(resourcesProvider.getString(R.string.dog_settings_electricity_saved, dog.name, level))
            else
                javi(resourcesProvider.getString(R.string.dog_settings_electricity_local, dog.name, level, res?.message ?: ""))
        }
    }

    fun changeLoraRate(dog: HuntDog, rate: Int) {
        val cu = dog.canandiUnit ?: return
        // The rate is applied locally and marked as pending before the request. The result of
        // `updateUnitsRate` is not checked.
        cu.rate = rate
        cekaLoraUcestalost[cu.id] = rate

        javi(resourcesProvider.getString(R.string.dog_settings_rate_sent_lora, dog.name, rate))
        // Hibridni LoRa+GSM pas dobija automatski prag prelaska na GSM za novu ucestalost
        if (dog.isLoraGsmHybrid) {
            // The threshold is derived from the new rate, replacing any value set earlier by hand.
            val hvatnoStep = CanandiUnit.defaultGsmThresholdS(rate)
            repository.setGsmThreshold(cu.id, hvatnoStep)
            dog.gsmThresholdS = hvatnoStep
            javi(resourcesProvider.getString(R.string.dog_settings_threshold_auto, dog.name, hvatnoStep, rate))
        }

        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken() ?: return@launch
            val ress = arrayListOf(RefreshRate(cu.id, rate, cu.handleAudibilityLevel()))
            repository.updateUnitsRate(token, ress)
        }
    }

    fun changeGsmThreshold(dog: HuntDog, seconds: Int) {
        val cu = dog.canandiUnit ?: return
        repository.setGsmThreshold(cu.id, seconds)
        dog.gsmThresholdS = seconds
        javi(resourcesProvider.getString(R.string.dog_settings_threshold_saved, dog.name, gsmThresholdText(seconds)))
    }

    // Vrednost 0 ili manja znaci podrazumevani prag
    fun gsmThresholdText(seconds: Int): String =
        if (seconds <= 0) resourcesProvider.getString(R.string.gsm_threshold_default)
        else resourcesProvider.getString(R.string.gsm_threshold_seconds, seconds)

}
