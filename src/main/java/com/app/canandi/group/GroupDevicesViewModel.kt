/*
 * Flattens a hunt group's current hunter into one unit list. updateGroup stores that hunter, and
 * setUnitData appends its hunter units and then its dog units and posts the list for observers.
 */
package com.app.canandi.group

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.app.canandirepository.AppRepository
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter
import com.app.common.models.units.CanandiUnit

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList

import javax.inject.Inject

@HiltViewModel
class GroupDevicesViewModel @Inject constructor(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    val TAG = "SampleTag12354"

    private val _groupMutableLiveData = MutableLiveData<HuntGroup>()
    val groupMutableLiveData: LiveData<HuntGroup> = _groupMutableLiveData

    private val _currentHunterMutableLiveData = MutableLiveData<Hunter>()

    private val _unitsMutableLiveData = MutableLiveData<ArrayList<CanandiUnit>>()
    val unitsMutableLiveData: LiveData<ArrayList<CanandiUnit>> = _unitsMutableLiveData

    fun updateGroup(group: HuntGroup) {
        Log.d(TAG, "updateGroup: id: ${group.id}")
        // Assigning value is synchronous, so setUnitData below reads this hunter; it also requires
        // the main thread.
        _currentHunterMutableLiveData.value = group.currentHunter
        setUnitData()
    }

    private fun setUnitData() {
        // A null current hunter leaves the previously posted list unchanged.
        _currentHunterMutableLiveData.value?.let {
            val unitsList: ArrayList<CanandiUnit> = ArrayList()
            unitsList.addAll(it.hunterCanandiUnits)
            unitsList.addAll(it.dogCanandiUnits)
            // postValue dispatches to the main thread later, so observers receive the list after
            // this call returns.
            _unitsMutableLiveData.postValue(unitsList)
        }
    }

}
