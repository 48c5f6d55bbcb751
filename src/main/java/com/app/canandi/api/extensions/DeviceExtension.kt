/*
 * Extension functions on Api that send unit and group requests asynchronously with enqueue and
 * report each outcome to a listener instead of returning it. They share one pattern: a 2xx
 * response with a body goes to the success callback, and a non-2xx response reports the "message"
 * field of the error body through getErrorMessage. A network or conversion failure reports an
 * empty string. In most of them the empty string also stands for a 2xx response with no body, so a
 * listener cannot tell that case from a transport failure by the message alone. None of these
 * functions returns the Call, so a caller cannot cancel a request once it is sent.
 */
package com.app.canandi.api.extensions

import android.util.Log
import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.OnFakeHunterUnitsCallbackListener
import com.app.canandi.api.interfaces.OnGroupByIdCallbackListener
import com.app.canandi.api.interfaces.OnGroupUnitListener
import com.app.canandi.api.interfaces.OnHunterUnitsCallbackListener
import com.app.canandi.api.interfaces.OnUnitCallbackListener
import com.app.canandi.api.response.UnitGroups
import com.app.common.models.group.HuntGroup
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterDevices
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the units from getUnitsOutOfGroup for groupId. Success and failure go to the same
 * listener methods as getUnitsFromGroup, so the listener cannot tell which of the two calls
 * answered.
 */
fun Api.getUnits(groupId: Int, listener: OnHunterUnitsCallbackListener) {
    Log.d("AppLog", "getUnitsOutOfGroup")
    getUnitsOutOfGroup(groupId).enqueue(object : Callback<HunterDevices> {
        // The anonymous Callback captures listener, so the listener stays referenced until the
        // request either finishes or fails.
        override fun onResponse(call: Call<HunterDevices>, response: Response<HunterDevices>) {
            if(response.isSuccessful) {

                Log.e("AppLog","onResponse: ${response.code()}")

                val devices = response.body()
                if(devices != null) {
                    // Serialising the body again with a new Gson only feeds the debug log. The
                    // listener gets the parsed object unchanged.
                    Log.d("AppLog","onResponse: ${Gson().toJson(response.body())}")
                    listener.onHunterUnitsSuccess(devices)
                }
                else {
                    listener.onHunterUnitsFailure("")
                }
            }
            else {
                Log.e("AppLog", "getUnits - status code: ${response.code()}")
                // A non-2xx status is reported with the server's message text, or with an empty
                // string when the error body is missing, is not JSON, or lacks a message field.
                listener.onHunterUnitsFailure(getErrorMessage(response.errorBody()))
            }
        }

        // onFailure gets no HTTP response. The throwable's message is logged but never passed on,
        // so the listener only sees an empty string.
        override fun onFailure(call: Call<HunterDevices>, t: Throwable) {
            Log.e("AppLog", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onHunterUnitsFailure("")
        }
    })
}

/**
 * Adds unitId to groupId, passing type unchanged to addUnitToGroup. The listener receives the unit
 * object the server returns.
 */
fun Api.addUnit(groupId: Int, unitId: Int, type: Int, listener: OnUnitCallbackListener) {
    Log.d("AppLog", "onAddUnit groupId: $groupId , unitId: $unitId , type: $type")
    addUnitToGroup(groupId, unitId, type).enqueue(object : Callback<CanandiUnit> {
        override fun onResponse(call: Call<CanandiUnit>, response: Response<CanandiUnit>) {
            // The status code is logged before branching, so it appears for both successful and
            // failed responses.
            Log.e("AppLog", "onResponse: ${response.code()}")
            if(response.isSuccessful) {
                val unit = response.body()
                if(unit != null) {
                    listener.onAddUnitSuccess(unit)
                }
                else {
                    listener.onAddUnitFail("")
                }
            }
            else {
                listener.onAddUnitFail(getErrorMessage(response.errorBody()))
            }

        }

        override fun onFailure(call: Call<CanandiUnit>, t: Throwable) {
            Log.e("AppLog","onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onAddUnitFail("")
        }
    })
}

/**
 * A 2xx response with a null body reports an empty error message.
 */
fun Api.addUnitToPending(groupId: Int, unitId: Int, listener: OnGroupUnitListener) {
    Log.d("AppLog", "add to pending")
    // The inner call takes two arguments, so it resolves to the Api member and not to this
    // three-argument extension.
    addUnitToPending(groupId, unitId).enqueue(object : Callback<UnitGroups> {
        override fun onResponse(call: Call<UnitGroups>, response: Response<UnitGroups>) {
            // isSuccessful covers status codes 200 to 299. Anything else, such as 404, goes to the
            // error branch even when the server sent a body.
            if(response.isSuccessful) {
                val groups = response.body()
                if(groups != null) {
                    listener.onGroupUnitSuccess(groups)
                }
                else {
                    listener.onGroupUnitError("")
                }
            }
            else {
                listener.onGroupUnitError(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<UnitGroups>, t: Throwable) {
            Log.e("AppLog", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onGroupUnitError("")
        }
    })
}

/**
 * The listener may be null; the request is still sent and its outcome is dropped. A 2xx
 * response with a null body gives no callback.
 */
fun Api.removeUnitFromPending(groupId: Int, unitId: Int, listener: OnGroupUnitListener?) {
    Log.d("AppLog", "remove from pending")
    removeUnitFromPending(groupId, unitId).enqueue(object : Callback<UnitGroups> {
        override fun onResponse(call: Call<UnitGroups>, response: Response<UnitGroups>) {
            if(response.isSuccessful) {
                val groups = response.body()
                if(groups != null) {
                    listener?.onGroupUnitSuccess(groups)
                }
            }
            else {
                listener?.onGroupUnitError(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<UnitGroups>, t: Throwable) {
            Log.e("AppLog", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener?.onGroupUnitError("")
        }
    })
}

/**
 * Sends groupId, unitId and type to removeUnitFromGroup. On success the listener gets the group
 * the server returns, with false as the second argument.
 */
fun Api.deleteUnit(groupId: Int, unitId: Int, type: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "onDeleteUnit")
    removeUnitFromGroup(groupId, unitId, type).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if(response.isSuccessful) {
                val group = response.body()
                if (group != null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                } else {
                    listener.onGroupByIdCallbackFailure("")
                }
            }
            else {
                listener.onGroupByIdCallbackFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onGroupByIdCallbackFailure("")
        }
    })
}

/**
 * Uses the same callbacks and error handling as getUnits, but the units come from
 * getUnitsFromGroup. The inner call resolves to the one-argument Api member, not to this
 * extension.
 */
fun Api.getUnitsFromGroup(groupId: Int, listener: OnHunterUnitsCallbackListener) {
    Log.d("AppLog", "getUnitsFromGroup")
    getUnitsFromGroup(groupId).enqueue(object : Callback<HunterDevices> {

        override fun onResponse(call: Call<HunterDevices>, response: Response<HunterDevices>) {
            if(response.isSuccessful) {
                val devices = response.body()
                if(devices != null) {
                    Log.d("AppLog","onResponse: ${Gson().toJson(response.body())}")
                    listener.onHunterUnitsSuccess(devices)
                }
                else {
                    listener.onHunterUnitsFailure("")
                }
            }
            else {
                listener.onHunterUnitsFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<HunterDevices>, t: Throwable) {
            Log.e("AppLog","onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onHunterUnitsFailure("")
        }
    })
}

/**
 * Sends groupId and unitId to addLeadUnit. As in deleteUnit and removeLeadDog, the returned group
 * goes to onGroupByIdCallbackSuccess with false.
 */
fun Api.addLeadDog(groupId: Int, unitId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "addLeadDog")
    addLeadUnit(groupId, unitId).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if(response.isSuccessful) {
                val group = response.body()
                if(group != null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                }
                else {
                    listener.onGroupByIdCallbackFailure("")
                }
            }
            else {
                listener.onGroupByIdCallbackFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onGroupByIdCallbackFailure("")

        }
    })
}

/**
 * removeLeadUnit is sent only groupId. After the status code is logged, the response is handled
 * the same way as in addLeadDog.
 */
fun Api.removeLeadDog(groupId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "removeLeadUnit group id: $groupId")
    removeLeadUnit(groupId).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            Log.e("AppLog", "response code: ${response.code()}")
            if(response.isSuccessful) {
                val group = response.body()
                if(group != null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                }
                else {
                    listener.onGroupByIdCallbackFailure("")
                }
            }
            else {
                listener.onGroupByIdCallbackFailure(getErrorMessage(response.errorBody()))
            }
        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onGroupByIdCallbackFailure("")

        }
    })
}

/**
 * A 2xx response with a null body reports an empty error message.
 */
fun Api.getFakeHunterUnits(listener: OnFakeHunterUnitsCallbackListener) {
    Log.d("AppLog", "getFakeHunterUnits")
    // The request takes no arguments. An empty list is non-null, so it still reaches
    // onFakeHunterUnitsCallbackSuccess rather than the failure callback.
    getFakeHunterUnitsForCurrentUser().enqueue(object : Callback<ArrayList<CanandiUnit>> {
        override fun onResponse(call: Call<ArrayList<CanandiUnit>>, response: Response<ArrayList<CanandiUnit>>) {
            Log.e("AppLog", "onResponse: code: ${response.code()}")
            if(response.isSuccessful) {
                val units = response.body()
                if (units != null) {
                    listener.onFakeHunterUnitsCallbackSuccess(units)
                }
                else {
                    listener.onFakeHunterUnitsCallbackFailure("")
                }
            }
            else {
                listener.onFakeHunterUnitsCallbackFailure(getErrorMessage(response.errorBody()))

            }
        }

        override fun onFailure(call: Call<ArrayList<CanandiUnit>>, t: Throwable) {
            Log.e("AppLog", "onFailure: ${Gson().toJson(t.localizedMessage)}")
            listener.onFakeHunterUnitsCallbackFailure("")
        }
    })
}
