/*
 * Checks login and registration form input in a fixed order and returns an Int code for the first
 * failed check, or -1 when all checks pass. validationMessage turns that code into a localized
 * string from the given Context.
 */
package com.app.canandi.api

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import com.app.canandi.R

object ValidationUtils {

    /**
     * Equals the code both validators return when every check passes. validationMessage maps it,
     * like any unknown code, to an empty string.
     */
    val VALID = -1

    /**
     * Checks run in order and stop at the first failure, so an empty email with a short password
     * gives 0, not 3.
     */
    fun isRegistrationValid(email: String, password: String, confirmPassword: String): Int {
        return if (TextUtils.isEmpty(email)) {
            0
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            1
        } else if (TextUtils.isEmpty(password)) {
            2
        } else if (password.length < 6) {
            3
        } else if (TextUtils.isEmpty(confirmPassword)) {
            4
        } else if (password != confirmPassword) {
            5
        } else {
            -1
        }
    }

    fun isLoginValid(email: String, password: String) : Int {
        return if (TextUtils.isEmpty(email)) {
            0
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            1
        } else if (TextUtils.isEmpty(password)) {
            2
        } else {
            -1
        }
    }

    fun validationMessage(validationCode: Int, context: Context) : String {
        return when (validationCode) {
            0 -> context.getString(R.string.validation_enter_email)
            1 -> context.getString(R.string.validation_enter_valid_email)
            2 -> context.getString(R.string.validation_enter_password)
            3 -> context.getString(R.string.validation_enter_stronger_password)
            4 -> context.getString(R.string.validation_confirm_password)
            5 -> context.getString(R.string.validation_check_password)
            else -> ""
        }
    }
}
