/*
 * Holds a region's points and place names, plus a mutable part count and status.
 */
package com.app.canandi.map.models

class OfflineRegionModel(
    val name: String,
    val regions: Array<Region>,
    val cities: ArrayList<String>
) {

    @JvmField var partsDownloaded = 0
    var status = STATUS_NOT_STARTED

    fun getPartsDownloaded(): Int {
        return partsDownloaded
    }

    fun setPartsDownloaded(partsDownloaded: Int) {
        this.partsDownloaded = partsDownloaded
    }

    companion object {
        const val STATUS_STARTED = 10
        const val STATUS_COMPLETED = 11
        const val STATUS_NOT_STARTED = 12
    }
}
