/*
 * Backs a screen listing a hunter's hunt groups. It fetches groups with a stored token, puts the
 * selected group first, caches the list through the repository and publishes it as LiveData.
 * Creating a group is capped by the size of the list already published, and a successful create
 * triggers a fresh fetch. When a fetch or create fails, the cached groups are reordered and shown
 * instead. If startGroupId is set before a fetch, that fetch posts one group to open instead of
 * publishing the list.
 */
package com.app.canandi.main.groups

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.canandi.R
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.group.GroupRequest
import com.app.common.models.group.HuntGroup
import com.app.common.models.group.HunterGroups
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class GroupsViewModel @Inject constructor(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
    val TAG = "Groups12354"
    /**
     * -1 means publish the fetched list; -10 means open the server's selected group; any other
     * value is looked up as a group id. handleFetchedGroups reads it on each successful fetch and
     * startGroupActivity resets it to -1.
     */
    var startGroupId: Int = -1
    val groupNameMutableLiveData = MutableLiveData<String>()
    private val _startActivityForGroupMutableLiveData = MutableLiveData<HuntGroup>()
    private val _hunterIdMutableLiveData = MutableLiveData<Int>()
    private val _huntGroupsMutableLiveData = MutableLiveData<ArrayList<HuntGroup>>()
    /**
     * Besides the limit message, onError also writes failure text here, so observers get both
     * kinds of message from one stream.
     */
    private val _groupCreateLimitReached = MutableLiveData<String>()
    val startActivityForGroupLiveData: LiveData<HuntGroup> = _startActivityForGroupMutableLiveData
    val hunterIdMutableLiveData: LiveData<Int> = _hunterIdMutableLiveData
    val huntGroupsLiveData: LiveData<ArrayList<HuntGroup>> = _huntGroupsMutableLiveData
    val groupCreateLimitReached: LiveData<String> = _groupCreateLimitReached

    fun onCreateGroup() {
        val huntGroups = huntGroupsLiveData.value
        // If no list has been published yet, the tap is ignored without any message.
        if (huntGroups != null) {
            // The cap counts published groups, so with 3 or more the limit text is posted and no
            // request is made.
            if (huntGroups.size < 3) {
                // A null name ends the call before any request is sent.
                val groupName = groupNameMutableLiveData.value ?: return
                createGroup(
                    GroupRequest(
                        groupName,
                        "public"
                    )
                )
                // Safe to clear here because the name was already copied into the GroupRequest.
                groupNameMutableLiveData.value = null
            } else
                _groupCreateLimitReached.postValue(resourcesProvider.getString(R.string.create_group_hunt_message))
        }
    }

    fun getUserGroups() {
        Log.d(TAG, "getUsersGroup: ")
        viewModelScope.launch {
            val token = repository.getToken()
            if (token == null) {
                onError("Something went wrong!")
                return@launch
            }
            // A Success whose data is null changes nothing on screen, while an Error falls back to
            // the cached groups.
            when (val response = repository.getUserGroups(token)) {
                is Resource.Success<*> -> {
                    val fetchedGroups = response.data
                    if (fetchedGroups != null) {
                        Log.d(TAG, "getUsersGroup: ${Gson().toJson(fetchedGroups)}")
                        handleFetchedGroups(fetchedGroups)
                    }
                }
                is Resource.Error<*> -> {
                    Log.d(TAG, "getUsersGroup: ${response.message}")
                    getUserGroupsOffline()
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, reading whatever onHuntGroupsFetched last saved.
     */
    fun getUserGroupsOffline() {
        val fetchedGroups = repository.getGroups()
        onHuntGroupsFetched(sortMyGroups(fetchedGroups))
    }

    private fun createGroup(groupRequest: GroupRequest) {
        Log.d(TAG, "createGroup:")
        viewModelScope.launch {
            val token = repository.getToken()
            if (token == null) {
                onError("Something went wrong!")
                return@launch
            }
            when (val response = repository.createGroup(token, groupRequest)) {
                is Resource.Success<*> -> {
                    val createdGroup = response.data
                    if (createdGroup != null) {
                        Log.d(TAG, "createGroup: ${Gson().toJson(createdGroup)}")
                        // Refetching rather than appending lets the server's selection and order
                        // drive the list and the limit count.
                        getUserGroups()
                    }
                }
                is Resource.Error<*> -> {
                    Log.d(TAG, "createGroup: ${response.message}")
                    onError("Something went wrong!")
                    getUserGroupsOffline()
                }
            }
        }
    }

    fun getCurrentUserId() {
        val hunter = repository.getHunter()
        if (hunter != null) {
            _hunterIdMutableLiveData.postValue(
                hunter.id
            )
        }
    }

    /**
     * Example: selected id 5 with groups [3, 5, 7] publishes [5, 3, 7], with 5 flagged as
     * selected. removeSelectedGroupFromList edits groups.groups in place.
     */
    private fun handleFetchedGroups(groups: HunterGroups) {
        if (startGroupId != -1) {
            startGroupActivity(groups)
        } else if (groups.selectedGroup != null) {
            val selectedGroup = groups.selectedGroup!!
            selectedGroup.isSelected = true
            val groupsArray = ArrayList<HuntGroup>()
            groupsArray.add(selectedGroup)
            groupsArray.addAll(removeSelectedGroupFromList(groups.groups, selectedGroup))
            onHuntGroupsFetched(groupsArray)
        } else {
            // With no selection from the server, the stored selection is cleared and the list is
            // published in server order.
            repository.deleteSelected()
            onHuntGroupsFetched(groups.groups)
        }
    }

    private fun onHuntGroupsFetched(huntGroups: ArrayList<HuntGroup>) {
        // Saving before posting means the offline path later shows this same order.
        repository.saveGroups(huntGroups)
        _huntGroupsMutableLiveData.postValue(
            huntGroups
        )
    }

    private fun sortMyGroups(groupList: ArrayList<HuntGroup>): ArrayList<HuntGroup> {
        Log.d(TAG, "sortMyGroups: ${Gson().toJson(groupList)}")
        val selectedGroup = repository.getSelectedGroup()
        // Flags are reset only when a stored selection exists; otherwise the cached flags decide
        // the order.
        if (selectedGroup != null) {
            for (group in groupList) {
                if (group.id == selectedGroup.id) {
                    group.isSelected = true
                } else {
                    group.isSelected = false
                }
            }
            repository.saveGroups(groupList)
        }
        // Selected group first
        if (groupList.size > 1) {
            // Booleans sort false before true, so the selected group (key false) moves first. The
            // sort is stable, so the other groups keep their relative order.
            groupList.sortBy {
                !it.isSelected
            }
        }
        return groupList
    }

    private fun startGroupActivity(groups: HunterGroups) {
        // If the id is not found, group is null and null is posted to observers.
        val group = if (startGroupId == -10)
            groups.selectedGroup
        else
            getGroupFromListById(startGroupId, groups)
        // Reset before posting so later fetches publish the list again.
        startGroupId = -1
        Log.d(TAG, "startGroupActivity group: ${Gson().toJson(group)}")
        _startActivityForGroupMutableLiveData.postValue(group)
    }

    private fun removeSelectedGroupFromList(
        groups: ArrayList<HuntGroup>,
        selectedGroup: HuntGroup
    ): ArrayList<HuntGroup> {
        // Only the first matching id is removed. The loop stops right after removal, so the
        // shifted indices are never read.
        for (i in groups.indices) {
            if (groups[i].id == selectedGroup.id) {
                groups.removeAt(i)
                break
            }
        }
        return groups
    }

    private fun getGroupFromListById(id: Int, hunterGroups: HunterGroups): HuntGroup? {
        // The selected group is checked before the list, so a match there wins even if the list
        // also holds that id.
        if (hunterGroups.selectedGroup != null && id == hunterGroups.selectedGroup!!.id) {
            return hunterGroups.selectedGroup
        }
        for (group: HuntGroup in hunterGroups.groups) {
            if (id == group.id) {
                return group
            }
        }
        return null
    }

    private fun onError(message: String) {
        // Uses setValue rather than postValue, so it must run on the main thread, as the
        // viewModelScope coroutines that call it do by default.
        _groupCreateLimitReached.value = message
    }
}
