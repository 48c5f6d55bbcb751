/*
 * Keeps the group shown on a group screen and refreshes a group's points of interest in local
 * storage. updateFragmentView publishes a group to observers. getGroupPois fetches a group's
 * points from the server and writes them into the stored hunter and the user hunt data without
 * publishing anything to the screen. Failures that carry a message go to errorMessage, and a
 * private helper copies currentGroupId from stored units onto the current hunter's units.
 */
package com.app.canandi.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.main.data.PREFIX_HU
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GroupViewModel @Inject constructor(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
    private val _groupMutableLiveData = MutableLiveData<HuntGroup>()
    private val _currentHunterMutableLiveData = MutableLiveData<Hunter>()
    val groupMutableLiveData: LiveData<HuntGroup>
        get() = _groupMutableLiveData

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    fun updateFragmentView(huntGroup: HuntGroup) {
        _groupMutableLiveData.postValue(huntGroup)
    }

    /**
     * Overwrites currentGroupId on the group's own unit objects, in place, with values from the
     * stored units; a unit not found in storage keeps its value.
     */
    private fun updateGroupUnitsForOfflineUser(group: HuntGroup) {
        group.currentHunter?.let { hunter ->
            _currentHunterMutableLiveData.postValue(hunter)
            // Only the first hunter unit is synced, looked up under PREFIX_HU, and an empty list
            // skips this step.
            if (hunter.hunterCanandiUnits.isNotEmpty()) {
                val cu = hunter.hunterCanandiUnits[0]
                val hCu = repository.getUnit(PREFIX_HU, cu.id)
                hCu?.let { canandiUnit ->
                    cu.currentGroupId = canandiUnit.currentGroupId
                }
            }

            // Every dog unit is synced, each looked up under PREFIX_DU.
            hunter.dogCanandiUnits.forEach { cu ->
                val hCu = repository.getUnit(PREFIX_DU, cu.id)
                hCu?.let { canandiUnit ->
                    cu.currentGroupId = canandiUnit.currentGroupId
                }
            }
        }
    }

    /**
     * Unlike GroupPoiViewModel.getGroupPois, the fetched list is stored unsorted and nothing is
     * posted for the screen. Without a token, nothing happens.
     */
    fun getGroupPois(groupId: Int) {
        viewModelScope.launch {
            repository.getToken()?.let { key ->
                val token = key
                when (val result = repository.getGroupPoisBydId(token, groupId)) {
                    is Resource.Success -> {
                        result.data?.let { poiList ->
                            val hunter = repository.getHunter()
                            hunter?.let {
                                hunter.poiGroups?.forEach { group ->
                                    if (group.id == groupId) {
                                        group.pois.clear()
                                        group.pois.addAll(poiList)
                                        // The user hunt list is replaced by the hunter's own
                                        // points followed by this group's points.
                                        val userHuntData = repository.getUserHuntData()
                                        userHuntData.pointsOfInterest.clear()
                                        hunter.pointsOfInterest?.let { hunterPois ->
                                            userHuntData.pointsOfInterest.addAll(hunterPois)
                                        }
                                        userHuntData.pointsOfInterest.addAll(poiList)
                                        repository.saveUserHuntData(userHuntData)
                                        repository.saveHunter(hunter)
                                    }
                                }
                            }
                        }
                    }
                    is Resource.Error -> {
                        result.message?.let { message ->
                            onError(message)
                        }
                    }
                }
            }
        }
    }

    private fun onError(message: String) {
        // setValue needs the main thread, which viewModelScope's dispatcher gives the coroutine
        // caller.
        _errorMessage.value = message
    }
}
