/*
 * Plain value holder for an address, a channel and loraNetwork.
 */
package com.app.common.models.units

class HunterProgrammingData (
    val address: Int,
    val channel: Int,
    val loraNetwork: Int
)
