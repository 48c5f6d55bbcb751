/*
 * Base view model offering Gson JSON dumps of objects and a read-only error-message stream fed by
 * onError.
 */
package com.app.canandi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson

abstract class BaseViewModel {

    private val gson = Gson()
    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    fun printObject(src: Any?): String {
        return gson.toJson(src)
    }

    fun onError(message: String) {
        // postValue works from any thread; several posts made before the main thread runs deliver
        // only the last message.
        _errorMessage.postValue(message)
    }

}
