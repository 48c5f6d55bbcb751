/*
 * Callback that takes two address strings when continual help is requested.
 */
package com.app.canandi.interfaces.hunt

interface OnRequestContinualHelpListener {
    fun onRequestContinualHelp(address: String, hunterAddress: String)
}
