package com.app.canandi.misc

import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.OfflineRegionActivity
import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.models.OfflineRegions
import com.app.canandi.misc.Misc.open
import com.app.canandi.misc.Misc.tap
import com.app.canandi.misc.Misc.texts
import com.app.canandi.misc.Misc.waitUntil
import com.app.canandi.utils.PreferenceUtils
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.offline.OfflineRegion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class OfflineRegionsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val country = OfflineRegions.counties.first { c -> c.regions.any { it.regions.size >= 2 } }
    private val region = country.regions.first { it.regions.size >= 2 }

    private fun saved(): OfflineRegionModel? = PreferenceUtils.getDownloadedRegions(app).find { it.name == region.name }

    /** Saved as OfflineRegionActivity.startDownload saves a region it starts: status 10, first in the list. */
    private fun seedPending() {
        region.status = 10
        PreferenceUtils.saveDownloadedRegions(arrayListOf(region), app)
    }

    /** A country and a multi-part region are picked and downloaded through the offline manager, part by part, and listed as downloaded. */
    @Test
    fun pickedRegionIsDownloadedPartByPartAndListed() {
        val main = Misc.login(Misc.account(withUnit = true)).get()
        tap(Misc.settings(main), main.getString(R.string.settings_offline_regions))
        val offline = open(main, OfflineRegionActivity::class.java).get()
        offline.findViewById<View>(R.id.dropdownCountries).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, country.name)
        offline.findViewById<View>(R.id.regionDropdown).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, region.name)
        assertTrue(texts(offline.findViewById(R.id.rvRegionCities)).contains(region.cities[0]))
        offline.findViewById<View>(R.id.btnDownloadRegion).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(10, saved()!!.status)

        waitUntil("region downloaded") { saved()?.status == 11 }
        assertEquals(region.regions.size, offline.downloadedRegionAdapter.regions[0].partsDownloaded)
        waitUntil("row shows downloaded") {
            texts(offline.findViewById(R.id.rvDownloadedRegions)).containsAll(listOf(region.name, offline.getString(R.string.offline_region_downloaded)))
        }
        // Picking it again is refused: it is already in the list.
        offline.findViewById<View>(R.id.btnDownloadRegion).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(1, PreferenceUtils.getDownloadedRegions(app).size)

        // A second region picked next is downloaded whole, from its first part.
        val second = country.regions.first { it.name != region.name && it.regions.size >= 2 }
        offline.findViewById<View>(R.id.regionDropdown).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, second.name)
        offline.findViewById<View>(R.id.btnDownloadRegion).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil("second region downloaded") { PreferenceUtils.getDownloadedRegions(app).find { it.name == second.name }?.status == 11 }
        // The map SDK holds every part of it.
        var held = emptyList<String>()
        OfflineManager.getInstance(app).listOfflineRegions(object : OfflineManager.ListOfflineRegionsCallback {
            override fun onList(offlineRegions: Array<OfflineRegion>) { held = offlineRegions.map { String(it.metadata) } }
            override fun onError(error: String) {}
        })
        waitUntil("regions listed") { held.isNotEmpty() }
        assertEquals(second.regions.size, held.count { it.contains("\"${second.name}+") })
    }

    /** A region left pending (status 10) is resumed by the main screen with the download notification, and ends downloaded. */
    @Test
    fun pendingRegionIsResumedByTheMainScreenWithItsNotification() {
        seedPending()
        val main = Misc.login(Misc.account(withUnit = true))
        waitUntil("pending region resumed") { saved()?.status == 11 }
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("Download"))
        // The completed download stays shown, and the user can clear it.
        val done = nm.allNotifications.single()
        assertEquals("Download completed", done.extras.getString(android.app.Notification.EXTRA_TEXT))
        assertEquals(0, done.flags and android.app.Notification.FLAG_ONGOING_EVENT)
        assertFalse(main.get().inProgress)
    }

    /** A region set aside (12) while the rights were missing is downloaded once they are back; a region is picked before any country. */
    @Test
    fun regionSetAsideIsDownloadedOnceTheRightsAreBack() {
        region.status = 12
        PreferenceUtils.saveDownloadedRegions(arrayListOf(region), app)
        val main = Misc.login(Misc.account(withUnit = true)).get()
        tap(Misc.settings(main), main.getString(R.string.settings_offline_regions))
        val offline = open(main, OfflineRegionActivity::class.java).get()
        waitUntil("region set aside downloaded") { saved()?.status == 11 }
        // Without a country picked, the picker lists the first country's regions.
        val first = OfflineRegions.counties[0].regions[0]
        offline.findViewById<View>(R.id.regionDropdown).performClick()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, first.name)
        assertTrue(texts(offline.findViewById(R.id.rvRegionCities)).contains(first.cities[0]))
    }

    /** A user without a hunter unit gets the code's refusal; a pending region is set aside (12), not resumed. */
    @Test
    fun userWithoutHunterUnitIsRefused() {
        seedPending()
        val main = Misc.login(Misc.account())
        tap(Misc.settings(main.get()), main.get().getString(R.string.settings_offline_regions))
        val offline = open(main.get(), OfflineRegionActivity::class.java).get()
        val refusal = offline.findViewById<TextView>(R.id.tvPravoNaMape)
        assertEquals(View.VISIBLE, refusal.visibility)
        assertEquals(offline.getString(R.string.offline_nema_pravo), refusal.text)
        assertFalse(offline.findViewById<View>(R.id.btnDownloadRegion).isEnabled)
        assertEquals(12, saved()!!.status)
    }
}
