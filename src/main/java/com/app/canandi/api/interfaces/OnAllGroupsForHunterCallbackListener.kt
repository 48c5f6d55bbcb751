/*
 * Receives all hunt groups for a hunter as an ArrayList, or an error message on failure.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.group.HuntGroup

import java.util.ArrayList

interface OnAllGroupsForHunterCallbackListener {
    fun onAllGroupsCallbackSuccess(groups: ArrayList<HuntGroup>)
    fun onAllGroupsCallbackFailure(errorMessage: String)
}
