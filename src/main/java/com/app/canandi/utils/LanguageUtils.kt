/*
 * Maps language display names to locale codes and looks names up from codes.
 */
package com.app.canandi.utils

object LanguageUtils {
    val languages = hashMapOf(
        "English" to "en",
        "Srpski" to "sr"
    )

    fun getLanguageKey(): ArrayList<String> {
        val list = ArrayList<String>()
        // HashMap iteration order is unspecified, so the list order is not guaranteed.
        for (l in languages) {
            list.add(l.key)
        }
        return list
    }

    const val START_LANGUAGE = "Srpski"

    fun getLanguageKeyFromValue(value: String): String {
        for (l in languages) {
            if (l.value == value) {
                return l.key
            }
        }
        // An unknown code falls back to START_LANGUAGE.
        return START_LANGUAGE
    }
}
