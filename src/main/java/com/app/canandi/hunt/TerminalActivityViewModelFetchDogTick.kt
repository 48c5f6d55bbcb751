/*
 * Wraps one scheduler tick: invoking it runs the view model's gsmTick.
 */
package com.app.canandi.hunt

class TerminalActivityViewModelFetchDogTick(private val viewModel: TerminalActivityViewModel) {
    suspend operator fun invoke() {
        viewModel.gsmTick()
    }
}
