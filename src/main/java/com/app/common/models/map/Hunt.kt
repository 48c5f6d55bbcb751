/*
 * Holds one hunt's state: the user, the hunter's unit, the dogs, the hunter's path, timing and
 * group. The full constructor first delegates to the single-unit one, then fills in the remaining
 * fields.
 */
package com.app.common.models.map

import com.app.common.models.group.HuntGroup
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.units.CanandiUnit

class Hunt
{
    // Stays -1 when the hunt is built with only the hunter unit.
    var userId:Int = -1
    var huntDogs =  arrayListOf<HuntDog>()
    // This has no initializer, so every constructor path must pass through the one that assigns
    // it.
    var hunterCanandiUnitData: CanandiUnit?
    var hunterPath = arrayListOf<MyLatLng>()
    var startTime: String? = null
    var startTimeMillisecond: Long? = null
    var endTime: String? = null
    var dateId: String? = null
    var distanceId:String? = null
    var huntGroup: HuntGroup? = null

    constructor(
        userId: Int,
        startTime: String,
        startTimeMillisecond: Long,
        dateId: String,
        hunterCanandiUnitData: CanandiUnit,
        dogUnits: ArrayList<HuntDog>,
        huntGroup: HuntGroup
    ) : this(hunterCanandiUnitData) {
        this.userId = userId
        this.startTime = startTime
        this.startTimeMillisecond = startTimeMillisecond
        this.dateId = dateId
        this.hunterCanandiUnitData = hunterCanandiUnitData
        // The caller's list is stored as is, so later changes to it show up here.
        this.huntDogs = dogUnits
        this.huntGroup = huntGroup
    }

    constructor(hunterCanandiUnitData: CanandiUnit)
    {
        this.hunterCanandiUnitData = hunterCanandiUnitData
    }

}
