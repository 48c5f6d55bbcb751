/*
 * Builds the Retrofit instance for Api and adds the given auth token through an interceptor. get
 * makes a new OkHttpClient and Retrofit on every call and replaces both stored fields, so a
 * changed token takes effect from the next call. provideApiServices then turns that Retrofit into
 * an Api implementation.
 */
package com.app.canandi.api

import android.util.Log

import com.app.canandirepository.interceptors.ErrorMessageInterceptor
import com.app.canandirepository.interceptors.TokenInterceptor
import com.app.common.util.kljucZaDnevnik

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private lateinit var okHttpClient: OkHttpClient
    private lateinit var retrofit: Retrofit

    fun get(token: String): Retrofit {
        // Logs a value that kljucZaDnevnik derives from the token.
        Log.d("DevStudio12354", "retrofit: ${kljucZaDnevnik(token)}")

        // Read and connect time out after 5 seconds each. The interceptors run in the order they
        // are added: first TokenInterceptor, then ErrorMessageInterceptor.
        okHttpClient = OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor(token))
            .addInterceptor(ErrorMessageInterceptor())
            .build()

        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://units-backend.example")
            .client(okHttpClient)
            .build()

        return retrofit
    }

    /**
     * Each call builds a new proxy for the given Retrofit.
     */
    fun provideApiServices(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }
}
