/*
 * Integer codes for stimulation kinds and light states, plus three preset Stimulation values that
 * each pair a stimulation id with a fixed duration and value.
 */
package com.app.common.models.hunt

const val STIMULATION_SOUND = 1
const val STIMULATION_VIBRATION = 2
const val STIMULATION_ELECTRICAL = 3
const val LIGHT_STATE_OFF = 0
const val LIGHT_STATE_ON = 1
const val LIGHT_STATE_BLINK = 2

val stimulationSound = Stimulation(id = STIMULATION_SOUND, duration = 2, value = 0)

val stimulationVibration = Stimulation(id = STIMULATION_VIBRATION, duration = 1, value = 0)

/**
 * Only the electrical preset carries a nonzero value, 5.
 */
val stimulationElectrical = Stimulation(id = STIMULATION_ELECTRICAL, duration = 5, value = 5)
