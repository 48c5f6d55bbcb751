/*
 * Logs each request's headers and method and the response code. It calls
 * AuthorizationObject.logoutUser() when a response is 401 and the request URL does not contain
 * "refresh". The response is returned unchanged.
 */
package com.app.canandirepository.interceptors

import android.util.Log

import com.app.canandirepository.common.AuthorizationObject
import com.app.common.util.zaglavljeZaDnevnik

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ErrorMessageInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // The request is sent before any logging, so a call that throws here logs nothing.
        val response = chain.proceed(request)

        Log.e(
            "AppLog12354",
            "request header ${request.headers.joinToString(", ") { (name, value) ->
                "$name: ${zaglavljeZaDnevnik(
                    name,
                    value
                )}"
            }}"
        )
        Log.e("AppLog12354", "request method ${request.method}")
        Log.e("AppLog12354", "response code ${response.code}")

        // A 401 on any URL containing "refresh" is passed back without logout and is left to the
        // caller.
        if (!request.url.toString().contains("refresh")) {
            if (response.code == 401) {
                Log.e("AppLog12354", "intercept: unauthorized")
                AuthorizationObject.logoutUser()
            }
        }

        return response
    }


}
