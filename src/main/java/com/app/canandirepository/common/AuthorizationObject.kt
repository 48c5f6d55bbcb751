/*
 * Holds one app-wide logout flag as LiveData. postValue lets either method run from any thread,
 * and observers get true after logout.
 */
package com.app.canandirepository.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object AuthorizationObject {
    private val _logoutUser = MutableLiveData<Boolean>()
    val logoutUserLiveData: LiveData<Boolean> = _logoutUser

    fun loginUser() {
        _logoutUser.postValue(false)
    }
    fun logoutUser() {
        _logoutUser.postValue(true)
    }
}
