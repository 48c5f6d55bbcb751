package com.app.common.models.map

import java.util.Locale

private const val POLA_DANA = 12 * 3600

private const val SEKUNDI_DANA = 24 * 3600

/** Tačka starija od ovoga (10 minuta) smatra se prestarom. */
const val STARA_TACKA_PRENOSA_MS = 10 * 60 * 1000L

fun normalizujVreme(t: String): String? {
    val delovi = t.trim().split(":")
    if (delovi.size != 3) return null
    // Parts must have one or two digits, so "1:2:3" is accepted and becomes "01:02:03".
    if (delovi.any { it.isEmpty() || it.length > 2 }) return null
    val brojevi = delovi.map { it.toIntOrNull() ?: return null }
    val (h, m, s) = brojevi
    if (h !in 0..23 || m !in 0..59 || s !in 0..59) return null
    return "%02d:%02d:%02d".format(Locale.ROOT, h, m, s)
}

fun sekundeDana(vreme: String?): Int? {
    val v = vreme?.let { normalizujVreme(it) } ?: return null
    val (h, m, s) = v.split(":").map { it.toInt() }
    return h * 3600 + m * 60 + s
}

/**
 * Vreme je novije kada je napred do pola dana. Razlika preko pola dana
 * smatra se vremenom unazad (prelaz preko ponoći).
 */
fun jeNovijeVremeOgrlice(vreme: String?, poslednje: String?): Boolean {
    val novo = sekundeDana(vreme) ?: return false
    // Without a valid previous time, any valid new time counts as newer.
    val staro = sekundeDana(poslednje) ?: return true
    // floorMod keeps the difference in 0..86399, e.g. 00:00:10 after 23:59:50 gives 20 s and
    // counts as newer; an equal time gives 0 and does not.
    val razlika = Math.floorMod(novo - staro, SEKUNDI_DANA)
    return razlika in 1..<POLA_DANA
}

/**
 * Server delay is clamped at 0 against clock skew, e.g. now 100000, 5000 ms delay, age 3 s gives
 * 92000.
 */
fun vremeTackeNaTelefonu(
    sadaTelefonMs: Long,
    serverMs: Long,
    primljenoNaServeruMs: Long,
    starostS: Int? = null,
): Long = sadaTelefonMs -
        maxOf(0L, serverMs - primljenoNaServeruMs) -
        maxOf(0, starostS ?: 0) * 1000L

/** Da li je tačka starija od 10 minuta. */
fun prestaraTacka(serverMs: Long, primljenoNaServeruMs: Long, starostS: Int? = null): Boolean =
    serverMs - primljenoNaServeruMs + maxOf(0, starostS ?: 0) * 1000L > STARA_TACKA_PRENOSA_MS
