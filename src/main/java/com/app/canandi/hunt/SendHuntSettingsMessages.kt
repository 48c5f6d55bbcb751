/*
 * Sends the programming init, spreading factor and literal ShowParams messages in order, awaiting
 * each before the next.
 */
package com.app.canandi.hunt

suspend fun sendHuntSettingsMessages(activity: TerminalActivity) {
    activity.viewModel.sendSuspendMessage(activity.hunterProgrammingInit())
    activity.viewModel.sendSuspendMessage(activity.hunterProgrammingSpreadingFactor())
    activity.viewModel.sendSuspendMessage("ShowParams")
}
