/*
 * Relays each message the repository publishes into a LiveData that the activity observes, and
 * passes outgoing commands to the repository.
 */
package com.app.canandi.turnOff

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.app.canandirepository.AppRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TurnOffActivityViewModel @Inject constructor(val repository: AppRepository) : ViewModel() {

    private val TAG = "TerminalView"

    /**
     * postValue lets the repository publish from any thread; values posted before the main thread
     * runs collapse to the last one.
     */
    private var messageObserver = Observer { it: String ->
        Log.d(TAG, "Turn off message: $it")
        _receivedDataMutableLiveData.postValue(it)
    }

    private val _receivedDataMutableLiveData = MutableLiveData<String>()
    val receivedDataMutableLiveData: LiveData<String> get() = _receivedDataMutableLiveData

    fun init() {
        // observeForever has no lifecycle owner, so the observer stays attached until onCleared
        // removes it.
        repository.getMessageMutableLiveData().observeForever(messageObserver)
    }

    fun sendCommand(command: String) {
        Log.d(TAG, "Turn off sendCommand: $command")
        repository.sendMessage(command)
    }

    override fun onCleared() {
        repository.getMessageMutableLiveData().removeObserver(messageObserver)
        super.onCleared()
    }
}
