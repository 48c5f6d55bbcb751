/*
 * Loads and deletes a single dog through AppRepository and reports the results as LiveData for the
 * profile screen. A load first posts any matching dog from the repository's saved list, then
 * launches a coroutine that fetches the server copy and posts it to the same stream. This lets the
 * screen show saved data at once and replace it later. Failures from either request go to one
 * shared error stream, and a successful delete posts true on its own stream.
 */
package com.app.canandi.dog

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.common.models.dog.Dog
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DogViewModel @Inject constructor(
        private val repository: AppRepository
) : ViewModel() {
    /**
     * Shared by getDog and deleteDog, so an observer cannot tell which request failed.
     */
    private val _errorMessage = MutableLiveData<String>()
    private val _dogMutableLiveData = MutableLiveData<Dog>()
    private val _dogImageMutableLiveData = MutableLiveData<Dog>()
    private val _onDogDeletedMutableLiveData = MutableLiveData<Boolean>()

    val dogLiveData: LiveData<Dog> get() = _dogMutableLiveData
    val dogImageMutableLiveData: LiveData<Dog> get() = _dogImageMutableLiveData
    val onDogDeletedLiveData: LiveData<Boolean> get() = _onDogDeletedMutableLiveData
    val errorMessage: LiveData<String> get() = _errorMessage


    /**
     * Read once when the view model is created; getDog uses this value, while deleteDog reads the
     * token again on each call.
     */
    val token = repository.getToken()

    fun getDog(dogId: Int) {
        // With no id or no token, nothing is posted on any stream.
        if (dogId == -1 || token == null) return

        // Runs synchronously before the coroutine starts, so the saved copy is posted ahead of the
        // server result.
        initSavedDog(dogId)

        viewModelScope.launch {
            when (val result = repository.getDogById(token!!, dogId)) {
                is Resource.Success -> {
                    // A success with null data posts nothing.
                    result.data?.let {
                        Log.d("DogLog12354", "getDog: ${Gson().toJson(it)}")
                        onDogFetched(it)
                    }
                }
                is Resource.Error -> {
                    result.message?.let { _errorMessage.postValue(it) }
                }
            }
        }
    }


    fun deleteDog(dogId: Int) {
        if (dogId == -1) return
        viewModelScope.launch {
            // Without a token the coroutine ends quietly, posting neither a result nor an error.
            val token = repository.getToken() ?: return@launch

            when (val result = repository.deleteDog(token, dogId)) {
                is Resource.Success -> {
                    result.data?.let {
                        Log.d("DogLog12354", "getDogs: ${Gson().toJson(it)}")
                        // The true value carries no meaning of its own; only the emission matters
                        // to the observer.
                        _onDogDeletedMutableLiveData.postValue(true)

                    }
                }
                is Resource.Error -> {
                    result.message?.let { _errorMessage.postValue(it) }
                }
            }
        }
    }

    private fun onDogFetched(dog: Dog) {
        _dogMutableLiveData.postValue(dog)
    }

    private fun initSavedDog(dogId: Int) {
        // Every saved dog with a matching id is posted; if several are posted before the main
        // thread runs, observers see only the last.
        repository.getSavedDogs().forEach { dog: Dog -> if (dog.id == dogId) onDogFetched(dog) }
    }

}
