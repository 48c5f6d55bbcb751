/*
 * Pairs a title with one of three integer type codes, 0 to 2.
 */
package com.app.common.models.group

class GroupLabel(val type: Int, val title: String) {

    companion object {
        val TYPE_GUEST = 0
        val TYPE_PRIVATE = 1
        val TYPE_ACTIVE = 2
    }
}
