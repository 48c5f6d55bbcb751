/*
 * Builds a ContextWrapper whose configuration uses a requested language, so resources resolve in
 * that language.
 */
package com.app.canandi.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class MyContextWrapper(base: Context?) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, language: String): ContextWrapper {

            var currentContext: Context = context
            val config: Configuration = currentContext.getResources().getConfiguration()
            val sysLocale: Locale = getSystemLocale(config)
            // The locale is changed only for a non-empty language that differs from the first
            // configured locale; it also becomes the JVM default locale.
            if ("" != language && sysLocale.getLanguage() != language) {
                val locale = Locale(language)
                Locale.setDefault(locale)
                setSystemLocale(config, locale)
            }
            // A configuration context is created even when nothing changed.
            currentContext = currentContext.createConfigurationContext(config)
            return MyContextWrapper(currentContext)
        }

        /**
         * Reads the single deprecated locale field rather than the locale list.
         */
        fun getSystemLocaleLegacy(config: Configuration): Locale {
            return config.locale
        }

        fun getSystemLocale(config: Configuration): Locale {
            // Returns the first, highest-priority entry of the configuration's locale list.
            return config.locales.get(0)
        }

        fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
            config.locale = locale
        }

        fun setSystemLocale(config: Configuration, locale: Locale?) {
            config.setLocale(locale)
        }
    }


}
