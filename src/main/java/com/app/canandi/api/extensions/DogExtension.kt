package com.app.canandi.api.extensions

import android.util.Log
import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.dog.OnDogListCallbackListener
import com.app.common.models.dog.Dog
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Returns the enqueued Call so the caller can cancel it later.
 */
fun Api.getDogs(listener: OnDogListCallbackListener) : Call<ArrayList<Dog>> {
    Log.d("AppLog12354", "getUserDogs")
    val call = getUserDogs()
    call.enqueue(object : Callback<ArrayList<Dog>> {
        override fun onResponse(
            call: Call<ArrayList<Dog>>,
            response: Response<ArrayList<Dog>>
        ) {

            if (response.isSuccessful) {
                val dogs = response.body()
                Log.d("AppLog12354","getUserDogs ${dogs?.size}")

                if(dogs != null) {
                    listener.onDogListSuccess(dogs)
                }
                else {
                    listener.onDogListFailure("")
                }


            } else {
                listener.onDogListFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<ArrayList<Dog>>, t: Throwable) {
            Log.e("AppLog","onFailure: ${Gson().toJson(t.message)}")

            // A cancelled call, or a failure whose message equals exactly this text, is kept from the
            // listener. Any other failure, including one with a null message, reports an empty string.
            if (!call.isCanceled && t.message != "stream was reset: CANCEL") {
                listener.onDogListFailure("")
            }
        }
    })
    return call
}
