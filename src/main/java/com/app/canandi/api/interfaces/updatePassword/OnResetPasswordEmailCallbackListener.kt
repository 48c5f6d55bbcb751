/*
 * Callback for the reset email step, passing an email string on success or a message.
 */
package com.app.canandi.api.interfaces.updatePassword

interface OnResetPasswordEmailCallbackListener {

    fun onResetPasswordEmailSuccess(email: String)

    fun onResetPasswordEmailFailure(message: String)

}
