/*
 * Holds programming parameters; only spreadingFactor is mutable, and it defaults to 10.
 */
package com.app.common.models.units

class CollarProgrammingData(
    val code: Int,
    val dogAddress: Int,
    val hunterAddress: Int,
    val loraNetwork: Int,
    val channel: Int,
    val lastDogAddress: Int,
    var spreadingFactor: Int = 10
)
