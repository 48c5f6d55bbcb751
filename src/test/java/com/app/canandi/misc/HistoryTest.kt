package com.app.canandi.misc

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.fragments.MyMapFragment
import com.app.canandi.huntHistory.dogList.HuntDogListActivity
import com.app.canandi.huntHistory.history.HistoryActivity
import com.app.canandi.huntHistory.downloadHistory.DownloadHistoryActivity
import com.app.stubs.hunterunit.HunterUnitStandIn
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import com.app.canandi.huntHistory.huntList.HuntHistoryActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.misc.Misc.open
import com.app.canandi.misc.Misc.tap
import com.app.canandi.misc.Misc.texts
import com.app.canandi.misc.Misc.waitUntil
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.map.DogPosition
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class HistoryTest {

    private val gson = Gson()

    private fun unit(json: String) = gson.fromJson(json, CanandiUnit::class.java)

    /** A hunt as the hunt screen's endHunt appends it: start/end time, dateId, the hunter unit, dogs with their paths. */
    private fun hunt(dog: String, positions: Int, start: String = "05/14/2024 07:30"): Hunt {
        val hu = unit("""{"id":1,"code":${Misc.HU_CODE},"codePadded":"0${Misc.HU_CODE}","type":1,"address":31,"mac":"${Misc.HU_MAC}"}""")
        val collar = unit("""{"id":2,"code":2031,"codePadded":"02031","type":2,"address":7,
            "dog":{"id":987654,"name":"$dog","nameDefault":"$dog","dateOfBirth":"","breed":"Gonic","gender":"m","dog_type":"hound"}}""")
        return Hunt(hu).apply {
            startTime = start
            endTime = "05/14/2024 10:45"
            dateId = "240514073000"
            hunterPath.addAll(listOf(com.app.common.models.map.activeHunt.MyLatLng(44.01, 20.91), com.app.common.models.map.activeHunt.MyLatLng(44.02, 20.92)))
            huntDogs.add(HuntDog(collar).also { d -> repeat(positions) { d.dogPositionList.add(DogPosition(44.0 + it / 1000.0, 20.9, -70)) } })
        }
    }

    private fun seedHistory(vararg hunts: Hunt) =
        PreferenceUtils.saveHuntHistory(arrayListOf(*hunts), RuntimeEnvironment.getApplication())

    private fun openHistory(main: MainActivity): HuntHistoryActivity {
        tap(Misc.settings(main), main.getString(R.string.settings_item_history))
        return open(main, HuntHistoryActivity::class.java).get()
    }

    /** The hunts are listed with their count; one opens its dog list, a dog its track on the map; one is deleted after the confirmation. */
    @Test
    fun historyListsHuntsOpensADogsTrackAndDeletesAfterConfirmation() {
        seedHistory(hunt("Ari", 3), hunt("Bela", 2, "05/20/2024 06:00"))
        val main = Misc.login(Misc.account()).get()
        val history = openHistory(main)
        val rv = history.findViewById<RecyclerView>(R.id.rvHuntHistory)
        waitUntil("hunt rows") { rv.childCount == 2 }
        assertEquals("Hunts: 2", history.findViewById<TextView>(R.id.tvHuntNumber).text.toString())

        rv.getChildAt(0).findViewById<View>(R.id.itemHuntHistory).performClick()
        val dogs = open(history, HuntDogListActivity::class.java).get()
        val dogRows = dogs.findViewById<RecyclerView>(R.id.rvHuntDogs)
        waitUntil("dog rows") { texts(dogRows).contains("Ari") }
        dogRows.getChildAt(0).findViewById<View>(R.id.huntDogItemLayout).performClick()

        val track = open(dogs, HistoryActivity::class.java).get()
        val map = track.supportFragmentManager.fragments.filterIsInstance<MyMapFragment>().single()
        waitUntil("paths drawn") { map.mapboxMap?.style?.layers?.any { it.id == "line-dog-history-source" } == true }
        val layers = map.mapboxMap!!.style!!.layers.map { it.id }
        assertTrue(layers.toString(), layers.containsAll(listOf("line-hunter-history-source", "line-dog-history-source")))
        assertTrue(layers.toString(), layers.any { it.contains("dog-start") } && layers.any { it.contains("dog-end") })
        assertEquals("Ari", track.findViewById<TextView>(R.id.tvHuntDogName).text)
        assertEquals("0${Misc.HU_CODE}", track.findViewById<TextView>(R.id.tvHunterUnit).text)
        assertTrue(texts(track.findViewById(R.id.pathUnit)).contains("Putanja sa ogrlice"))
        assertTrue(texts(track.findViewById(R.id.pathDevice)).contains("Putanja sa telefona"))
        // The placeholder the picture falls back to keeps the number the code once named.
        assertEquals("drawable", track.resources.getResourceTypeName(2131165365))

        // Delete the first hunt: the confirmation first, then the list and the store shrink.
        rv.getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(history.getString(R.string.hunt_history_delete_title), (dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle))!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(View.GONE, history.findViewById<View>(R.id.tvNoHunterHistory).visibility)
        waitUntil("one hunt left") { history.findViewById<TextView>(R.id.tvHuntNumber).text.toString() == "Hunts: 1" }
        assertEquals(listOf("05/20/2024 06:00"), PreferenceUtils.getHuntHistory(history).map { it.startTime })
    }

    /** The history kept: hunts where no dog recorded a position are pruned when the main screen resumes; deleting the last shows the empty view. */
    @Test
    fun huntsWithoutDogPositionsArePrunedAndTheLastDeleteShowsTheEmptyView() {
        seedHistory(hunt("Ari", 0), hunt("Bela", 4), Hunt(hunt("Cira", 0).hunterCanandiUnitData!!).apply { startTime = "05/21/2024 06:00" })
        val main = Misc.login(Misc.account()).get()
        assertEquals(listOf("Bela"), PreferenceUtils.getHuntHistory(main).map { it.huntDogs[0].canandiUnit!!.dog!!.name })

        val history = openHistory(main)
        val rv = history.findViewById<RecyclerView>(R.id.rvHuntHistory)
        waitUntil("hunt row") { rv.childCount == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, history.findViewById<View>(R.id.tvNoHunterHistory).visibility)
        assertEquals(1, PreferenceUtils.getHuntHistory(history).size)
        rv.getChildAt(0).findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("last hunt deleted") { PreferenceUtils.getHuntHistory(history).isEmpty() }
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.tvNoHunterHistory).visibility)
        assertEquals(View.GONE, rv.visibility)
    }

    /** Opens the download screen from the track screen and runs it task by task up to its next connection attempt. */
    private fun openDownload(track: HistoryActivity, unit: HunterUnitStandIn): ActivityController<DownloadHistoryActivity> {
        val attempts = shadowOf(unit.device).bluetoothGatts.size
        track.findViewById<View>(R.id.btnDetailed).performClick()
        val download = org.robolectric.Robolectric.buildActivity(DownloadHistoryActivity::class.java,
            Misc.started(track, DownloadHistoryActivity::class.java)).create().start().resume()
        while (shadowOf(unit.device).bluetoothGatts.size == attempts) shadowOf(Looper.getMainLooper()).runOneTask()
        return download
    }

    /** The dog's track stored in the collar comes through the hunter unit (Cache… → CacheInfo → rows → CacheEND), is stored in the history and shown on return. */
    @Test
    fun collarTrackIsDownloadedThroughTheHunterUnitAndShown() {
        val hunt = hunt("Ari", 2)
        seedHistory(hunt)
        val unit = HunterUnitStandIn.install(RuntimeEnvironment.getApplication(), Misc.HU_CODE, Misc.HU_MAC)
        unit.addCollar(2031, 7)
        listOf(44.10, 44.11, 44.12).forEach { unit.setDogPosition(7, it, 20.95) }
        unit.saveTracks(hunt.dateId!!)
        // Android binds the app's own SerialService for the terminal; Robolectric is handed that binder.
        val serial = org.robolectric.Robolectric.buildService(com.app.bluetooth.SerialService::class.java).create().get()
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            android.content.ComponentName(RuntimeEnvironment.getApplication(), com.app.bluetooth.SerialService::class.java), serial.onBind(Intent()))

        val main = Misc.login(Misc.account()).get()
        val history = openHistory(main)
        val rv = history.findViewById<RecyclerView>(R.id.rvHuntHistory)
        waitUntil("hunt row") { rv.childCount == 1 }
        rv.getChildAt(0).findViewById<View>(R.id.itemHuntHistory).performClick()
        val dogs = open(history, HuntDogListActivity::class.java).get()
        val dogRows = dogs.findViewById<RecyclerView>(R.id.rvHuntDogs)
        waitUntil("dog row") { dogRows.childCount == 1 }
        dogRows.getChildAt(0).findViewById<View>(R.id.huntDogItemLayout).performClick()
        val track = open(dogs, HistoryActivity::class.java)
        assertEquals(View.VISIBLE, track.get().findViewById<View>(R.id.btnDetailed).visibility)

        // The hunter unit is off: a first try is left with Back, which ends its terminal session; on the second
        // the unit is turned on after the failed attempt, and the screen connects again.
        unit.failConnectStatus = 133
        openDownload(track.get(), unit).apply { get().finish(); pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        val download = openDownload(track.get(), unit).get()
        // The empty message the first try's terminal left behind is no record: no percentage is shown yet.
        assertEquals(download.getString(R.string.lbl_tv_total_downloaded), download.findViewById<TextView>(R.id.tvTotalDownloaded).text.toString())
        unit.failConnectStatus = null
        waitUntil("download finished", 30_000) { download.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(download).resultCode)
        // The collar's track rows, after any live report that came in while connecting.
        assertEquals(listOf(44.10, 44.11, 44.12), PreferenceUtils.getHuntHistory(main)[0].huntDogs[0].cachedDogPositionList.map { it.lat }.takeLast(3))
        shadowOf(track.get()).receiveResult(shadowOf(track.get()).peekNextStartedActivityForResult()?.intent ?: Intent(), Activity.RESULT_OK, null)
        val map = track.get().supportFragmentManager.fragments.filterIsInstance<MyMapFragment>().single()
        waitUntil("collar path drawn") { map.mapboxMap?.style?.layers?.any { it.id == "line-dog-history-source-cache" } == true }
        assertEquals(View.GONE, track.get().findViewById<View>(R.id.btnDetailed).visibility)
    }
}
