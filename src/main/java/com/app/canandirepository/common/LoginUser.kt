package com.app.canandirepository.common

import android.text.TextUtils
import android.util.Patterns

/**
 * Login body (email, password). isValid codes, as LoginActivity maps them: 1 no email, 2 not an
 * email, 3 no password, 4 password shorter than 6 characters; -1 when every check passes.
 */
class LoginUser(val email: String, val password: String) : IValidate {

    override fun isValid(): Int {
        return if (TextUtils.isEmpty(email)) {
            1
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            2
        } else if (TextUtils.isEmpty(password)) {
            3
        } else if (password.length < 6) {
            4
        } else {
            -1
        }
    }
}
