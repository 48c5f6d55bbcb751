package com.app.common.util

import com.google.gson.Gson

// Pomoćne funkcije za bezbedno logovanje: tokeni se maskiraju tek u trenutku upisa u dnevnik.

/**
 * Maskira ključ za dnevnik. Ako je deo pre '|' numerički ID, zadržava ga ("ID|***"),
 * inače vraća samo "***". Za null ili prazan ključ vraća "nema".
 */
fun kljucZaDnevnik(kljuc: String?): String {
    if (kljuc.isNullOrEmpty()) return "nema"
    // A key with no '|' gets no ID and is masked whole. For example, "42|abc" gives "42|***" and
    // "ab|cd" gives "***".
    val id = kljuc.substringBefore('|', "")
    return if (id.isNotEmpty() && id.all { it.isDigit() }) "$id|***" else "***"
}

/**
 * Vrednost zaglavlja za dnevnik: "Authorization" se maskira kroz [kljucZaDnevnik],
 * ostala zaglavlja se vraćaju neizmenjena.
 */
fun zaglavljeZaDnevnik(ime: String, vrednost: String): String =
    if (ime.equals("Authorization", ignoreCase = true)) {
        "Bearer ${kljucZaDnevnik(vrednost.trim().removePrefix("Bearer").trim())}"
    } else vrednost

/**
 * Serijalizuje objekat u JSON za dnevnik, pri čemu se polje `token` maskira kroz [kljucZaDnevnik].
 */
fun objekatZaDnevnik(objekat: Any?): String {
    val el = Gson().toJsonTree(objekat)
    if (el.isJsonObject) {
        val o = el.asJsonObject
        // Only a primitive `token` at the top level is replaced. Nested values and non-object
        // input are serialized as they are.
        o.get("token")?.let { t -> if (t.isJsonPrimitive) o.addProperty("token", kljucZaDnevnik(t.asString)) }
    }
    return el.toString()
}

/**
 * FCM token za dnevnik: samo prvih 8 karaktera, za null ili prazan token "nema".
 */
fun fcmZaDnevnik(token: String?): String =
    if (token.isNullOrEmpty()) "nema" else "${token.take(8)}…"
