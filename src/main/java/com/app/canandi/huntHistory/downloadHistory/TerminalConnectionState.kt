/*
 * Terminal states the ViewModel posts; Reconnect and Restart are each followed by Initial.
 */
package com.app.canandi.huntHistory.downloadHistory

sealed class TerminalConnectionState{
    object Initial: TerminalConnectionState()
    object Connected: TerminalConnectionState()
    object Reconnect: TerminalConnectionState()
    object Restart: TerminalConnectionState()
}
