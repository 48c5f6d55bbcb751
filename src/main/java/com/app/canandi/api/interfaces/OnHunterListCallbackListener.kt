/*
 * Receives an ArrayList of hunters on success, or an error message on failure.
 */
package com.app.canandi.api.interfaces

import com.app.common.models.hunter.Hunter

import java.util.ArrayList

interface OnHunterListCallbackListener {
    fun onCallbackSuccess(hunters: ArrayList<Hunter>)
    fun onCallbackFailure(errorMessage: String)
}
