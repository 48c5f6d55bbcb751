/*
 * Receives the UnitGroups response on success, or an error message otherwise.
 */
package com.app.canandi.api.interfaces

import com.app.canandi.api.response.UnitGroups

interface OnGroupUnitListener {
    fun onGroupUnitSuccess(unitGroups: UnitGroups)
    fun onGroupUnitError(message: String)
}
