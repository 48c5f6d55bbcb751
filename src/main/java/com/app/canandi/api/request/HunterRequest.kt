package com.app.canandi.api.request

/**
 * Registration body: the new account's email and password.
 */
class HunterRequest(
        val email: String,
        val password: String
)
