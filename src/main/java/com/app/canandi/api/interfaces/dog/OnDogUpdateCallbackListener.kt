/*
 * Callback receiving the updated dog on success, or an error message otherwise.
 */
package com.app.canandi.api.interfaces.dog

import com.app.common.models.dog.Dog

interface OnDogUpdateCallbackListener {

    fun onDogUpdateSuccess(dog: Dog)

    fun onDogUpdateFailure(errorMessage: String)

}
