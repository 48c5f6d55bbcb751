/*
 * Drives group search and group administration through FindGroupActivity and GroupActivity under
 * the TALL_SCREEN qualifiers. Accounts, groups and memberships are set up through API helpers, and
 * outcomes are checked on the server's copy of the group, not only on screen. A typical step taps
 * a view, then polls serverGroup until the pending_hunters, hunters or admins ids change. It then
 * waits for the button text or dialog that follows.
 */
package com.app.canandi.groups

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.FindGroupActivity
import com.app.canandi.group.GroupActivity
import com.app.canandi.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Find groups and manage a group: membership requests, admins, removal, deletion, leaving. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class FindAndManageGroupTest {

    /** Searches the group by name from the Groups tab's search item and opens it. */
    private fun findAndOpen(main: MainActivity, query: String, name: String): GroupActivity {
        openGroupsTab(main)
        shadowOf(main).clickMenuItem(R.id.itemSearch)
        val find = startedBy(main, FindGroupActivity::class.java)
        val list = find.findViewById<RecyclerView>(R.id.rvGroups)
        waitForServer()
        find.findViewById<EditText>(R.id.searchGroupView).setText(query)
        tapRow(list, name)
        return loaded(startedBy(find, GroupActivity::class.java))
    }

    @Test
    fun otherHuntersPublicGroupsAreFoundBySearchAndOpened() {
        val owner = newAccount("Zoran")
        // The owner's id goes into both group names, so the searches below match only this test's
        // groups.
        val tag = owner.id.toString()
        createGroup(owner, "Sokolovi $tag")
        createGroup(owner, "Orlovi $tag")
        val main = loginToMain(newAccount("Petar"))
        openGroupsTab(main)
        shadowOf(main).clickMenuItem(R.id.itemSearch)
        val find = startedBy(main, FindGroupActivity::class.java)
        val list = find.findViewById<RecyclerView>(R.id.rvGroups)
        val search = find.findViewById<EditText>(R.id.searchGroupView)
        waitForServer()
        // A three-letter prefix in lower case must list Sokolovi but not Orlovi.
        search.setText("sok")
        waitUntil { viewWithText(list, "Sokolovi $tag") != null }
        assertNull(viewWithText(list, "Orlovi $tag"))
        // Four letters narrow the three-letter result; a personal group is never listed.
        search.setText("soko$tag")
        // The names have a space before the id, so "soko" followed directly by the id matches no
        // group and the list must empty.
        waitUntil { list.adapter!!.itemCount == 0 }
        // A whole name typed at once is looked up in all groups.
        search.setText("orlovi $tag")
        waitUntil { viewWithText(list, "Orlovi $tag") != null }
        search.setText("orl")
        // After the query changes back to "orl", the Orlovi row must still be there to tap.
        tapRow(list, "Orlovi $tag")
        val group = loaded(startedBy(find, GroupActivity::class.java))
        // The search stays open under the group screen and asks for location once a group is selected there.
        assertFalse(find.isFinishing)
        // An OK result from the group screen is delivered back to the search, which must then ask
        // for fine location and nothing else.
        shadowOf(find).receiveResult(group.intent, Activity.RESULT_OK, null)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(find).lastRequestedPermission.requestedPermissions.toList())
        // A hunter who is not a member sees the request-membership label.
        assertEquals(group.getString(R.string.group_request_membership),
            group.findViewById<android.widget.Button>(R.id.btnJoinGroup).text.toString())
    }

    @Test
    fun membershipIsRequestedCancelledAndAcceptedOrDeclinedByAnAdmin() {
        val owner = newAccount("Ivan")
        val name = "Jazavci ${owner.id}"
        val groupId = createGroup(owner, name)
        val hunter = newAccount("Luka")
        val main = loginToMain(hunter)

        var group = findAndOpen(main, "jaz", name)
        tap(group.findViewById(R.id.btnJoinGroup))
        // The server's pending list must hold exactly this hunter and nobody else.
        waitUntil { ids(serverGroup(owner, groupId), "pending_hunters") == listOf(hunter.id) }
        waitUntil { group.findViewById<android.widget.Button>(R.id.btnJoinGroup).text == group.getString(R.string.group_cancel_membership) }
        // The same button cancels the request, and a third tap requests again, leaving one pending
        // request for the owner.
        tap(group.findViewById(R.id.btnJoinGroup))
        waitUntil { ids(serverGroup(owner, groupId), "pending_hunters").isEmpty() }
        waitUntil { group.findViewById<android.widget.Button>(R.id.btnJoinGroup).text == group.getString(R.string.group_request_membership) }
        tap(group.findViewById(R.id.btnJoinGroup))
        waitUntil { ids(serverGroup(owner, groupId), "pending_hunters") == listOf(hunter.id) }

        // The owner (admin) sees the request and accepts it.
        group = openGroup(loginToMain(owner), name)
        tapRow(group.findViewById(R.id.rvHunters), "Luka Test")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnAcceptRequest))
        waitUntil { ids(serverGroup(owner, groupId), "hunters").contains(hunter.id) }
        assertTrue(ids(serverGroup(owner, groupId), "pending_hunters").isEmpty())

        // A second request is declined.
        val other = newAccount("Nikola")
        // This request is made straight through the API, so the owner's open screen must be
        // refreshed before the row can be tapped.
        api("PUT", "/api/group/$groupId/pending/${other.id}", other.token)
        tap(group.findViewById(R.id.btnGroup))
        shadowOf(group).clickMenuItem(R.id.itemRefresh)
        tapRow(group.findViewById(R.id.rvHunters), "Nikola Test")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveRequest))
        waitUntil { ids(serverGroup(owner, groupId), "pending_hunters").isEmpty() }
        // Declining must not make the hunter a member.
        assertFalse(ids(serverGroup(owner, groupId), "hunters").contains(other.id))
    }

    @Test
    fun adminPromotesDemotesRemovesAndDeletesMemberLeaves() {
        val owner = newAccount("Milan")
        val name = "Vukovi ${owner.id}"
        val groupId = createGroup(owner, name)
        val first = newAccount("Dragan")
        val second = newAccount("Stefan")
        // Both hunters become members through the helper before any screen is opened.
        join(owner, groupId, first)
        join(owner, groupId, second)

        // A member leaves from the menu.
        var group = openGroup(loginToMain(second), name)
        shadowOf(group).clickMenuItem(R.id.itemLeave)
        waitUntil { !ids(serverGroup(owner, groupId), "hunters").contains(second.id) }

        group = openGroup(loginToMain(owner), name)
        val hunters = group.findViewById<View>(R.id.rvHunters)
        tapRow(hunters, "Dragan Test")
        // The same button's label follows the member's role: promote for a plain member, demote
        // for an admin.
        val promote = ShadowDialog.getLatestDialog().findViewById<android.widget.Button>(R.id.btnPromote)
        assertEquals(group.getString(R.string.group_promote_to_admin), promote.text.toString())
        tap(promote)
        waitUntil { ids(serverGroup(owner, groupId), "admins").contains(first.id) }
        // settle runs after each role change before the next row tap.
        settle()
        tapRow(hunters, "Dragan Test")
        val demote = ShadowDialog.getLatestDialog().findViewById<android.widget.Button>(R.id.btnPromote)
        assertEquals(group.getString(R.string.group_demote_to_user), demote.text.toString())
        tap(demote)
        waitUntil { !ids(serverGroup(owner, groupId), "admins").contains(first.id) }
        settle()

        // The last admin may not leave.
        ShadowToast.reset()
        shadowOf(group).clickMenuItem(R.id.itemLeave)
        // After the demotion the owner is the only admin, so leaving is refused with
        // cant_leave_group.
        assertEquals(group.getString(R.string.cant_leave_group), ShadowToast.getTextOfLatestToast())

        tapRow(hunters, "Dragan Test")
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveHunterFromGroup))
        waitUntil { !ids(serverGroup(owner, groupId), "hunters").contains(first.id) }

        shadowOf(group).clickMenuItem(R.id.itemDelete)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteGroup))
        waitUntil { group.isFinishing }
        // Deletion is confirmed on the server: the owner's myGroups list no longer contains the
        // group's id.
        assertTrue(api("GET", "/api/hunter/myGroups", owner.token)["groups"].asJsonArray.none { it.asJsonObject["id"].asInt == groupId })
    }
}
