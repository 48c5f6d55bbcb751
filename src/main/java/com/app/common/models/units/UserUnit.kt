/*
 * A list row whose type is one of the companion constants 0 to 3; its canandiUnit may be null.
 */
package com.app.common.models.units

class UserUnit(val type: Int, val title: String, val canandiUnit: CanandiUnit?) {
    companion object {
        val TYPE_FOOTER = 0
        val TYPE_ITEM = 1
        val TYPE_EMPTY = 2
        val TYPE_TITLE = 3
    }
}
