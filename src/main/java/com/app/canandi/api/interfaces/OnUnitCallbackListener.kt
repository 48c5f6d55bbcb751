/*
 * Receives the added CanandiUnit on success, or an error message on failure.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.units.CanandiUnit

interface OnUnitCallbackListener {
    fun onAddUnitSuccess(canandiUnit: CanandiUnit)
    fun onAddUnitFail(errorMessage: String)
}
