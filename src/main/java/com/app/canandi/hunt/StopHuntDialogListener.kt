/*
 * Both stop choices enter turn-off mode, clear the need-save flag and show a cancel-hunt dialog
 * kept on the activity. They differ only in the turnOffDevice flag and the argument passed to
 * showCancelHuntDialog.
 */
package com.app.canandi.hunt

import com.app.canandi.widgets.hunt.StopHuntDialog

class StopHuntDialogListener(private val activity: TerminalActivity) : StopHuntDialog.OnStopHuntListener {
    override fun onStopHuntClicked() {
        activity.turnOffDevice = "Y"
        activity.setTurnOffMode(true)
        activity.setNeedSave(false)
        activity.cancelHuntDialog = activity.showCancelHuntDialog(true)
        activity.cancelHuntDialog?.show()
    }

    override fun onStopHuntWithoutTurnOffDevices() {
        activity.turnOffDevice = "N"
        activity.setTurnOffMode(true)
        activity.setNeedSave(false)
        activity.cancelHuntDialog = activity.showCancelHuntDialog(false)
        activity.cancelHuntDialog?.show()
    }
}
