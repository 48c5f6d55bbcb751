/*
 * Request payload carrying a unit's code, security code and name as strings.
 */
package com.app.canandi.api.request

class DogUnitRequest (
        val code : String,
        val securityCode : String,
        val name : String
)
