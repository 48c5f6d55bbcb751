/*
 * Wraps the Api's Retrofit calls for hunt groups, their hunters, admins and units in extension
 * functions that enqueue each call and turn its outcome into listener callbacks. Most functions
 * follow one path: a 2xx response with a non-null body goes to the success callback, a non-2xx
 * response goes to the failure callback with getErrorMessage applied to the error body, and a
 * transport failure is logged and reported with an empty message. No state is shared between
 * functions, since each call builds its own anonymous Callback. Only getGroup hands its Call back
 * to the caller. The listener runs after the function has returned, so callers must not read
 * results right after calling.
 */
package com.app.canandi.api.extensions

import android.util.Log
import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.OnActivatedUnitCallbackListener
import com.app.canandi.api.interfaces.OnAllGroupsForHunterCallbackListener
import com.app.canandi.api.interfaces.OnGroupByIdCallbackListener
import com.app.canandi.api.interfaces.OnGroupCallbackListener
import com.app.canandi.api.interfaces.OnHunterListCallbackListener
import com.app.canandi.api.interfaces.OnRemoveUnitsFromGroupCallbackListener
import com.app.canandi.api.interfaces.OnResponseCallbackListener
import com.app.canandi.api.interfaces.OnSelectedGroupByIdCallbackListener
import com.app.canandi.models.group.RemoveUnitFromGroupRequest
import com.app.canandi.models.group.UpdatedGroup
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The listener here takes no message, so an HTTP error, an empty body and a network failure all
 * look the same to the caller. For example, a 204 reply passes isSuccessful (200–299) but body()
 * is null, so it still ends in onCallbackFailure().
 */
fun Api.getGroups(listener: OnGroupCallbackListener) {
    Log.d("AppLog", "getOtherGroups")
    // The Callback type argument must match the element type getOtherGroups declares, or the
    // anonymous object will not compile against enqueue.
    getOtherGroups().enqueue(object : Callback<ArrayList<HuntGroup>> {
        override fun onResponse(call: Call<ArrayList<HuntGroup>>, response: Response<ArrayList<HuntGroup>>) {
            if (response.isSuccessful) {
                val groups = response.body()
                if (groups !== null) {
                    listener.onCallbackSuccess(groups)
                } else {
                    listener.onCallbackFailure()
                }
            } else {
                listener.onCallbackFailure()
            }
        }

        override fun onFailure(call: Call<ArrayList<HuntGroup>>, t: Throwable) {
            // Gson serialises the message as a JSON string, so it is logged quoted and escaped,
            // and a null message is logged as the literal null.
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.message))
            listener.onCallbackFailure()
        }

    })
}

/**
 * Success depends only on the status code and the body is never read, so a 204 or an empty 200
 * both count as a successful delete.
 */
fun Api.deleteGroup(id: Int, listener: OnResponseCallbackListener) {
    Log.d("AppLog", "deleteGroup")
    // This calls the one-argument deleteGroup declared on Api, not this extension; overload
    // resolution by parameter count keeps it from recursing.
    deleteGroup(id).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                listener.onResponseSuccess()
            } else {
                listener.onResponseFailure(getErrorMessage((response.errorBody())))
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.message))
            // A transport failure has no server error body to parse, so the listener gets an empty
            // string.
            listener.onResponseFailure("")
        }
    })
}

/**
 * The returned Call has already been enqueued. Calling execute or enqueue on it again makes
 * Retrofit throw IllegalStateException, so callers should only cancel it or check its state.
 */
fun Api.getGroup(id: Int, listener: OnGroupByIdCallbackListener): Call<HuntGroup> {
    val getRequest = getGroupById(id)
    getRequest.enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if (response.isSuccessful) {
                val group = response.body()
                if (group !== null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                } else {
                    listener.onGroupByIdCallbackFailure("")
                }
            } else if (response.code() == 404) {
                listener.onGroupByIdError()
            } else {
                listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
            }
        }

        // A cancelled call lands here too; it produces no callback, nor does a failure whose
        // message is exactly this text, so cancelling through the returned Call stays silent.
        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.message))
            // Any other failure reports a failure with an empty message.
            if (!call.isCanceled && t.message != "stream was reset: CANCEL") {
                listener.onGroupByIdCallbackFailure("")
            }
        }
    })

    return getRequest
}

/**
 * On a 2xx reply the group from the server is passed to onSelectedSuccess. A 2xx reply with no
 * body reports onSelectedFailed with an empty string.
 */
fun Api.selectGroup(groupId: Int, listener: OnSelectedGroupByIdCallbackListener) {
    Log.d("AppLog", "selectGroup")
    selectGroup(groupId).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if (response.isSuccessful) {
                val group = response.body()
                if (group !== null) {
                    listener.onSelectedSuccess(group)
                } else {
                    listener.onSelectedFailed("")
                }
            } else {
                listener.onSelectedFailed(getErrorMessage((response.errorBody())))
            }
        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.message))
            listener.onSelectedFailed("")
        }

    })
}

/**
 * The response body is checked only for presence. On success the listener receives null as the
 * group, not the body that was returned.
 */
fun Api.deselectGroup(listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "deselectGroup")
    deselectGroup().enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if (response.isSuccessful) {
                val group = response.body()
                if (group !== null) {
                    listener.onGroupByIdCallbackSuccess(null, false)
                } else {
                    listener.onGroupByIdCallbackFailure("")
                }
            } else {
                listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
            }

        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.message))
            listener.onGroupByIdCallbackFailure("")
        }

    })
}

/**
 * A 2xx body is passed on as the updated group. The failure log uses localizedMessage, which for
 * most Throwables equals message.
 */
fun Api.addHunter(groupId: Int, hunterId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "addHunter")
    addUserToGroup(groupId, hunterId).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if (response.isSuccessful) {
                val group = response.body()
                if (group !== null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                } else {
                    listener.onGroupByIdCallbackFailure("")
                }
            } else {
                listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
            }
        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.localizedMessage))
            listener.onGroupByIdCallbackFailure("")
        }

    })
}

/**
 * Same handling as addHunter: the group returned by removeUserFromGroup is passed to
 * onGroupByIdCallbackSuccess, and an empty 2xx body counts as failure.
 */
fun Api.removeHunter(groupId: Int, hunterId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "removeHunter")
    removeUserFromGroup(groupId, hunterId).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if (response.isSuccessful) {
                val group = response.body()
                if (group !== null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                } else {
                    listener.onGroupByIdCallbackFailure("")
                }
            } else {
                listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
            }

        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.localizedMessage))
            listener.onGroupByIdCallbackFailure("")
        }

    })
}

/**
 * The hunter list comes from getHuntersOutOfGroup for the given groupId. An empty list in a 2xx
 * reply is still a non-null body, so it is reported as success with no hunters.
 */
fun Api.getHunters(groupId: Int, listener: OnHunterListCallbackListener) {
    Log.d("AppLog", "getHunters")
    getHuntersOutOfGroup(groupId).enqueue(object : Callback<ArrayList<Hunter>> {
        override fun onResponse(call: Call<ArrayList<Hunter>>, response: Response<ArrayList<Hunter>>) {
            // The status code is logged before branching, so every reply, successful or not, shows
            // up in the log.
            Log.e("AppLog", "onResponse: " + response.code())
            if (response.isSuccessful) {
                val hunters = response.body()
                if (hunters !== null) {
                    listener.onCallbackSuccess(hunters)
                } else {
                    listener.onCallbackFailure("")
                }
            } else {
                listener.onCallbackFailure(getErrorMessage((response.errorBody())))
            }

        }

        override fun onFailure(call: Call<ArrayList<Hunter>>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.message))
            listener.onCallbackFailure("")
        }


    })
}

/**
 * Sends the group and hunter ids and, on a 2xx reply with a body, passes the group the server
 * returns to onGroupByIdCallbackSuccess.
 */
fun Api.requestGroupMembership(groupId: Int, hunterId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "requestGroupMembership")
    requestGroupMembership(groupId, hunterId)
        .enqueue(object : Callback<HuntGroup> {
            override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
                if (response.isSuccessful) {
                    val group = response.body()
                    if (group !== null) {
                        listener.onGroupByIdCallbackSuccess(group, false)
                    } else {
                        listener.onGroupByIdCallbackFailure("")
                    }
                } else {
                    listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
                }
            }

            override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
                Log.e("AppLog", "onFailure: " + Gson().toJson(t.localizedMessage))
                listener.onGroupByIdCallbackFailure("")
            }

        })
}

/**
 * Mirrors requestGroupMembership: the server's group on success, the parsed error body on a
 * non-2xx reply, and an empty message on a transport failure.
 */
fun Api.declineGroupMembership(groupId: Int, hunterId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "declineGroupMembership")
    declineGroupMembership(groupId, hunterId)
        .enqueue(object : Callback<HuntGroup> {
            override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
                if (response.isSuccessful) {
                    val group = response.body()
                    if (group !== null) {
                        listener.onGroupByIdCallbackSuccess(group, false)
                    } else {
                        listener.onGroupByIdCallbackFailure("")
                    }
                } else {
                    listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
                }

            }

            override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
                Log.e("AppLog", "onFailure: " + Gson().toJson(t.localizedMessage))
                listener.onGroupByIdCallbackFailure("")
            }

        })
}

/**
 * Uses the same OnGroupByIdCallbackListener contract as the membership functions, so a caller can
 * reuse one listener to refresh the group after any of these changes.
 */
fun Api.addAdmin(groupId: Int, hunterId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "addAdmin")
    addAdmin(groupId, hunterId).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if (response.isSuccessful) {
                val group = response.body()
                if (group !== null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                } else {
                    listener.onGroupByIdCallbackFailure("")
                }
            } else {

                listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
            }
        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.localizedMessage))
            listener.onGroupByIdCallbackFailure("")
        }

    })
}

/**
 * Mirrors addAdmin: the group from removeAdmin goes to the success callback, and a missing 2xx
 * body goes to the failure callback with an empty string.
 */
fun Api.removeAdmin(groupId: Int, hunterId: Int, listener: OnGroupByIdCallbackListener) {
    Log.d("AppLog", "removeAdmin")
    removeAdmin(groupId, hunterId).enqueue(object : Callback<HuntGroup> {
        override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
            if (response.isSuccessful) {
                val group = response.body()
                if (group !== null) {
                    listener.onGroupByIdCallbackSuccess(group, false)
                } else {
                    listener.onGroupByIdCallbackFailure("")
                }
            } else {
                listener.onGroupByIdCallbackFailure(getErrorMessage((response.errorBody())))
            }

        }

        override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.localizedMessage))
            listener.onGroupByIdCallbackFailure("")
        }

    })
}

/**
 * Sends the whole UpdatedGroup as the request. The success callback carries no data, so only the
 * fact that the sync was accepted reaches the listener.
 */
fun Api.syncGroupUnitAddress(updatedUnits: UpdatedGroup, listener: OnActivatedUnitCallbackListener) {
    syncGroupUnits(updatedUnits).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The status code is logged at error level on every reply, which keeps it visible even
            // when debug logging is filtered out.
            Log.e("AppLog", "syncGroupUnitAddress - onResponse: code: " + response.code())
            if (response.isSuccessful) {
                val activated = response.body()
                if (activated !== null) {
                    listener.onUnitActivatedSuccess()
                }
            } else {
                listener.onUnitActivatedFailure(getErrorMessage((response.errorBody())))
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Log.e("AppLog", "syncGroupUnitAddress -onFailure: " + Gson().toJson(t.localizedMessage))
            listener.onUnitActivatedFailure("")
        }
    })
}

/**
 * The group id and the list of unit removals go out in one request. A 2xx reply hands the group
 * returned by the server to onGroupAddressesCleanSuccess.
 */
fun Api.removeUnitsFromGroup(groupId: Int, removeUnitList: ArrayList<RemoveUnitFromGroupRequest>, listener: OnRemoveUnitsFromGroupCallbackListener) {
    Log.d("AppLog", "removeUnitsFromGroup")
    removeUnitsFromGroup(groupId, removeUnitList)
        .enqueue(object : Callback<HuntGroup> {
            override fun onResponse(call: Call<HuntGroup>, response: Response<HuntGroup>) {
                Log.e("AppLog", "removeUnitsFromGroup - onResponse: code: " + response.code())
                if (response.isSuccessful) {
                    if (response.body() !== null) {
                        // Response.body() returns the same stored value on each call, so the
                        // non-null assertion after the check cannot throw.
                        listener.onGroupAddressesCleanSuccess(response.body()!!)
                    }
                } else {
                    listener.onGroupAddressesCleanFailure(getErrorMessage((response.errorBody())))
                }
            }

            // A transport failure reports onGroupAddressesCleanFailure with an empty string, the
            // same as the other functions in this file.
            override fun onFailure(call: Call<HuntGroup>, t: Throwable) {
                Log.e("AppLog", "removeUnitsFromGroup -onFailure: " + Gson().toJson(t.localizedMessage))
                listener.onGroupAddressesCleanFailure("")
            }
        })
}

/**
 * Fetches through getAllGroupsRelationship and reports the list to onAllGroupsCallbackSuccess. An
 * empty list is still a success.
 */
fun Api.getAllUserGroups(listener: OnAllGroupsForHunterCallbackListener) {
    Log.d("AppLog", "getAllGroups")
    getAllGroupsRelationship().enqueue(object : Callback<ArrayList<HuntGroup>> {
        override fun onResponse(call: Call<ArrayList<HuntGroup>>, response: Response<ArrayList<HuntGroup>>) {
            Log.e("AppLog", "onResponse: " + response.code())
            if (response.isSuccessful) {
                val groups = response.body()
                if (groups !== null) {
                    listener.onAllGroupsCallbackSuccess(groups)
                } else {
                    // A 2xx reply with no body reports response.message(), the HTTP reason phrase,
                    // such as "No Content" for a 204. Over HTTP/2 this phrase can be empty.
                    listener.onAllGroupsCallbackFailure(response.message())
                }
            } else {
                // A non-2xx reply here reports an empty string and does not read the error body.
                listener.onAllGroupsCallbackFailure("")
            }
        }

        override fun onFailure(call: Call<ArrayList<HuntGroup>>, t: Throwable) {
            Log.e("AppLog", "onFailure: " + Gson().toJson(t.message))
            listener.onAllGroupsCallbackFailure("")
        }

    })
}
