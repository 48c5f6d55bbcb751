/*
 * Request body carrying a list of integer unit codes.
 */
package com.app.common.models.map

class Gsm32StateRequest(
    val codes: List<Int>
)
