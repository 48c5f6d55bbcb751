/*
 * Builds the Retrofit instance for BASE_URL and turns it into an Api implementation. Call get()
 * first, then pass its result to provideApiServices.
 */
package com.app.canandi.api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WPRetrofitClient {

    private lateinit var retrofit: Retrofit
    private lateinit var okHttpClient: OkHttpClient
    const val BASE_URL = "https://backend.example"

    /**
     * Provide [Retrofit] instance
     */
    fun get(): Retrofit {

        // Every get() call builds a new client and a new Retrofit and overwrites both fields, so
        // each caller gets a distinct instance. Reads and connects time out after 5 seconds.
        okHttpClient = OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()

        val gson = GsonBuilder()
            .setLenient()
            .create()

        retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .build()

        return retrofit
    }

    /**
     * Provide [Api] object to make api calls
     */
    fun provideApiServices(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }
}
