/*
 * Callback for the reset code step, passing an email string on success or a message.
 */
package com.app.canandi.api.interfaces.updatePassword

interface OnResetPasswordCodeCallbackListener {

    fun onResetPasswordCodeSuccess(email: String)

    fun onResetPasswordCodeFailure(message: String)

}
