/*
 * Turns a Retrofit error body into a user-facing message. It also holds a debug call that only
 * logs its outcome.
 */
package com.app.canandi.api.extensions

import android.util.Log
import com.app.canandi.api.Api
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Expects a JSON object with a string "message": for {"message":"Not found"} it returns "Not
 * found". A null body, non-JSON text or a missing key all give an empty string.
 */
fun getErrorMessage(errorBody: ResponseBody?): String {
    try {
        if(errorBody != null) {
            // string() consumes the body stream, so the same error body cannot be read again after
            // this call.
            val errorResponse = JSONObject(errorBody.string())
            Log.e("AppLog", "getErrorBody: ${Gson().toJson(errorResponse)}")
            Log.e("GEOFENCE", "getErrorBody: ${Gson().toJson(errorResponse)}")
            val message = errorResponse.getString("message")
            Log.e("AppLog", "getErrorMessage: $message")
            Log.e("GEOFENCE", "getErrorMessage: $message")
            return message
        }
    } catch (e: Exception) {
        // Unreadable or non-JSON error body falls back to an empty message
    }

    return ""
}

fun Api.testErrorCodes() {
    Log.d("AppLog", "errorCode")
    testErrorCode(403).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(
            call: Call<ResponseBody>,
            response: Response<ResponseBody>
        ) {
            // Non-2xx responses are neither logged nor reported. Only a 2xx response or a
            // transport failure leaves a log line.
            if(response.isSuccessful) {
                Log.d("AppLog", "onResponse")
            }

        }

        override fun onFailure(
            call: Call<ResponseBody>,
            t: Throwable
        ) {
            Log.e("AppLog","onFailure: ${Gson().toJson(t.message)}")
        }
    })
}
