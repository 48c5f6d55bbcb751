package com.app.common.models.map

/// Brzi GSM rezim - zahtev serveru.
class GsmFastRequest(
    val seconds: Int
)
