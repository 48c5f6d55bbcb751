package com.app.common.models.map

/**
 * Red tacaka koje cekaju slanje.
 *
 * Pamti kljuceve vec vidjenih tacaka, pa se ista tacka ne dodaje dvaput. Tacka ostaje
 * u redu dok se ne javi da je poslata, ili dok ne postane starija od {@code maxStarostMs}.
 */
class RedZaPrenos(
    private val maxStarostMs: Long = 2 * 60 * 1000L,
    private val maxPamcenih: Int = 2000
) {
    private val cekaju = LinkedHashMap<String, NaCekanju>()
    // Kljucevi svega sto je vidjeno, najstariji prvi:
    private val videni = LinkedHashSet<String>()

    /** Prihvata jos jednu tacku. {@code true} tek kad je tacka stvarno nova. */
    @Synchronized
    fun dodaj(t: LoraTacka, sadaMs: Long): Boolean {
        // A point whose time does not normalize is rejected and never marked as seen.
        val vreme = normalizujVreme(t.vreme) ?: return false
        // Odbacuju se tacke bez fiksa i tacke van opsega koordinata:
        if (t.lat == 0.0 && t.lon == 0.0) return false                     // bez fiksa
        if (Math.abs(t.lat) > 90.0 || Math.abs(t.lon) > 180.0) return false     // van opsega
        // Rounding to 6 decimals matches the key format, e.g. 45.1234567 becomes 45.123457.
        val nova = t.copy(vreme = vreme,
            lat = zaokruzi(t.lat), lon = zaokruzi(t.lon))
        val kljuc = kljuc(nova)
        // A key stays seen after sending or expiry, so the same point is refused until it is
        // evicted below.
        if (!videni.add(kljuc)) return false                // vec vidjena
        while (videni.size > maxPamcenih) {
            videni.remove(videni.first())
        }
        cekaju[kljuc] = NaCekanju(nova, sadaMs)
        return true
    }

    /** Tacke za slanje, najstarije prve. Ne uklanja ih — to tek posle uspeha. */
    @Synchronized
    fun zaSlanje(max: Int, sadaMs: Long): List<LoraTacka> {
        val i = cekaju.values.iterator()
        while (i.hasNext()) {
            // Age counts from sadaMs at dodaj, not from the point's own time.
            if (sadaMs - i.next().dodatoMs > maxStarostMs) {
                i.remove()        // prestara tacka se odbacuje
            }
        }
        return cekaju.values.take(max).map {
            // Whole seconds clamped to 0..600, e.g. 125400 ms gives 125.
            it.tacka.copy(starost = ((sadaMs - it.dodatoMs) / 1000)
                .toInt().coerceIn(0, 600))
        }
    }

    /** Uklanja iz reda tacke koje su poslate. */
    @Synchronized
    fun poslato(tacke: List<LoraTacka>) {
        // Copies from zaSlanje still match, since the key ignores starost.
        for (t in tacke) cekaju.remove(kljuc(t))
    }

    private fun kljuc(t: LoraTacka): String {
        // Kod, vreme i koordinate na 6 decimala.
        return "${t.code}|${t.vreme}" +
                "|${"%.6f"
                    .format(java.util.Locale.ROOT, t.lat)}" +
                "|${"%.6f"
                    .format(java.util.Locale.ROOT, t.lon)}"
    }

    private fun zaokruzi(v: Double) = Math.round(v * 1_000_000) / 1_000_000.0

    private class NaCekanju(val tacka: LoraTacka, val dodatoMs: Long)
}
