package com.app.common.models.map

import com.app.common.models.dog.ColorPalette
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter
import com.app.common.models.units.CanandiUnit

/**
 * Jedinice pasa (tip DC, sa psom) iz trenutne grupe koje još nisu u lovu.
 * Jedinice trenutnog lovca idu pre jedinica ostalih lovaca; ponovljeni id, kod ili adresa se preskaču.
 */
fun noviPsiZaLov(
    grupa: HuntGroup,
    uLovu: List<HuntDog>,
): List<CanandiUnit> {
    // Three separate sets, so a unit is skipped when any one of its id, code or address is already
    // used, not only when all three match.
    val postojeciIdjevi = HashSet<Any?>()
    val postojeciKodovi = HashSet<Any?>()
    val postojeceAdrese = HashSet<Any?>()

    uLovu.forEach { pas ->
        pas.canandiUnit?.let {
            postojeciIdjevi += it.id
            postojeciKodovi += it.code
            postojeceAdrese += it.address
        }
    }

    val mojaJedinice = grupa.currentHunter?.dogCanandiUnits.orEmpty()
    val drugoviJedinice = grupa.hunters.orEmpty().flatMap { it.dogCanandiUnits.orEmpty() }

    val noviPsi = ArrayList<CanandiUnit>()
    // The current hunter's units come first, so on a clash their unit wins over a teammate's; a
    // unit listed twice is kept once.
    for (jedinica in mojaJedinice + drugoviJedinice) {
        if (jedinica.type == CanandiUnit.TYPE_DC &&
            jedinica.dog != null &&
            jedinica.currentGroupId == grupa.id &&
            jedinica.id !in postojeciIdjevi &&
            jedinica.code !in postojeciKodovi &&
            jedinica.address !in postojeceAdrese
        ) {
            noviPsi += jedinica
            // Recording each accepted unit stops a later duplicate in the same group from being
            // returned as well.
            postojeciIdjevi += jedinica.id
            postojeciKodovi += jedinica.code
            postojeceAdrese += jedinica.address
        }
    }
    return noviPsi
}

/**
 * Boja za novog psa, u tri koraka.
 * 1. Slobodna boja iz palete vezana za ovog psa.
 * 2. Slobodna boja iz palete bez psa.
 * 3. Bilo koja slobodna boja; ako je nema, ostaje trenutna.
 */
fun bojaNovogPsa(
    psId: Int,
    trenutna: Int,
    paleta: List<ColorPalette>,
    zauzete: Set<Int>,
): Int {
    // The order is fixed: a free color tied to this dog, then a free color with dogId 0, then any
    // free one.
    val svoja = paleta.firstOrNull { it.dogId == psId && it.id !in zauzete }
    if (svoja != null) return svoja.id

    val slobodna = paleta.firstOrNull { it.dogId == 0 && it.id !in zauzete }
    if (slobodna != null) return slobodna.id

    // An empty palette, or one with every color taken, keeps the current color.
    return paleta.firstOrNull { it.id !in zauzete }?.id ?: trenutna
}
