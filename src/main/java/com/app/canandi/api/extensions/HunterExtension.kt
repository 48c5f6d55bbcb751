/*
 * Wraps Api calls for the hunter account and its units: fetching, creating and updating the
 * hunter, uploading a profile image, sending an empty push token, registering hunter and dog
 * units, and listing the hunter's devices. Each function enqueues one call and returns at once,
 * reporting later through its listener. A 2xx reply with a body goes to the success callback. A
 * 2xx reply without a body, or a transport failure, reports an empty string, while a non-2xx reply
 * reports the text getErrorMessage takes from the error body. On transport failure getHunterUnits
 * alone forwards the throwable's message when there is one.
 */
package com.app.canandi.api.extensions

import android.util.Log
import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.OnHunterCallbackListener
import com.app.canandi.api.interfaces.OnHunterUnitsCallbackListener
import com.app.canandi.api.interfaces.OnHunterUpdateCallback
import com.app.canandi.api.interfaces.OnRegistrationUnitListener
import com.app.canandi.api.request.DogUnitRequest
import com.app.canandi.api.request.HunterRequest
import com.app.canandi.api.request.HunterUnitRequest
import com.app.canandi.api.request.UpdateUserRequest
import com.app.common.models.hunter.Hunter
import com.app.common.models.hunter.RequestFirebaseToken
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterDevices
import com.google.gson.Gson
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun Api.getHunter(id: Int, listener: OnHunterCallbackListener) {
    Log.d("Northwind", "getHunter")
    // The call takes one argument, so it resolves to Api's own getHunter rather than recursing
    // into this extension; the same holds for the same-named calls inside updateHunter,
    // registerHunterUnit, registerDogUnit and getHunterUnits.
    getHunter(id).enqueue(object : Callback<Hunter> {
        override fun onResponse(call: Call<Hunter>, response: Response<Hunter>) {
            if (response.isSuccessful) {
                // The failure branch runs when body() is null, and also if onCallbackSuccess
                // returned null, since let yields that call's result.
                response.body()?.let {
                    listener.onCallbackSuccess(it)
                } ?: run {
                    listener.onCallbackFailure("")
                }
            } else {
                // Only non-2xx replies reach getErrorMessage; the error body is read just on this
                // path.
                listener.onCallbackFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<Hunter>, t: Throwable) {
            // Logging only: message is serialized as a JSON string, or null when absent.
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.message)}")
            listener.onCallbackFailure("")
        }
    })
}

/**
 * Reports through the same callbacks as getHunter, so a listener shared by both can't tell a
 * created hunter from a fetched one.
 */
fun Api.registerHunter(hunterRequest: HunterRequest, listener: OnHunterCallbackListener) {
    Log.d("Northwind", "registerHunter")
    createHunter(hunterRequest).enqueue(object : Callback<Hunter> {
        override fun onResponse(call: Call<Hunter>, response: Response<Hunter>) {
            if (response.isSuccessful) {
                Log.e("Northwind", "onResponse: on success ")
                response.body()?.let {
                    listener.onCallbackSuccess(it)
                } ?: run {
                    listener.onCallbackFailure("")
                }

            } else {
                listener.onCallbackFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<Hunter>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.message)}")
            listener.onCallbackFailure("")
        }
    })
}

fun Api.updateHunterProfile(
    hunterId: Int,
    profileImage: MultipartBody.Part,
    listener: OnHunterUpdateCallback
) {
    Log.d("Northwind", "updateHunterProfile")
    // The image goes as a multipart part, with the string PUT passed as the third argument to
    // updateHunterImage.
    updateHunterImage(hunterId, profileImage, "PUT").enqueue(object : Callback<Hunter> {
        override fun onResponse(call: Call<Hunter>, response: Response<Hunter>) {
            Log.e("Northwind", "onResponse: code: ${response.code()}")
            if (response.isSuccessful) {
                response.body()?.let {
                    // The true flag marks a success that came from the image upload; updateHunter
                    // and removeFCMToken pass false.
                    listener.onHunterUpdateSuccess(it, true)
                }?: kotlin.run {
                    listener.onHunterUpdateFailure("")
                }
            } else {
                listener.onHunterUpdateFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<Hunter>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.message)}")
            listener.onHunterUpdateFailure("")
        }
    })
}

fun Api.updateHunter(
    hunterId: Int,
    updateUserRequest: UpdateUserRequest,
    listener: OnHunterUpdateCallback
) {
    Log.d("Northwind", "updateHunter")
    updateHunter(hunterId, updateUserRequest).enqueue(object : Callback<Hunter> {
        override fun onResponse(call: Call<Hunter>, response: Response<Hunter>) {
            Log.e("Northwind", "onResponse: code: ${response.code()}")
            if (response.isSuccessful) {
                response.body()?.let {
                    listener.onHunterUpdateSuccess(it, false)
                }?: kotlin.run {
                    listener.onHunterUpdateFailure("")
                }
            } else {
                listener.onHunterUpdateFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<Hunter>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.message)}")
            listener.onHunterUpdateFailure("")
        }
    })
}

fun Api.removeFCMToken(hunterId: Int, listener: OnHunterUpdateCallback) {
    Log.d("Northwind", "removeFCMToken")
    // Sends a RequestFirebaseToken built from an empty string, and reports success with the false
    // flag, just as updateHunter does, so the listener sees both the same way.
    updateFirebaseToken(hunterId, RequestFirebaseToken("")).enqueue(object : Callback<Hunter> {
        override fun onResponse(call: Call<Hunter>, response: Response<Hunter>) {
            Log.e("Northwind", "onResponse: code: ${response.code()}")
            if (response.isSuccessful) {
                response.body()?.let {
                    listener.onHunterUpdateSuccess(it, false)
                }?: kotlin.run {
                    listener.onHunterUpdateFailure("")
                }

            } else {
                listener.onHunterUpdateFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<Hunter>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.message)}")
            listener.onHunterUpdateFailure("")
        }
    })
}

fun Api.registerHunterUnit(
    hunterUnitRequest: HunterUnitRequest,
    listener: OnRegistrationUnitListener
) {
    // also keeps the call as it, but inside onResponse the let's own it shadows that name and
    // refers to the response body.
    registerHunterUnit(hunterUnitRequest).also {
        Log.d("Northwind", "registerHunterUnit")
        it.enqueue(object : Callback<CanandiUnit> {
            override fun onResponse(call: Call<CanandiUnit>, response: Response<CanandiUnit>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        listener.onCallbackSuccess(it)
                    }?: kotlin.run {
                        listener.onCallbackFailure("")
                    }

                } else {
                    listener.onCallbackFailure(getErrorMessage(response.errorBody()))
                }

            }

            override fun onFailure(call: Call<CanandiUnit>, t: Throwable) {
                Log.e("Northwind", "onFailure: ${Gson().toJson(t.localizedMessage)}")
                listener.onCallbackFailure("")
            }
        })
    }
}

/**
 * Mirrors registerHunterUnit with a DogUnitRequest, and both report to OnRegistrationUnitListener,
 * so one listener can handle either registration.
 */
fun Api.registerDogUnit(dogUnitRequest: DogUnitRequest, listener: OnRegistrationUnitListener) {
    registerDogUnit(dogUnitRequest).also {
        Log.d("Northwind", "registerDogUnit")
        it.enqueue(object : Callback<CanandiUnit> {
            override fun onResponse(call: Call<CanandiUnit>, response: Response<CanandiUnit>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        listener.onCallbackSuccess(it)
                    }?: kotlin.run {
                        listener.onCallbackFailure("")
                    }

                } else {
                    listener.onCallbackFailure(getErrorMessage(response.errorBody()))
                }

            }

            override fun onFailure(call: Call<CanandiUnit>, t: Throwable) {
                Log.e("Northwind", "onFailure: ${Gson().toJson(t.message)}")
                listener.onCallbackFailure("")
            }
        })
    }
}

/**
 * Takes no id, so which hunter's devices come back is decided by getHunterUnits on Api.
 */
fun Api.getHunterUnits(listener: OnHunterUnitsCallbackListener) {
    getHunterUnits().also {
        Log.d("Northwind", "onHunterUnits")
        it.enqueue(object : Callback<HunterDevices> {
            override fun onResponse(
                call: Call<HunterDevices>,
                response: Response<HunterDevices>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        listener.onHunterUnitsSuccess(it)
                    } ?: kotlin.run {
                        listener.onHunterUnitsFailure("")
                    }
                } else {
                    listener.onHunterUnitsFailure(getErrorMessage(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<HunterDevices>, t: Throwable) {
                Log.e("Northwind", "onFailure: ${Gson().toJson(t.localizedMessage)}")
                // On transport failure the listener gets the throwable's localized message,
                // falling back to an empty string when it is null.
                t.localizedMessage?.let {
                    listener.onHunterUnitsFailure(it)
                } ?: kotlin.run {
                    listener.onHunterUnitsFailure("")
                }

            }
        })
    }
}
