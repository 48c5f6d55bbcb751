/*
 * Callback reporting whether a dog image update succeeded, or why it failed.
 */
package com.app.canandi.api.interfaces.dog

interface OnDogImageUpdateCallbackListener {

    fun onImageUpdateSuccess()

    fun onImageUpdateError(errorMessage: String)

}
