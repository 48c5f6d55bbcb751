/*
 * Downloads one dog's cached positions from its collar through a terminal and saves them into the
 * stored hunt history. init loads the chosen hunt and dog by index and starts observing repository
 * messages. Each message is first tried as a position record, then matched against the terminal's
 * text replies in historyHuntMessaging. A success reply starts repeated reset requests. A
 * Connected reply clears the cache and requests the hunt's data, CacheInfo sets the expected
 * total, each position raises the count, and CacheEND copies the cached positions into the dog and
 * saves the history. Three LiveData streams carry the screen, terminal and progress states.
 */
package com.app.canandi.huntHistory.downloadHistory

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandirepository.AppRepository
import com.app.common.models.map.DogPosition
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.TemporaryHuntDog
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class DownloadHistoryViewModel @Inject constructor(
    private val repository: AppRepository
) : ViewModel() {

    /**
     * Dog being downloaded, taken from currentHunt at dogPosition; CacheEND fills its cached
     * positions.
     */
    private var currentDog: HuntDog? = null
    private var currentHunt: Hunt? = null
    /**
     * Indices kept from init so CacheEND can write the dog and hunt back into the same slots of
     * the saved history.
     */
    private var dogPosition: Int = 0
    private var huntPosition: Int = 0
    /**
     * Counts every message parsed as a position since the last Connected reply, including ones
     * dropped for a zero coordinate.
     */
    private var totalDownloadedData: Int = 0
    /**
     * Expected count from the latest CacheInfo reply; it is not reset between downloads.
     */
    private var totalEstimatedData: Int = 0
    private var hunterUnit: CanandiUnit? = null
    /**
     * Runs on the main thread, where LiveData delivers to observers, so the branches below may set
     * values directly.
     */
    private val messageObserver = Observer<String> { message ->
        Log.d("ITCentar", "Message: $message")
        handleMessage(message)
    }
    /**
     * Cleared when a new cache download starts, so CacheEND writes only that run's positions.
     */
    private val cacheDogList: ArrayList<TemporaryHuntDog?> = arrayListOf()
    /**
     * Holds the current reset-request loop so a later success message can cancel it before
     * starting another.
     */
    private var resetJob: Job? = null

    private val _downloadingViewStateMutableLiveData = MutableLiveData<DownloadingViewState>()
    val downloadingViewStateMutableLiveData: LiveData<DownloadingViewState> = _downloadingViewStateMutableLiveData

    private val _terminalHandleMutableLiveData = MutableLiveData<TerminalConnectionState>()
    val terminalHandleMutableLiveData: LiveData<TerminalConnectionState> = _terminalHandleMutableLiveData

    private val _downloadedDataMutableLiveData = MutableLiveData<DownloadDataViewState>()
    val downloadedDataMutableLiveData: LiveData<DownloadDataViewState> = _downloadedDataMutableLiveData

    /**
     * Must run before messages arrive: both positions have to index existing entries of the hunt
     * history and of that hunt's dogs, or the get calls throw.
     */
    fun init(hunterUnitData: String?, dogPosition: Int, huntPosition: Int){
        _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Initial)
        val huntHistory = repository.getHuntHistory()
        // A null hunterUnitData yields a null unit from Gson.
        hunterUnit = Gson().fromJson(hunterUnitData, CanandiUnit::class.java)
        this.dogPosition = dogPosition
        this.huntPosition = huntPosition
        currentHunt = huntHistory[huntPosition]
        currentDog = currentHunt?.huntDogs?.get(dogPosition)
        repository.getMessageMutableLiveData().observeForever(messageObserver)
    }

    fun getHunterUnitMacAddress(): String{
        // Throws a NullPointerException when no unit was parsed or it has no mac.
        return hunterUnit?.mac!!
    }

    // The dog id follows a fixed 9-character prefix in the terminal message.
    private fun getDogIdFromTerminal(dogId: String): String{
        val start = 9
        val end = dogId.length
        // For an input of length 12 this returns the last 3 characters; input shorter than 9
        // characters throws.
        return dogId.substring(start, end)
    }

    /**
     * Every message goes through both handlers in this order, and each handler acts only on the
     * messages it recognises.
     */
    private fun handleMessage(message: String){
        huntMessage(message)
        historyHuntMessaging(message)
    }

    private fun huntMessage(message: String){
        try {
            // Text that Gson cannot read as a TemporaryHuntDog throws and is only logged, leaving
            // both the count and the cache unchanged.
            val temporaryHunt = Gson().fromJson(message, TemporaryHuntDog::class.java)
            if(temporaryHunt != null) {
                // A record with lat or lon exactly 0.0 still counts toward progress but is not
                // cached; for three records where one has lat 0.0, the count rises by 3 and the
                // cache by 2.
                if(temporaryHunt.lat != 0.0 && temporaryHunt.lon != 0.0){
                    cacheDogList.add(temporaryHunt)
                }
                totalDownloadedData += 1
                // Progress is reported as the downloaded and estimated counts, both as doubles.
                _downloadedDataMutableLiveData.postValue(DownloadDataViewState.DownloadedData(totalDownloadedData.toDouble(), totalEstimatedData.toDouble()))
            }
        }catch (e: Exception){
            Log.e("ITCentar", "huntDog e: ${e.message}")
        }
    }

    private fun historyHuntMessaging(message: String) {
        // Only the first matching branch runs, so a message containing both "Connected" and
        // "CacheInfo" is handled as Connected.
        when {
            message == "Terminal connection successful" -> {
                _downloadingViewStateMutableLiveData.postValue(DownloadingViewState.CollarView)
                // Each success message replaces any earlier loop. A loop ends only when the state is
                // something other than Initial, such as Connected from "Connected" or CacheInfo.
                var currentState = _terminalHandleMutableLiveData.value
                // Keep requesting a collar reset until the terminal state leaves Initial.
                resetJob?.cancel()
                resetJob = viewModelScope.launch {
                    while (currentState == TerminalConnectionState.Initial) {
                        val unit = currentDog?.canandiUnit
                        if (unit != null) {
                            val requestPairingMessage = "RST${unit.address}C${unit.code}"
                            repository.sendMessage(requestPairingMessage)
                        }
                        // The first request goes out at once, then one every 5000 ms; when the dog
                        // has no unit, the loop only rechecks the state without sending.
                        delay(5000)
                        currentState = _terminalHandleMutableLiveData.value
                    }
                }
            }

            message.contains("Connected") -> {
                val hunt = currentHunt
                if (hunt != null) {
                    // Starts a fresh run: cached positions and the count from any earlier run are
                    // dropped; when currentHunt is null the reply is ignored entirely.
                    cacheDogList.clear()
                    totalDownloadedData = 0
                    _downloadingViewStateMutableLiveData.postValue(DownloadingViewState.DownloadingView)
                    // Posting Connected also ends the reset loop at its next check.
                    _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Connected)
                    viewModelScope.launch {
                        // The cache request with this hunt's dateId is sent 300 ms after the state
                        // change.
                        delay(300)
                        val unit = currentDog?.canandiUnit
                        if (unit != null) {
                            val dateMessage = "Cache${unit.code}D${hunt.dateId}"
                            repository.sendMessage(dateMessage)
                        }
                    }
                }
            }

            message.contains("FreeMem") -> {
                // Returning to Initial sends the screen back to the collar view; one reset request
                // follows after 500 ms, without restarting the repeating loop.
                _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Initial)
                _downloadingViewStateMutableLiveData.postValue(DownloadingViewState.CollarView)
                viewModelScope.launch {
                    delay(500)
                    val unit = currentDog?.canandiUnit
                    if (unit != null) {
                        val requestPairingMessage = "RST${unit.address}C${unit.code}"
                        repository.sendMessage(requestPairingMessage)
                    }
                }
            }

            message == "CacheEND" -> {
                if (currentHunt != null) {
                    if(currentDog != null) {
                        // Earlier cached positions are replaced, not merged, with this run's list.
                        currentDog!!.cachedDogPositionList.clear()
                        for(temporaryDog in cacheDogList){
                            val lat = temporaryDog?.lat
                            val lon = temporaryDog?.lon
                            Log.e("ITCentar", "temporaryDog: $lat, $lon ")
                            try {
                                // A null entry makes the !! throw; the exception is logged and
                                // that entry skipped.
                                currentDog!!.cachedDogPositionList.add(DogPosition(temporaryDog!!.lat,
                                    temporaryDog.lon, temporaryDog.rssi))
                            }catch (e: Exception) {
                                Log.e("ITCentar", "historyHuntMessaging: ${e.localizedMessage}")
                            }
                        }
                        // The updated dog is written back by index into its hunt, and the hunt
                        // into the history fetched here, before the whole history is saved.
                        val huntHistory = repository.getHuntHistory()
                        currentHunt!!.huntDogs[dogPosition] = currentDog!!
                        huntHistory[huntPosition] = currentHunt!!
                        Log.d(
                            "ITCentar",
                            "historyHunt device ${currentHunt!!.huntDogs[dogPosition].cachedDogPositionList.size}"
                        )
                        Log.d(
                            "ITCentar",
                            "historyHunt phone ${currentHunt!!.huntDogs[dogPosition].dogPositionList.size}"
                        )
                        repository.saveHuntHistory(huntHistory)
                        viewModelScope.launch {
                            // The completed screen appears 1000 ms after saving.
                            delay(1000)
                            _downloadingViewStateMutableLiveData.postValue(DownloadingViewState.CompletedView)
                        }
                    }
                }

            }

            message.contains("CacheInfo") -> {
                updateTotalData(message)
            }

            message == "InfoERROR" -> {
                // An error reply shows the error screen and returns the terminal state to Initial.
                _downloadingViewStateMutableLiveData.postValue(DownloadingViewState.ErrorView)
                _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Initial)
            }

            message.contains("not connected") -> {
                // setValue delivers Reconnect at once and postValue queues Initial afterwards, so
                // observers see Reconnect followed by Initial.
                _terminalHandleMutableLiveData.value = TerminalConnectionState.Reconnect
                _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Initial)
            }

            message.contains("status 133") -> {
                _terminalHandleMutableLiveData.value = TerminalConnectionState.Reconnect
                _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Initial)
            }

            message.contains("status 8") -> {
                // Same pattern, but observers see Restart before Initial.
                _terminalHandleMutableLiveData.value = TerminalConnectionState.Restart
                _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Initial)
            }
        }
     }

    private fun updateTotalData(message: String){
        // Any CacheInfo reply marks the terminal Connected, which also stops the reset loop.
        _terminalHandleMutableLiveData.postValue(TerminalConnectionState.Connected)
        // The estimated total is the text after the last "o" of the message.
        var totalData = message.substring(message.lastIndexOf("o") + 1, message.length)
        try {
            Log.e("ITCentar", "updateTotalData: $totalData")
            // For "CacheInfo42" the last "o" is in "Info", so the text is "42" and the estimate
            // 42; non-numeric text throws and is logged, keeping the previous estimate.
            totalEstimatedData = totalData.toInt()
            // Zero reports NoData instead of an estimate.
            if(totalEstimatedData == 0){
                _downloadedDataMutableLiveData.postValue(DownloadDataViewState.NoData)
            }else {
                _downloadedDataMutableLiveData.postValue(DownloadDataViewState.EstimatedData(totalEstimatedData.toDouble()))
            }
        }catch (e: Exception){
            Log.e("ITCentar", "updateTotalData: $totalData, ${e.localizedMessage}")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because observeForever is not tied to a lifecycle; without it the repository
        // would keep calling this ViewModel after it is cleared.
        repository.getMessageMutableLiveData().removeObserver(messageObserver)
    }
}
