package com.app.canandi.api.request.resetPassword

/**
 * The emailed reset code, checked for this address.
 */
class ResetPasswordVerifyRequest(
    val email: String,
    val code: String
)
