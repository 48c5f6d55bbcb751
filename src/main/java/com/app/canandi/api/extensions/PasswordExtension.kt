/*
 * Extension functions on Api that run the password-change and password-reset requests
 * asynchronously through Retrofit and report each outcome to a listener. Each function builds a
 * request object, enqueues the matching Api call and routes the result to one of two listener
 * methods. A 2xx response goes to the success method; any other status passes its error body
 * through getErrorMessage to the failure method. A transport failure, such as no network, only
 * logs the throwable, and the listener gets an empty message. The three reset functions follow an
 * email, code, reset sequence, but nothing here enforces that order; each call stands alone and
 * they share no state.
 */
package com.app.canandi.api.extensions

import android.util.Log

import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.updatePassword.OnResetPasswordCallbackListener
import com.app.canandi.api.interfaces.updatePassword.OnResetPasswordCodeCallbackListener
import com.app.canandi.api.interfaces.updatePassword.OnResetPasswordEmailCallbackListener
import com.app.canandi.api.interfaces.updatePassword.OnUpdatePasswordCallbackListener
import com.app.canandi.api.request.resetPassword.ResetPasswordEmailRequest
import com.app.canandi.api.request.resetPassword.ResetPasswordRequest
import com.app.canandi.api.request.resetPassword.ResetPasswordVerifyRequest
import com.app.canandi.api.request.resetPassword.UpdatePasswordRequest
import com.app.common.models.hunter.Hunter
import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the old and new password for the given hunter. The Hunter body in the response is never
 * read, so success carries no data.
 */
fun Api.updatePassword(
    hunterId: Int,
    password: String,
    newPassword: String,
    listener: OnUpdatePasswordCallbackListener
) {
    Log.d("AcmeSoft", "update password")

    this.updatePassword(hunterId,UpdatePasswordRequest(oldPassword = password,password = newPassword),"PUT")
        .enqueue(object : Callback<Hunter> {
            override fun onResponse(call: Call<Hunter>, response: Response<Hunter>) {
                // isSuccessful covers status codes 200 to 299, so a 401 or 500 takes the failure
                // branch with the parsed error body.
                if (response.isSuccessful) {
                    listener.onUpdatePasswordSuccess()
                } else {
                    listener.onUpdatePasswordFailure(getErrorMessage(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<Hunter>, t: Throwable) {
                // Gson serializes the message as a JSON string, so a null message is logged as the
                // text null.
                Log.e("AcmeSoft", "onFailure: ${Gson().toJson(t.message)}")
                // The throwable itself is not passed on, so the listener only learns that the call
                // failed.
                listener.onUpdatePasswordFailure("")
            }
        })
}

fun Api.resetPasswordEmail(
    email: String,
    listener: OnResetPasswordEmailCallbackListener
) {
    Log.d("AcmeSoft", "reset password email")

    this.requestResetPasswordEmail(ResetPasswordEmailRequest(email = email))
        .enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The caller's own email is handed back rather than anything from the response
                    // body, which is not read.
                    listener.onResetPasswordEmailSuccess(email)
                } else {
                    listener.onResetPasswordEmailFailure(getErrorMessage(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("AcmeSoft", "onFailure: ${Gson().toJson(t.message)}")
                listener.onResetPasswordEmailFailure("")
            }
        })
}


fun Api.resetPasswordCodeVerify(
    email: String,
    code: String,
    listener: OnResetPasswordCodeCallbackListener
) {
    Log.d("AcmeSoft", "reset password verify")

    this.requestResetPasswordVerify(ResetPasswordVerifyRequest(email, code))
        .enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // This also returns the caller's email rather than response data, in the same
                    // form resetPassword takes.
                    listener.onResetPasswordCodeSuccess(email)
                } else {
                    listener.onResetPasswordCodeFailure(getErrorMessage(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("AcmeSoft", "onFailure: ${Gson().toJson(t.message)}")
                listener.onResetPasswordCodeFailure("")
            }
        })
}

/**
 * Only the email and the new password are sent; the code checked in resetPasswordCodeVerify is not
 * part of this request.
 */
fun Api.resetPassword(
    email: String,
    password: String,
    listener: OnResetPasswordCallbackListener
) {
    Log.d("AcmeSoft", "reset password")

    this.requestResetPassword(ResetPasswordRequest(email = email, password = password))
        .enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    listener.onResetPasswordSuccess()
                } else {
                    listener.onResetPasswordFailure(getErrorMessage(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("AcmeSoft", "onFailure: ${Gson().toJson(t.message)}")
                listener.onResetPasswordFailure("")
            }
        })
}
