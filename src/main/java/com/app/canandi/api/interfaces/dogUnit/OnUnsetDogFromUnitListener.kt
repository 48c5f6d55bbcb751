/*
 * Callback receiving the unit after a dog is unset from it, or an error message.
 */
package com.app.canandi.api.interfaces.dogUnit

import com.app.common.models.dog.Dog
import com.app.common.models.units.CanandiUnit

interface OnUnsetDogFromUnitListener {
    /**
     * The dog is nullable, so implementations must handle a call with no dog.
     */
    fun onUnsetDogSuccess(canandiUnit: CanandiUnit, dog: Dog?)
    fun onUnsetDogFailure(errorMessage: String)
}
