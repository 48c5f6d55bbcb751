package com.app.canandi.groups

import android.net.ConnectivityManager
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.main.MainActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Groups tab lists my groups from the server and creates new ones, at most three in all. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class MyGroupsTest {

    private fun createGroup(main: MainActivity, name: String) {
        tap(main.findViewById<android.view.View>(R.id.btnCreateGroup))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.inputName).setText(name)
        dialog.findViewById<android.view.View>(R.id.btnCreate).performClick()
    }

    @Test
    fun groupsTabListsAndCreatesGroupsUpToTheLimit() {
        val hunter = newAccount("Marko")
        val main = loginToMain(hunter)
        val list = openGroupsTab(main)
        // The personal group comes with the account.
        assertEquals(1, list.adapter!!.itemCount)

        createGroup(main, "Vukovi")
        waitUntil { list.adapter!!.itemCount == 2 }
        assertTrue(texts(list).contains("Vukovi"))
        createGroup(main, "Jelen")
        waitUntil { list.adapter!!.itemCount == 3 }

        // The fourth group is refused by the app with its message; the server still has three.
        ShadowToast.reset()
        createGroup(main, "Divlja svinja")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.create_group_hunt_message), ShadowToast.getTextOfLatestToast())
        assertEquals(3, api("GET", "/api/hunter/myGroups", hunter.token)["groups"].asJsonArray.size())

        // Offline, the tab lists the groups it stored, not what the server has since.
        createGroup(hunter, "Na serveru")
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        main.isInternetAvailable() // the screens' check, as MainActivity runs it on resume
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemDog
        val offline = openGroupsTab(main)
        assertTrue(texts(offline).containsAll(listOf("Vukovi", "Jelen")))
        assertTrue(viewWithText(offline, "Na serveru") == null)
    }

    @Test
    fun aCollarStoredUnderTheIdOfAStoredGroupLeavesTheGroupAlone() {
        val hunter = newAccount("Stevan")
        val main = loginToMain(hunter)
        // Login stores each group under its id; programming stores a collar under its own (ProgrammingCollarActivity).
        val groupId = ids(api("GET", "/api/hunter/myGroups", hunter.token), "groups").first()
        val name = PreferenceUtils.getGroup(groupId, main)!!.name
        PreferenceUtils.saveUnitData(Gson().fromJson("""{"id":$groupId,"name":"Lord","type":2}""", CanandiUnit::class.java), main)
        assertEquals(name, PreferenceUtils.getGroup(groupId, main)!!.name)
        assertEquals("Lord", PreferenceUtils.getUnitData(groupId, main)!!.name)
    }
}
