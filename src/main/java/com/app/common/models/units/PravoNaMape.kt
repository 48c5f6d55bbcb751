/*
 * pravoNaMape checks the first list before the second, and prikaziProzorZaMapePreLova combines
 * that result with the units that ogrliceUGrupi finds in a group.
 */
package com.app.common.models.units

import com.app.common.models.group.HuntGroup

enum class PravoNaMape { DOZVOLJENO, NIJE_POTREBNO, NEMA_PRAVO }

fun pravoNaMape(lovackeJedinice: List<CanandiUnit>, ogrlice: List<CanandiUnit>): PravoNaMape {
    when {
        // Any entry in lovackeJedinice gives DOZVOLJENO, even when ogrlice is empty.
        lovackeJedinice.isNotEmpty() -> return PravoNaMape.DOZVOLJENO
        ogrlice.any { it.isGsmOnly } -> return PravoNaMape.NIJE_POTREBNO
    }
    return PravoNaMape.NEMA_PRAVO
}

/**
 * Vraca sve ogrlice u datoj grupi.
 */
fun ogrliceUGrupi(grupa: HuntGroup): List<CanandiUnit> {
    // currentHunter and hunters may overlap, so hunters are deduplicated by id before their dog
    // units are collected.
    val hunters = listOfNotNull(grupa.currentHunter) + (grupa.hunters ?: emptyList())
    val uniqueHunters = hunters.distinctBy { it.id }
    val ogrliceUGrupi = uniqueHunters.flatMap { it.dogCanandiUnits ?: emptyList() }
        // Samo ogrlice sa psom koje su trenutno u ovoj grupi
        .filter { it.type == CanandiUnit.TYPE_DC && it.dog != null && it.currentGroupId == grupa.id }
        .distinctBy { it.id }

    return ogrliceUGrupi
}

fun prikaziProzorZaMapePreLova(
    pravo: PravoNaMape,
    grupa: HuntGroup?
): Boolean {
    if (pravo != PravoNaMape.DOZVOLJENO) return false

    grupa?.let { gr ->
        val ogrliceUGrupi = ogrliceUGrupi(gr)
        return ogrliceUGrupi.any { canandiUnit -> !canandiUnit.isGsmOnly }
    }
    // Without a group, DOZVOLJENO alone gives true.
    return true
}
