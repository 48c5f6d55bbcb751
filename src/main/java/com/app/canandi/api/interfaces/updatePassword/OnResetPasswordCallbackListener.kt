/*
 * Callback reporting whether a password reset succeeded, or a failure message.
 */
package com.app.canandi.api.interfaces.updatePassword

interface OnResetPasswordCallbackListener {

    fun onResetPasswordSuccess()

    fun onResetPasswordFailure(message: String)

}
