/*
 * Builds the user's PravoNaMape from the stored hunter's hunter and dog unit lists, using an empty
 * list for each one that is missing.
 */
package com.app.canandi.utils

import android.content.Context
import com.app.common.models.units.PravoNaMape
import com.app.common.models.units.pravoNaMape

fun pravoNaMapeKorisnika(context: Context): PravoNaMape {
    val hunter = PreferenceUtils.getHunter(context)
    return pravoNaMape (hunter?.hunterCanandiUnits ?: emptyList(), hunter?.dogCanandiUnits ?: emptyList())
}
