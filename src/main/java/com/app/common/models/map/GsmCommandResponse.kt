/*
 * Describes a GSM command's outcome by id, type and status string, with an optional result;
 * isAcked compares status against the lowercase acked constant.
 */
package com.app.common.models.map

import com.google.gson.annotations.SerializedName

/// Stanje GSM komande.
class GsmCommandResponse(
    @SerializedName("command_id") val commandId: Int,
    val type: String,
    /// STATUS_ACKED | STATUS_EXPIRED
    val status: String,
    val result: String?
) {
    /**
     * This is an exact, case-sensitive match, so "expired" or any other status reads false.
     */
    val isAcked: Boolean get() = status == STATUS_ACKED

    companion object {
        const val TYPE_STIM = "STIM"
        const val TYPE_SHK = "SHK"
        const val TYPE_LAMP = "LAMP"
        const val TYPE_OFF = "OFF"
        const val STATUS_ACKED = "acked"
        const val STATUS_EXPIRED = "expired"
    }
}
