package com.app.common.models.map

const val KASNJENJE_PROCENAT = 130L

fun kasniMojojJedinici(pas: HuntDog, sadaMs: Long, pocetakLovaMs: Long): Boolean {
    // lastOwnLoraMs of 0 means no own contact yet, so lateness is counted from the hunt start.
    val odluka = if (pas.lastOwnLoraMs != 0L) pas.lastOwnLoraMs else pocetakLovaMs
    // Late after 130% of the interval, e.g. a 60000 ms interval is late after 78000 ms.
    return sadaMs - odluka > pas.loraIntervalMs() * KASNJENJE_PROCENAT / 100
}

/** Broj LoRa intervala bez moje jedinice posle kojih komanda može preko GSM-a. */
const val KOMANDA_GSM_POSLE_PAKETA = 3

fun loraIkonica(
    pas: HuntDog,
    sadaMs: Long,
    mojaJedinicaPovezana: Boolean,
): LoraIkonica = when {
    // GSM pas nema LoRa vezu.
    pas.isGsmOnly -> LoraIkonica.SIVA
    // GSM-only and dead LoRa give grey first; blue means seen through the server; normal needs my
    // unit connected.
    !pas.isLoraAlive(sadaMs) -> LoraIkonica.SIVA
    pas.loraSaServera -> LoraIkonica.PLAVA
    mojaJedinicaPovezana -> LoraIkonica.NORMALNA
    else -> LoraIkonica.SIVA
}

/** Poslednje vreme sa ogrlice važi samo 10 minuta posle poslednjeg LoRa kontakta. */
fun poslednjeVremeOgrliceVazi(pas: HuntDog, sadaMs: Long): Boolean =
    pas.lastLoraContactMs != 0L && sadaMs - pas.lastLoraContactMs <= STARA_TACKA_PRENOSA_MS

/** Odluka šta uraditi sa tačkom koja je stigla sa servera. */
fun odlukaZaTackuSaServera(
    pas: HuntDog,
    vreme: String?,
    sadaMs: Long,
    pocetakLovaMs: Long,
    bezLovackeJedinice: Boolean,
): OdlukaTacke = when {
    pas.isGsmOnly -> OdlukaTacke.ODBACI
    // The last collar time is used only within 10 minutes of the last LoRa contact; otherwise
    // null, so any valid time is newer.
    !jeNovijeVremeOgrlice(
        vreme,
        pas.poslednjeLoRaVreme.takeIf { poslednjeVremeOgrliceVazi(pas, sadaMs) },
    ) -> OdlukaTacke.ODBACI
    // Applied right away when there is no hunt unit or my unit is late; otherwise only kept.
    bezLovackeJedinice || kasniMojojJedinici(pas, sadaMs, pocetakLovaMs) -> OdlukaTacke.PRIMENI
    else -> OdlukaTacke.SACUVAJ
}

fun smePodesavanjeOgrlice(pas: HuntDog, korisnikId: Int?): Boolean =
    korisnikId != null && pas.isDogFromCurrentHunter(korisnikId)

fun mojaJedinicaNeCujeDuze(pas: HuntDog, sadaMs: Long, pocetakLovaMs: Long): Boolean {
    val odluka = if (pas.lastOwnLoraMs != 0L) pas.lastOwnLoraMs else pocetakLovaMs
    // With a 60000 ms interval, the command may go over GSM after more than 180000 ms of silence.
    return sadaMs - odluka > pas.loraIntervalMs() * KOMANDA_GSM_POSLE_PAKETA
}

/**
 * Bira da li komanda ide preko LoRa ili GSM-a.
 */
fun putKomande(
    pas: HuntDog,
    mojaJedinicaPovezana: Boolean,
    sadaMs: Long,
    pocetakLovaMs: Long,
    demo: Boolean,
): PutKomande = when {
    // Demo returns LoRa before the GSM-only check.
    demo -> PutKomande.LORA
    pas.isGsmOnly -> PutKomande.GSM
    pas.hasGsmCommands() && pas.gsmOnline &&
            (!mojaJedinicaPovezana || mojaJedinicaNeCujeDuze(pas, sadaMs, pocetakLovaMs)) -> PutKomande.GSM
    else -> PutKomande.LORA
}

/** Brzi režim za hibridnog psa ovog lovca kada je GSM na vezi, a LoRa izgubljena. */
fun trebaBrziRezim(
    pas: HuntDog,
    sadaMs: Long,
    pocetakLovaMs: Long,
    korisnikId: Int,
): Boolean =
    pas.isLoraGsmHybrid() &&
            pas.isDogFromCurrentHunter(korisnikId) &&
            pas.gsmOnline &&
            pas.isLoraLost(sadaMs, pocetakLovaMs)

/**
 * Komanda preko LoRa možda ne stiže kada se pas vidi samo preko servera (plava ikonica).
 */
fun komandaMozdaNeStize(ikonica: LoraIkonica, put: PutKomande): Boolean =
    ikonica == LoraIkonica.PLAVA && put == PutKomande.LORA

/** Poruka koja objašnjava slanje komande preko GSM-a. */
fun porukaGsmKomande(v4: Boolean, ikonica: LoraIkonica): PorukaGsmKomande = when {
    v4 -> PorukaGsmKomande.CT25G
    ikonica == LoraIkonica.PLAVA -> PorukaGsmKomande.PREKO_DRUGOG_LOVCA
    else -> PorukaGsmKomande.LORA_NE_RADI
}

/** Beleži LoRa kontakt primljen preko moje jedinice. */
fun HuntDog.zabeleziLoRaSaMojeJedinice(sadaMs: Long, vremeSaPolozajem: String?) {
    // Checked before the contact time changes, so it reflects the previous contact.
    val poslednjeVazi = poslednjeVremeOgrliceVazi(this, sadaMs)
    lastLoraContactMs = maxOf(lastLoraContactMs, sadaMs)
    // Only my unit sets lastOwnLoraMs, so server contacts never reset lateness.
    lastOwnLoraMs = sadaMs
    loraSaServera = false
    zapamtiVremeOgrlice(vremeSaPolozajem, poslednjeVazi)
}

/** Beleži LoRa kontakt primljen preko servera. */
fun HuntDog.zabeleziLoRaSaServera(vremeTackeMs: Long, vreme: String?) {
    val poslednjeVazi = poslednjeVremeOgrliceVazi(this, vremeTackeMs)
    // maxOf keeps an older server point from moving the contact time back.
    lastLoraContactMs = maxOf(lastLoraContactMs, vremeTackeMs)
    loraSaServera = true
    zapamtiVremeOgrlice(vreme, poslednjeVazi)
}

private fun HuntDog.zapamtiVremeOgrlice(vreme: String?, poslednjeVazi: Boolean) {
    val normalno = vreme?.let { normalizujVreme(it) } ?: return
    // A stale previous time is overwritten; a valid one is replaced only by a newer time. An
    // unreadable time changes nothing.
    if (!poslednjeVazi || jeNovijeVremeOgrlice(normalno, poslednjeLoRaVreme)) poslednjeLoRaVreme = normalno
}

fun trebaRazmena(imaZaSlanje: Boolean, nekoKasni: Boolean, bezLovackeJedinice: Boolean): Boolean =
    imaZaSlanje || nekoKasni || bezLovackeJedinice
