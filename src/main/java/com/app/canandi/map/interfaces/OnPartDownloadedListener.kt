/*
 * Declares three callbacks, each handed the OfflineRegionModel that the event concerns.
 */
package com.app.canandi.map.interfaces

import com.app.canandi.map.models.OfflineRegionModel

interface OnPartDownloadedListener {
    fun downloadStarted(regionModel: OfflineRegionModel)
    fun onPartDownloaded(regionModel: OfflineRegionModel)
    fun onFullRegionDownloaded(regionModel: OfflineRegionModel)
}
