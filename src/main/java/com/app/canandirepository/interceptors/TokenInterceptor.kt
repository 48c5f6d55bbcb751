package com.app.canandirepository.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored (bare) token to every request as "Authorization: Bearer <token>", the same form
 * AppRepository builds for the suspend Api.
 */
class TokenInterceptor(private val token: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(request)
    }
}
