/*
 * Handles the unit check dialog. Starting leaves preparation mode, while cancelling discards the
 * unfinished hunt from memory and preferences and closes the terminal screen.
 */
package com.app.canandi.hunt

import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.hunt.CheckUnitDialog

class CheckUnitDialogListener(private val activity: TerminalActivity) : CheckUnitDialog.OnCheckUnitDialogListener {
    override fun onStartHuntClicked() {
        activity.viewModel.isHuntPreparationMode = false
        // Saving is skipped when no unfinished hunt is held.
        activity.viewModel.unfinishedHunt?.let {
            PreferenceUtils.saveUnfinishedHunt(it, activity)
        }
    }

    override fun onCancelHuntClicked() {
        activity.viewModel.unfinishedHunt = null
        PreferenceUtils.deleteUnfinishedHunt(activity)
        activity.finish()
    }
}
