/*
 * Tests of the hunt screen's tools, most run inside a hunt from HuntTestSupport.runningHunt, with
 * Ari already on the map. Each drives the tools menu, its dialogs and map clicks, then checks the
 * map style's layers, the hunt data, notifications and what the hunter unit received. POIs are
 * created, received over the unit, listed, deleted and synced; radial and polygon geofences are
 * drawn, notify when Ari leaves them and are capped at five; the last test covers distance, map
 * style, layer visibility, focus and the compass. Tests that leave the hunt end in backToMain,
 * which polls the server until the synced data matches.
 */
package com.app.canandi.hunt

import android.app.Notification
import android.app.NotificationManager
import android.location.Location
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.hunt.HuntTestSupport.api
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
    fun poiIsCreatedSentListedDeletedAndOneFromAnotherHunterIsNotifiedAndKept() {
        // runningHunt also returns Ari's collar address, which this test does not need.
        val (controller, unit, _) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val map = hunt.myMapFragment!!.mapboxMap!!
        val style = map.style!!

        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.poiToolItem))
        // The second choice starts placing a POI: the next map click sets its position and opens
        // the create dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        map.performClick(LatLng(44.015, 20.915))
        val create = ShadowDialog.getLatestDialog()
        // The POI type is picked by its localized title, so the row is found whatever its position
        // in the list.
        row(create.findViewById(R.id.rvPoiList), hunt.getString(R.string.poi_car)).findViewById<View>(R.id.rootPoiItem).performClick()
        val access = create.findViewById<Spinner>(R.id.spinnerAccess)
        access.setSelection(2, false) // public; the one-argument form is a Robolectric shadow that reports no view
        create.findViewById<EditText>(R.id.inputDescription).setText("auto")
        tap(create.findViewById(R.id.btnCreatePOI))
        // The command to the unit is matched only by its STP prefix and by its tail, which carries
        // the description.
        waitUntil(what = "POI sent") { unit.received.any { it.startsWith("STP") && it.endsWith("Mauto;") } }
        // The POI's layer id is built from its coordinates, here the point clicked above.
        assertNotNull(style.getLayer("layer-poi-44.015+20.915"))
        // The flag tells the main screen POIs wait for upload; it is the same flag the second test
        // sets through PreferenceUtils.updatePoi.
        assertTrue(hunt.getSharedPreferences("global prefs", 0).getBoolean("update poi", false))

        // a POI from another hunter comes over the unit and is notified, capitals in its description and all
        unit.send("PN2ID999A1C44.02,20.92MDom Na Adi")
        waitUntil(what = "POI notification") { shadowOf(hunt.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        // Two POIs: the one created here and the one just received.
        assertEquals(2, hunt.huntData.pointsOfInterest.size)

        // the list shows both
        tap(hunt.binding.widgetTools.findViewById(R.id.poiToolItem))
        // The first choice opens the list instead of creating.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceOne))
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvToolList)
        waitUntil(what = "POI list") { list.adapter?.itemCount == 2 }

        // the own public POI is deleted (the group one has no delete button); the server gets the rest
        row(list, "auto").findViewById<View>(R.id.btnDeletePoi).performClick()
        // The row goes at once; the map layer is only hidden, since getLayer still finds it with
        // visibility none.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("none", style.getLayer("layer-poi-44.015+20.915")!!.visibility.value)

        // the other one is shown from the list, and a tap on it on the map opens it
        row(list, "Dom Na Adi").findViewById<View>(R.id.layoutPoiItem).performClick()
        // The camera reaches the POI after a move, so this polls, with a 1e-6 degree tolerance.
        waitUntil(what = "camera on the POI") { Math.abs(map.cameraPosition.target!!.latitude - 44.02) < 1e-6 }
        // A click at the POI's exact coordinates opens its info dialog.
        map.performClick(LatLng(44.02, 20.92))
        assertEquals("Dom Na Adi", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvPoiInfo).text.toString())
        // Only the received POI may reach the server: the deleted own one must not.
        HuntTestSupport.backToMain(controller, "POIs on the server") { me ->
            me["points_of_interest"].asJsonArray.map { it.asJsonObject["description"].asString } == listOf("Dom Na Adi")
        }
    }

    @Test
    fun anotherMembersPoiDeletedInAHuntIsDeletedOnTheServerFromTheMainScreen() {
        HuntTestSupport.seed()
        // A public group owned by the seeded hunter; a second account then asks to join with its
        // own token and the owner accepts it.
        val group = api("POST", "/api/group", """{"name":"Dolina","type":"public"}""").asJsonObject["id"].asInt
        val other = api("POST", "/api/hunter", """{"email":"other-hunter@example.com","password":"secret123"}""").asJsonObject
        api("PUT", "/api/group/$group/pending/${other["id"].asInt}", bearer = other["token"].asString)
        api("PUT", "/api/group/$group/user/${other["id"].asInt}")
        val shared = """[{"latitude":44.0,"longitude":20.9,"description":"jama","type":1,"title":"x","access":2,"groupId":$group,"userId":"0"}]"""
        // The other hunter posts one POI into the group; the id of the single POI in the reply is
        // kept for the deletion.
        val poi = api("POST", "/api/pois", shared, other["token"].asString).asJsonArray.single().asJsonObject["id"].asInt

        // the hunt's POI list queued the deletion; the main screen sends it when it comes back
        HuntTestSupport.main = HuntTestSupport.login()
        val app = HuntTestSupport.main.get()
        // Writes the queue the hunt's POI list would leave behind, plus the upload flag, straight
        // into preferences.
        PreferenceUtils.saveGroupPoiForDelete(arrayListOf(poi), app)
        PreferenceUtils.updatePoi(true, app)
        // Passes once the group has no POIs on the server; mainResumed then waits for thirty idle
        // polls of the main looper.
        HuntTestSupport.mainResumed("deleted on the server") { api("GET", "/api/pois/group/$group").asJsonArray.isEmpty }
    }

    /** Geofence tool → create → the shape ([R.id.styleItemOutdoors] radial, [R.id.styleItemSatellite] polygon) → points → name. */
    private fun createGeofence(hunt: TerminalActivity, shape: Int, name: String, vararg points: LatLng) {
        // Every step goes through tap, which first idles 1.1 seconds so the app's single-click
        // filter accepts it; map clicks go straight to mapboxMap.
        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.fenceToolItem))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        tap(hunt.binding.widgetGeofence.findViewById(shape))
        points.forEach { hunt.myMapFragment!!.mapboxMap!!.performClick(it) }
        // Complete closes the shape and opens the dialog that names it.
        tap(hunt.binding.btnsGeofence.findViewById(R.id.btnComplete))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.inputName).setText(name)
        tap(dialog.findViewById(R.id.btnCreate))
    }

    /**
     * Reads the flag from the dog on Ari's collar in the view model; throws if that collar has no
     * unit or dog.
     */
    private fun ariInGeofence(hunt: TerminalActivity) = hunt.viewModel.huntDogs.first { it.canandiUnit!!.code == 2211 }.canandiUnit!!.dog!!.inGeofence

    @Test
    fun radialGeofenceIsDrawnAndADogLeavingItIsNotifiedAtMostFive() {
        val (controller, unit, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val map = hunt.myMapFragment!!.mapboxMap!!

        // The two points differ only in latitude, by 0.002 degrees, about 222 m; 44.0115 is then
        // expected inside and 44.03, over 2 km off, outside.
        createGeofence(hunt, R.id.styleItemOutdoors, "Potok", LatLng(44.0111, 20.9111), LatLng(44.0131, 20.9111))
        val fence = hunt.huntData.geofenceList.single()
        // The circle's layer id is a fixed prefix plus the fence's sourceId.
        assertNotNull(map.style!!.getLayer("CIRCLE_LAYER_" + fence.sourceId))
        assertTrue(hunt.getSharedPreferences("global prefs", 0).getBoolean("update geofence", false))

        // Ari inside, then out: the hunt notification
        val notifications = shadowOf(hunt.getSystemService(NotificationManager::class.java))
        unit.setDogPosition(ari, 44.0115, 20.9111)
        waitUntil(what = "inside") { ariInGeofence(hunt) == true }
        unit.setDogPosition(ari, 44.0300, 20.9300)
        waitUntil(what = "geofence notification naming Ari") {
            // Matches the full English text, so the dog's name must appear in it.
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "Ari is outside the geofence" }
        }

        // five at most
        repeat(4) { hunt.huntData.geofenceList.add(fence) }
        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.fenceToolItem))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        assertEquals(hunt.getString(R.string.max_geofences), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun polygonGeofenceIsNotifiedAndOnlyTheGeofencesLeftReachTheServer() {
        val (controller, unit, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        // A triangle with its right angle at 44.03, 20.92; its long side runs where longitude
        // minus 20.92 equals latitude minus 44.02. For 44.028, 20.922 that gives 0.002 against
        // 0.008, inside; for 44.022, 20.928 it gives 0.008 against 0.002, just outside.
        createGeofence(hunt, R.id.styleItemSatellite, "Brdo", LatLng(44.02, 20.92), LatLng(44.03, 20.92), LatLng(44.03, 20.93))
        val brdo = hunt.huntData.geofenceList.single()
        assertNotNull(hunt.myMapFragment!!.mapboxMap!!.style!!.getLayer("POLYGON_GEOJSON_" + brdo.sourceId))

        // Ari into the triangle and out again: the hunt notification
        unit.setDogPosition(ari, 44.028, 20.922)
        waitUntil(what = "inside the polygon") { ariInGeofence(hunt) == true }
        unit.setDogPosition(ari, 44.022, 20.928)
        waitUntil(what = "geofence notification") { shadowOf(hunt.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }

        // a second one, deleted from the list: only the polygon reaches the server
        createGeofence(hunt, R.id.styleItemOutdoors, "Potok", LatLng(44.0111, 20.9111), LatLng(44.0131, 20.9111))
        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.fenceToolItem))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceOne))
        // The radial Potok is deleted from the geofence list, leaving Brdo.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rvToolList), "Potok").findViewById<View>(R.id.btnDeleteGeofence).performClick()
        assertEquals(listOf("Brdo"), hunt.huntData.geofenceList.map { it.name })
        // Polls the server's hunter until its geofences are exactly Brdo.
        HuntTestSupport.backToMain(controller, "geofences on the server") { me ->
            me["geofences"].asJsonArray.map { it.asJsonObject["name"].asString } == listOf("Brdo")
        }
    }

    @Test
    fun distanceStyleFocusCompassAndLayers() {
        val (controller, unit, ari) = HuntTestSupport.runningHunt()
        val hunt = controller.get()
        val map = hunt.myMapFragment!!.mapboxMap!!
        // the location service's first fix centres the map on the hunter
        hunt.userLocation(Location("fused").apply { latitude = 44.0100; longitude = 20.9100 })
        assertEquals(44.0100, map.cameraPosition.target!!.latitude, 1e-6)

        // distance from the hunter to a tapped point
        tap(hunt.binding.btnTools)
        tap(hunt.binding.widgetTools.findViewById(R.id.distanceToolItem))
        // From 44.01 to 44.02 at the same longitude is 0.01 degrees of latitude, about 1112 m,
        // inside the 1100 to 1125 range checked below.
        map.performClick(LatLng(44.0200, 20.9100))
        assertEquals(View.VISIBLE, hunt.binding.widgetDistance.visibility)
        // The distance widget's text is scanned for a whole line of digits followed by " m".
        val metres = HuntTestSupport.texts(hunt.binding.widgetDistance).firstNotNullOf { Regex("^(\\d+) m$").find(it) }.groupValues[1].toInt()
        assertTrue("$metres m", metres in 1100..1125)

        // satellite style: the dogs are drawn again on the new style
        tap(hunt.binding.btnStyle)
        tap(hunt.binding.widgetStyle.findViewById(R.id.styleItemSatellite))
        waitUntil(what = "satellite") { map.style?.uri?.contains("satellite") == true }
        val styleId = hunt.viewModel.huntDogs.first { it.canandiUnit!!.code == 2211 }.styleId
        // Switching style drops the old layers, so Ari's layer id must appear again on the new
        // style.
        waitUntil(what = "Ari redrawn") { map.style?.getLayer("layer-$styleId") != null }

        // visible layers (a long press on the focus button): the dogs' layer off hides Ari's track, on shows it again
        unit.setDogPosition(ari, 44.0121, 20.9121)
        // The track layer id is "line-" plus the dog's stylePathId; a second point gives Ari a
        // line to draw.
        val track = "line-" + hunt.viewModel.huntDogs.first { it.canandiUnit!!.code == 2211 }.stylePathId
        waitUntil(what = "Ari's track") { map.style?.getLayer(track)?.visibility?.value == "visible" }
        // performLongClick returns true only when a long-click listener handled it, here opening
        // the layers dialog.
        assertTrue(hunt.binding.btnFocus.performLongClick())
        val layers = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvLayer)
        row(layers, hunt.getString(R.string.dialog_dogs_title)).findViewById<View>(R.id.layoutLayerItem).performClick()
        assertEquals("none", map.style!!.getLayer(track)!!.visibility.value)
        // The same row toggles the dogs' layers, so a second click shows the track again.
        row(layers, hunt.getString(R.string.dialog_dogs_title)).findViewById<View>(R.id.layoutLayerItem).performClick()
        assertEquals("visible", map.style!!.getLayer(track)!!.visibility.value)

        // focus on Ari from the dog list
        tap(hunt.binding.btnFocus)
        val focus = ShadowDialog.getLatestDialog()
        row(focus.findViewById(R.id.rvFocusDog), "Ari").findViewById<View>(R.id.layoutHuntDogFocus).performClick()
        // Focus moves the camera to Ari's last point, set just before the track check.
        assertEquals(44.0121, map.cameraPosition.target!!.latitude, 1e-6)

        // compass with an arrow for Ari
        tap(hunt.binding.btnPreviewDogs)
        // The arrow's view id is the digits 12354 followed by Ari's address in decimal, parsed
        // back to an Int.
        waitUntil(what = "compass arrow") { hunt.binding.compassContainer.findViewById<View>("12354$ari".toInt()) != null }
    }
}
