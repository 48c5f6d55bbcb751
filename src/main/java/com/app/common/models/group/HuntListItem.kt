/*
 * Wraps a unit or a group as a list row, where the integer type code picks the row kind.
 */
package com.app.common.models.group

import com.app.common.models.units.CanandiUnit

import java.util.ArrayList

class HuntListItem(val type: Int, val title: String, val canandiUnit: CanandiUnit?, val group: HuntGroup?) {


    companion object {

        val TYPE_GROUP = 0
        val TYPE_TITLE = 1
        val TYPE_HUNTER_UNIT = 2
        val TYPE_DOG_UNIT = 3
        val TYPE_LEAD_DOG_UNIT = 4
        val TYPE_FOOTER = 5
        val TYPE_MEMBER_HUNTER_UNIT = 6
        val TYPE_MEMBER_DOG_UNIT = 7

        /**
         * Makes one row per unit, in input order, titled with the unit name and with no group; an
         * empty list gives an empty result.
         */
        fun convertUnitListToItemList(type: Int, canandiUnits: ArrayList<CanandiUnit>): ArrayList<HuntListItem> {
            val items = ArrayList<HuntListItem>()
            for (unit in canandiUnits) {
                val item = HuntListItem(type, unit.name, unit, null)
                items.add(item)
            }

            return items
        }
    }
}
