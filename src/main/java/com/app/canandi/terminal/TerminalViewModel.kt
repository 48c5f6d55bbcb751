/*
 * Relays traffic between the repository and the terminal fragment. init starts one collector on
 * repository.tokKomandi.poruke and pushes each non-empty command into redKomandi, whose komande
 * flow the fragment writes to the socket. Incoming text goes the other way, through onReceivedData
 * to LiveData and repository.onMessageFetched, while connection state is posted separately.
 */
package com.app.canandi.terminal

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandirepository.AppRepository
import com.app.common.util.RedDogadjaja
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class TerminalViewModel @Inject constructor(val repository: AppRepository) : ViewModel() {

    /**
     * When non-null, repeated init calls do nothing. The job belongs to viewModelScope and is
     * cancelled when the view model is cleared.
     */
    private var komandeJob: Job? = null
    private val TAG = "Fennwick"


    enum class ConnectionState {
        CONNECTED, DISCONNECTED
    }

    private val _connectionMutableLiveData = MutableLiveData<ConnectionState>()
    val connectionMutableLiveData: LiveData<ConnectionState> = _connectionMutableLiveData

    private val _receivedDataMutableLiveData = MutableLiveData<String>()
    val receivedDataMutableLiveData: LiveData<String> = _receivedDataMutableLiveData

    //  Red komandi iz terminala
    private val redKomandi = RedDogadjaja<String>()
    val komande: Flow<String> = redKomandi.dogadjaji


    fun init() {
        if (komandeJob == null) {
            //  Slusaj komande iz toka komandi
            komandeJob = viewModelScope.launch {
                repository.tokKomandi.poruke.collect { komanda ->
                    if (komanda.isNotEmpty()) {
                        sendCommand(komanda)
                    }
                }
            }
        }
    }

    fun sendCommand(command: String) {
        redKomandi.posalji(command)
    }

    fun onReceivedData(data: String) {
        Log.d(TAG, "Terminal on received data: $data")
        // postValue may be called from any thread. If several posts land before the main thread
        // dispatches, observers see only the last.
        _receivedDataMutableLiveData.postValue(data)
        repository.onMessageFetched(data)
    }

    fun onConnected() {
        _connectionMutableLiveData.postValue(ConnectionState.CONNECTED)
    }

    fun onDisconnected() {
        _connectionMutableLiveData.postValue(ConnectionState.DISCONNECTED)
    }

    override fun onCleared() {
        // Both repository channels get an empty string when the terminal view model goes away.
        repository.onMessageFetched("")
        repository.sendMessage("")
        super.onCleared()
    }
}
