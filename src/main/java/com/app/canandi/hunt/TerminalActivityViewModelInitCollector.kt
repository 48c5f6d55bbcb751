/*
 * A flow collector that hands every emitted terminal line to the view model's messageObserver, the
 * same path init uses.
 */
package com.app.canandi.hunt

import kotlinx.coroutines.flow.FlowCollector

class TerminalActivityViewModelInitCollector(private val viewModel: TerminalActivityViewModel) :
    FlowCollector<String> {
    override suspend fun emit(message: String) {
        viewModel.messageObserver.onChanged(message)
    }
}
