/*
 * Builds typed rows for a group member list: type-only rows, title rows, or hunter rows.
 */
package com.app.common.models.group

import com.app.common.models.hunter.Hunter

class HunterGroupItem {

    var type: Int = 0
    var title: String? = null

    var hunter: Hunter? = null

    constructor(type: Int) {
        this.type = type
    }

    /**
     * Always sets the type to TYPE_TITLE, whatever the title is.
     */
    constructor(title: String) {
        this.type = TYPE_TITLE
        this.title = title
    }

    constructor(type: Int, hunter: Hunter) {
        this.type = type

        // Falls back to email when firstName is null or "", so a hunter with no first name shows
        // their email.
        title = if (hunter.firstName.isNullOrEmpty()) {
            hunter.email
        } else {
            hunter.firstName
        }

        this.hunter = hunter
    }

    companion object {

        val TYPE_USER = 0
        val TYPE_PENDING_USER = 1

        val TYPE_TITLE = 2
        val TYPE_ADD = 3
        /**
         * Code 4 is skipped, so the codes used are 0, 1, 2, 3 and 5.
         */
        val TYPE_FOOTER = 5

        /**
         * Both helpers only fix the type code, so user rows and pending rows build their titles
         * the same way.
         */
        fun convertUserToItem(hunter: Hunter): HunterGroupItem {
            return HunterGroupItem(TYPE_USER, hunter)
        }

        fun convertPendingUserToItem(hunter: Hunter): HunterGroupItem {
            return HunterGroupItem(TYPE_PENDING_USER, hunter)
        }
    }
}
