/*
 * Drives one hunt through its whole life on the test unit. It waits for the preparation check,
 * starts the hunt and feeds Ari two positions. It then destroys the screen and relaunches the app
 * through SplashActivity, checking that the hunt returns in hunt mode with its track. Finally it
 * ends the hunt with the turn-off choice and checks what the unit and the server received and what
 * history was stored.
 */
package com.app.canandi.hunt

import android.view.View
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.hunt.HuntTestSupport.api
import com.app.canandi.hunt.HuntTestSupport.tap
import com.app.canandi.hunt.HuntTestSupport.units
import com.app.canandi.hunt.HuntTestSupport.waitUntil
import com.app.canandi.hunt.data.PREPARATION_MODE
import com.app.canandi.splash.SplashActivity
import com.app.canandi.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class HuntResumeEndTest {

    @Test
    fun runningHuntIsSavedResumesFromTheLauncherAndEndsTurningTheUnitsOff() {
        val (controller, unit) = HuntTestSupport.openHunt()
        // Ari's radio address is looked up in the units table by collar code 2211, and every
        // position and expected command for Ari uses it.
        val ari = units[2211]!!["address"].asInt
        unit.setDogPosition(ari, 44.0101, 20.9101)
        var hunt = controller.get()
        waitUntil(30_000, "unit check") { hunt.viewModel.huntUnitsPreparation.all { it.isActive } }
        // Start is only tapped once each preparation unit reports active, so the position sent
        // next is the one the wait for Ari's first point expects.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnStartHunt))
        unit.setDogPosition(ari, 44.0111, 20.9111)
        waitUntil(what = "Ari's first point") { hunt.viewModel.huntDogs.any { it.dogPositionList.size == 1 && it.canandiUnit!!.code == 2211 } }
        unit.setDogPosition(ari, 44.0121, 20.9121)
        waitUntil(what = "Ari's track") { hunt.viewModel.huntDogs.any { it.dogPositionList.size == 2 } }

        // the app goes away while hunting; the launcher brings the hunt back where it was
        controller.pause().stop().destroy()
        val app = RuntimeEnvironment.getApplication()
        // The package's launcher intent reopens the app the way a user would after the previous
        // screen was destroyed.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var next: android.content.Intent? = null
        waitUntil(what = "resume") { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(TerminalActivity::class.java.name, next!!.component!!.className)
        // The extra defaults to true here, so a missing extra fails this check just as a restart
        // in preparation mode would.
        assertFalse(next!!.getBooleanExtra(PREPARATION_MODE, true))
        hunt = Robolectric.buildActivity(TerminalActivity::class.java, next).setup().get()
        // This is checked right after setup, so the two points must come from the saved hunt
        // rather than from new positions.
        assertTrue(hunt.viewModel.huntDogs.any { it.dogPositionList.size == 2 })
        waitUntil(30_000, "reconnected, Bela reporting") { hunt.viewModel.isHunterUnitConnected() && hunt.viewModel.huntDogs.all { it.activityState == 0 } }

        // end, turning the units off: the collar over the unit, the GSM-only collar through the server
        unit.received.clear()
        // The unit's received log was cleared just above, so the later check sees only what ending
        // the hunt sends.
        tap(hunt.binding.widgetHunterUnit.findViewById<View>(R.id.btnCancelHunt))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnCancelHuntTurnOff))
        waitUntil(30_000, "hunt ended") { hunt.isFinishing }
        val dateId = PreferenceUtils.getHuntHistory(hunt).last().dateId
        // The single expected SHD command is built from the saved hunt's dateId, Ari's address and
        // code 2211.
        assertEquals(listOf("SHD${dateId}DA${ari}C2211OFFY"), unit.received.filter { it.startsWith("SHD") })
        assertNull(PreferenceUtils.getUnfinishedHunt(hunt))
        assertEquals(1, PreferenceUtils.getHuntHistory(hunt).size)
        val bela = api("POST", "/api/dogUnit/gsm/state", """{"codes":[4211]}""").asJsonObject["units"].asJsonArray[0].asJsonObject
        assertFalse(bela["gsm_online"].asBoolean)
    }
}
