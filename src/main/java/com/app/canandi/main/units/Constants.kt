/*
 * Holds option codes and four audibility levels, pairing levels 1 to 4 with values 50 to 65.
 */
package com.app.canandi.main.units

import com.app.common.models.units.SettingLevel

const val OPTION_INFO : Int = 0
const val OPTION_CHANGE_NAME : Int = 1
const val OPTION_REFRESH_RATE : Int = 2
const val OPTION_AUDIBILITY_LEVEL : Int = 3
const val OPTION_ELECTRICITY_LEVEL : Int = 4


val audibilityLevels = arrayListOf<SettingLevel>(
    SettingLevel(level=1, value=50),
    SettingLevel(level=2, value=55),
    SettingLevel(level=3, value=60),
    SettingLevel(level=4, value=65)
)

/**
 * Indexes by level minus one, so level 3 yields 60; other levels throw.
 */
fun getAudioValueByLevel(level : Int): Int {
    return audibilityLevels[level-1].value
}
