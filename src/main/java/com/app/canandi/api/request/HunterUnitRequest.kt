/*
 * Request payload carrying a unit's code, name and mac as strings.
 */
package com.app.canandi.api.request

class HunterUnitRequest(
        val code : String,
        val name : String,
        val mac : String
)
