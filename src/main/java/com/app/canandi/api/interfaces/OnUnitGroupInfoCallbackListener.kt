/*
 * Receives a CanandiUnit carrying group info on success, or a failure message.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.units.CanandiUnit

interface OnUnitGroupInfoCallbackListener {
    fun onUnitGroupInfoSuccess(canandiUnit: CanandiUnit)

    fun onUnitGroupInfoFailure(message: String)
}
