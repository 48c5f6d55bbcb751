/*
 * Receives one Hunter on success, or an error message on failure.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.hunter.Hunter

interface OnHunterCallbackListener {
    fun onCallbackSuccess(hunter: Hunter)
    fun onCallbackFailure(errorMessage: String)
}
