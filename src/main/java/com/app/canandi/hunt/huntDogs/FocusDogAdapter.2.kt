package com.app.canandi.hunt.huntDogs

import com.app.canandi.R

/**
 * Indexed by the 0..4 level from gsmSignalLevel; keep five entries in level order.
 */
val SIGNAL_TEXT = intArrayOf(
    R.string.gsm_signal_none,
    R.string.gsm_signal_bad,
    R.string.gsm_signal_weak,
    R.string.gsm_signal_good,
    R.string.gsm_signal_excellent
)

val GSM_SIGNAL_ICON = intArrayOf(
    R.drawable.ic_gsm_signal_0,
    R.drawable.ic_gsm_signal_1,
    R.drawable.ic_gsm_signal_2,
    R.drawable.ic_gsm_signal_3,
    R.drawable.ic_gsm_signal_4
)

val LORA_SIGNAL_ICON = intArrayOf(
    R.drawable.ic_lora_signal_0,
    R.drawable.ic_lora_signal_1,
    R.drawable.ic_lora_signal_2,
    R.drawable.ic_lora_signal_3,
    R.drawable.ic_lora_signal_4
)

private const val GSM_LEVEL_ONLINE = 4

/**
 * An rssi of 0 counts as no signal; for example, -80 gives 3 and -100 gives 1.
 */
fun gsmSignalLevel(rssi: Int) =
        when {
            rssi == 0 -> 0
            rssi >= -73 -> 4
            rssi >= -83 -> 3
            rssi >= -93 -> 2
            else -> 1
        }
