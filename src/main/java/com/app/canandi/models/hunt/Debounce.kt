/*
 * Runs action only when delayInSeconds×1000 ms have passed since the last accepted run, and
 * otherwise calls onTooFast. Rejected calls don't reset the timer, and the first call runs because
 * lastActionTime starts at 0.
 */
package com.app.canandi.models.hunt

class Debounce(delayInSeconds: Int = 3) {

    private var lastActionTime: Long = 0
    private val delay: Long = delayInSeconds * 1000L

    fun debounceIt(
        action: () -> Unit,
        onTooFast: () -> Unit
    ) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastActionTime >= delay) {
            lastActionTime = currentTime
            action.invoke()
        } else {
            onTooFast.invoke()
        }
    }

}
