/*
 * Immutable channel and network strings with an optional lead unit.
 */
package com.app.canandi.models.hunt

import com.app.common.models.units.CanandiUnit

class LeadDog(val channel: String, val loraNetwork: String, val leadCanandiUnit: CanandiUnit?) {
}
