/*
 * Sets only the first GSM32 period of the bound dog, passing null for the second period.
 */
package com.app.canandi.hunt

import com.app.common.models.map.HuntDog

class Gsm32FirstPeriodAction(
    private val activity: TerminalActivity,
    private val dog: HuntDog
) : (Int) -> Unit {
    override fun invoke(newValue: Int) {
        activity.viewModel.changeGsm32Periods(dog, newValue, null)
    }
}
