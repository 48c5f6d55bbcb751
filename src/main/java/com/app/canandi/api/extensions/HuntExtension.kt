/*
 * Wraps three asynchronous Api calls that attach a dog to a unit, detach it, and replace dog-unit
 * assignments in bulk, turning each Retrofit reply into a success or failure callback on a
 * listener. Each function builds its call, enqueues it and returns at once, so the listener hears
 * back later from onResponse or onFailure. A success callback needs both a 2xx status and a
 * non-null body. Every failure path here, whether a non-2xx status, a missing body or a transport
 * error, passes an empty string, so the listener never gets server error text.
 */
package com.app.canandi.api.extensions

import android.util.Log
import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.dogUnit.OnDogUnitListChangedListener
import com.app.canandi.api.interfaces.dogUnit.OnSetDogToUnitListener
import com.app.canandi.api.interfaces.dogUnit.OnUnsetDogFromUnitListener
import com.app.canandi.api.request.AddDogUnitRequest
import com.app.common.models.dog.Dog
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun Api.setDogToUnit(unitId: Int, dogId: Int, listener: OnSetDogToUnitListener) {
    Log.d("Northwind", "setDogToUnit id: $dogId")
    setDogToDevice(unitId, dogId).enqueue(object : Callback<CanandiUnit> {
        override fun onResponse(call: Call<CanandiUnit>, response: Response<CanandiUnit>) {
            if (response.isSuccessful) {
                Log.e("Northwind", "onResponse: ${response.code()}")
                // The elvis branch runs when body() is null; it would also run if onSetDogSuccess
                // returned null, because let yields that call's result.
                response.body()?.let {
                    Log.d("Northwind", "onResponse: ${Gson().toJson(response.body())}")
                    listener.onSetDogSuccess(it)
                } ?: run {
                    listener.onSetDogFailure("")
                }
            } else {
                Log.e("Northwind", "setDogToUnit - status code: ${response.code()}")
                listener.onSetDogFailure("")
            }

        }

        override fun onFailure(call: Call<CanandiUnit>, t: Throwable) {
            // Logging only: Gson writes the message as a quoted JSON string, or null when the
            // throwable has no message.
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onSetDogFailure("")
        }
    })
}

/**
 * The dog is not sent, and only unitId reaches unsetDogFromDevice; the same dog, null or not, is
 * handed back with the returned unit on success so the caller knows which dog was detached.
 */
fun Api.unsetDogFromUnit(unitId: Int, dog: Dog?, listener: OnUnsetDogFromUnitListener) {
    Log.d("Northwind", "unsetDog")
    unsetDogFromDevice(unitId).enqueue(object : Callback<CanandiUnit> {
        override fun onResponse(call: Call<CanandiUnit>, response: Response<CanandiUnit>) {
            if (response.isSuccessful) {
                Log.e("Northwind", "onResponse: ${response.code()}")
                response.body()?.let {
                    Log.d("Northwind", "onResponse: ${Gson().toJson(response.body())}")
                    listener.onUnsetDogSuccess(it, dog)
                } ?: run {
                    // Reached for a 2xx reply with no body, so it can't be told apart from a
                    // server or network failure.
                    listener.onUnsetDogFailure("")
                }
            } else {
                Log.e("Northwind", "unsetDogFromUnit - status code: ${response.code()}")
                listener.onUnsetDogFailure("")
            }

        }

        override fun onFailure(call: Call<CanandiUnit>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onUnsetDogFailure("")
        }
    })
}

/**
 * All requests travel in one call; on success the listener gets the list the server returns, not
 * the list that was sent.
 */
fun Api.updateUnits(dogUnits: ArrayList<AddDogUnitRequest>,
                    listener: OnDogUnitListChangedListener
) {
    // The whole request list is serialized for the log on each call, so its cost grows with the
    // list size.
    Log.d("Northwind", "updateUnits: ${Gson().toJson(dogUnits)}")
    updateDogsAndUnits(dogUnits).enqueue(object : Callback<ArrayList<CanandiUnit>> {
        override fun onResponse(
            call: Call<ArrayList<CanandiUnit>>,
            response: Response<ArrayList<CanandiUnit>>
        ) {
            if (response.isSuccessful) {
                Log.e("Northwind", "onResponse: ${response.code()}")
                response.body()?.let {
                    Log.d("Northwind", "onResponse: ${Gson().toJson(response.body())}")
                    listener.onSuccess(it)
                } ?: kotlin.run {
                    listener.onFailure("")
                }

            } else {
                Log.e("Northwind", "updateUnits - status code: ${response.code()}")
                listener.onFailure("")
            }
        }

        override fun onFailure(call: Call<ArrayList<CanandiUnit>>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onFailure("")
        }
    })

}
