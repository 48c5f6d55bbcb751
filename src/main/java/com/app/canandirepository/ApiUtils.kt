/*
 * Reads the message field from a JSON error body; returns the parse exception's message on
 * failure, or an empty string without a body.
 */
package com.app.canandirepository

import android.util.Log
import okhttp3.ResponseBody
import org.json.JSONObject

fun getErrorMessage(errorBody: ResponseBody?) : String {
    return if(errorBody != null) {
        try{
            val message = JSONObject(errorBody.string()).getString("message")
            Log.e("Login12354","getErrorMessage: "+message )
            message
        }catch (e: Exception){
            e.localizedMessage
        }
    } else ""
}
