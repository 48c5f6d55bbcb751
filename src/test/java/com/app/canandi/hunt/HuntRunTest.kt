package com.app.canandi.hunt

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.hunt.HuntTestSupport.row
import com.app.canandi.hunt.HuntTestSupport.tap
import com.app.canandi.hunt.HuntTestSupport.texts
import com.app.canandi.hunt.HuntTestSupport.units
import com.app.canandi.hunt.HuntTestSupport.waitUntil
import com.app.canandi.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HuntRunTest {

    @Test
    fun unitCheckDogsOnTheMapCommandsOverBluetoothAndServerAndReconnect() {
        val (controller, unit) = HuntTestSupport.openHunt()
        val hunt = controller.get()
        val ari = units[2211]!!["address"].asInt
        unit.setDogPosition(ari, 44.0101, 20.9101)

        // preparation: the unit, the LoRa collar (its packet) and the GSM collar (server) check in
        val check = ShadowDialog.getLatestDialog()
        waitUntil(30_000, "unit check") { hunt.viewModel.huntUnitsPreparation.all { it.isActive } && unit.received.size >= 3 }
        assertEquals(listOf("HA", "BW7SF10CR1", "ShowParams"), unit.received.take(3).map { if (it.startsWith("HA")) "HA" else it })
        // the hunter unit's row shows the battery it reports
        waitUntil(what = "hunter unit battery") { texts(row(check.findViewById(R.id.rvCheckDevice), "HU")).contains("90%") }
        tap(check.findViewById(R.id.btnStartHunt))
        assertNotNull(PreferenceUtils.getUnfinishedHunt(hunt))

        // dogs: Ari from the unit's packets, Bela from the server's positions; both get markers, Bela (no photo) the placeholder
        unit.setDogPosition(ari, 44.0111, 20.9111)
        waitUntil(what = "Ari's first point") { hunt.viewModel.huntDogs.any { it.dogPositionList.size == 1 && it.canandiUnit!!.code == 2211 } }
        unit.setDogPosition(ari, 44.0121, 20.9121)
        val style = hunt.myMapFragment!!.mapboxMap!!.style!!
        val dogs = hunt.viewModel.huntDogs
        waitUntil(30_000, "dogs on the map") {
            dogs.all { d -> d.styleId?.let { style.getLayer("layer-$it") } != null } && dogs.first { it.canandiUnit!!.code == 2211 }.dogPositionList.size == 2
        }
        val list = hunt.findViewById<RecyclerView>(R.id.rvFocusDogs)
        val ariRow = row(list, "Ari")
        assertTrue(texts(ariRow).contains("80%"))

        // commands: sound to Ari over the unit, sound to Bela through the server with its acknowledgement
        tap(ariRow.findViewById(R.id.btnSound))
        waitUntil(what = "STIM to Ari") { unit.received.any { it.startsWith("STIM${ari}C2211") } }
        tap(row(list, "Bela").findViewById<View>(R.id.btnSound))
        waitUntil(what = "GSM ack") { ShadowToast.getTextOfLatestToast() == hunt.getString(R.string.gsm_command_acked) }

        // the link drops; the app connects again and sends its settings again
        unit.dropLink()
        waitUntil(what = "link error") { !hunt.viewModel.isHunterUnitConnected() }
        waitUntil(30_000, "reconnect") { hunt.viewModel.isHunterUnitConnected() && unit.received.count { it == "ShowParams" } == 2 }
    }
}
