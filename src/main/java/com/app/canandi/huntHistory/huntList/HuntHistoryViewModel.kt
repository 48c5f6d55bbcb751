/*
 * Keeps an in-memory copy of the stored hunts and publishes it to the list screen. init refills
 * the copy from the repository, and deleteHunt removes one hunt by index, saves the whole list
 * back and reposts it.
 */
package com.app.canandi.huntHistory.huntList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.canandirepository.AppRepository
import com.app.common.models.map.Hunt
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HuntHistoryViewModel @Inject constructor(
    private val repository: AppRepository,
) : ViewModel() {

    private val _huntHistoryMutableLiveData = MutableLiveData<ArrayList<Hunt>>()
    val huntHistoryLiveData: LiveData<ArrayList<Hunt>> = _huntHistoryMutableLiveData

    private val history: ArrayList<Hunt> = arrayListOf()

    fun init() {
        // The view model outlives the activity, so init may run again on recreation
        history.clear()
        history.addAll(repository.getHuntHistory())
        _huntHistoryMutableLiveData.postValue(history)
    }

    fun deleteHunt(position: Int) {
        // position must be within the list, or removeAt throws before anything is saved.
        history.removeAt(position)

        repository.saveHuntHistory(history)
        // The same ArrayList instance is posted every time, so observers receive the list after it
        // has already changed.
        _huntHistoryMutableLiveData.postValue(history)
    }

}
