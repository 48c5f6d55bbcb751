/*
 * When invoked with a new value, sets the GSM threshold of the dog bound at construction through
 * the view model.
 */
package com.app.canandi.hunt

import com.app.common.models.map.HuntDog

class GsmThresholdAction(
    private val activity: TerminalActivity,
    private val dog: HuntDog
) : (Int) -> Unit {
    override fun invoke(newValue: Int) {
        activity.viewModel.changeGsmThreshold(dog, newValue)
    }
}
