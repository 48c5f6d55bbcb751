/*
 * Receives the resulting HuntGroup on success, or a failure message.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.group.HuntGroup

interface OnRemoveUnitsFromGroupCallbackListener {
    fun onGroupAddressesCleanSuccess(group: HuntGroup)
    fun onGroupAddressesCleanFailure(message: String)
}
