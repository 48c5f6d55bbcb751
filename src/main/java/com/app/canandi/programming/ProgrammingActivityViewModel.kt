/*
 * Relays messages from the repository's message LiveData into the screen's own LiveData, and
 * forwards outgoing commands to the repository. Relaying starts only when init is called. The
 * observer is attached with observeForever, so it keeps receiving until onCleared removes it.
 */
package com.app.canandi.programming

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.app.canandirepository.AppRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProgrammingActivityViewModel @Inject constructor(private val repository: AppRepository) :
    ViewModel() {

    private val _receivedDataMutableLiveData = MutableLiveData<String>()
    val receivedDataMutableLiveData: LiveData<String> get() = _receivedDataMutableLiveData

    private var messageObserver = Observer<String> { message ->
        Log.d("ITCentar", "Message: $message")
        handleMessage(message)
    }

    fun init(){
        repository.getMessageMutableLiveData().observeForever(messageObserver)
    }

    private fun handleMessage(message: String){
        // postValue lets this run on any thread. If several messages are posted before the main
        // thread runs, only the latest one is delivered.
        _receivedDataMutableLiveData.postValue(message)
    }

    fun sendCommand(message: String){
        repository.sendMessage(message)
    }

    override fun onCleared() {
        super.onCleared()
        repository.getMessageMutableLiveData().removeObserver(messageObserver)
    }

}
