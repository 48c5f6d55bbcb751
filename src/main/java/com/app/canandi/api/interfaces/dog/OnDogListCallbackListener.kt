/*
 * Callback receiving either the fetched list of dogs or an error message.
 */
package com.app.canandi.api.interfaces.dog

import com.app.common.models.dog.Dog

interface OnDogListCallbackListener {

    fun onDogListSuccess(dogs: java.util.ArrayList<Dog>)

    fun onDogListFailure(errorMessage: String)

}
