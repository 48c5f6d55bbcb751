/*
 * Sends OFF to a GSM-only collar through the server, then waits through KrajLova.cekajPotvrdu for
 * TurnOffV4ConfirmBlock to see it acknowledged. It returns false at once when there is no token,
 * the send fails or no command id comes back; turnOffV4Dog adds a 32 s limit.
 */
package com.app.canandi.hunt

import android.util.Log
import com.app.canandirepository.Resource
import com.app.common.models.map.KrajLova

class TurnOffV4DogBlock(
    private val viewModel: TerminalActivityViewModel,
    private val unitId: Int
) {
    suspend operator fun invoke(): Boolean {
        val token = viewModel.repository.getToken() ?: return false
        val resource = viewModel.repository.sendGsmV4Command(token, unitId, "OFF", "")
        val uspjeh = resource is Resource.Success
        Log.d(viewModel.TAG, "Gasenje ogrlice 4.0 $unitId: $uspjeh")
        val commandId =
            (if (uspjeh) resource.data?.commandId else null)
                ?: return false
        // Waits until the collar acknowledges the sent command
        return KrajLova.cekajPotvrdu {
            TurnOffV4ConfirmBlock(viewModel, token, unitId, commandId).invoke()
        }
    }
}
