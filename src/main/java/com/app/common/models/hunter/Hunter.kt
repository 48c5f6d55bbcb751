/*
 * Gson model of a hunter's account data: identity, token, hunter and dog units, group, points of
 * interest, geofences and role. Note that "current_group" fills the full selectedGroup while
 * "currentGroup" fills only currentGroupId. poiGroups defaults to an empty list, fake to false and
 * role to null.
 */
package com.app.common.models.hunter

import com.app.common.models.group.HuntGroup
import com.app.common.models.map.activeHunt.Geofence
import com.app.common.models.map.poi.PointOfInterest
import com.app.common.models.units.CanandiUnit
import com.google.gson.annotations.SerializedName

class Hunter(
    @SerializedName("id") val id: Int,
    val email: String,
    val token: String,
    val firstName: String?,
    val lastName: String?,
    val picture: String?,
    var localImage: String?,
    val gender: String?,
    val phone: String?,
    val languageCode: String,
    val dateOfBirth: String?,
    val firebaseToken: String?,
    @SerializedName("hunter_units") val hunterCanandiUnits: ArrayList<CanandiUnit>,
    @SerializedName("dog_units") val dogCanandiUnits: ArrayList<CanandiUnit>,
    val combinedAddress: Int,
    @SerializedName("current_group") val selectedGroup: HuntGroup?,
    @SerializedName("currentGroup") val currentGroupId: Int?,
    @SerializedName("points_of_interest") val pointsOfInterest: ArrayList<PointOfInterest>?,
    @SerializedName("groups") val poiGroups: ArrayList<GroupPoi> = arrayListOf(),
    @SerializedName("geofences") val geofences: ArrayList<Geofence>?,
    val fake: Boolean = false,
    val message: String,
    @SerializedName("role") val role: Int? = null,
) {
    /**
     * True only when role equals ROLE_CMS, so a null role yields false.
     */
    val isCms get() = role == ROLE_CMS

    companion object {
        /**
         * The one role code that isCms checks for.
         */
        const val ROLE_CMS = 2
    }
}
