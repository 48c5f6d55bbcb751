package com.app.common.models.hunt

/**
 * One stimulation command: its id (STIMULATION_*), duration and value (level).
 */
class Stimulation(val id: Int, val duration: Int, val value: Int)
