/*
 * Region model that tracks download progress with a count of downloaded parts and a status code.
 */
package com.app.common.models.map.activeHunt

import java.util.ArrayList

class OfflineRegionModel(val name: String, val regions: Array<Region>, val cities: ArrayList<String>) {
    var partsDownloaded: Int = 0
    /**
     * 12 matches STATUS_NOT_STARTED, so new models start in that state.
     */
    var status: Int = 12

    companion object {
        const val STATUS_STARTED: Int = 10
        const val STATUS_COMPLETED: Int = 11
        const val STATUS_NOT_STARTED: Int = 12
    }
}
