package com.app.common.models.map

/**
 * type takes one of the GsmCommandResponse TYPE_ constants.
 */
class GsmCommandRequest(
    /// STIM | SHK | LAMP | OFF
    val type: String,
    val params: String
)
