/*
 * Holds the login form and runs the sign-in flow for a screen that observes its LiveData. Email
 * and password are bound to the form; onLoginClicked publishes them as a LoginUser, and loginUser
 * sends them to the repository. On success, loginUser stores the hunter and token and publishes
 * the hunter through loggedUser. getUserGroups reads the stored token and publishes the hunter's
 * groups, and failures from either request go to errorMessage.
 */
package com.app.canandi.auth.login.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.common.AuthorizationObject
import com.app.canandirepository.common.LoginUser
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter
import com.app.common.util.kljucZaDnevnik
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel
@Inject
constructor(val repository: AppRepository) : ViewModel() {

    val TAG = "ITCentar"
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    private val _userMutableLiveData = MutableLiveData<LoginUser>()
    private val _loggedUser = MutableLiveData<Hunter?>()
    private val _hunterGroups = MutableLiveData<List<HuntGroup>>()
    private val _errorMessage = MutableLiveData<String?>()
    val userMutableLiveData: LiveData<LoginUser>
        get() = _userMutableLiveData

    val loggedUser: LiveData<Hunter?>
        get() = _loggedUser

    val hunterGroups:LiveData<List<HuntGroup>>
                get() = _hunterGroups

    val errorMessage: LiveData<String?>
        get() = _errorMessage

    fun onLoginClicked() {
        if (email.value != null && password.value != null) {
            val email = email.value!!.trim()
            val password = password.value!!
            val loginUser = LoginUser(email, password)
            _userMutableLiveData.value = loginUser
        }
    }

    fun loginUser() {
        Log.d(TAG,"loginUser")
        viewModelScope.launch {
            // Both fields must be set before this is called, since the non-null assertions throw
            // on null; the request uses the field values as they are, with no trimming.
            val userResponse = repository.loginUser(LoginUser(email.value!!, password.value!!))
            if (userResponse is Resource.Success) {
                // the token itself is never written to the log
                Log.d("ITCentar12354","loginUser: token received = ${userResponse.data?.token != null}")
                // A success that carries no data changes nothing: no hunter or token is saved and
                // loggedUser is not updated.
                userResponse.data?.let { saveUser(it) }
            } else if (userResponse is Resource.Error) {
                userResponse.message?.let {
                    onError(it)
                }
            }
        }
    }

    fun getUserGroups() {

        viewModelScope.launch {
            delay(500)
            // With no stored token the coroutine simply returns, so neither groups nor an error is
            // published.
            val key = repository.getToken() ?: return@launch
            Log.d(TAG, "getUserGroups: ${kljucZaDnevnik(key)}")
            val response = repository.getAllGroupsRelationship(key)
            if (response is Resource.Success) {
                response.data?.let { groups ->
                    Log.d(TAG, "getUserGroups: ${Gson().toJson(groups)}")
                    saveGroups(groups)
                }

            } else if (response is Resource.Error) {
                response.message?.let { message ->
                    onError(message)

                }
            }
        }
    }

    // The hunter and token are saved before postValue, so both are already stored when observers
    // of loggedUser react.
    private fun saveUser(user: Hunter) {
        repository.saveHunter(user)
        repository.saveToken(user.token)
        AuthorizationObject.loginUser()
        _loggedUser.postValue(user)
    }

    private fun saveGroups(groups: List<HuntGroup>){
        _hunterGroups.postValue(groups)
    }

    // Assigned directly rather than posted, because viewModelScope runs on the main thread.
    private fun onError(message: String) {
        _errorMessage.value = message
    }
}
