/*
 * Rules over unit lists: GSM-only dog units join hunterUnits only when showHunterUnits is set, and
 * a group qualifies for a hunt only when it holds a TYPE_HU or GSM-only unit.
 */
package com.app.common.models.units

fun unitsToAddToGroup(showHunterUnits: Boolean, hunterUnits: List<CanandiUnit>, dogUnits: List<CanandiUnit>): List<CanandiUnit> {
    return if (showHunterUnits) hunterUnits + dogUnits.filter { it.isGsmOnly } else dogUnits
}

fun canSelectGroupForHunt(unitsInGroup: List<CanandiUnit>): Boolean {
    return unitsInGroup.any { it.type == CanandiUnit.TYPE_HU || it.isGsmOnly }
}

fun smeKaoPosmatrac(jeCms: Boolean, mojId: Int, vlasnikGrupeId: Int, mojiUredjajiUGrupi: List<CanandiUnit>): Boolean {
    return jeCms && vlasnikGrupeId != mojId && mojiUredjajiUGrupi.isEmpty()
}
