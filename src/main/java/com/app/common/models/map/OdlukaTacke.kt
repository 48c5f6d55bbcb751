package com.app.common.models.map

/** Šta treba uraditi sa tačkom stiglom sa servera. */
enum class OdlukaTacke {
    /** Primeniti tačku. */
    PRIMENI,

    /** Samo sačuvati tačku. */
    SACUVAJ,

    /** Odbaciti tačku. */
    ODBACI,
}
