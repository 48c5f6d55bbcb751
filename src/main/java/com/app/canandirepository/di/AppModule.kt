/*
 * Declares the Hilt bindings for the application-wide singleton component: a Retrofit whose OkHttp
 * client sends every call through ErrorMessageInterceptor with a lenient Gson converter, the Api
 * created from that Retrofit, a private SharedPreferences store, a plain Gson, and the Application
 * exposed as Context. Hilt wires these bindings to each other itself: Api is built from the
 * Retrofit binding, and DownloadImageManager receives the Context binding.
 */
package com.app.canandirepository.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.app.canandirepository.Api
import com.app.canandirepository.DownloadImageManager
import com.app.canandirepository.interceptors.ErrorMessageInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit {
        // Read and connect timeouts are each 5 seconds; a call that waits longer on either fails
        // with an IOException.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(ErrorMessageInterceptor())
            .build()

        // Lenient parsing lets Gson accept malformed JSON, such as unquoted names, instead of
        // throwing.
        val gson = GsonBuilder().setLenient().create()

        return Retrofit.Builder()
            .baseUrl("https://backend.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApi(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences("global prefs", Context.MODE_PRIVATE)
    }

    /**
     * This Gson is separate from the lenient one inside Retrofit and keeps Gson's default parsing.
     */
    @Provides
    @Singleton
    fun provideGson() = Gson()

    @Provides
    @Singleton
    fun provideContext(application: Application): Context =
        application


    @Provides
    fun provideDownloadImageManager(context: Context): DownloadImageManager {
        return DownloadImageManager(context)
    }

}
