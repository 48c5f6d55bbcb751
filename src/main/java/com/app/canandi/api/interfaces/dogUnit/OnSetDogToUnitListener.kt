/*
 * Callback receiving the unit after a dog is set to it, or an error message.
 */
package com.app.canandi.api.interfaces.dogUnit

import com.app.common.models.units.CanandiUnit

interface OnSetDogToUnitListener {
    fun onSetDogSuccess(canandiUnit: CanandiUnit)
    fun onSetDogFailure(errorMessage: String)
}
