/*
 * Turns each terminal view-model message into UI work on the activity, choosing one branch by the
 * message's subclass, so at most one branch runs per message. It holds no state of its own and
 * works through the activity's viewModel, layerManager, dialogs and focus dog adapter. After a
 * connection it sends the hunt settings on a separate IO coroutine, and an error triggers a
 * rate-limited BLE restart.
 */
package com.app.canandi.hunt

import android.util.Log
import android.view.View
import android.widget.Toast

import com.app.canandi.R
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TerminalMessageCollector(private val activity: TerminalActivity) : FlowCollector<TerminalActivityViewModel.TerminalMessage> {
    override suspend fun emit(message: TerminalActivityViewModel.TerminalMessage) {

        Log.d("DogPreview", "setupHuntSettings: " + Gson().toJson(message))
        if (message is TerminalActivityViewModel.TerminalMessage.Connected) {
            Log.e(activity.TAG, "setupHuntSettings: Connected")
            // The sending is launched, not awaited, so emit returns at once and later messages are
            // handled while the settings are still going out.
            CoroutineScope(Dispatchers.IO).launch {
                sendHuntSettingsMessages(activity)
            }
            if (activity.viewModel.isHuntPreparationMode) {
                (activity.viewModel.huntUnitsPreparation[0]).isActive = true
                activity.checkUnitDialog?.updateList(activity.viewModel.huntUnitsPreparation)
            }
        } else if(message is TerminalActivityViewModel.TerminalMessage.PreparationMode) {
            activity.preparationMode(message.message)
        } else if (message is TerminalActivityViewModel.TerminalMessage.V4PreparationChanged) {
            activity.checkUnitDialog?.updateList(activity.viewModel.huntUnitsPreparation)
        } else if (message is TerminalActivityViewModel.TerminalMessage.SettingsMessage) {
            Toast.makeText(activity, message.text, Toast.LENGTH_LONG).show()
        } else if (message is TerminalActivityViewModel.TerminalMessage.CreateDog) {
            Log.e("DogPreview", "create: " + message.dog.styleId)
            activity.createDog(message.dog)
        } else if (message is TerminalActivityViewModel.TerminalMessage.HuntMode) {
            Log.d("TerminalView", "huntMode: " + message.message)
            activity.huntMode(message.dog, message.position)
        } else if (message is TerminalActivityViewModel.TerminalMessage.UpdateDogCard) {
            activity.focusDogAdapter?.updateDog(message.position)
        } else if (message is TerminalActivityViewModel.TerminalMessage.UpdateAfterRestart) {
            Log.e("AcmeDev", "update: " + message.dog.styleId)
            // After a restart the dog's avatar is refreshed and the dog is previewed on the map
            // layers.
            activity.updateDogAvatar(message.dog)
            activity.layerManager.previewDog(message.dog)
        } else if (message is TerminalActivityViewModel.TerminalMessage.GsmCommand) {
            // Maps the GSM command state to a string. Any state not listed shows the failed text.
            val stringId = when(message.state) {
                GSM_COMMAND_SENT -> R.string.gsm_command_sent
                GSM_COMMAND_ACKED -> R.string.gsm_command_acked
                GSM_COMMAND_NOT_ACKED -> R.string.gsm_command_not_acked
                GSM_COMMAND_SENT_V4 -> R.string.gsm_v4_command_sent
                GSM_COMMAND_SENT_PRENOS -> R.string.gsm_command_sent_prenos
                else -> R.string.gsm_command_failed
            }
            activity.showToast(activity.getString(stringId))
        } else if (message is TerminalActivityViewModel.TerminalMessage.GsmUpdated) {
            // Each listed index is looked up in huntDogs and re-rendered through huntMode with
            // that same index.
            for(position in message.positions) {
                val dog = activity.viewModel.huntDogs[position]
                activity.huntMode(dog, position)
            }
        } else if (message is TerminalActivityViewModel.TerminalMessage.Error) {
            // Errors arriving while BLE is disabled are ignored and leave the timestamp unchanged.
            val now = System.currentTimeMillis()
            // Allow at most one reconnect attempt every 5 seconds
            if (activity.isBleEnabled() && (now - activity.lastReconnectMs) >= 5_000L) {
                // The timestamp is stored before the restart, so errors raised during the restart
                // fall inside the window. For example, if the last restart was at 10,000 ms, an
                // error at 13,000 is ignored and one at 15,000 restarts.
                activity.lastReconnectMs = now
                activity.restartConnection()
            }
        } else if (message is TerminalActivityViewModel.TerminalMessage.TurnOffUnits) {
            activity.turnOffUnits(message.isTurnOff)
        } else if (message is TerminalActivityViewModel.TerminalMessage.DogGeofence) {
            activity.isDogPointInGeofenceCircle(message.dog)
        } else if (message is TerminalActivityViewModel.TerminalMessage.POI) {
            activity.handlePoiFromHunterUnit(message.message)
        } else if (message is TerminalActivityViewModel.TerminalMessage.NoviPsi) {
            // The first such message builds the focus list and shows it. Later ones only push the
            // current huntDogs into the existing adapter.
            if (activity.focusDogAdapter == null) {
                activity.initFocusDogList()
                activity.binding.rvFocusDogs.visibility = View.VISIBLE
            } else {
                activity.focusDogAdapter?.updateList(activity.viewModel.huntDogs)
            }
        }
    }
}
