/*
 * Outgoing point with value equality; bat, brk, lamp and starost are nullable.
 */
package com.app.common.models.map

data class LoraTacka(
    val code: Int,
    val vreme: String,
    val lat: Double,
    val lon: Double,
    val bat: Int?,
    val brk: Int?,
    val lamp: Int?,
    val starost: Int? = null
)
