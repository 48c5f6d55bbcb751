/*
 * Maps group, dog and observer flags to a unit decision; Bluetooth is wanted only for POTREBNA.
 */
package com.app.common.models.map

/**
 * Da li je za lov potrebna lovačka jedinica.
 */
fun jedinicaZaLov(
    imaJedinicuUGrupi: Boolean,
    mojiPsiSamoGsm: Boolean,
    sviPsiSamoGsm: Boolean,
    posmatrac: Boolean,
): JedinicaZaLov = when {
    // Checked first, so a missing unit never gives NEMA_JE when own dogs are GSM-only.
    !imaJedinicuUGrupi && mojiPsiSamoGsm -> JedinicaZaLov.NIJE_POTREBNA
    posmatrac -> JedinicaZaLov.NIJE_POTREBNA
    !imaJedinicuUGrupi -> JedinicaZaLov.NEMA_JE
    sviPsiSamoGsm -> JedinicaZaLov.NIJE_POTREBNA_SAMO_GSM
    else -> JedinicaZaLov.POTREBNA
}

fun trebaBluetoothZaLov(odluka: JedinicaZaLov?): Boolean =
    odluka == JedinicaZaLov.POTREBNA
