/*
 * Loads a hunter's own units and dog units, flattens them into one list of title rows and item
 * rows, and publishes it through LiveData; when the remote fetch fails, it rebuilds the list from
 * the locally stored hunter instead. Renames and level changes go to the server first. After
 * success, the same change is written into the cached hunter and the per-unit store, and the list
 * is posted again. Per-unit refresh rates are kept locally, overlaid on units while the list is
 * built, and uploaded later. GSM32 helpers get a token and hand their result to a callback. The
 * shared `units` list must be filled by a load before the rename methods index into it by
 * position.
 */
package com.app.canandi.main.units

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.main.data.PREFIX_HU
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.map.Gsm32CfgResponse
import com.app.common.models.map.Gsm32UnitState
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterDevices
import com.app.common.models.units.RefreshRate
import com.app.common.models.units.UpdateUnit
import com.app.common.models.units.UserUnit
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UnitsViewModel @Inject constructor(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    val TAG  = "UnitsLog"
    /**
     * Holds the flattened list that was last loaded; rename methods index it by adapter position,
     * counting title rows. Rename and level paths post this instance itself.
     */
    private val units = ArrayList<UserUnit>()

    private val _errorMessage = MutableLiveData<String>()

    private val _devicesLiveMutableData = MutableLiveData<ArrayList<UserUnit>>()
    private  val _refreshRateLiveMutableData = MutableLiveData<ArrayList<RefreshRate>>()

    val devicesLiveMutableData: LiveData<ArrayList<UserUnit>> = _devicesLiveMutableData
    val refreshRateLiveMutableData: LiveData<ArrayList<RefreshRate>> = _refreshRateLiveMutableData


    val errorMessage: LiveData<String> = _errorMessage

    // GSM32 HELPERS
    fun getGsmThreshold(unitId: Int): Int = repository.getGsmThreshold(unitId)

    /**
     * Threshold reads and writes go to the repository synchronously, keyed by unit id, with no
     * token or coroutine.
     */
    fun setGsmThreshold(unitId: Int, seconds: Int) { repository.setGsmThreshold(unitId, seconds) }

    /**
     * A missing token or a non-Success result both end in onResult(null); otherwise only the first
     * returned unit whose code equals the requested code is passed on.
     */
    fun gsm32State(code: Int, onResult: (Gsm32UnitState?) -> Unit) {
        viewModelScope.launch {
            val token = repository.getToken()
            val result = token?.let { repository.getGsm32State(it, listOf(code)) }
            val st = (result as? Resource.Success)?.data
            onResult(st?.units?.firstOrNull { it.code == code })
        }
    }

    /**
     * With no token the callback gets null; otherwise the repository Resource, errors included, is
     * passed through unchanged.
     */
    fun setGsm32Periods(unitId: Int, pointPeriod: Int?, pointPeriodFast: Int?, onResult: (Resource<Gsm32CfgResponse>?) -> Unit) {
        viewModelScope.launch {
            val token = repository.getToken()
            val res = token?.let { repository.setGsm32Periods(it, unitId, pointPeriod, pointPeriodFast) }
            onResult(res)
        }
    }

    fun turnOffGsmOnly(unitId: Int, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // A missing token is reported as false so the caller is still answered.
            val token = repository.getToken() ?: run { onResult(false); return@launch }
            val res = repository.sendGsmV4Command(token, unitId, "OFF", "")
            onResult(res is Resource.Success)
        }
    }

    /**
     * Without a token nothing happens, not even the offline fallback; an Error whose message is
     * null and a Success with null data also publish nothing.
     */
    fun getHunterUnits() {
        Log.d(TAG, "getHunterUnits:")
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            when(val result = repository.getHunterUnits(token)){
                is Resource.Error -> {
                    if(result.message!=null){
                        getHunterUnitsOffline()
                    }
                }
                is Resource.Success -> {
                    result.data?.let { data ->
                        Log.d(TAG, "getHunterUnits: ${Gson().toJson(data)}")
                        onHunterUnitsFetched(getUnitsFromHunterUnits(data))
                    }
                }
            }
        }
    }

    /**
     * If no hunter is stored, an empty list is published and the shared units list is cleared.
     * Unlike the other loaders, this runs on the caller's thread.
     */
    fun getHunterUnitsOffline(){
        val list  = arrayListOf<UserUnit>()
        repository.getHunter()?.let {
            list.addAll(bindUnits(resourcesProvider.getString(R.string.hunter_units), it.hunterCanandiUnits))
            list.addAll(bindUnits(resourcesProvider.getString(R.string.dog_units), it.dogCanandiUnits))
        }
        onHunterUnitsFetched(list)
    }

    /**
     * Upserts by unit id in the stored rate list: with stored [{id 3, rate 10}], unit 3 and value
     * 20 changes that entry in place, while unit 5 appends {5, value, its audibility level}. The
     * list is then saved and posted whole.
     */
    fun onUpdateUnitRate(unit: CanandiUnit, value: Int) {
        val rates = repository.getUnitsRefreshRate()
        Log.d(TAG, "updateRefreshRate rate in rates: " + Gson().toJson(rates))

        var insertElement  = true
        if(rates.isNotEmpty()){
            for (rate in rates) {
                Log.d(TAG, "updateRefreshRate rate in rates: " + rate.id)
                if(rate.id == unit.id){
                    insertElement = false
                    rate.rate = value
                    break
                }
            }
            if(insertElement){
                rates.add(RefreshRate(unit.id, value, unit.audibilityLevel))
            }
        }else{
            rates.add(RefreshRate(unit.id,value, unit.audibilityLevel))
        }


        repository.saveUnitsRefreshRate(rates)
        _refreshRateLiveMutableData.postValue(rates)

    }
    /**
     * Uploads every locally stored rate. After a Success with data, the local rates are deleted,
     * so later list builds stop overlaying them on units.
     */
    fun updateUnitRateAndLevel() {
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            val rates = repository.getUnitsRefreshRate()
             when (val result = repository.updateUnitsRate(token, rates)) {
                 is Resource.Error -> {
                       result.message?.let { onError(it) }
                 }
                 is Resource.Success -> {
                      if(result.data != null){
                          Log.d(TAG, "updateUnitRate: ${Gson().toJson(result.data)}")
                          repository.deleteUnitsRefreshRate()
                      }
                 }
            }
        }
    }


    /**
     * The row at position is renamed only if a hunter is cached; a position outside units throws.
     * Matching hunter units are saved under PREFIX_HU before the whole hunter is saved.
     */
    fun updateHunterUnit(position: Int, unitId: Int, unitName: String){
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            val updateUnit = UpdateUnit(unitName)

            when(val result = repository.updateHunterUnit(token, unitId, updateUnit)){
                is Resource.Error -> {
                    result.message?.let { onError(it) }
                }
                is Resource.Success -> {
                    if(result.data!=null){
                        Log.d(TAG, "updateDogUnit: ${Gson().toJson(result.data)}")
                        val hunter = repository.getHunter()
                        hunter?.let {h->
                            for(unit in h.hunterCanandiUnits){
                                if(unit.id == unitId){
                                    unit.name = unitName
                                    repository.saveUnit(PREFIX_HU,unit)
                                }
                            }
                            repository.saveHunter(h)
                            // Position counts title rows too, so the hunter section's title is
                            // index 0.
                            units[position].canandiUnit?.name = unitName
                            _devicesLiveMutableData.postValue(units)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as the hunter rename, but it searches dogCanandiUnits and saves under PREFIX_DU.
     */
    fun updateDogUnit(position: Int, unitId: Int, unitName: String){
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            val updateUnit = UpdateUnit(unitName)


            when(val result = repository.updateDogUnit(token, unitId, updateUnit)){
                is Resource.Error -> {
                    result.message?.let { onError(it) }
                }
                is Resource.Success -> {
                    if(result.data!=null){
                        Log.d(TAG, "updateDogUnit: ${Gson().toJson(result.data)}")
                        val hunter = repository.getHunter()
                        hunter?.let {h->
                            for(unit in h.dogCanandiUnits){
                                if(unit.id == unitId){
                                    unit.name = unitName
                                    repository.saveUnit(PREFIX_DU,unit)
                                }
                            }
                            repository.saveHunter(h)
                            units[position].canandiUnit?.name = unitName
                            _devicesLiveMutableData.postValue(units)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the hunter section, then the dog section. On the way it stores every unit of both
     * kinds under its prefix, which is what the offline and rename paths later read back.
     */
    private fun getUnitsFromHunterUnits(hunterDevices: HunterDevices): ArrayList<UserUnit> {
        val list = arrayListOf<UserUnit>()
        list.addAll(bindUnits(resourcesProvider.getString(R.string.hunter_units), hunterDevices.hunterCanandiUnits))


        hunterDevices.hunterCanandiUnits.forEach { unit ->
            repository.saveUnit(PREFIX_HU,unit)
        }
        hunterDevices.dogCanandiUnits.forEach { unit ->
            repository.saveUnit(PREFIX_DU,unit)
        }
        list.addAll(bindUnits(resourcesProvider.getString(R.string.dog_units), hunterDevices.dogCanandiUnits))
        return list
    }

    /**
     * Empty input yields an empty list with no title row. Otherwise the list is one TYPE_TITLE row
     * with a null unit, then one TYPE_ITEM row per unit with an empty title.
     */
    private fun bindUnits(title: String, canandiUnits: List<CanandiUnit>): ArrayList<UserUnit> {
        val list = arrayListOf<UserUnit>()
        if(canandiUnits.isNotEmpty()){
            list.add(UserUnit(UserUnit.TYPE_TITLE, title, null))
            for (unit in canandiUnits) {
                if(unit.type == CanandiUnit.TYPE_DC){
                    // Each TYPE_DC unit triggers a pass over all stored rates and all units in the
                    // section, not just itself. For units [A(DC, id 1), B(id 2)] and stored {id 2,
                    // rate 5}, B gets rate 5 and the stored audibility level even though B is not
                    // TYPE_DC. Items already added change too, since the rows hold the same
                    // objects.
                    val rates = repository.getUnitsRefreshRate()
                    for(rate in rates){
                        Log.d(TAG, "updateRefreshRate bindUnits: " + Gson().toJson(rate))
                        for(unitToUpdate in canandiUnits){
                            if (rate.id == unitToUpdate.id) {
                                unitToUpdate.rate = rate.rate
                                unitToUpdate.audibilityLevel = rate.audibilityLevel
                            }
                        }
                    }

                }
                list.add(UserUnit(UserUnit.TYPE_ITEM, "", unit))
            }
        }
        return list
    }



    /**
     * The passed unit is changed before the request is sent, so it keeps the new level even when
     * the server returns an error. Both levels are always sent: with type 4 and level 3, the
     * request carries the current audibility level and electricity level 3.
     */
    fun updateUnitLevel(dogUnit: CanandiUnit, type: Int, level: Int) {
        Log.d(TAG, "updateUnit level set: " + level)
        Log.d(TAG, "updateUnit level dog unit level: " + dogUnit.audibilityLevel)
        val updateUnit: UpdateUnit
        // type 4 sets the electricity level, any other type the audibility level
        if(type == 4) {
            dogUnit.electricityLevel = level
            updateUnit = UpdateUnit(audibilityLevel = dogUnit.audibilityLevel, electricityLevel = level)
        } else {
            dogUnit.audibilityLevel = level
            updateUnit = UpdateUnit(audibilityLevel = level, electricityLevel = dogUnit.electricityLevel)
        }

        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch

            when(val result = repository.updateDogUnit(token, dogUnit.id, updateUnit)){
                is Resource.Error -> {
                    result.message?.let { onError(it) }
                }
                is Resource.Success -> {
                    if(result.data!=null){
                        Log.d(TAG, "updateDogUnitElectricityLevel: ${Gson().toJson(result.data)}")
                        // After the server accepts, the unit is flagged so its audibility level is
                        // treated as needing an update, and the cached hunter's copy gets the same
                        // level.
                        repository.setAudibilityLevelNeedUpdate(dogUnit.id,true)
                        repository.getHunter()?.let {h->
                            for(unit in h.dogCanandiUnits){
                                if(unit.id == dogUnit.id){
                                    Log.d(TAG, "updateDogUnitElectricityLevel unit level ${unit.audibilityLevel}")
                                    if(type == 4) unit.electricityLevel = level else unit.audibilityLevel = level

                                    repository.saveUnit(PREFIX_DU,unit)
                                }
                            }
                            repository.saveHunter(h)
                            _devicesLiveMutableData.postValue(units)
                        }
                    }
                }
            }
        }
    }


    /**
     * The backing list is refilled from the same items, but the devices list itself is posted, so
     * observers get a different instance from the one rename paths post later.
     */
    private fun onHunterUnitsFetched(devices: ArrayList<UserUnit>){
        units.clear()
        units.addAll(devices)
        _devicesLiveMutableData.postValue(devices)
    }

    /**
     * Uses setValue, so it must run on the main thread; every caller reaches it from
     * viewModelScope, which dispatches on the main thread.
     */
    private fun onError(message: String) {
        _errorMessage.value = message
    }
}
