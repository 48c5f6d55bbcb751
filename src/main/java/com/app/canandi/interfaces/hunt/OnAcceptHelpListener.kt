/*
 * Callback that is invoked with an address string when help is accepted.
 */
package com.app.canandi.interfaces.hunt

interface OnAcceptHelpListener {
    fun onAcceptHelp(address: String)
}
