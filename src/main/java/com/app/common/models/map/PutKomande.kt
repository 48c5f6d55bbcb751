package com.app.common.models.map

/** Preko čega ide komanda ka ogrljici. */
enum class PutKomande {
    /**
     * Used in demo and whenever the GSM conditions are not all met.
     */
    LORA,
    GSM,
}
