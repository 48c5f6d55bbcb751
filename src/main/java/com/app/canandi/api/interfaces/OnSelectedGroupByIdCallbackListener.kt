/*
 * Receives the selected HuntGroup on success, or an error message on failure.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.group.HuntGroup

interface OnSelectedGroupByIdCallbackListener {
    fun onSelectedSuccess(group: HuntGroup)
    fun onSelectedFailed(errorMessage: String)
}
