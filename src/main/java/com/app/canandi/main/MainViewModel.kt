/*
 * Keeps the locally stored hunter data in step with the server through AppRepository, launching
 * each network call in viewModelScope so it is cancelled with the ViewModel. Repository calls
 * return a Resource, and each caller branches on Error or Success; some errors are posted to
 * errorMessage through onError, while others are only logged or dropped. updateUserData starts the
 * pushing of local edits: it checks the repository's POI and geofence flags and launches the POI
 * upload, the group POI deletion and the geofence upload as separate coroutines. When its call
 * finishes, each of those refetches the hunter through getCurrentHunter, so the saved hunter
 * reflects the server. getHunterUnits and updateHuntHistory tidy local unit and history data
 * without touching the POI or geofence flags.
 */
package com.app.canandi.main

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.main.data.PREFIX_HU
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.map.Hunt
import com.app.common.models.map.UserHuntData
import com.app.common.models.map.poi.RemovePoi
import com.app.common.util.fcmZaDnevnik
import com.app.common.util.objekatZaDnevnik
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: AppRepository, private val resourcesProvider: ResourcesProvider
) : ViewModel() {

    val TAG: String = "POIDetails"

    /**
     * Fetches the current FCM registration token and, on success, sends it to the server along
     * with the stored auth token and hunter id. The returned Task is the same one the listener is
     * attached to, so callers can chain on it. The upload runs in a launched coroutine, so the
     * token log below runs before the server replies.
     */
    fun updateFirebaseToken(): Task<String> {
        return FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val zaSlanje = task.result
                viewModelScope.launch {
                    // If no auth token or saved hunter is stored yet, the upload is skipped
                    // silently, and nothing here retries it.
                    val token = repository.getToken() ?: return@launch
                    val hunter = repository.getHunter() ?: return@launch
                    // Errors are only logged here and are never routed to errorMessage.
                    when (val result = repository.updateFCMToken(token, hunter.id, zaSlanje)) {
                        is Resource.Error -> {
                            result.message?.let {
                                Log.d(
                                    TAG, "updateFirebaseToken: ${it}"
                                )
                            }
                        }
                        is Resource.Success -> {
                            if (result.data != null) {
                                Log.d(TAG, "updateFirebaseToken: ${Gson().toJson(result.data)}")
                            }
                        }
                    }
                }
                Log.d(TAG, "firebase token: ${fcmZaDnevnik(zaSlanje)}")
            } else {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
            }
        }
    }

    /**
     * Downloads the hunter's units and saves them locally under PREFIX_HU for hunter units and
     * PREFIX_DU for dog units. A unit already stored under its id is left as it is, so only new
     * ids are written. Error results are ignored, so no message reaches the UI.
     */
    fun getHunterUnits() {
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            when (val result = repository.getHunterUnits(token)) {

                is Resource.Error -> result.message?.let {

                }
                is Resource.Success -> {
                    result.data?.let {
                        it.hunterCanandiUnits.forEach { unit ->

                            if (repository.getUnit(PREFIX_HU, unit.id) == null) {
                                repository.saveUnit(PREFIX_HU, unit)
                            }
                        }

                        it.dogCanandiUnits.forEach { unit ->
                            if (repository.getLastAudibilityValue(unit.id) != unit.handleAudibilityLevel()) {
                                repository.setAudibilityLevelNeedUpdate(unit.id, true)
                            }
                            if (repository.getUnit(PREFIX_DU, unit.id) == null) {
                                repository.saveUnit(PREFIX_DU, unit)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the current UserHuntData once and hands that same snapshot to the upload methods. The
     * POI upload and the group POI deletion both start only when the POI flag is set, while the
     * geofence upload has its own flag, so either or both may run. The coroutines are launched
     * without waiting, so the order in which they finish is not fixed.
     */
    fun updateUserData() {
        val userData = repository.getUserHuntData()
        Log.d(TAG, "updateUserData poi update: ${Gson().toJson(userData.pointsOfInterest)}")
        if (repository.isPoiUpdateRequired()) {
            Log.d(TAG, "send poi: ${Gson().toJson(userData.pointsOfInterest)}")
            updateUserPois(userData)
            deleteGroupPois()
        }
        if (repository.isGeofenceUpdateRequired()) {
            Log.d(TAG, "send geofences: ${Gson().toJson(userData.geofenceList)}")
            updateUserGeofences(userData)
        }
    }

    /**
     * Reloads the saved hunter's record from the server and replaces the local copy, which brings
     * back the server's POI groups and points of interest. It does nothing if no hunter is saved,
     * and errors are ignored.
     */
    private fun getCurrentHunter() {
        repository.getHunter()?.let { savedHunter ->

            viewModelScope.launch {
                Log.d(TAG, "getHunter:")
                when (val result =
                    repository.getUser(repository.getToken()!!, savedHunter.id)
                ) {
                    is Resource.Error -> result.message?.let { }
                    is Resource.Success -> {

                        result.data?.let {
                            Log.d(TAG, "getHunter: group pois ${Gson().toJson(it.poiGroups)}")
                            Log.d(TAG, "getHunter: pois ${Gson().toJson(it.pointsOfInterest)}")
                            repository.saveHunter(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops every hunt in which no dog has a recorded position; a hunt with no dogs is dropped
     * too, because the loop never adds it. For example, three hunts where only the second has
     * positions leave a list of one, and since 1 differs from 3, the history is saved again. When
     * nothing was removed, the sizes match and the save is skipped.
     */
    fun updateHuntHistory() {
        val newList: ArrayList<Hunt> = ArrayList<Hunt>()
        val hist = repository.getHuntHistory()
        hist.forEach { hunt ->
            // keep hunts where at least one dog has recorded positions
            for (dog in hunt.huntDogs) {
                if (dog.dogPositionList.isNotEmpty()) {

                    newList.add(hunt)
                    // Stopping at the first dog with positions adds each hunt once, not once for
                    // every such dog.
                    break
                }
            }
        }

        if (newList.size != hist.size) repository.saveHuntHistory(newList)

        Log.e(TAG, "updateHuntHistory:${repository.getHuntHistorySize()}")
    }

    /**
     * Uploads the snapshot's POI list and, on success, replaces the stored POIs with the list the
     * server returned. The stored data is reread at this point, so only its POI list is replaced.
     */
    private fun updateUserPois(userData: UserHuntData) {
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            when (val result = repository.updateUserPois(token, userData.pointsOfInterest)) {

                is Resource.Error -> result.message?.let { onError(it) }
                is Resource.Success -> {
                    result.data?.let {

                        Log.d(TAG, "updateUserPois: ${Gson().toJson(it)}")
                        repository.getUserHuntData().apply {
                            pointsOfInterest.clear()
                            pointsOfInterest.addAll(it)
                            repository.saveUserHuntData(this)
                        }
                        // The flag is cleared only when the server returned data; after an error
                        // or null data it stays set, so the next updateUserData call sends the
                        // POIs again.
                        repository.updatePoi(false)
                    }
                }
            }
            // Runs after every outcome except a missing token.
            getCurrentHunter()
        }
    }

    /**
     * Follows the same flow as updateUserPois, but for geofenceList and the geofence flag.
     */
    private fun updateUserGeofences(userData: UserHuntData) {
        Log.d(TAG, "updateUserGeofences:")
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            when (val result = repository.updateUserGeofences(token, userData.geofenceList)) {

                is Resource.Error -> result.message?.let { onError(it) }
                is Resource.Success -> {
                    result.data?.let {
                        Log.d(TAG, "updateUserGeofences: ${Gson().toJson(it)}")
                        repository.getUserHuntData().apply {
                            geofenceList.clear()
                            geofenceList.addAll(it)
                            repository.saveUserHuntData(this)
                        }
                        repository.updateGeofence(false)
                    }
                }
            }
            getCurrentHunter()
        }
    }

    private fun deleteGroupPois() {
        Log.d(TAG, "deleteGroupPois: ")
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            // Each item queued for deletion is wrapped in a RemovePoi. An empty queue returns
            // early, which also skips the hunter refresh.
            val poiList = repository.getGroupPoiForDelete().mapTo(ArrayList()) { RemovePoi(it) }
            Log.d(TAG, "deleteGroupPois: ${Gson().toJson(repository.getGroupPoiForDelete())}")
            if (poiList.isEmpty()) return@launch
            when (val result = repository.removeUserPois(token, poiList)) {
                is Resource.Error -> result.message?.let { onError(it) }
                is Resource.Success -> {
                    result.data?.let {

                        Log.d(TAG, "deleteGroupPois: ${Gson().toJson(it)}")
                        if (it.isNotEmpty()) {
                            // The first returned item's groupId selects the group, and the whole
                            // response replaces that one group's POIs before the hunter is saved.
                            val groupId = it[0].groupId
                            repository.getHunter()?.apply {
                                this.poiGroups?.forEach { group ->
                                    if (group.id == groupId) {
                                        group.pois.clear()
                                        group.pois.addAll(it)
                                        repository.saveHunter(this)
                                        Log.d(
                                            TAG,
                                            "deleteGroupPois hunter: ${objekatZaDnevnik(this)}"
                                        )
                                    }
                                }
                            }
                        }
                        // The deletion queue is cleared whenever data came back, even an empty
                        // list; after an error it stays queued.
                        repository.deleteGroupPoiForDelete()
                    }
                }
            }
            getCurrentHunter()
        }
    }

    /**
     * Only the POI, geofence and group deletion calls post here. onError sets value, so it must
     * run on the main thread, which viewModelScope uses by default.
     */
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private fun onError(message: String) {
        _errorMessage.value = message
    }

}
