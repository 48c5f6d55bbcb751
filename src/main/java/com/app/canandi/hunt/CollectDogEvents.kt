/*
 * Suspends while a new TerminalMessageCollector for the activity receives each dogadjaji value.
 */
package com.app.canandi.hunt

suspend fun collectDogEvents(activity: TerminalActivity) {
    activity.viewModel.dogadjaji.collect(TerminalMessageCollector(activity))
}
