/*
 * Checks how a running hunt handles unit packets, collar commands and both ways of ending, and
 * tests HuntDog's GSM state rules on their own. Each hunt test gets a running hunt from
 * HuntTestSupport and feeds JSON packets through the test unit. It then checks the unit's received
 * commands, the backend's GSM command log, the screen and the stored preferences. The last test
 * builds a HuntDog directly and needs no screen.
 */
package com.app.canandi.hunt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.hunt.HuntTestSupport.row
import com.app.canandi.hunt.HuntTestSupport.tap
import com.app.canandi.hunt.HuntTestSupport.texts
import com.app.canandi.hunt.HuntTestSupport.unitId
import com.app.canandi.hunt.HuntTestSupport.waitUntil
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.hunt.LIGHT_STATE_ON
import com.app.common.models.hunt.STIMULATION_VIBRATION
import com.app.stubs.backend.Backend
import com.app.common.models.map.Gsm32UnitState
import com.app.common.models.map.HuntDog
import com.app.common.models.map.applyGsm32State
import com.app.common.models.map.novoGsmJavljanje
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HuntRulesTest {

    /**
     * Builds one unit packet as JSON in which only dogAddr, position, dog battery and st vary; st
     * is the rate the collar reports, 5 or 10 in these tests.
     */
    private fun packet(dogAddr: Int, lat: Double, lon: Double, bat: Double, st: Int) =
        """{"hunterAddr":1,"dogAddr":$dogAddr,"lat":$lat,"lon":$lon,"rssi":-70,"dogBat":$bat,"hunterBat":90.0,""" +
            """"id":99,"forward":0,"cont":0,"st":$st,"ba":0,"time":"12:00:00","lamp":0,"run":0}"""

    @Test
    fun temporaryDogPacketMovesTheDogAndSetsBatteryKeepAliveClearsTheFix() {
        val (controller, unit, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val dog = hunt.viewModel.huntDogs.first { it.canandiUnit!!.code == 2211 }
        waitUntil(what = "first point") { dog.dogPositionList.size == 1 }

        unit.send(packet(ari, 44.0131, 20.9131, 20.0, 10))
        waitUntil(what = "moved") { dog.dogPositionList.size == 2 }
        assertEquals(44.0131, dog.dogPositionList.last().lat, 1e-9)
        assertTrue(dog.totalDistance > 200)
        // A dogBat of 20.0 must show as the text 20% in Ari's row of the focus list.
        assertTrue(texts(row(hunt.findViewById(R.id.rvFocusDogs), "Ari")).contains("20%"))

        // A packet at 0.0, 0.0 is handled as a keep-alive: it clears the fix but adds no point, as
        // the size check after it confirms.
        unit.send(packet(ari, 0.0, 0.0, 20.0, 10))
        waitUntil(what = "keep-alive") { !dog.hasFix }
        assertEquals(2, dog.dogPositionList.size)
    }

    @Test
    fun refreshRateAndAudibilityCommandsAreBuiltFromTheReportedRate() {
        val (controller, unit, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        // the collar reports 5 s while the group stores 10 s: the stored rate is sent again
        unit.send(packet(ari, 44.0111, 20.9111, 80.0, 5))
        // The expected command carries the stored rate 10, not the reported 5, between Ari's
        // address and code 2211.
        waitUntil(what = "rate command") { unit.received.contains("DA${ari}ST10C2211") }

        // an audibility level changed in the unit's settings goes out once the rates agree
        hunt.getSharedPreferences("global prefs", 0).edit().putBoolean("level-${unitId(2211)}", true).commit()
        // The level flag is keyed by the unit's id. This packet reports 10 s, which matches the
        // stored rate, so the audibility command may go out. That command is matched only by its
        // shape because its trailing digits are not fixed.
        unit.send(packet(ari, 44.0111, 20.9111, 80.0, 10))
        waitUntil(what = "audibility command") { unit.received.any { Regex("BARK${ari}C2211VRM10000GRA\\d+").matches(it) } }
    }

    @Test
    fun collarCommandsForEachCollarKindAndElectricityAtMostOnceInThreeSeconds() {
        val (controller, unit, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val list = hunt.findViewById<RecyclerView>(R.id.rvFocusDogs)
        fun press(dog: String, button: Int) = tap(row(list, dog).findViewById(button))

        // the LoRa collar over the unit
        listOf(R.id.btnVibration, R.id.btnLamp, R.id.btn_electrical, R.id.btn_electrical).forEach { press("Ari", it) }
        // Electricity was pressed twice in a row, so once an EL command appears, counting them and
        // reading the toast shows the second press was refused.
        waitUntil(what = "Ari's commands") { unit.received.any { it.startsWith("EL") } }
        assertTrue(unit.received.contains("STIM${ari}C2211T${STIMULATION_VIBRATION}DUR1"))
        assertTrue(unit.received.contains("LAMP${ari}C2211S$LIGHT_STATE_ON"))
        assertEquals(1, unit.received.count { Regex("EL${ari}C2211P\\d+DUR5").matches(it) })
        assertEquals(hunt.getString(R.string.electricity_debounce), ShadowToast.getTextOfLatestToast())

        // the GSM collar through the server, once the electricity pause is over (the app's clock there is the JVM's)
        Thread.sleep(3_000)
        // Bela is the GSM collar, so its presses reach the backend, whose log for code 4211 the
        // next wait reads; electricity is pressed once, after the three-second sleep.
        listOf(R.id.btnVibration, R.id.btnLamp, R.id.btn_electrical).forEach { press("Bela", it) }
        waitUntil(what = "Bela's commands") { listOf("STIM", "LAMP", "SHK").all { Backend.gsmCommands(4211).contains(it) } }
        // each in its own request, so in any order
        val sent = Backend.gsmCommands(4211).split(";").filter { it.isNotEmpty() }.associate { it.substringBefore(" ") to it.substringAfter(" ") }
        // The log is split on semicolons into name and argument pairs; electricity over GSM is
        // named SHK but carries the same P digits DUR5 arguments as EL.
        assertEquals(setOf("STIM", "LAMP", "SHK"), sent.keys)
        assertEquals("T${STIMULATION_VIBRATION}DUR1", sent["STIM"])
        assertEquals("S$LIGHT_STATE_ON", sent["LAMP"])
        assertTrue(sent["SHK"]!!, Regex("P\\d+DUR5").matches(sent["SHK"]!!))
    }

    @Test
    fun endingWithoutTurningOffSendsNoTurnOffAndKeepsTheHistory() {
        val (controller, unit, _) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        tap(hunt.binding.widgetHunterUnit.findViewById<View>(R.id.btnCancelHunt))
        // This dialog button ends the hunt without turning the units off, unlike
        // btnCancelHuntTurnOff.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelHunt))
        waitUntil(what = "hunt ended") { hunt.isFinishing }
        assertFalse(unit.received.any { it.startsWith("SHD") })
        assertEquals(1, PreferenceUtils.getHuntHistory(hunt).size)
        assertEquals(null, PreferenceUtils.getUnfinishedHunt(hunt))
    }

    @Test
    fun gsmStateReplyUpdatesOnlineAndSignalAndRingsOnlyForANewOnlineReport() {
        val dog = HuntDog(Gson().fromJson("""{"id":1,"code":4211,"rate":10}""", CanandiUnit::class.java))
        // Only online, signal and report time vary between calls; the fixed 60 is the value
        // gsmPointPeriod takes on.
        fun state(online: Boolean, signal: Int?, at: String?) = Gsm32UnitState(4211, online, signal, true, 60, 10, 1, 1, at)

        assertTrue(dog.applyGsm32State(state(true, 18, "10:00")))
        assertTrue(dog.novoGsmJavljanje(state(true, 18, "10:00")))
        assertEquals(18, dog.gsmRssi)
        assertEquals(60, dog.gsmPointPeriod)
        // A null signal with an unchanged time counts as no change, so apply returns false.
        assertFalse(dog.applyGsm32State(state(true, null, "10:00")))
        // A report time that has already rung never rings again.
        assertFalse(dog.novoGsmJavljanje(state(true, 18, "10:00")))
        // Going offline drops the signal to 0, and its report is stored but never rings.
        assertTrue(dog.applyGsm32State(state(false, 18, "10:05")))
        assertEquals(0, dog.gsmRssi)
        assertFalse(dog.novoGsmJavljanje(state(false, 18, "10:05")))
        assertFalse(dog.novoGsmJavljanje(state(true, 18, "10:05")))
    }
}
