/*
 * Robolectric tests that start MainActivity for a fresh account and check the whole shell. They
 * cover tab-to-fragment switching, the startScreen and groupId extras, the offline indicator with
 * the queued group-unit sync on resume, the push-token update, and how a stored offline unit edit
 * is sent on the next start. Each test creates its account with newAccount and, where needed,
 * registers collars through account.api. The intent that starts MainActivity comes from
 * logIn(account). Results are checked against server state read back through the same api and
 * against PreferenceUtils storage. The @Before step prepares location and the SerialService
 * binding before any activity is built.
 */
package com.app.canandi.units

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.bluetooth.SerialService
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.api.request.DogUnitRequest
import com.app.canandi.group.GroupActivity
import com.app.canandi.groups.api
import com.app.canandi.splash.SplashActivity
import com.app.common.models.dog.Dog
import com.google.gson.Gson
import com.app.canandi.main.MainActivity
import com.app.canandi.main.MainViewModel
import com.app.canandi.main.dogs.DogFragment
import com.app.canandi.main.groups.GroupsFragment
import com.app.canandi.main.hunt.ui.HuntFragment
import com.app.canandi.main.settings.SettingsFragment
import com.app.canandi.main.units.UnitFragment
import com.app.canandi.models.group.UpdatedGroup
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main shell (MainActivity): tabs, startScreen extras, offline indicator, what it does on start. */
@RunWith(AppTestRunner::class)
class MainShellTest {

    @Before
    fun grantAndBind() {
        // Fine and coarse location are granted up front so the activity's location checks pass
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A SerialService is created through Robolectric so that its binder can be returned for
        // binds, which the framework would otherwise not connect under Robolectric.
        val service = Robolectric.buildService(SerialService::class.java).create().get()
        val intent = Intent(app, SerialService::class.java)
        // Registers the binder so that any bindService call with this intent connects to the
        // service created above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, SerialService::class.java), service.onBind(intent)
        )
    }

    /**
     * Returns the fragment currently in mainContainer, or null if none has been added yet.
     */
    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.mainContainer)
    /**
     * Reads the bottom navigation's selected item id, so assertions compare directly against the
     * R.id.item* values.
     */
    private fun MainActivity.tab() = findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId

    @Test
    fun tabsOpenTheirFragmentsAndStartCachesUnits() {
        val account = newAccount()
        // A registered collar gives the start-up caching something to store; body()!! fails the
        // test if the server returns no body.
        val collar = account.api.registerDogUnit(DogUnitRequest("2901", "S6U7", "Reks")).execute().body()!!
        // setup() runs create, start and resume, so the default tab and the start-up work are
        // already triggered.
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn(account)).setup().get()
        idle()
        assertTrue(main.shown() is DogFragment)
        assertEquals(R.id.itemDog, main.tab())
        // mapOf keeps insertion order, so the taps go Devices, Group, Settings, Map and end back
        // on Dog, which also checks the return to the first tab.
        mapOf(
            R.id.itemDevices to UnitFragment::class.java, R.id.itemGroup to GroupsFragment::class.java,
            R.id.itemSettings to SettingsFragment::class.java, R.id.itemMap to HuntFragment::class.java,
            R.id.itemDog to DogFragment::class.java
        ).forEach { (item, fragment) ->
            main.findViewById<View>(item).tap()
            // idle() runs between the tap and the checks so the tap's pending work has been
            // processed before the fragment is read.
            idle()
            // Compares the exact class, so a subclass of the expected fragment would fail this
            // check.
            assertEquals(fragment, main.shown()!!.javaClass)
            assertEquals(item, main.tab())
        }
        // On start (online) the units are cached under "du"/"hu".
        waitUntil { PreferenceUtils.getUnit("du", collar.id, app) != null }
    }

    @Test
    fun startScreenExtrasPickTheTab() {
        val account = newAccount()
        // Called for its login side effect only; start() builds its own intent with the extras.
        logIn(account)
        fun start(screen: Int, groupId: Int = -1) = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("startScreen", screen).putExtra("groupId", groupId)).setup().get()

        // The extra value 23 selects the Devices tab and UnitFragment.
        val devices = start(23)
        assertTrue(devices.shown() is UnitFragment)
        assertEquals(R.id.itemDevices, devices.tab())

        // 20: Groups tab opening the selected group (a new hunter's own group); 10: the given group.
        val own = account.api.getHunter(account.id).execute().body()!!.selectedGroup!!
        // Both cases are expected to open the same group: 20 with no groupId falls back to the
        // hunter's selected group, and 10 is given that same group's id explicitly.
        for ((screen, groupId) in listOf(20 to -1, 10 to own.id)) {
            val main = start(screen, groupId)
            assertTrue(main.shown() is GroupsFragment)
            assertEquals(R.id.itemGroup, main.tab())
            var group: Intent? = null
            // nextStartedActivity removes the intent from the queue, so the also block keeps it
            // for the assertions that follow.
            waitUntil { shadowOf(main).nextStartedActivity?.also { group = it } != null }
            assertEquals(GroupActivity::class.java.name, group!!.component!!.className)
            assertEquals(own.id, group!!.getIntExtra("id", -1))
        }
    }

    @Test
    fun offlineShowsIndicatorAndQueuedGroupUnitsAreSentWhenNetworkReturns() {
        val account = newAccount()
        val collar = account.api.registerDogUnit(DogUnitRequest("2902", "V8W9", "Bobi")).execute().body()!!
        val intent = logIn(account)
        val group = account.api.getHunter(account.id).execute().body()!!.selectedGroup!!
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network info is saved before it is cleared so that it can be restored when
        // the test simulates the network coming back.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // A null active network is what makes the activity see itself as offline when it is built.
        cm.setActiveNetworkInfo(null)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val main = controller.get()
        idle()
        assertTrue(main.offlineItem!!.isVisible)
        // Offline: no units are fetched; the group's units are kept as the group screen keeps them offline.
        assertNull(PreferenceUtils.getUnit("du", collar.id, app))
        // Simulates the state the group screen leaves behind offline: one queued unit entry for
        // the collar in the selected group.
        PreferenceUtils.saveUnitGroupData(UpdatedGroup(group.id, arrayListOf(UpdatedGroup.UpdatedUnit(group.id, collar.id, 2))), app)

        // The network returns: the next resume hides the indicator and syncs the kept units.
        cm.setActiveNetworkInfo(network)
        // pause().resume() runs the activity's resume path again, which is where connectivity is
        // checked once more.
        controller.pause().resume()
        idle()
        assertFalse(main.offlineItem!!.isVisible)
        // The stored group data becomes null only after the queued units have been sent, so this
        // wait is the sync signal.
        waitUntil { PreferenceUtils.getUnitGroupData(app) == null }
        // The server's group must now list exactly the queued collar for the current hunter.
        assertEquals(listOf(collar.id), account.api.getGroupById(group.id).execute().body()!!.currentHunter!!.dogCanandiUnits.map { it.id })
    }

    /** The push token: FirebaseMessaging with the placeholder values gives no token here, so nothing is sent. */
    @Test
    fun pushTokenFailsWithPlaceholderFirebaseAndNothingIsSent() {
        val account = newAccount()
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn(account)).setup().get()
        // The view model is fetched through the activity's provider, so it is the same instance
        // the activity created; updateFirebaseToken returns the task for this test to observe.
        val task = ViewModelProvider(main)[MainViewModel::class.java].updateFirebaseToken()
        // Waits only for completion, because the assertions that follow expect the task to fail.
        waitUntil(20_000) { task.isComplete }
        assertFalse(task.isSuccessful)
        assertNull(account.api.getHunter(account.id).execute().body()!!.firebaseToken)
    }

    /** A collar's dog changed offline (the unit-edit flag) goes to POST /api/dogUnit/dogs on the next online start. */
    @Test
    fun unitEditMadeOfflineIsSentOnNextStart() {
        val account = newAccount()
        val collar = account.api.registerDogUnit(DogUnitRequest("2903", "X1Y2", "Lesa")).execute().body()!!
        // The dog is created through the raw api helper, which returns the response's JSON object;
        // its id is kept for the final check.
        val dogId = api("POST", "/api/dog", account.token, """{"name":"Lesa"}""")["id"].asInt
        logIn(account)
        // As the hunt screen leaves it offline: the dog on the collar in the stored selected group, and the flag.
        val group = account.api.getHunter(account.id).execute().body()!!.selectedGroup!!
        account.api.addUnitToGroup(group.id, collar.id, 2).execute()
        val stored = account.api.getGroupById(group.id).execute().body()!!
        val dog = api("GET", "/api/hunter/dogs", account.token)["list"].asJsonArray
        // Links the new dog to the collar inside the locally stored copy of the group, not on the
        // server.
        stored.currentHunter!!.dogCanandiUnits.single { it.id == collar.id }.dog =
            Gson().fromJson(dog.single { it.asJsonObject["id"].asInt == dogId }, Dog::class.java)
        PreferenceUtils.saveSelectedGroup(stored, app)
        // commit() writes synchronously, so the flag is already stored before SplashActivity reads
        // it.
        app.getSharedPreferences("global prefs", Context.MODE_PRIVATE).edit().putBoolean("isEdited", true).commit()

        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Splash starting MainActivity is the point by which the stored edit is expected to have
        // been sent.
        waitUntil { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        // single() also requires that the hunter still has exactly one collar.
        assertEquals(dogId, account.api.getHunterUnits().execute().body()!!.dogCanandiUnits.single().dog?.id)
        // The default here is true, so the assertion passes only if the flag was explicitly stored
        // as false.
        assertFalse(app.getSharedPreferences("global prefs", Context.MODE_PRIVATE).getBoolean("isEdited", true))
    }
}
