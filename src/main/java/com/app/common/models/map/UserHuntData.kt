/*
 * Holds a hunt's points of interest and geofences read from JSON and lines them up with other
 * lists. The update methods copy an id from a matching entry in another list onto entries whose id
 * is -1. Points of interest match on featureName and geofences match on sourceId. The group query
 * filters points of interest and writes isAdmin onto each one it keeps.
 */
package com.app.common.models.map

import com.app.common.models.map.activeHunt.Geofence
import com.app.common.models.map.poi.PointOfInterest
import com.google.gson.annotations.SerializedName

class UserHuntData {

    @SerializedName("points_of_interest")
    val pointsOfInterest: ArrayList<PointOfInterest> = arrayListOf()

    @SerializedName("geofences")
    val geofenceList: ArrayList<Geofence> = arrayListOf()

    /**
     * The labeled return ends the whole loop after the first -1 entry that finds a match, so one
     * call sets at most one id. Entries with no match stay at -1.
     */
    fun updatePOIList(poiList: ArrayList<PointOfInterest>) {
        run loop@{
            pointsOfInterest.forEach { interest ->
                if (interest.id == -1) {
                    poiList.find { return@find interest.featureName == it.featureName }?.let { found ->
                        interest.id = found.id
                        return@loop
                    }
                }
            }
        }
    }

    fun updateRadialGeofenceList(radialGeofences: ArrayList<Geofence>) {
        run loop@{
            geofenceList.forEach { geofence ->
                if (geofence.id == -1) {
                    radialGeofences.find {
                        return@find geofence.sourceId == it.sourceId
                    }?.let { found ->
                        geofence.id = found.id
                        return@loop
                    }
                }
            }
        }
    }

    /**
     * Group-access points pass only when their groupId matches, and they take the caller's
     * isAdmin. Every other point passes with isAdmin forced to true. The flag is written onto the
     * shared objects, so it stays set in pointsOfInterest.
     */
    fun getGroupPointOfInterests(groupId: Int, isAdmin: Boolean): ArrayList<PointOfInterest> {
        return pointsOfInterest.filter {
            return@filter if (it.access == PointOfInterest.ACCESS_GROUP) {
                if (it.groupId == groupId) {
                    it.isAdmin = isAdmin
                    true
                } else {
                    false
                }
            } else {
                it.isAdmin = true
                true
            }
        } as ArrayList<PointOfInterest>
    }
}
