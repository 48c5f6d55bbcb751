/*
 * Splits a combined address into a 1-based channel and an address within it; for example, 1024
 * gives channel 2, address 1.
 */
package com.app.canandi.utils

import kotlin.math.ceil

class MathUtils {

    companion object {

        // Each channel covers 1023 network addresses
        fun getChannelNumber(combinedAddress: Int) : Int {
            return ceil((combinedAddress * 1.0)/1023.0).toInt()
        }

        fun getLoraNetworkAddress(combinedAddress: Int, channel: Int): Int {
            return combinedAddress - (channel - 1) * 1023
        }
    }
}
