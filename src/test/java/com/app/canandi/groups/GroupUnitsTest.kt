package com.app.canandi.groups

import android.app.Activity
import android.view.View
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.SelectUnitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Add my units to a group, then select the group for the hunt, which needs such a unit. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class GroupUnitsTest {

    @Test
    fun myGsmCollarIsAddedToTheGroupWhichIsThenSelected() {
        val owner = newAccount("Dusan")
        val name = "Medvedi ${owner.id}"
        val groupId = createGroup(owner, name)
        // GSM-only collar 4011 (stubs/backend/units.json), registered to the hunter.
        val collar = api("POST", "/api/dogUnit/register", owner.token, """{"code":"4011","securityCode":"R5T1","name":"Lord"}""")["id"].asInt

        val group = openGroup(loginToMain(owner), name)
        // Without a hunting unit in the group there is nothing to hunt with yet.
        assertTrue(group.findViewById<View>(R.id.btnSelectGroup).visibility != View.VISIBLE)
        tap(group.findViewById(R.id.btnMyDevices))
        tap(group.findViewById<View>(R.id.rvHunterDevices).findViewById(R.id.btnAddNewHunter))
        val select = startedBy(group, SelectUnitActivity::class.java)
        waitForServer()
        tapRow(select.findViewById(R.id.rvSelectUnit), "Lord")
        waitUntil { select.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        assertEquals(listOf(collar), ids(api("GET", "/api/group/$groupId/units", owner.token), "dog_units"))

        // Back on the group screen the group can now be selected for the hunt.
        shadowOf(group).clickMenuItem(R.id.itemRefresh)
        waitForServer()
        waitUntil { group.findViewById<View>(R.id.btnSelectGroup).visibility == View.VISIBLE }
        tap(group.findViewById(R.id.btnSelectGroup))
        waitUntil { group.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(group).resultCode)
        assertEquals(groupId, api("GET", "/api/hunter/myGroups", owner.token)["current_group"].asJsonObject["id"].asInt)
    }
}
