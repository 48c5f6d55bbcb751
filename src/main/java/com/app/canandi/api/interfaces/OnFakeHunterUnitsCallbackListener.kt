/*
 * Receives the CanandiUnit list from a fake-hunter-units request, or an error message when it
 * fails.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.units.CanandiUnit

import java.util.ArrayList

interface OnFakeHunterUnitsCallbackListener {
    fun onFakeHunterUnitsCallbackSuccess(hunterCanandiUnits: ArrayList<CanandiUnit>)
    fun onFakeHunterUnitsCallbackFailure(errorMessage: String)
}
