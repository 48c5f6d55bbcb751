/*
 * Receives the registered CanandiUnit on success, or an error message.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.units.CanandiUnit

interface OnRegistrationUnitListener {
    fun onCallbackSuccess(canandiUnit: CanandiUnit)
    fun onCallbackFailure(errorMessage: String)
}
