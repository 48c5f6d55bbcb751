/*
 * Two Robolectric tests drive the main screen's Map tab against the backend state that
 * HuntTestSupport.seed lays down. The first assigns a dog to the free collar and clears it again,
 * checking both the backend's device list through dogOn and the tab's rows. It then starts a hunt
 * and decodes the extras of the intent that start produces. The second turns GPS and Bluetooth off
 * and checks that the start button asks for them one at a time, each tap opening the matching
 * system screen. Both tests call seed and standIn before login, so the units are in place when the
 * screen first loads.
 */
package com.app.canandi.hunt

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.hunt.HuntTestSupport.api
import com.app.canandi.hunt.HuntTestSupport.row
import com.app.canandi.hunt.HuntTestSupport.rows
import com.app.canandi.hunt.HuntTestSupport.tap
import com.app.canandi.hunt.HuntTestSupport.texts
import com.app.canandi.hunt.HuntTestSupport.unitId
import com.app.canandi.hunt.HuntTestSupport.waitUntil
import com.app.canandi.hunt.data.DATA_HUNTER_UNIT
import com.app.canandi.hunt.data.DATA_HUNT_SETTINGS
import com.app.canandi.hunt.data.PREPARATION_MODE
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.map.HuntSettingsData
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class HuntStartTest {

    /**
     * Looks up the collar with this code in the logged-in hunter's device list and returns the
     * name of the dog on it, or null when the entry has no dog field; first throws if no dog unit
     * has the code.
     */
    private fun dogOn(code: Int): String? =
        api("GET", "/api/hunter/devices").asJsonObject["dog_units"].asJsonArray.map { it.asJsonObject }
            .first { it["code"].asInt == code }["dog"]?.asJsonObject?.get("name")?.asString

    @Test
    fun mapTabShowsTheGroupPutsADogOnACollarAndStartsTheHunt() {
        // Must run before standIn, which reads the collars' addresses from the units map that seed
        // fills.
        HuntTestSupport.seed()
        HuntTestSupport.standIn(RuntimeEnvironment.getApplication())
        val main = HuntTestSupport.login().get()
        val list = HuntTestSupport.openMapTab(main)
        // rows scrolls every row into view, so rows off the small test screen count too; the free
        // collar shows as C2212, the name seed registered for it.
        assertTrue(rows(list).flatMap(::texts).containsAll(listOf("Ari", "Bela", "C2212")))

        // the free collar gets Cira, then loses her again
        waitUntil(what = "my dogs loaded") { PreferenceUtils.getDogs(main).any { it.dogName == "Cira" } }
        row(list, "C2212").findViewById<View>(R.id.unitLayout).performClick()
        val picker = ShadowDialog.getLatestDialog()
        val dogs = picker.findViewById<RecyclerView>(R.id.rvPicker)
        waitUntil(what = "dog list") { (dogs.adapter?.itemCount ?: 0) > 0 }
        row(dogs, "Cira").findViewById<View>(R.id.dogItemLayout).performClick()
        // Both must hold: the backend names Cira on collar 2212, and the Map tab's list has
        // refreshed to show her.
        waitUntil(what = "Cira on 2212") { dogOn(2212) == "Cira" && rows(list).flatMap(::texts).contains("Cira") }
        row(list, "Cira").findViewById<View>(R.id.btnClear).performClick()
        // Once cleared, dogOn returns null and the row falls back to the collar's own name.
        waitUntil(what = "2212 free") { dogOn(2212) == null && rows(list).flatMap(::texts).contains("C2212") }

        // startHunt taps start, dismisses the battery question with its negative button and
        // returns the intent of the next started activity.
        val next = HuntTestSupport.startHunt(main)
        assertEquals(TerminalActivity::class.java.name, next.component!!.className)
        // The hunter unit travels as JSON in the extra; Gson decodes it to compare its MAC with
        // the one seed registered.
        assertEquals(HuntTestSupport.HU_MAC, Gson().fromJson(next.getStringExtra(DATA_HUNTER_UNIT), CanandiUnit::class.java).mac)
        val settings = Gson().fromJson(next.getStringExtra(DATA_HUNT_SETTINGS), HuntSettingsData::class.java)
        // Only 2211 and 4211 still carry dogs after the clear above, so only they are expected;
        // comparing sets ignores order.
        assertEquals(setOf(unitId(2211), unitId(4211)), settings.dogUnits!!.map { it.canandiUnit!!.id }.toSet())
        assertTrue(next.getBooleanExtra(PREPARATION_MODE, false))
    }

    @Test
    fun startAsksForGpsFirstThenForBluetooth() {
        HuntTestSupport.seed()
        val app = RuntimeEnvironment.getApplication()
        HuntTestSupport.standIn(app)
        val main = HuntTestSupport.login()
        val gps = shadowOf(main.get().getSystemService(LocationManager::class.java)) // the screen's own manager
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        // The pause and resume cycle runs after both changes, so any state checks the screen makes
        // on resume see GPS and Bluetooth off.
        main.pause().resume()
        HuntTestSupport.openMapTab(main.get())
        val start = main.get().findViewById<Button>(R.id.btnStart)
        // With both off, GPS is asked for first.
        assertEquals(app.getString(R.string.turn_on_gps), start.text.toString())
        tap(start)
        // nextStartedActivity takes the intent the tap started off Robolectric's queue.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main.get()).nextStartedActivity.action)

        // back from the settings with GPS on: Bluetooth is asked for next
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Bluetooth is still off, so after this resume the same button moves on to it.
        main.pause().resume()
        assertEquals(app.getString(R.string.turn_on_ble), start.text.toString())
        tap(start)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main.get()).nextStartedActivity.action)
    }
}
