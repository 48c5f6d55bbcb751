/*
 * Sends a refresh rate chosen in the dialog to the view model: changeV4Rate for GSM-only dogs and
 * changeLoraRate for every other dog.
 */
package com.app.canandi.hunt

import com.app.canandi.widgets.DeviceRefreshRateDialog
import com.app.common.models.map.HuntDog

class RefreshRateListener(private val activity: TerminalActivity, private val dog: HuntDog) :
    DeviceRefreshRateDialog.OnRefreshRateListener {
    override fun onRateChanged(value: Int) {
        if (dog.isGsmOnly) {
            activity.viewModel.changeV4Rate(dog, value)
        } else {
            activity.viewModel.changeLoraRate(dog, value)
        }
    }
}
