/*
 * Request payload with six user profile fields, all strings, including the date of birth.
 */
package com.app.canandi.api.request

class UpdateUserRequest (
    val firstName: String,
    val lastName: String,
    val gender: String,
    val phone: String,
    val dateOfBirth: String,
    val languageCode: String
)
