/*
 * Checks once whether a GSM-only collar acknowledged a command. It returns true only when the
 * status call succeeds and reports the command as acked, and false on any failure.
 */
package com.app.canandi.hunt

import com.app.canandirepository.Resource

class TurnOffV4ConfirmBlock(
    private val viewModel: TerminalActivityViewModel,
    private val token: String,
    private val unitId: Int,
    private val commandId: Int
) {
    suspend operator fun invoke(): Boolean {
        val resource = viewModel.repository.getGsmV4Command(token, unitId, commandId)
        return resource is Resource.Success &&
            resource.data?.isAcked == true
    }
}
