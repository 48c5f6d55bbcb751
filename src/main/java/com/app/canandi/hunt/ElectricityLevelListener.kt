/*
 * Passes the level picked in the set-level dialog to the view model as the electricity level for
 * the dog given at construction.
 */
package com.app.canandi.hunt

import com.app.canandi.main.units.dialog.SetLevelValueDialog
import com.app.common.models.map.HuntDog

class ElectricityLevelListener(private val activity: TerminalActivity, private val dog: HuntDog) :
    SetLevelValueDialog.OnLevelChangedListener {
    override fun onLevelChanged(level: Int) {
        activity.viewModel.changeElectricityLevel(dog, level)
    }
}
