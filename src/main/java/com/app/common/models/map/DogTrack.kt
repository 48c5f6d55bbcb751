package com.app.common.models.map

import kotlin.math.roundToInt

/**
 * Parametri crtanja istorije praćenja jedne jedinice na karti.
 *
 * [GSM_GAP_MS] je razmak (5 minuta) iznad kog se smatra da pozicija nije dostavljena.
 * [LORA_CYCLE_EXTRA_MS] je dodatak uz period slanja LoRa tačke, [LORA_LATE_MS] dodatak za
 * zakasnelu LoRa tačku, [LORA_MISSED_MESSAGES] broj uzastopnih propuštenih poruka.
 */
const val GSM_GAP_MS = 5L * 60 * 1000

const val LORA_CYCLE_EXTRA_MS = 1_000L

const val LORA_LATE_MS = 4_000L

/** Broj uzastopno propuštenih pozicijskih poruka. */
const val LORA_MISSED_MESSAGES = 6

/** Podrazumevani period slanja LoRa tačke u sekundama. */
const val LORA_DEFAULT_RATE_S = 10

/**
 * Deli putanju na segmente koji se crtaju jednom polilinijom; tačka sa
 * [DogPosition.startsSegment] otvara novi segment.
 */
fun List<DogPosition>.toSegments(): List<List<DogPosition>> {
    val segmenti = ArrayList<ArrayList<DogPosition>>()
    for (tacka in this) {
        // The first point always opens a segment, even without startsSegment. Empty input gives an
        // empty list.
        if (segmenti.isEmpty() || tacka.startsSegment) segmenti.add(arrayListOf())
        segmenti.last().add(tacka)
    }
    return segmenti
}

/**
 * Nijansa za crtanje GSM delova putanje: svetle boje se tamne crnom (0.4),
 * tamne se posvetljuju belom (0.45).
 */
fun gsmShade(color: Int): Int =
    if (luminance(color) >= 0.3) mix(color, 0xff000000.toInt(), 0.4)
    else mix(color, 0xffffffff.toInt(), 0.45)

/**
 * sRGB relative luminance, ignoring alpha: white gives 1.0 and black gives 0.0.
 */
fun luminance(color: Int): Double {
    fun kanal(shift: Int): Double {
        val v = (color shr shift and 0xff) / 255.0
        return if (v <= 0.03928) v / 12.92 else Math.pow((v + 0.055) / 1.055, 2.4)
    }
    return 0.2126 * kanal(16) + 0.7152 * kanal(8) + 0.0722 * kanal(0)
}

private fun mix(color: Int, target: Int, amount: Double): Int {
    fun ch(shift: Int): Int {
        val a = color shr shift and 0xff
        // Linear blend per channel: 200 toward 0 at 0.4 gives 200 - 80 = 120.
        return (a + ((target shr shift and 0xff) - a) * amount).roundToInt() and 0xff
    }
    // Alpha is always forced to 255, whatever the input alpha.
    return 255 shl 24 or
            (ch(16) shl 16) or
            (ch(8) shl 8) or
            ch(0)
}

/** Da li je od [lastContactMs] do [nowMs] prošlo više od [gapMs]; bez kontakta (0) nema razmaka. */
fun isSourceGap(lastContactMs: Long, nowMs: Long, gapMs: Long): Boolean {
    val od = lastContactMs.takeIf { it != 0L } ?: return false
    // Strictly greater: with a 300_000 gap, contact at 1_000 and now at 301_000 is not a gap, but
    // 301_001 is.
    return nowMs - od > gapMs
}
