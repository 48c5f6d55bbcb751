/*
 * Four plain constants with no values or behaviour attached.
 */
package com.app.common.models.map

enum class JedinicaZaLov {
    POTREBNA,
    NIJE_POTREBNA,
    NIJE_POTREBNA_SAMO_GSM,
    NEMA_JE
}
