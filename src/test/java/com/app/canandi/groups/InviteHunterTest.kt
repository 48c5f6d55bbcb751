package com.app.canandi.groups

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.FindHunterActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An admin lists the hunters outside the group, filters them by name and adds one. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = TALL_SCREEN)
class InviteHunterTest {

    @Test
    fun adminFindsAHunterOutsideTheGroupAndAddsThem() {
        val owner = newAccount("Goran")
        val name = "Fazani ${owner.id}"
        val groupId = createGroup(owner, name)
        val member = newAccount("Bogdan${owner.id}")
        join(owner, groupId, member)
        val guest = newAccount("Vladimir${owner.id}")

        val group = openGroup(loginToMain(owner), name)
        tap(group.findViewById<View>(R.id.rvHunters).findViewById(R.id.btnAddNewHunter))
        val find = startedBy(group, FindHunterActivity::class.java)
        waitForServer()
        val list = find.findViewById<RecyclerView>(R.id.rvHuntersForGroup)
        val search = find.findViewById<EditText>(R.id.searchGroupView)
        // Members are not offered; others are found by their full name.
        search.setText("bog")
        settle()
        assertNull(viewWithText(list, "Bogdan${owner.id} Test"))
        // A whole name typed at once is looked up among all hunters.
        search.setText("vladimir${owner.id} t")
        waitUntil { viewWithText(list, "Vladimir${owner.id} Test") != null }
        search.setText("vla")
        search.setText("vladimir${owner.id} t")
        tapRow(list, "Vladimir${owner.id} Test")
        waitUntil { find.isFinishing }
        assertTrue(ids(serverGroup(owner, groupId), "hunters").contains(guest.id))
        assertFalse(ids(serverGroup(owner, groupId), "pending_hunters").contains(guest.id))
    }
}
