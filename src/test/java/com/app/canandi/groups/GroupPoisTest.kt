package com.app.canandi.groups

import android.view.View
import com.app.canandi.ApplicationComponent
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.group.GroupPoiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Group POIs, and the group screen's refresh on push messages and personal-group rules. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class GroupPoisTest {

    /** The member's app sends all its POIs at once; these are shared with the group. */
    private fun sharePois(member: Account, groupId: Int, vararg descriptions: String) = api("POST", "/api/pois", member.token,
        descriptions.joinToString(",", "[", "]") {
            """{"latitude":44.01,"longitude":20.91,"description":"$it","type":1,"title":"","access":1,"groupId":$groupId,"userId":"${member.id}"}"""
        })

    private fun groupPoiIds(viewer: Account, groupId: Int) =
        api("GET", "/api/pois/group/$groupId", viewer.token)["list"].asJsonArray.map { it.asJsonObject["id"].asInt }

    @Test
    fun adminListsTheGroupsPoisAndDeletesTheSelectedOnes() {
        val owner = newAccount("Sasa")
        val name = "Srne ${owner.id}"
        val groupId = createGroup(owner, name)
        val member = newAccount("Jovan")
        join(owner, groupId, member)
        sharePois(member, groupId, "Cistina kod potoka", "Visoka cer")
        assertEquals(2, groupPoiIds(owner, groupId).size)

        val group = openGroup(loginToMain(owner), name)
        shadowOf(group).clickMenuItem(R.id.itemPois)
        val pois = startedBy(group, GroupPoiActivity::class.java)
        val list = pois.findViewById<View>(R.id.rvPoi)
        waitUntil { viewWithText(list, "Visoka cer") != null && viewWithText(list, "Cistina kod potoka") != null }

        tap(pois.findViewById(R.id.btnSelectMode))
        // Deleting with nothing selected asks for a selection.
        tap(pois.findViewById(R.id.btnDeleteSelected))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        assertEquals(pois.getString(R.string.select_poi_message), ShadowToast.getTextOfLatestToast())
        tapRow(list, "Visoka cer")
        tap(pois.findViewById(R.id.btnDeleteSelected))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnChoiceTwo))
        waitUntil { groupPoiIds(owner, groupId).size == 1 }
        settle()
        assertNull(viewWithText(list, "Visoka cer"))
        assertNotNull(viewWithText(list, "Cistina kod potoka"))
    }

    @Test
    fun groupScreenRefreshesOnPushMessages() {
        val owner = newAccount("Rade")
        val name = "Zecevi ${owner.id}"
        val groupId = createGroup(owner, name)
        val main = loginToMain(owner)
        val group = openGroup(main, name)
        val newcomer = newAccount("Filip")
        join(owner, groupId, newcomer)

        // A push says the group changed: the screen asks the server again a few seconds later.
        ApplicationComponent.needUpdate.postValue(true)
        waitUntil(15000) { viewWithText(group.findViewById(R.id.rvHunters), "Filip Test") != null }

        // A push about new POIs reloads the group's POIs with the stored key, and the hunter stays logged in.
        sharePois(newcomer, groupId, "Ceka")
        ApplicationComponent.needPoiUpdate.postValue(true)
        settle()
        assertNotNull(PreferenceUtils.getToken(group))
        assertFalse(main.isFinishing)
    }

    @Test
    fun personalGroupOffersNoLeaveOrDelete() {
        val hunter = newAccount("Uros")
        val main = loginToMain(hunter)
        // The personal group is the only one listed, under the name the server gives it.
        val personal = api("GET", "/api/hunter/myGroups", hunter.token)["groups"].asJsonArray.single().asJsonObject
        assertEquals("private", personal["type"].asString)
        val group = openGroup(main, personal["defaultName"].asString)
        shadowOf(group).clickMenuItem(R.id.itemRefresh)
        waitForServer()
        val menu = group.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarGroup).menu
        assertFalse(menu.findItem(R.id.itemLeave).isVisible)
        assertFalse(menu.findItem(R.id.itemDelete).isVisible)
    }
}
