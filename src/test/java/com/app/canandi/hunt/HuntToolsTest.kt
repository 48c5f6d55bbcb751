package com.app.canandi.hunt

import android.app.NotificationManager
import android.location.Location
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.hunt.HuntTestSupport.row
import com.app.canandi.hunt.HuntTestSupport.tap
import com.app.canandi.hunt.HuntTestSupport.waitUntil
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class HuntToolsTest {

    @Test
    fun poiIsCreatedSentToTheGroupListedAndOneFromAnotherHunterIsNotified() {
        val (controller, unit, _) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val style = hunt.myMapFragment!!.mapboxMap!!.style!!

        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.poiToolItem))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        hunt.myMapFragment!!.mapboxMap!!.performClick(LatLng(44.015, 20.915))
        val create = ShadowDialog.getLatestDialog()
        row(create.findViewById(R.id.rvPoiList), hunt.getString(R.string.poi_car)).findViewById<View>(R.id.rootPoiItem).performClick()
        val access = create.findViewById<Spinner>(R.id.spinnerAccess)
        access.setSelection(1, false) // the one-argument form is a Robolectric shadow that reports no view
        create.findViewById<EditText>(R.id.inputDescription).setText("auto")
        tap(create.findViewById(R.id.btnCreatePOI))
        waitUntil(what = "POI sent") { unit.received.any { it.startsWith("STP") && it.endsWith("Mauto;") } }
        assertNotNull(style.getLayer("layer-poi-44.015+20.915"))
        assertTrue(hunt.getSharedPreferences("global prefs", 0).getBoolean("update poi", false))

        // a POI from another hunter comes over the unit and is notified
        unit.send("PN2ID999A1C44.02,20.92Mcek")
        waitUntil(what = "POI notification") { shadowOf(hunt.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        assertEquals(2, hunt.huntData.pointsOfInterest.size)

        // the list shows both
        tap(hunt.binding.widgetTools.findViewById(R.id.poiToolItem))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceOne))
        waitUntil(what = "POI list") { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvToolList)?.adapter?.itemCount == 2 }
    }

    @Test
    fun radialGeofenceIsDrawnAndADogLeavingItIsNotifiedAtMostFive() {
        val (controller, unit, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val map = hunt.myMapFragment!!.mapboxMap!!

        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.fenceToolItem))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        tap(hunt.binding.widgetGeofence.findViewById(R.id.styleItemOutdoors))
        map.performClick(LatLng(44.0111, 20.9111))
        map.performClick(LatLng(44.0131, 20.9111))
        tap(hunt.binding.btnsGeofence.findViewById(R.id.btnComplete))
        val name = ShadowDialog.getLatestDialog()
        name.findViewById<EditText>(R.id.inputName).setText("Potok")
        tap(name.findViewById(R.id.btnCreate))
        val fence = hunt.huntData.geofenceList.single()
        assertNotNull(map.style!!.getLayer("CIRCLE_LAYER_" + fence.sourceId))
        assertTrue(hunt.getSharedPreferences("global prefs", 0).getBoolean("update geofence", false))

        // Ari inside, then out: the hunt notification
        val notifications = shadowOf(hunt.getSystemService(NotificationManager::class.java))
        unit.setDogPosition(ari, 44.0115, 20.9111)
        waitUntil(what = "inside") { hunt.viewModel.huntDogs.first { it.canandiUnit!!.code == 2211 }.canandiUnit!!.dog!!.inGeofence == true }
        unit.setDogPosition(ari, 44.0300, 20.9300)
        waitUntil(what = "geofence notification") { notifications.allNotifications.isNotEmpty() }

        // five at most
        repeat(4) { hunt.huntData.geofenceList.add(fence) }
        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.fenceToolItem))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        assertEquals(hunt.getString(R.string.max_geofences), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun distanceStyleFocusAndCompass() {
        val (controller, _, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val map = hunt.myMapFragment!!.mapboxMap!!
        // the location service's first fix centres the map on the hunter
        hunt.userLocation(Location("fused").apply { latitude = 44.0100; longitude = 20.9100 })
        assertEquals(44.0100, map.cameraPosition.target!!.latitude, 1e-6)

        // distance from the hunter to a tapped point
        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.distanceToolItem))
        map.performClick(LatLng(44.0200, 20.9100))
        assertEquals(View.VISIBLE, hunt.binding.widgetDistance.visibility)
        val metres = HuntTestSupport.texts(hunt.binding.widgetDistance).firstNotNullOf { Regex("^(\\d+) m$").find(it) }.groupValues[1].toInt()
        assertTrue("$metres m", metres in 1100..1125)

        // satellite style: the dogs are drawn again on the new style
        tap(hunt.binding.btnStyle)
        tap(hunt.binding.widgetStyle.findViewById(R.id.styleItemSatellite))
        waitUntil(what = "satellite") { map.style?.uri?.contains("satellite") == true }
        val styleId = hunt.viewModel.huntDogs.first { it.canandiUnit!!.code == 2211 }.styleId
        waitUntil(what = "Ari redrawn") { map.style?.getLayer("layer-$styleId") != null }

        // focus on Ari from the dog list
        tap(hunt.binding.btnFocus)
        val focus = ShadowDialog.getLatestDialog()
        row(focus.findViewById(R.id.rvFocusDog), "Ari").findViewById<View>(R.id.layoutHuntDogFocus).performClick()
        assertEquals(44.0111, map.cameraPosition.target!!.latitude, 1e-6)

        // compass with an arrow for Ari
        tap(hunt.binding.btnPreviewDogs)
        waitUntil(what = "compass arrow") { hunt.binding.compassContainer.findViewById<View>("12354$ari".toInt()) != null }
    }
}
