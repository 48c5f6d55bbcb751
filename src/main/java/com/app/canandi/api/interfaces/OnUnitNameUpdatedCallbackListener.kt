/*
 * Receives a list position and unit name on success, or an error message on failure.
 */
package com.app.canandi.api.interfaces

interface OnUnitNameUpdatedCallbackListener {
    fun onUnitUpdateSuccess(position: Int, unitName: String)
    fun onUnitUpdateFailed(errorMessage: String)
}
