/*
 * Builds plain-text commands for hunter units and dog collars by joining letter markers with
 * numeric fields. It also parses incoming point-of-interest messages, hunter IDs and dog
 * addresses. Parsing depends on the marker letters appearing in a fixed order.
 */
package com.app.canandi.bluetooth.helpers

import android.content.Context
import android.util.Log

import com.app.canandi.utils.round
import com.app.common.models.hunter.Hunter
import com.app.common.models.map.poi.PointOfInterest

import java.util.ArrayList

/**
 * The output order differs from the parameter order, so ("12", "4", "7") gives "HA12FR7LN4".
 */
fun sendHunterUnitMessage(hunterAddress: String, groupAddress: String, channel: String): String = "HA$hunterAddress" + "FR" + channel + "LN" + groupAddress

fun changeRefreshRateForUnit(address: Int, rate: Int, code: Int): String = "DA$address" + "ST$rate" + "C$code"

/**
 * The rate is multiplied by 1000 before sending, so (3, 2, 5, 9) yields "BARK3C9VRM5000GRA2".
 */
fun changeAudibilityLevel(address: Int, level: Int, rate: Int, code: Int): String = "BARK$address" + "C$code" + "VRM${rate * 1000}GRA$level"

fun stimulateDog(address: Int, code: Int, type: Int, time: Int): String = "STIM$address" + "C$code" + "T$type" + "DUR$time"

fun stimulateDogWithElectricity(address: Int, code: Int, strength: Int, time: Int): String = "EL$address" + "C$code" + "P$strength" + "DUR$time"

fun turnOnLight(address: Int, code: Int, state: Int): String = "LAMP$address" + "C$code" + "S$state"

fun poiToNetworkMessage(poi: PointOfInterest, userId: Int): String {
    Log.e("DogTrack", "poiToNetworkMessage: lat rounded: ${poi.latitude}")
    Log.e("DogTrack", "poiToNetworkMessage: lon rounded: ${poi.longitude}")
    // The format is STP type, ID user, A access, C lat,lon, then M description and ";", which uses
    // the markers that handlePoiMessage searches for.
    return "STP" + poi.type + "ID" + userId + "A" +
            poi.access + "C" + poi.latitude + "," + poi.longitude + "M" + poi.description + ";"
}

// Extracts type, user id, access, coordinates and the optional description from an incoming POI message
fun handlePoiMessage(message: String, groupId: Int, context: Context): PointOfInterest? {
    // Acknowledgement messages carry no point, so they map to null.
    if (message.contains("POI success")) return null
    try {
        // Field starts are searched for only before the first "M", so letters in the description
        // cannot shift them.
        val head = message.substringBefore("M")
        // When no "N" comes first, lastIndexOf gives -1 and the type starts at index 0.
        val poiType = message.substring(head.lastIndexOf("N") + 1, message.indexOf("I"))
        val userId = message.substring(head.lastIndexOf("D") + 1, message.indexOf("A"))
        val access = message.substring(head.lastIndexOf("A") + 1, message.indexOf("C"))
        val latLng: String
        val description: String
        if (message.contains("M")) {
            latLng = message.substring(message.indexOf("C") + 1, message.indexOf("M"))
            description = message.substring(message.indexOf("M") + 1)
        } else {
            latLng = message.substring(message.indexOf("C") + 1)
            description = ""
        }
        val lat = latLng.substring(0, latLng.indexOf(","))
        val lon = latLng.substring(latLng.indexOf(",") + 1)

        val type = PointOfInterest.getPoiTitle(poiType.toInt()).run {
            context.getString(this)
        }

        return PointOfInterest(lat.toDouble().round(6), lon.toDouble().round(6),
                description, poiType.toInt(), type, access.toInt(), groupId, userId)
    } catch (e: Exception) {
        return null
    }
}

fun getHunterNameFromID(hunterID: String, hunters: ArrayList<Hunter>): String {
    val hunterId = hunterID.replace("ID", "")
    hunters.forEach {
        // toInt runs for each hunter and is not caught, so a non-numeric id throws unless the list
        // is empty.
        if (hunterId.toInt() == it.id) {
            Log.e("DogTrack", "SeenMyDogSingle ${it.firstName}")
            return if (it.firstName.isNullOrEmpty()) {
                "Nepoznatog"
            } else {
                return it.firstName!!
            }
        }
    }

    return "Nepoznatog"
}

fun getDogAddressFromTerminal(message: String): String {
    // The returned text keeps the "DA" prefix; without "DA", lastIndexOf is -1 and substring
    // throws.
    return message.substring(message.lastIndexOf("DA"), message.length)

}

fun getDogOffAddressFromTerminal(message: String): String {
    // Without an "f" the index becomes 0, and the whole message is returned.
    return message.substring(message.lastIndexOf("f")+1, message.length)

}
