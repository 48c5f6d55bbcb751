/*
 * Receives hunt groups on success; its failure callback passes no error text.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.group.HuntGroup

import java.util.ArrayList

interface OnGroupCallbackListener {
    fun onCallbackSuccess(groups: ArrayList<HuntGroup>)
    fun onCallbackFailure()
}
