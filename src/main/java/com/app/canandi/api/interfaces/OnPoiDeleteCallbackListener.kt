/*
 * Reports a Poi delete: success without data, or failure with a message.
 */
package com.app.canandi.api.interfaces

interface OnPoiDeleteCallbackListener {
    fun onPoiDeleteSuccess()
    fun onPoiDeleteFailure(message: String)
}
