/*
 * Decides where the app goes after the splash screen and posts that choice as a ViewState on
 * viewStateLiveData. getData reads the stored hunter and posts NavigateToLogin or HunterLogged;
 * fetchHunter then refreshes that hunter from the server and runs updateUnitEditState, which may
 * send updateUnits, then updateGroup and fetchSelectedGroup, before startApp posts the final
 * navigation state. The hunter field is shared by these steps and dereferenced with !!, so getData
 * must have found a stored hunter before fetchHunter or startApp runs.
 */
package com.app.canandi.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.ApplicationComponent
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.common.models.AddDogUnitRequest
import com.app.common.models.hunter.Hunter
import com.app.common.models.map.UnfinishedHunt
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(private val repository: AppRepository) : ViewModel() {

    /**
     * Every outcome of the startup flow is one of these states. Navigation states are posted once
     * the repository work is done; KljucNeVazi is posted for a missing token or a 401 reply.
     */
    sealed class ViewState {
        object NavigateToLogin : ViewState()
        object KljucNeVazi : ViewState()
        data class HunterLogged(val hunter: Hunter) : ViewState()
        data class HunterFetched(val hunter: Hunter) : ViewState()
        data class HunterFetchedError(val hunter: Hunter) : ViewState()
        object NavigateToMain: ViewState()
        object NavigateToUserProfile: ViewState()
        data class NavigateToConnectionDogUnits(val mac: String, val hunterAddress: Int, val combinedAddress: Int) : ViewState()
        object NavigateToConnectionHunterUnit: ViewState()
        data class NavigateToHunt(val unfinishedHunt: UnfinishedHunt): ViewState()
        data class NavigateToGroup(val groupId: Int): ViewState()
        data class Error(val errorMessage: String) : ViewState()
    }

    private val _viewStateMutableLiveData: MutableLiveData<ViewState> by lazy {
        MutableLiveData()
    }
    /**
     * Holds the stored hunter from getData, replaced by the server copy when fetchHunter succeeds.
     */
    private var hunter: Hunter? = null
    /**
     * Exposes the same LiveData object as the private field, so posts through either name reach
     * the same observers.
     */
    val viewStateLiveData: MutableLiveData<ViewState> = _viewStateMutableLiveData
    /**
     * Never set in this class; startApp reads it, where -1 leads to main or profile and any other
     * value opens that group.
     */
    val groupIdMutableLiveData = MutableLiveData<Int>()

    fun getData() {
        Log.d("AppDebug12354", "getData")
        hunter = repository.getHunter()
        if (hunter == null) {
            _viewStateMutableLiveData.postValue(ViewState.NavigateToLogin)
        } else {
            // The stored fake flag sets demo access before the screen is told the hunter is logged
            // in.
            repository.setDemoAccess(hunter!!.fake)
            _viewStateMutableLiveData.postValue(ViewState.HunterLogged(hunter!!))
        }
    }

    fun fetchHunter() {
        viewModelScope.launch {
            val token = repository.getToken()
            // Without a token no request is made and the screen gets KljucNeVazi instead.
            if (token.isNullOrEmpty()) {
                _viewStateMutableLiveData.postValue(ViewState.KljucNeVazi)
                return@launch
            }

            val hunterResponse = repository.getUser(token, hunter!!.id)
            // Waits one second after the reply arrives and before any state is posted.
            delay(1000)

            when (hunterResponse) {
                is Resource.Success -> {
                    val hunterFetched = hunterResponse.data
                    if (hunterFetched != null) {
                        hunter = hunterFetched

                        Log.d("AppDebug12354", "Fetch user: ${Gson().toJson(hunterFetched.poiGroups)}")
                        repository.saveHunter(hunterFetched)
                        viewStateLiveData.postValue(ViewState.HunterFetched(hunterFetched))

                        updateUnitEditState()
                    } else {
                        // A success with no data skips the unit and group updates and continues
                        // with the stored hunter.
                        startApp()
                    }
                }

                is Resource.Error -> {
                    val code = hunterResponse.code
                    val message = hunterResponse.message
                    Log.d("AppDebug12354", "Fetch user error: $code $message")

                    // Only 401 is treated as an invalid key; any other error continues with
                    // locally stored data.
                    if(code == 401) {
                        viewStateLiveData.postValue(ViewState.KljucNeVazi)
                    }else{
                        startApp()
                    }

                }
            }
        }
    }

    /**
     * With the edit flag set, builds one request per dog unit of the current hunter in the
     * selected group, using 0 when no dog is assigned, e.g. unit 5 with dog 12 and unit 6 with
     * none give (5, 12) and (6, 0).
     */
    private fun updateUnitEditState() {
        if (repository.getUnitEditState()) {
            val list: ArrayList<AddDogUnitRequest> = arrayListOf()
            repository.getSelectedGroup()?.currentHunter?.dogCanandiUnits?.forEach {
                if (it.dog != null) {
                    list.add(AddDogUnitRequest(it.id, it.dog!!.id))
                } else {
                    list.add(AddDogUnitRequest(it.id, 0))
                }
            }
            updateUnits(list)
        } else {
            updateGroup()
        }
    }

    private fun updateUnits(units: ArrayList<AddDogUnitRequest>) {
        viewModelScope.launch {
            // A missing token ends the flow here with no state posted.
            val token = repository.getToken() ?: return@launch
            val unitResponse = repository.updateDogsAndUnits(token, units)
            when (unitResponse) {
                // The group is fetched whatever the update answered.
                is Resource.Success -> {
                    updateGroup()
                }

                is Resource.Error -> {
                    updateGroup()
                }
            }
        }
    }

    private fun updateGroup() {
        // The flag is cleared whether the unit update succeeded or failed, so the same edit is not
        // sent again.
        repository.saveUnitEditState(false)
        if (hunter!!.selectedGroup != null) {
            fetchSelectedGroup(hunter!!.selectedGroup!!.id)
        } else {
            // With no selected group on the hunter, the stored selection is removed and the
            // current user id is set before navigating.
            repository.deleteSelected()
            ApplicationComponent.currentUserId = hunter!!.id
            startApp()
        }
    }

    private fun fetchSelectedGroup(groupId: Int) {
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            val response = repository.getGroupById(groupId, token)
            when (response) {
                is Resource.Success -> {
                    // A success without a group body ends the flow with no navigation posted.
                    val group = response.data ?: return@launch
                    Log.d("SPLASHTEST", "getGroupById: ${Gson().toJson(group)}")
                    repository.saveSelectedGroup(group)
                    startApp()
                }
                is Resource.Error -> {
                    val errorMessage = response.message
                    // An error whose message is null posts nothing, leaving the splash screen
                    // waiting.
                    if (errorMessage != null) {
                        Log.d("SPLASHTEST", "getGroupById error: $errorMessage")
                        startApp()
                    }
                }
            }
        }
    }

    /**
     * Order of checks: a stored unfinished hunt wins, then a group id other than -1, then a
     * non-empty first name for main, else the profile screen.
     */
    fun startApp() {
        val hunter = hunter!!

        val unfinishedHunt = repository.getUnfinishedHunt()
        if(unfinishedHunt == null) {
            // -1 means no group to open
            if (groupIdMutableLiveData.value == -1) {
                if (!hunter.firstName.isNullOrEmpty()) {
                        _viewStateMutableLiveData.postValue(ViewState.NavigateToMain)
                } else {
                    _viewStateMutableLiveData.postValue(ViewState.NavigateToUserProfile)
                }

            } else {
                _viewStateMutableLiveData.postValue(ViewState.NavigateToGroup(groupIdMutableLiveData.value!!))
            }
        }else{
            _viewStateMutableLiveData.postValue(ViewState.NavigateToHunt(unfinishedHunt))
        }
    }
}
