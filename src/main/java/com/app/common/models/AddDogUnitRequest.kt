/*
 * Holds a unit id paired with a dog id, both read-only.
 */
package com.app.common.models

class AddDogUnitRequest(val unitId: Int, val dogId: Int) {}
