/*
 * Callback reporting whether a unit rate update succeeded, or a failure message.
 */
package com.app.canandi.api.interfaces.dogUnit

interface OnDogUnitRateUpdateCallbackListener {

    fun onUnitRateUpdateSuccess()

    fun onUnitRateUpdateFailure(message: String)

}
