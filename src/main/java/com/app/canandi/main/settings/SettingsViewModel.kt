/*
 * Holds the settings screen's state: a fixed, ordered menu list, the stored hunter, and a logout
 * flag. Each stream is a private MutableLiveData exposed read-only, and values are published with
 * postValue, so the methods can be called off the main thread. Logout first clears the hunter's
 * push token on the server, then removes the local token and posts true so the screen can return
 * to the welcome flow.
 */
package com.app.canandi.main.settings

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandi.models.SettingsViewItem
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.hunter.Hunter
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
    /**
     * Tag used for the logout log lines below.
     */
    private val TAG: String = "SettingsViewModel"
    private val _settingsItemMutableLiveData = MutableLiveData<ArrayList<SettingsViewItem>>()
    private val _userMutableLiveData = MutableLiveData<Hunter>()
    private val _sessionMutableLiveData = MutableLiveData<Boolean>()
    val settingsItemLiveData: LiveData<ArrayList<SettingsViewItem>> get() = _settingsItemMutableLiveData
    val userLiveData: LiveData<Hunter> get() = _userMutableLiveData
    val sessionLiveData: LiveData<Boolean> get() = _sessionMutableLiveData
    /**
     * Reads the hunter straight from the repository; a null result posts nothing, so observers
     * keep the previous value.
     */
    fun getUser() {
        repository.getHunter()?.let {
            _userMutableLiveData.postValue(it)
        }
    }

    fun getSettingsItems() {
        // Insertion order is display order. Two entries have typePos 0 and the rest have 1, and
        // menuId does not follow position: for example, the fifth entry has menuId 8 and the
        // seventh has menuId 4.
        val list: ArrayList<SettingsViewItem> = ArrayList()

        list.add(
            SettingsViewItem(
                typePos = 0,
                menuId = 0,
                menuTitle = resourcesProvider.getString(R.string.settings_map_hunt_title)
            )
        )
        list.add(
            SettingsViewItem(
                typePos = 1,
                menuId = 1,
                menuTitle = resourcesProvider.getString(R.string.settings_item_history)
            )
        )

        list.add(
            SettingsViewItem(
                typePos = 1,
                menuId = 2,
                menuTitle = resourcesProvider.getString(R.string.settings_offline_regions)
            )
        )

        list.add(
            SettingsViewItem(
                typePos = 1,
                menuId = 6,
                menuTitle = resourcesProvider.getString(R.string.map_settings_title)
            )
        )
        list.add(SettingsViewItem(typePos = 1, menuId = 8, menuTitle = resourcesProvider.getString(R.string.help_title)))
        list.add(
            SettingsViewItem(
                typePos = 1,
                menuId = 9,
                menuTitle = resourcesProvider.getString(R.string.settings_notifications)
            )
        )

        list.add(
            SettingsViewItem(
                typePos = 0,
                menuId = 4,
                menuTitle = resourcesProvider.getString(R.string.settings_out_system)
            )
        )
        list.add(
            SettingsViewItem(
                typePos = 1,
                menuId = 5,
                menuTitle = resourcesProvider.getString(R.string.settings_terms_title)
            )
        )
        list.add(
            SettingsViewItem(
                typePos = 1,
                menuId = 10,
                menuTitle = resourcesProvider.getString(R.string.settings_logout)
            )
        )

        // Publishes a new list each time, so calling this again rebuilds the screen's adapter.
        _settingsItemMutableLiveData.postValue(list)

    }

    fun logout() {
        // The token and hunter are read before the coroutine starts, from local storage and not
        // from the network.
        val token: String? = repository.getToken()
        val hunter: Hunter? = repository.getHunter()
        viewModelScope.launch {

            // Sends an empty FCM token for this hunter, so the server stops pushing to this device
            // after logout.
            val resource =
                repository.updateFCMToken(token!!, hunter!!.id, fcmToken = "")
            // Only a Success with non-null data clears the local token and ends the session; an
            // Error is only logged, and the user stays signed in with no message on screen.
            if (resource is Resource.Success) {
                resource.data?.let {
                    Log.d(TAG, "updateFirebaseToken: ${Gson().toJson(it)}")
                    repository.removeToken()
                    _sessionMutableLiveData.postValue(true)
                }
            } else if (resource is Resource.Error) {
                resource.message?.let {
                    Log.d(TAG, "updateFirebaseToken: $it")
                }
            }
        }

    }


}
