/*
 * Holds the points of interest of one group for a list screen and lets the user check items and
 * delete them through the repository. The group id goes into groupIdMutableLiveData first.
 * getGroupPoiFromStorage fills the list from the stored hunter, while getGroupPois and
 * removeSelectedPois call the server and write the result back into the stored hunter and the user
 * hunt data. All of them refill one private pois list, sorted by type, and post it to
 * poisMutableLiveData. onPoiClicked flips one item's delete flag and posts its index so a single
 * row can be redrawn.
 */
package com.app.canandi.group

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.map.poi.PointOfInterest
import com.app.common.models.map.poi.RemovePoi
import com.app.common.util.objekatZaDnevnik
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GroupPoiViewModel @Inject constructor(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    val TAG = "POIDetails"
    /**
     * Shared by every method and cleared and refilled in place rather than replaced, so each post
     * made by this class hands observers this same instance.
     */
    private val pois = ArrayList<PointOfInterest>()
    /**
     * Must hold a value before getGroupPois or the success path of removeSelectedPois runs,
     * because both read it with !! and throw on null.
     */
    val groupIdMutableLiveData = MutableLiveData<Int>()
    val updateItemPositionMutableLiveData = MutableLiveData<Int>()
    val poiForDeletingMutableLiveData = MutableLiveData<PointOfInterest>()
    private val _poisMutableLiveData = MutableLiveData<ArrayList<PointOfInterest>>()
    private val _errorMessage = MutableLiveData<String>()

    val poisMutableLiveData: LiveData<ArrayList<PointOfInterest>>
        get() = _poisMutableLiveData

    val errorMessage: LiveData<String>
        get() = _errorMessage

    fun getGroupPoiFromStorage() {
        Log.d(TAG, "getGroupPoiFromStorage:")
        val hunterStorage = repository.getHunter()
        // If no stored group matches, pois keeps its old content and that content is posted again;
        // if several groups share the id, the last match wins because each match clears first.
        hunterStorage?.poiGroups?.forEach {
            if (it.id == groupIdMutableLiveData.value) {
                pois.clear()
                Log.d(TAG, "getGroupPois: ${Gson().toJson(it)}")
                pois.addAll(sortPois(it.pois))
            }
        }

        updateList(pois)
    }

    fun updateList(list: ArrayList<PointOfInterest>) {
        // postValue accepts calls from any thread, and several quick calls may reach observers as
        // a single delivery.
        _poisMutableLiveData.postValue(list)
    }

    fun removeSelectedPois() {
        Log.d(TAG, "removeSelectedPois:")
        // An empty list ends the call with no message; a non-empty list with nothing checked
        // reports select_poi_message instead.
        if (pois.isNotEmpty()) {
            val removablePois = ArrayList<RemovePoi>()
            // Iterates over a copy of pois.
            val iterator = ArrayList(pois).iterator()
            while (iterator.hasNext()) {
                val poi = iterator.next()
                if (poi.isCheckedForDelete) {
                    removablePois.add(RemovePoi(poi.id))
                    // Checked items leave the local list only after the server call below
                    // succeeds.
                }
            }
            if (removablePois.isNotEmpty()) {
                Log.d(TAG, "removeSelectedPois: ${Gson().toJson(removablePois)}")
                viewModelScope.launch {
                    // Without a token the coroutine stops, and the checked items stay in
                    // pois.
                    val token = repository.getToken() ?: return@launch
                    when (val result = repository.removeUserPois(token, removablePois)) {
                        is Resource.Success -> {
                            pois.removeAll { p -> p.isCheckedForDelete }
                            // When the response carries a list, that list replaces pois entirely
                            // and is what gets stored; when it carries none, only the local
                            // removal above takes effect and nothing is posted.
                            result.data?.let {
                                Log.d(TAG, "removeSelectedPois: ${Gson().toJson(it)}")
                                pois.clear()
                                pois.addAll(sortPois(it))
                                updateList(pois)
                                repository.getHunter()?.let { hunter ->
                                    hunter.poiGroups?.forEach { huntGroup ->
                                        if (huntGroup.id == groupIdMutableLiveData.value!!) {
                                            huntGroup.pois.clear()
                                            huntGroup.pois.addAll(it)
                                            val userHuntData = repository.getUserHuntData()
                                            // The user hunt list is rebuilt as the hunter's own
                                            // points followed by this group's points, so 3
                                            // personal and 5 group items give 8 entries.
                                            userHuntData.pointsOfInterest.clear()
                                            hunter.pointsOfInterest?.let { hunterPois ->
                                                userHuntData.pointsOfInterest.addAll(hunterPois)
                                            }
                                            userHuntData.pointsOfInterest.addAll(pois)
                                            repository.saveUserHuntData(userHuntData)
                                            repository.saveHunter(hunter)
                                            Log.d(TAG, "removeSelectedPois hunter: ${objekatZaDnevnik(hunter)}")
                                        }
                                    }
                                }
                            }
                        }
                        is Resource.Error -> {
                            // An error without a message is dropped, and the screen is not told.
                            result.message?.let {
                                Log.d(TAG, "removeSelectedPois: $it")
                                onError(it)
                            }
                        }
                    }
                }
            } else {
                onError(resourcesProvider.getString(R.string.select_poi_message))
            }
        }
    }

    fun getGroupPois() {
        Log.d(TAG, "getGroupPois:")
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            // The group id must already be set, or the !! throws inside the coroutine.
            when (val result = repository.getGroupPoisBydId(token, groupIdMutableLiveData.value!!)) {
                is Resource.Success -> {
                    result.data?.let {
                        Log.d(TAG, "getGroupPois: result ${Gson().toJson(pois)}")
                        repository.getHunter()?.let { hunter ->
                            hunter.poiGroups?.forEach { huntGroup ->
                                if (huntGroup.id == groupIdMutableLiveData.value!!) {
                                    huntGroup.pois.clear()
                                    // sortPois reorders it in place, so the list added to the user
                                    // hunt data and the one copied into pois below are already
                                    // sorted.
                                    huntGroup.pois.addAll(sortPois(it))
                                    val userHuntData = repository.getUserHuntData()
                                    userHuntData.pointsOfInterest.clear()
                                    hunter.pointsOfInterest?.let { hunterPois ->
                                        userHuntData.pointsOfInterest.addAll(hunterPois)
                                    }
                                    userHuntData.pointsOfInterest.addAll(it)
                                    repository.saveUserHuntData(userHuntData)
                                    repository.saveHunter(hunter)
                                    Log.d(TAG, "getGroupPois: ${Gson().toJson(it)}")
                                }
                            }
                        }
                        // The screen is refreshed even when no stored group matched the id.
                        pois.clear()
                        pois.addAll(sortPois(it))
                        updateList(pois)
                    }
                }
                is Resource.Error -> {
                    result.message?.let {
                        Log.d(TAG, "getGroupPois: message $it")
                        onError(it)
                    }
                }
            }
        }
    }

    fun getHunterPois() {
        viewModelScope.launch {
            // Ends with no message when there is no stored hunter or no token.
            val hunter = repository.getHunter() ?: return@launch
            val token = repository.getToken() ?: return@launch
            when (val result = repository.getUser(token, hunter.id)) {
                is Resource.Success -> {
                    result.data?.let {
                    }
                }
                is Resource.Error -> {
                    result.message?.let {
                        onError(it)
                    }
                }
            }
        }
    }

    /**
     * Sorts the given list in place by type and returns that same instance, so callers that pass
     * response data also reorder that data. A list of 0 or 1 items is returned untouched, and
     * items of equal type keep their relative order.
     */
    private fun sortPois(pois: ArrayList<PointOfInterest>): ArrayList<PointOfInterest> {
        Log.d(TAG, "sortPois: ${Gson().toJson(pois)}")
        if (pois.size > 1) pois.sortBy { it.type }
        return pois
    }

    private fun onError(message: String) {
        // setValue must run on the main thread; the coroutine callers qualify because
        // viewModelScope dispatches on the main thread.
        _errorMessage.value = message
    }

    fun onPoiClicked(position: Int) {
        // position must be a valid index into pois, or this throws. The flag changes on the shared
        // list, so the posted list shows it without a new post.
        val poi = pois[position]
        poi.isCheckedForDelete = !poi.isCheckedForDelete
        updateItemPositionMutableLiveData.postValue(position)
    }
}
