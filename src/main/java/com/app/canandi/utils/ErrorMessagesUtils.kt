/*
 * Maps numeric error codes to localized messages, resolving every string from the given Context at
 * construction and falling back to a generic one.
 */
package com.app.canandi.utils

import android.content.Context
import com.app.canandi.R

class ErrorMessagesUtils(val context: Context) {
    /**
     * Strings are read once here, so later locale changes are not picked up.
     */
    private var errorMessages: HashMap<Int, String> = hashMapOf(
        -1 to context.getString(R.string.error_something_wrong),
        11 to context.getString(R.string.error_register_email),
        12 to context.getString(R.string.error_register_email_is_not_valid),
        13 to context.getString(R.string.error_register_password_is_not_valid),
        21 to context.getString(R.string.error_login_email),
        22 to context.getString(R.string.error_login_password),
        41 to context.getString(R.string.error_hunter_code),
        43 to context.getString(R.string.error_collar_code),
        44 to context.getString(R.string.error_collar_security_code)
    )

    fun getMessageFromErrorHash(messageCode: Int): String {
        // An unknown code, say 99, gets the -1 entry's message.
        return errorMessages[messageCode] ?: errorMessages[-1].toString()
    }
}
