/*
 * Checks whether a user id is in a hunt group's admin list; checkIsCurrentUserAdmin stores the
 * answer in isAdmin, then reports it to the listener.
 */
package com.app.canandi.group

import com.app.common.models.group.HuntGroup

class AdminManager(val listener: OnAdminManagerListener) {

    var isAdmin: Boolean = false

    fun isUserAdmin(userId: Int, group: HuntGroup): Boolean {
        // A null admin list means false.
        if (group.admins != null) {
            for (id in group.admins!!) {
                if (userId == id) {
                    return true
                }
            }
        }
        return false
    }

    fun checkIsCurrentUserAdmin(userId: Int, group: HuntGroup) {
        isAdmin = isUserAdmin(userId, group)
        listener.onUserUpdate(isAdmin)
    }

    interface OnAdminManagerListener {
        fun onUserUpdate(isAdmin: Boolean)
    }
}
