/*
 * Pairs a hunt group with its dog units, which may be null.
 */
package com.app.common.models.map

import com.app.common.models.group.HuntGroup

class HuntSettingsData(
    val dogUnits: ArrayList<HuntDog>?,
    val huntGroup: HuntGroup
) {
}
