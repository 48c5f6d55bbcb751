/*
 * Callback that receives an address string when a continual request is accepted.
 */
package com.app.canandi.interfaces.hunt

interface OnAcceptContinualListener {
    fun onAcceptContinual(address: String)
}
