/*
 * Callback for a dog delete request, reporting success or an error message.
 */
package com.app.canandi.api.interfaces.dog

interface OnDogDeleteCallbackListener {

    fun onDogDeleteFailure(errorMessage: String)

    fun onDogDeleteSuccess()

}
