package com.app.common.models.map

/**
 * Bafer tačaka sa servera koje čekaju da budu primenjene.
 * Ključ je kod jedinice, najnovija tačka po vremenu ogrlice pobeđuje.
 */
class CekajuSaServera(
    private val maxStarostMs: Long = 60_000L,
) {

    private val tacke = LinkedHashMap<Int, Pair<LoraPoint, Long>>()

    /** Dodaje tačku ako ima ispravno vreme ogrlice; najnovija po jedinici ostaje. */
    @Synchronized
    fun stavi(tacka: LoraPoint, vremeMs: Long) {
        // A point whose collar time gives no seconds of day is dropped, not buffered.
        sekundeDana(tacka.vreme) ?: return
        val postojeca = tacke[tacka.unitCode]
        // Per unit, only a strictly newer collar time replaces the stored point, so a late or
        // duplicate point is ignored.
        if (postojeca == null || jeNovijeVremeOgrlice(tacka.vreme, postojeca.first.vreme)) {
            tacke[tacka.unitCode] = tacka to vremeMs
        }
    }

    @Synchronized
    fun sve(sadaMs: Long): List<Pair<LoraPoint, Long>> {
        // Age is measured from receive time, not collar time. With the 60_000 default, a point
        // received at 10_000 is pruned once sadaMs passes 70_000.
        tacke.values.removeAll { sadaMs - it.second > maxStarostMs }
        return tacke.values.toList()
    }

    @Synchronized
    fun ukloni(code: Int) {
        tacke.remove(code)
    }

    /**
     * Izdvaja tačke za primenu i iz bafera briše zastarele, one bez psa i odbačene.
     * Ostale ostaju da čekaju. Vraća listu parova tačka+vreme prijema za primenu.
     */
    @Synchronized
    fun zaPrimenu(
        sadaMs: Long,
        pocetakLovaMs: Long,
        bezLovackeJedinice: Boolean,
        pas: (Int) -> HuntDog?,
    ): List<Pair<LoraPoint, Long>> {
        val zaPrimenu = ArrayList<Pair<LoraPoint, Long>>()
        // An explicit iterator allows entries to be removed while looping.
        val iter = tacke.entries.iterator()
        while (iter.hasNext()) {
            val par = iter.next()
            val code = par.key
            val dog = pas(code)
            // Stale points and units with no dog are discarded before any decision is made.
            if (sadaMs - par.value.second > maxStarostMs || dog == null) {
                iter.remove()
                continue
            }
            // Any decision other than PRIMENI or ODBACI leaves the point buffered for a later
            // call.
            when (odlukaZaTackuSaServera(dog, par.value.first.vreme, sadaMs, pocetakLovaMs, bezLovackeJedinice)) {
                OdlukaTacke.PRIMENI -> {
                    zaPrimenu.add(par.value)
                    iter.remove()
                }
                OdlukaTacke.ODBACI -> iter.remove()
                else -> Unit
            }
        }
        return zaPrimenu
    }
}
