/*
 * Pairs an integer setting level with its integer value.
 */
package com.app.common.models.units

class SettingLevel(val level: Int, val value: Int)
