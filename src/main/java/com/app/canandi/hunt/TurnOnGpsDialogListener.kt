/*
 * Turns GPS on through the activity when the user confirms the GPS dialog.
 */
package com.app.canandi.hunt

import com.app.canandi.widgets.hunt.TurnOnGpsDialog

class TurnOnGpsDialogListener(private val activity: TerminalActivity) : TurnOnGpsDialog.OnTurnOnGpsDialogListener {
    override fun onConfirmClicked() {
        activity.turnOnGps()
    }
}
