/*
 * Pairs the selected group, which may be null, with the full group list.
 */
package com.app.common.models.group

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HunterGroups(
        @field:SerializedName("current_group")
        val selectedGroup: HuntGroup?,
        val groups: ArrayList<HuntGroup>)
