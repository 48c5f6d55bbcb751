/*
 * Turns per-interval bark counts into a bark total for a HuntDog, using dogBarkingIntervalList as
 * a sliding window whose full size is unitSlotType. handleDogBarking appends each clamped sample;
 * when isClearBark sees recent zeros, it reseeds the window from getBarkingSlot and returns 0. A
 * full window is summed or averaged by hardware version, and then its oldest sample is dropped.
 */
package com.app.common.models.utils

import android.util.Log
import com.app.common.models.map.HuntDog
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson

const val TAG_TEN_INTERVAL_BUFFER_VALUE = 6
const val TAG_FIFTEEN_INTERVAL_BUFFER_VALUE = 4
const val TAG_FIVE_INTERVAL_BUFFER_VALUE = 12
val defaultSlot = arrayListOf(0, 0, 0)
val defaultContinueSlot = arrayListOf(0, 0)

/**
 * Gives types 6 and 4 one copy of list and type 12 two copies; any other type gets an empty list.
 */
fun HuntDog.getBarkingSlot(list: ArrayList<Int>): ArrayList<Int> {
    val arrayListItems = arrayListOf<Int>()
    when (unitSlotType) {
        TAG_TEN_INTERVAL_BUFFER_VALUE -> {
            arrayListItems.addAll(list)
        }

        TAG_FIFTEEN_INTERVAL_BUFFER_VALUE -> {
            arrayListItems.addAll(list)
        }

        TAG_FIVE_INTERVAL_BUFFER_VALUE -> {
            arrayListItems.addAll(list)
            arrayListItems.addAll(list)
        }
    }
    return arrayListItems
}

/**
 * Returns 0 without a unit, on hardware at or below 1.5, before the window fills, or after a
 * clear; otherwise at most 150.
 */
fun HuntDog.handleDogBarking(barkValue: Int): Int {
    // Bark values above 40 are clamped
    val bark = if (barkValue > 40) 40 else barkValue
    var totalBarkCountInDuration = 0
    canandiUnit?.let { canandiUnit ->
        // Only units with hardware version above 1.5 are handled
        if ((CanandiUnit.verzija(canandiUnit.hardwareVersion) ?: 0.0) > 1.5) {
            dogBarkingIntervalList.add(bark)
            if (dogBarkingIntervalList.isNotEmpty() && isClearBark()) {
                dogBarkingIntervalList.clear()
                dogBarkingIntervalList.addAll(getBarkingSlot(defaultContinueSlot))
                return 0
            } else {
                Log.d("AppStudioBark", "handleDogBarking list: ${Gson().toJson(dogBarkingIntervalList)}")
                // For type 6, the window [2,3,4,1,0,5] gives 15 when the hardware is at least
                // BARK_STM_LED_NEW, and the integer average 15/6 = 2 otherwise.
                if (dogBarkingIntervalList.size == unitSlotType) {
                    totalBarkCountInDuration =
                        handeBarkNumberBasedOnUnitVersion(canandiUnit, dogBarkingIntervalList)
                    Log.d("AppStudioBark", "handleDogBarking: $totalBarkCountInDuration")
                    Log.d("AppStudioBark", "bark: $bark")
                    // Dropping the oldest sample keeps the size one below unitSlotType, so each
                    // later sample yields a new total.
                    dogBarkingIntervalList.removeAt(0)
                }
            }
        }
    }
    return if (totalBarkCountInDuration > 150) 150 else totalBarkCountInDuration
}

private fun handeBarkNumberBasedOnUnitVersion(
    unit: CanandiUnit,
    intervalList: ArrayList<Int>
): Int {
    val totalBarkCountInInterval = if ((CanandiUnit.verzija(unit.hardwareVersion)
            ?: 0.0) >= CanandiUnit.BARK_STM_LED_NEW
    ) {
        intervalList.sum()
    } else {
        intervalList.sum() / intervalList.size
    }
    return totalBarkCountInInterval
}

/**
 * Falls back to 1.5 when there is no unit or verzija yields null.
 */
fun HuntDog.getSoftwareVersion(): Double{
    return CanandiUnit.verzija(canandiUnit?.softwareVersion) ?: 1.5
}

/**
 * Runs after the new sample is added. At half size every sample must be zero. At full size only
 * the newest samples must be zero: the last two, one or four by type, so for type 6, [0,0,5,3,0,0]
 * clears.
 */
private fun HuntDog.isClearBark(): Boolean {
    val isBarkingClear = when {
        dogBarkingIntervalList.size == unitSlotType / 2 -> {
            dogBarkingIntervalList.sum() == 0
        }

        dogBarkingIntervalList.size == unitSlotType -> {
            when (unitSlotType) {
                TAG_TEN_INTERVAL_BUFFER_VALUE -> {
                    val list = dogBarkingIntervalList.subList(4, 6)
                    list.sum() == 0
                }

                TAG_FIFTEEN_INTERVAL_BUFFER_VALUE -> {
                    dogBarkingIntervalList.last() == 0
                }

                TAG_FIVE_INTERVAL_BUFFER_VALUE -> {
                    val list = dogBarkingIntervalList.subList(8, 12)
                    list.sum() == 0
                }

                else -> {
                    false
                }
            }
        }
        else -> {
            false
        }
    }
    return isBarkingClear
}
