/*
 * Request payload where Gson writes oldPassword under the JSON key old_password, while password
 * keeps its own name.
 */
package com.app.canandi.api.request.resetPassword

import com.google.gson.annotations.SerializedName

class UpdatePasswordRequest(
    @SerializedName("old_password")
    val oldPassword: String,

    val password: String
)
