/*
 * Reads and changes which dog is attached to each CanandiUnit in a list of HuntListItem, editing
 * the items in place. Items without a unit are skipped. The two changing methods call onUpdateList
 * once, after their scan.
 */
package com.app.canandi.managers

import android.util.Log

import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntListItem
import com.app.common.models.units.CanandiUnit

import java.util.ArrayList

class UnitDogManager(val listener: OnUnitDogManagerListener) {

    val TAG = "Hunt12354"

    val DOG_NOT_ON_UNIT = -1

    /**
     * Returns the id of the first unit whose dog id equals dog.id, otherwise DOG_NOT_ON_UNIT. For
     * example, with units 3 (dog 7) and 5 (dog 9), dog 9 gives 5 and dog 2 gives -1.
     */
    fun checkIsDogOnUnit(dog : Dog, items : ArrayList<HuntListItem>) : Int {
        for (item in items) {
            if (item?.canandiUnit != null) {
                if (item?.canandiUnit?.dog != null) {
                    if (item.canandiUnit?.dog?.id == dog.id) {
                        return item.canandiUnit!!.id
                    }
                }
            }
        }

        return DOG_NOT_ON_UNIT
    }

    fun addDogToUnit(canandiUnit : CanandiUnit, items : ArrayList<HuntListItem>) {
        Log.d(TAG, "addDogToUnit: " + canandiUnit.name)
        for (item in items) {
            if (item?.canandiUnit != null) {
                // Every unit with a matching id gets the dog, not just the first. The same dog
                // reference is shared, not copied.
                if (canandiUnit.id == item.canandiUnit!!.id) {
                    item.canandiUnit!!.dog = canandiUnit.dog
                }
            }
        }


        // Called even when no unit matched.
        listener.onUpdateList()
    }

    fun removeDogFromUnit(unitId : Int, items : ArrayList<HuntListItem>) {
        Log.d(TAG, "removeDogFromUnit " + unitId)
        for (item in items) {
            if (item?.canandiUnit != null) {
                if (unitId == item.canandiUnit!!.id) {
                    item.canandiUnit!!.dog = null
                }
            }
        }

        listener.onUpdateList()
    }

    interface OnUnitDogManagerListener {
        fun onUpdateList()
    }
}
