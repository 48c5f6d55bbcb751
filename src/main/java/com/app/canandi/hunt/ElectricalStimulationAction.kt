/*
 * Wraps an electrical stimulation of one dog, with its settings fixed at construction, as a
 * no-argument function that can be run later.
 */
package com.app.canandi.hunt

import com.app.common.models.hunt.Stimulation
import com.app.common.models.map.HuntDog

class ElectricalStimulationAction(
    private val activity: TerminalActivity,
    private val dog: HuntDog,
    private val stimulation: Stimulation
) : () -> Unit {
    override fun invoke() {
        activity.stimulateDogElectrical(dog, stimulation)
    }
}
