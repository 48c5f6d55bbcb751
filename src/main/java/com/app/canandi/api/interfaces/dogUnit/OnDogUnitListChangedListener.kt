/*
 * Callback receiving a list of units on success, or an error message on failure.
 */
package com.app.canandi.api.interfaces.dogUnit

import com.app.common.models.units.CanandiUnit

interface OnDogUnitListChangedListener {

    fun onFailure(errorMessage: String)

    fun onSuccess(canandiUnit: java.util.ArrayList<CanandiUnit>)

}
