/*
 * Loads the current user's dogs from the repository and exposes them to the UI through LiveData.
 * It falls back to the locally saved list when the request returns an error. On success,
 * onDogsFetched may ask for the create-dog dialog, refreshes saved colors and stores the list,
 * then emits each dog on a separate stream. The isLoading flag is shared with getDogsOffline to
 * drop overlapping fetches.
 */
package com.app.canandi.main.dogs

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.utils.palette.ColorPaletteUtil
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.dog.Dog
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class DogsViewModel @Inject constructor(private val repository: AppRepository,
                                        private val colorPaletteUtil: ColorPaletteUtil,
                                        private val resourcesProvider: ResourcesProvider) : ViewModel() {

    val TAG = "ITCentar12354"
    private val _errorMessage = MutableLiveData<String>()
    private val _dogsMutableLiveData = MutableLiveData<ArrayList<Dog>>()
    private val _createDialogMutableLiveData = MutableLiveData<Boolean>()
    internal val _dogImageMutableLiveData = MutableLiveData<Dog>()
    val createDogDialogLiveData: LiveData<Boolean> = _createDialogMutableLiveData
    val dogsLiveData: LiveData<ArrayList<Dog>> = _dogsMutableLiveData
    val dogImageMutableLiveData: LiveData<Dog> = _dogImageMutableLiveData
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * Set only after a token is found, so a missing token leaves it false and a later call can
     * still run.
     */
    var isLoading = false

    private var dogImagesJob: Job? = null

    fun getDogs() {
        if (isLoading) return
        viewModelScope.launch {
            // Without a token the coroutine ends and nothing is posted.
            val userId = repository.getToken() ?: return@launch
            isLoading = true
            val response = repository.getDogs(userId)
            isLoading = false
            // An error with a null message, or a success with null data, posts nothing.
            when (response) {
                is Resource.Error -> if (response.message != null) {
                    // Fall back to the locally saved dogs when the request fails
                    getDogsOffline()
                }
                is Resource.Success -> {
                    val dogs = response.data
                    if (dogs != null) {
                        Log.d(TAG, "getDogs: ${Gson().toJson(dogs)}")
                        onDogsFetched(dogs)
                    }
                }
            }
        }
    }

    /**
     * Uses postValue, so it can be called from any thread, and clears isLoading so getDogs can run
     * again.
     */
    fun getDogsOffline(){
        isLoading = false
        _dogsMutableLiveData.postValue(repository.getSavedDogs())
    }

    /**
     * Example: with 1 dog and no saved timestamp, true is posted and a timestamp is saved. The
     * next fetch finds the timestamp and posts nothing, even if the list is still short.
     */
    private fun createDialogTimestampHandling(dogs: ArrayList<Dog>) {
        val timestamp = repository.getDogDialogTimestamp()
        if (dogs.size < 2 && timestamp.isNullOrEmpty()) {
            _createDialogMutableLiveData.postValue(true)
        }

        if (timestamp.isNullOrEmpty()) {
            repository.saveDogDialogTimestamp(System.currentTimeMillis().toString())
        }
    }


    private fun onDogsFetched(dogs: ArrayList<Dog>) {
        createDialogTimestampHandling(dogs)
        colorPaletteUtil.updateSavedColors(dogs)
        repository.saveDogs(dogs)
        _dogsMutableLiveData.postValue(dogs)
        Log.d(TAG, "onDogsFetched: ${Gson().toJson(dogs)}")

        // Emit each dog one after another, half a second apart
        dogImagesJob?.cancel()
        dogImagesJob = viewModelScope.launch(Dispatchers.IO) {
            dogs.forEach {
                _dogImageMutableLiveData.postValue(it)
                delay(500)
            }
        }
    }

    private fun onError(message: String) {
        _errorMessage.value = message
    }
}
