/*
 * Returns null for the hunter's own or GSM-only dogs. When bezLovackeJedinice is set, hybrids get
 * PREKO_LOVCA_I_GSM and others PREKO_LOVCA; otherwise PREKO_LOVCA needs loraSaServera.
 */
package com.app.common.models.map

fun dodatakKarticeTudjegPsa(
    pas: HuntDog,
    lovacId: Int,
    bezLovackeJedinice: Boolean,
): DodatakKartice? =
    if (pas.isDogFromCurrentHunter(lovacId) || pas.isGsmOnly) {
        null
    } else if (bezLovackeJedinice) {
        if (pas.isLoraGsmHybrid()) DodatakKartice.PREKO_LOVCA_I_GSM else DodatakKartice.PREKO_LOVCA
    } else if (pas.loraSaServera) {
        DodatakKartice.PREKO_LOVCA
    } else {
        null
    }
