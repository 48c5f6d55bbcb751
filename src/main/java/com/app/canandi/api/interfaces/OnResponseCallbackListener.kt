/*
 * Generic outcome listener: success with no data, or failure with an error message.
 */
package com.app.canandi.api.interfaces

interface OnResponseCallbackListener {
    fun onResponseSuccess()
    fun onResponseFailure(errorMessage: String)
}
