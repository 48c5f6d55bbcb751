package com.app.canandi.api.request.resetPassword

/**
 * Asks for a reset code to be emailed to this address.
 */
class ResetPasswordEmailRequest(
    val email: String
)
