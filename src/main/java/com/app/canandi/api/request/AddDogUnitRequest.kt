/*
 * Request payload carrying a unit id and a dog id as two integers.
 */
package com.app.canandi.api.request

class AddDogUnitRequest (
        val unitId: Int,
        val dogId: Int
)
