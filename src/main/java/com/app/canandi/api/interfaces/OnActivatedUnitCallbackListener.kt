/*
 * Receives the outcome of a unit activation: success, or failure with a message.
 */
package com.app.canandi.api.interfaces

interface OnActivatedUnitCallbackListener {
    fun onUnitActivatedSuccess()
    fun onUnitActivatedFailure(message: String)
}
