/*
 * Receives HunterDevices on success, or an error message when the request fails.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.units.HunterDevices

interface OnHunterUnitsCallbackListener {
    fun onHunterUnitsSuccess(hunterDevices: HunterDevices)
    fun onHunterUnitsFailure(errorMessage: String)
}
