/*
 * Robolectric tests of the main screen's Settings tab: the rows it lists, the screen each row
 * starts, the help screen's navigation, the map layers kept in preferences, and the terms page's
 * cache and refresh. Each test logs in a fresh account without a hunter unit through Misc and
 * opens the tab. Started screens are read with Misc.started or Misc.open, which consume starts one
 * at a time in order. The tall-screen qualifier lets the list bind every row, since texts only
 * sees rows that are shown.
 */
package com.app.canandi.misc

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.InfoActivity
import com.app.canandi.activities.MapSettingsActivity
import com.app.canandi.activities.OfflineRegionActivity
import com.app.canandi.help.HelpActivity
import com.app.canandi.huntHistory.huntList.HuntHistoryActivity
import com.app.canandi.misc.Misc.open
import com.app.canandi.misc.Misc.tap
import com.app.canandi.misc.Misc.texts
import com.app.canandi.misc.Misc.waitUntil
import com.app.canandi.models.hunt.HuntLayer
import com.app.canandi.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A tall screen, so the settings list lays out all its rows.
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(AppTestRunner::class)
class SettingsTest {

    /** The list with its titles and items, the user's name and the version; each item opens its screen. */
    @Test
    fun settingsListShowsUserAndVersionAndEachItemOpensItsScreen() {
        val main = Misc.login(Misc.account()).get()
        val list = Misc.settings(main)
        val s = { id: Int -> main.getString(id) }
        // Exact equality means any extra shown text inside the list, or any change in row order,
        // fails the test.
        assertEquals(
            listOf(R.string.settings_map_hunt_title, R.string.settings_item_history, R.string.settings_offline_regions,
                R.string.map_settings_title, R.string.help_title, R.string.settings_notifications,
                R.string.settings_out_system, R.string.settings_terms_title, R.string.settings_logout).map(s),
            texts(list)
        )
        // The name arrives after the profile is loaded, so it is polled rather than read at once.
        waitUntil("user name") { main.findViewById<TextView>(R.id.tvUserName).text == "Misa Lovac" }
        assertEquals("Version 1.13.1", main.findViewById<TextView>(R.id.tvVersion).text)

        // Each tap is followed at once by started, which consumes that start. The started screens
        // are never built, so main stays in front for the next tap.
        listOf(
            R.string.settings_item_history to HuntHistoryActivity::class.java,
            R.string.settings_offline_regions to OfflineRegionActivity::class.java,
            R.string.map_settings_title to MapSettingsActivity::class.java,
            R.string.help_title to HelpActivity::class.java,
            R.string.settings_terms_title to InfoActivity::class.java
        ).forEach { (title, cls) ->
            tap(list, s(title))
            Misc.started(main, cls)
        }
        tap(list, s(R.string.settings_notifications))
        // Read without waiting: tap already idled the looper, so the system settings intent is
        // recorded by now.
        val system = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.action)
        assertEquals(main.packageName, system.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    /** Category → subcategory → page through the help graph, each screen putting its title on the toolbar. */
    @Test
    fun helpNavigatesCategoriesToPagesWithTheirTitles() {
        val main = Misc.login(Misc.account()).get()
        tap(Misc.settings(main), main.getString(R.string.help_title))
        val help = open(main, HelpActivity::class.java).get()
        val toolbar = help.findViewById<Toolbar>(R.id.toolbarHelp)
        val root = help.window.decorView
        assertEquals(help.getString(R.string.help_title), toolbar.title)

        // Help rows are matched by their exact shown text, and each level is confirmed by the
        // toolbar title it sets.
        tap(root, "Lov")
        waitUntil("subcategories") { toolbar.title == "Lov" }
        assertTrue(texts(root).containsAll(listOf("Pokretanje lova", "Prekid lova")))
        tap(root, "Prekid lova")
        waitUntil("help page") { toolbar.title == "Prekid lova" }
        // The chosen topic shows two pages in the pager.
        assertEquals(2, help.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHelp).adapter!!.itemCount)

        // Each back press goes up one level: from the page to the subcategories, then to the
        // category root with the help title.
        help.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("back on subcategories") { toolbar.title == "Lov" }
        help.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(help.getString(R.string.help_title), toolbar.title)
        tap(root, "Grupe") // one subcategory: straight to its page
        waitUntil("group help page") { toolbar.title == "Kreiranje grupe" }
    }

    /** The default visible layers are chosen on the map settings screen and kept for the next visit. */
    @Test
    fun mapLayersChosenAreKept() {
        val main = Misc.login(Misc.account()).get()
        val list = Misc.settings(main)
        tap(list, main.getString(R.string.map_settings_title))
        val first = open(main, MapSettingsActivity::class.java)
        val poi = first.get().getString(R.string.dialog_poi_title)
        tap(first.get().findViewById(R.id.rvLayer), poi)
        // Saved preferences are read only after the screen is destroyed, so the check covers
        // whatever it stores up to and during destroy.
        first.pause().stop().destroy()

        // After one tap on the POI row, the stored flags are true, false, true in the order POI,
        // geofence, focus, as checked below.
        assertEquals(listOf(true, false, true), PreferenceUtils.getLayersPreview(main).map { it.selected })
        tap(list, main.getString(R.string.map_settings_title))
        val again = open(main, MapSettingsActivity::class.java).get()
        val rows = again.findViewById<RecyclerView>(R.id.rvLayer)
        waitUntil("layers") { rows.childCount == 3 }
        // A visible checkmark on each of the three rows must match the stored flags.
        val checked = (0 until 3).map { rows.getChildAt(it).findViewById<View>(R.id.ivLayerChecked).visibility == View.VISIBLE }
        assertEquals(listOf(true, false, true), checked)
        assertEquals(listOf(HuntLayer.TYPE_POI, HuntLayer.TYPE_GEOFENCE, HuntLayer.TYPE_FOCUS),
            PreferenceUtils.getLayersPreview(main).map { it.type })
    }

    /** The terms page comes from /pravila-o-privatnosti, is cached for an offline visit, and refreshes on swipe. */
    @Test
    fun termsPageIsFetchedCachedAndRefreshedOnSwipe() {
        val main = Misc.login(Misc.account()).get()
        tap(Misc.settings(main), main.getString(R.string.settings_terms_title))
        val info = open(main, InfoActivity::class.java).get()
        val web = shadowOf(info.findViewById<WebView>(R.id.webView))
        // The content is fetched from the backend, so this waits up to 30 s for the copy kept in
        // preferences.
        waitUntil("privacy content cached", 30_000) { PreferenceUtils.getPrivacyPolicy(info) != null }
        val cached = PreferenceUtils.getPrivacyPolicy(info)!!
        // The WebView is loaded with the cached string itself, as the shadow's last loaded data.
        waitUntil("privacy content shown") { web.lastLoadData?.data == cached }
        assertTrue(cached.isNotBlank())

        val swipe = info.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // The reload count is taken before the refresh so the check below allows exactly one more.
        val reloads = web.reloadInvocations
        // What a pull-down calls: the listener the screen set on its SwipeRefreshLayout.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Calling the screen's own refresh listener must reload the page once and show the
        // progress bar.
        assertEquals(reloads + 1, web.reloadInvocations)
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.progressBarInfo).visibility)
    }
}
