/*
 * A singleton that resolves string resources, either plain or formatted with arguments, through
 * the application context, so callers need no Activity or other Context of their own.
 */
package com.app.canandirepository

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ResourcesProvider @Inject constructor(@ApplicationContext private val context: Context) {

    fun getString(@StringRes stringResId: Int): String {
        return context.getString(stringResId)
    }

    fun getString(stringResId: Int, vararg args: Any): String {
        return context.getString(stringResId, *args)
    }
}
