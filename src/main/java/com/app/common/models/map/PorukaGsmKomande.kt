package com.app.common.models.map

/**
 * Poruka koja objašnjava slanje komande preko GSM-a.
 */
enum class PorukaGsmKomande {
    LORA_NE_RADI,

    PREKO_DRUGOG_LOVCA,

    /**
     * Chosen whenever v4 is set, whatever the icon.
     */
    CT25G,
}
