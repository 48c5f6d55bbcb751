package com.app.canandi.api.request.resetPassword

/**
 * The new password for this address, sent after the code was verified.
 */
class ResetPasswordRequest(
    val email: String,
    val password: String
)
