/*
 * Wraps a list of Gsm32UnitState entries, each identified by code.
 */
package com.app.common.models.map

class Gsm32StateResponse(
    val units: List<Gsm32UnitState>
)
