/*
 * Opens TerminalActivity with three extras: the hunter unit data, the hunt settings and the
 * preparation flag. Each extra is stored under one of the key constants declared here, which the
 * receiving screen has to read with the same keys.
 */
package com.app.canandi.hunt.data

import android.app.Activity
import android.content.Intent
import com.app.canandi.hunt.TerminalActivity

const val DATA_HUNTER_UNIT = "hunterUnitData"
const val NO_HUNTER_UNIT_DATA = "{}"
const val DATA_HUNT_SETTINGS = "huntSettingsData"
const val PREPARATION_MODE = "startPreparationMode"

fun startHuntActivity(
    activity: Activity,
    hunterUnitData: String,
    huntSettingsData: String,
    startPreparationMode: Boolean
) {
    activity.startActivity(Intent(activity, TerminalActivity::class.java).apply {
        putExtra(DATA_HUNTER_UNIT, hunterUnitData)
        putExtra(DATA_HUNT_SETTINGS, huntSettingsData)
        putExtra(PREPARATION_MODE, startPreparationMode)
    })
}
