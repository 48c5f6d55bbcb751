/*
 * Three outcomes: a nullable group with a needSave flag, a failure message, or an error with no
 * message.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.group.HuntGroup

interface OnGroupByIdCallbackListener {
    fun onGroupByIdCallbackSuccess(group: HuntGroup?, needSave: Boolean)
    fun onGroupByIdCallbackFailure(errorMessage: String)
    fun onGroupByIdError()
}
