/*
 * Wraps two onboarding Api calls: one adds a unit to pending onboarding and yields the resulting
 * UnitGroups, the other selects a unit with a type and yields the updated CanandiUnit. Each
 * enqueues its call and reports later through a listener, with success only for a 2xx reply that
 * has a body.
 */
package com.app.canandi.api.extensions

import android.util.Log
import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.OnGroupUnitListener
import com.app.canandi.api.interfaces.OnUnitCallbackListener
import com.app.canandi.api.response.UnitGroups
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Non-2xx replies pass getErrorMessage's text from the error body to onGroupUnitError. A transport
 * failure, or a 2xx reply with no body, passes an empty string.
 */
fun Api.addUnitToPendingOnBoarding(unitId: Int, listener: OnGroupUnitListener) {
    Log.d("Northwind", "add unit to pending on boarding")
    addUnitToPendingOnBoarding(unitId).enqueue(object: Callback<UnitGroups> {
        override fun onResponse(call: Call<UnitGroups>, response: Response<UnitGroups>) {
            if (response.isSuccessful) {
                response.body()?.let {
                    // Without run, the elvis calls onGroupUnitError directly; it fires when body()
                    // is null, or when onGroupUnitSuccess itself returns null.
                    listener.onGroupUnitSuccess(it)
                } ?: listener.onGroupUnitError("")
            } else {
                listener.onGroupUnitError(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<UnitGroups>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onGroupUnitError("")
        }
    })
}

/**
 * Failure text follows the same rule as addUnitToPendingOnBoarding: error-body text for non-2xx
 * replies, and an empty string for a missing body or a transport failure.
 */
fun Api.addUnitOnBoarding(unitId: Int, type: Int, listener: OnUnitCallbackListener) {
    Log.d("Northwind", "add unit to group on boarding unitId: $unitId , type: $type")
    selectUnitOnBoarding(unitId, type).enqueue(object : Callback<CanandiUnit> {
        override fun onResponse(call: Call<CanandiUnit>, response: Response<CanandiUnit>) {
            // The status code is logged before the branch, so it appears for successful replies
            // too.
            Log.e("Northwind", "onResponse: ${response.code()}")
            if (response.isSuccessful) {
                response.body()?.let {
                    listener.onAddUnitSuccess(it)
                } ?: kotlin.run {
                    listener.onAddUnitFail("")
                }
            } else {
                listener.onAddUnitFail(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<CanandiUnit>, t: Throwable) {
            Log.e("Northwind", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onAddUnitFail("")
        }
    })
}
