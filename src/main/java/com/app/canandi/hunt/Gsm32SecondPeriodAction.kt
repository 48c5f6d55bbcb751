/*
 * Sets only the second GSM32 period of the bound dog, passing null for the first period.
 */
package com.app.canandi.hunt

import com.app.common.models.map.HuntDog

class Gsm32SecondPeriodAction(
    private val activity: TerminalActivity,
    private val dog: HuntDog
) : (Int) -> Unit {
    override fun invoke(newValue: Int) {
        activity.viewModel.changeGsm32Periods(dog, null, newValue)
    }
}
