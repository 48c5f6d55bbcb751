/*
 * Base for activities that download offline map regions, tying progress to a system notification
 * created in onCreate. Subclasses report progress, completion or cancellation through thin
 * wrappers, each a no-op while the notification is null, and can look up a region still marked as
 * started.
 */
package com.app.canandi.activities

import android.os.Bundle
import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.notifications.OfflineNotification
import java.util.ArrayList

abstract class DownloaderActivity : BaseActivity() {
    var inProgress: Boolean = false
    var offlineNotification: OfflineNotification? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        offlineNotification = OfflineNotification(this).also {
            it.initNotification()
        }
    }

    fun downloadNotify(progress: Int, max: Int) {
        offlineNotification?.updateProgress(progress, max)
    }

    fun completedNotify() {
        offlineNotification?.downloadCompleted()
    }

    fun cancelNotification() {
        offlineNotification?.cancelNotification()
    }

    fun getDensity(): Float {
        return resources.displayMetrics.density
    }

    /**
     * A linear scan that returns the first region whose status is STATUS_STARTED. It returns null
     * for an empty list or when no region matches.
     */
    fun pendingRegion(downloadedRegions: ArrayList<OfflineRegionModel>): OfflineRegionModel? {
        for (model in downloadedRegions) { // check pending region (status 10)
            if (model.status == OfflineRegionModel.STATUS_STARTED) {
                return model
            }
        }
        return null
    }
}
