package com.app.canandi.hunt

import android.util.Log
import androidx.lifecycle.ViewModel
import com.app.common.models.dog.Dog
import com.app.common.models.map.HuntDog
import com.app.common.util.RedDogadjaja
import kotlinx.coroutines.Job

class TerminalActivityViewModel(
    private val redDogadjaja: RedDogadjaja<TerminalMessage>,
) : ViewModel() {

    /**
     * Volatile so that the is...() checks see the latest state when called from a thread other
     * than the one that posted it.
     */
    @Volatile
    private var connectionState: TerminalMessage? = null

    private var porukeJob: Job? = null

    private var isHuntPreparationMode = false

    // Routes a raw terminal line either to the connection state or to a UI event.
    private fun messageHandle(message: String) {
        // Branches use substring matches and the first match wins, so a line holding several
        // keywords takes the earliest branch, and errors beat every UI event below.
        when {
            message.contains("status 133") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("status 0") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("status 8") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("status 257") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("not connected") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("write failed") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("connectGatt failed") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("disconnected") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("Terminal serial io error not connected") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("Terminal serial io error write failed") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("unknown write descriptor") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            // Needs an exact match; any extra text falls through to the keyword checks below. The
            // unit is marked connected before the state is posted, the reverse of the error
            // branches.
            message == "Terminal connection successful" -> {
                updateHunterUnitConnection(true)
                postConnectionState(TerminalMessage.Connected(message))
            }

            // Case-sensitive; "Off" must appear with a capital O.
            message.contains("Off") -> redDogadjaja.posalji(TerminalMessage.TurnOffUnits(true))
            message.contains("Restart") -> {
                redDogadjaja.posalji(TerminalMessage.TurnOffUnits(false))
            }

            message.contains("PN") -> {
                Log.e("TerminalView", "messageHandle: " + message)
                redDogadjaja.posalji(TerminalMessage.POI(message))
            }

            // Preparation mode only sees lines that matched no keyword above; otherwise such lines
            // go to handleTemporaryDog.
            isHuntPreparationMode -> {
                redDogadjaja.posalji(TerminalMessage.PreparationMode(message))
            }

            else -> handleTemporaryDog(message)
        }
    }

    fun clear() {
        // Cancelled and nulled so a second call does nothing more.
        porukeJob?.cancel()
        porukeJob = null
        super.onCleared()
    }

    fun tryToConnect() {
        postConnectionState(TerminalMessage.Connection)
    }
    
    /**
     * The state is stored before it is sent, so a receiver that calls isHunterUnitConnected()
     * while handling the event sees the new value.
     */
    private fun postConnectionState(state: TerminalMessage) {
        connectionState = state
        redDogadjaja.posalji(state)
    }

    fun isHunterUnitConnected(): Boolean {
        return connectionState is TerminalMessage.Connected
    }
    
    /**
     * Error and Connection are objects, so == checks that exact instance; Connected carries a
     * message and is checked with is.
     */
    fun isConnectionError(): Boolean {
        return connectionState == TerminalMessage.Error
    }
    
    fun isConnectionTrying(): Boolean {
        return connectionState == TerminalMessage.Connection
    }

    sealed class TerminalMessage {
        object Connection : TerminalMessage()
        object Error : TerminalMessage()
        data class Connected(val message: String) : TerminalMessage()
        data class PreparationMode(val message: String) : TerminalMessage()
        data class HuntMode(val message: String, val dog: HuntDog, val position: Int) : TerminalMessage()
        data class UpdateAfterRestart(val dog: HuntDog) : TerminalMessage()
        data class CreateDog(val dog: HuntDog) : TerminalMessage()
        data class GsmUpdated(val positions: List<Int>) : TerminalMessage()
        data class GsmCommand(val state: Int) : TerminalMessage()
        data class UpdateDogCard(val position: Int) : TerminalMessage()
        data class TurnOffUnits(val isTurnOff: Boolean) : TerminalMessage()
        data class NoviPsi(val broj: Int) : TerminalMessage()
        data class DogGeofence(val dog: Dog) : TerminalMessage()
        object V4PreparationChanged : TerminalMessage()

        data class POI(val message: String) : TerminalMessage()

        data class SettingsMessage(val text: String) : TerminalMessage()
    }
}
