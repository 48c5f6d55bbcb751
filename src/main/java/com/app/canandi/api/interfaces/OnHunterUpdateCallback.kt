/*
 * Receives the updated Hunter plus an isImage flag, or an error message.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.hunter.Hunter

interface OnHunterUpdateCallback {
    fun onHunterUpdateSuccess(hunter: Hunter, isImage: Boolean)
    fun onHunterUpdateFailure(errorMessage: String)
}
