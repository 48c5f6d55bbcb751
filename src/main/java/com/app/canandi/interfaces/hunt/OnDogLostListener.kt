/*
 * Callback to send a help request for a HuntDog, or to dismiss it.
 */
package com.app.canandi.interfaces.hunt

import com.app.common.models.map.HuntDog

interface OnDogLostListener {
    fun onSendRequestForHelp(dog: HuntDog)
    fun onDismissRequestForHelp()
}
