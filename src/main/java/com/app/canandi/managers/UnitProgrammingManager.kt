/*
 * A plain holder for two mutable, nullable CanandiUnit references, with no behavior.
 */
package com.app.canandi.managers

import com.app.common.models.units.CanandiUnit

class UnitProgrammingManager {

    var canandiUnit : CanandiUnit? = null
    var hunterCanandiUnit : CanandiUnit? = null
}
