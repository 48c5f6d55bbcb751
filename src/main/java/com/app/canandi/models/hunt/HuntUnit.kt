/*
 * Wraps an optional unit with an active flag and a battery percent that starts at -1.0.
 */
package com.app.canandi.models.hunt

import com.app.common.models.units.CanandiUnit

class HuntUnit(var canandiUnit: CanandiUnit? = null) {
  var isActive: Boolean = false
  var batteryPercent: Double = -1.0
}
