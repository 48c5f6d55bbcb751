/*
 * A no-argument callback that shows the electricity debounce message as a toast each time it is
 * invoked.
 */
package com.app.canandi.hunt

import com.app.canandi.R

class ElectricityDebounceToast(private val activity: TerminalActivity) : () -> Unit {
    override fun invoke() {
        activity.showToast(activity.getString(R.string.electricity_debounce))
    }
}
