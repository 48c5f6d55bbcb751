/*
 * Callback receiving the registered dog on success, or an error message otherwise.
 */
package com.app.canandi.api.interfaces.dog

import com.app.common.models.dog.Dog

interface OnDogRegisterCallbackListener {

    fun onDogRegisterSuccess(dog: Dog)

    fun onDogRegisterFailure(errorMessage: String)

}
