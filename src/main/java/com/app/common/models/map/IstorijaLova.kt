/*
 * Returns HU- plus the padded code, or null for no unit, a code of 0 or less, or blank padding.
 */
package com.app.common.models.map

import com.app.common.models.units.CanandiUnit

fun oznakaLovackeJedinice(jedinica: CanandiUnit?): String? =
    jedinica
        ?.takeIf { it.code > 0 }
        ?.codePadded
        ?.takeIf { it.isNotBlank() }
        ?.let { "HU-$it" }
