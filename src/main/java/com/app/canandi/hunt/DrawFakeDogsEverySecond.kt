/*
 * Draws each hunt dog in turn at the device's current position, waiting one second between dogs.
 */
package com.app.canandi.hunt

import kotlinx.coroutines.delay

suspend fun TerminalActivity.drawFakeDogsEverySecond() {
    for (it in viewModel.huntDogs) {
        drawFakeDog(viewModel.deviceLatitude!!, viewModel.deviceLongitude!!, it)
        delay(1000)
    }
}
