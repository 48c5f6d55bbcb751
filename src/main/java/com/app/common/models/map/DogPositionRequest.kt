/*
 * Request body holding an array of unit codes; entries may be null.
 */
package com.app.common.models.map

class DogPositionRequest(val codes: Array<out Int?>)
