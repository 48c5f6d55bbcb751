/*
 * End-to-end tests for device work started from the Devices tab and from first-run onboarding.
 * They register a hunter unit found by scan, register a collar by code and security code, program
 * a collar through ProgrammingCollarActivity, turn a collar off through TurnOffActivity, and edit
 * unit settings from the options dialog. HunterUnitStandIn.install makes a unit with the given
 * code and MAC appear in the scan, and the tests read the messages it received or inject a reply
 * with send. Robolectric does not launch started activities. Each step therefore captures the next
 * intent with next() and builds the target activity from it, and the helpers chain devicesTab,
 * addDevice, pickScannedUnit, onboardToProgramming and programCollar in that order.
 */
package com.app.canandi.units

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.bluetooth.SerialService
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.waitUntil
import com.app.canandi.activities.ConnectionActivity
import com.app.canandi.api.request.DogUnitRequest
import com.app.canandi.dog.create.RegisterDogActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.programming.ProgrammingCollarActivity
import com.app.canandi.turnOff.TurnOffActivity
import com.app.common.models.units.CanandiUnit
import com.app.stubs.hunterunit.HunterUnitStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class UnitsJobsTest {

    @Before
    fun grantAndSwitchOn() {
        // Bluetooth scan and connect are granted along with location, so the device scan can run
        // without a prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
        )
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Android binds the declared SerialService for TerminalFragment; Robolectric needs the binder handed over.
        val service = Robolectric.buildService(SerialService::class.java).create().get()
        val intent = Intent(app, SerialService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, SerialService::class.java), service.onBind(intent)
        )
    }

    /**
     * Sets selectedItemId directly instead of tapping, then idles so UnitFragment is in place
     * before the caller reads rvUnits.
     */
    private fun devicesTab(account: Account): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, logIn(account)).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemDevices
        idle()
        return main
    }

    /**
     * Polls until the activity has started another one; each call removes that intent from the
     * queue, so repeated calls return later starts in order.
     */
    private fun next(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Looks the view up in whichever dialog was shown last, so callers must act only after the
     * expected dialog has appeared.
     */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** Devices tab → add → hunter unit or collar (ChooserDialog button) → ConnectionActivity. */
    private fun addDevice(main: MainActivity, button: Int): ConnectionActivity {
        main.findViewById<View>(R.id.btnAddNewDevice).tap()
        dialogView(button).performClick()
        // The add flow must carry startScreen 23, the same value that returns the user to the
        // Devices tab after registration.
        val intent = next(main)
        assertEquals(23, intent.getIntExtra("startScreen", -1))
        return Robolectric.buildActivity(ConnectionActivity::class.java, intent).setup().get()
    }

    /** The scan lists the stand-in unit; a tap on it opens the registration form with its code. */
    private fun pickScannedUnit(connection: ConnectionActivity, code: Int) {
        val list = connection.findViewById<RecyclerView>(R.id.deviceRecyclerView)
        // The list fills asynchronously from the scan, so the test waits for at least one row
        // before tapping row 0.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.tapRow(0, R.id.itemConstraint)
        idle()
        // Picking the scanned unit must fill the code field with that unit's code, for example
        // "1101" for the unit installed with 1101.
        assertEquals("$code", connection.findViewById<TextView>(R.id.inputDeviceCode).text.toString())
    }

    private fun units(account: Account) = account.api.getHunterUnits().execute().body()!!

    @Test
    fun registersHunterUnitFoundByScan() {
        val account = newAccount()
        HunterUnitStandIn.install(app, 1101, "00:11:22:BB:11:01")
        val main = devicesTab(account)
        // btnOne in the chooser dialog selects the hunter-unit path; btnTwo is used for collars.
        val connection = addDevice(main, R.id.btnOne)
        pickScannedUnit(connection, 1101)
        connection.findViewById<View>(R.id.btnRegisterHU).tap()
        val back = next(connection)
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        // After registration the app returns to MainActivity on the Devices tab, again marked by
        // startScreen 23.
        assertEquals(23, back.getIntExtra("startScreen", -1))
        assertEquals(listOf(1101), units(account).hunterCanandiUnits.map { it.code })
    }

    @Test
    fun registersCollarByCodeAndSecurityCodeRefusingWrongOne() {
        val account = newAccount()
        val main = devicesTab(account)
        val connection = addDevice(main, R.id.btnTwo)
        connection.type(R.id.inputDeviceCode, "2101")
        // "ZZZZ" is a security code that does not match code 2101; the correct one, "A1B2", is
        // used further down.
        connection.type(R.id.inputDeviceSecurityCode, "ZZZZ")
        connection.findViewById<View>(R.id.btnRegisterDC).tap()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast text is compared as a literal English string, so this check depends on the
        // test's default locale.
        assertEquals("The security code is not correct.", ShadowToast.getTextOfLatestToast())
        // The rejected attempt must leave the server with no collar registered.
        assertTrue(units(account).dogCanandiUnits.isEmpty())

        connection.type(R.id.inputDeviceSecurityCode, "A1B2")
        connection.findViewById<View>(R.id.btnRegisterDC).tap()
        // With no dog on the server yet, the code goes on to the first dog's registration.
        val dogForm = next(connection)
        assertEquals(RegisterDogActivity::class.java.name, dogForm.component!!.className)
        // Because the account has no dog yet, the dog form is opened as the first registration.
        assertTrue(dogForm.getBooleanExtra("isFirstTime", false))
        assertEquals(listOf(2101), units(account).dogCanandiUnits.map { it.code })
    }

    /**
     * First run (the intent Splash's NavigateToConnectionHunterUnit sends): scan and register the hunter
     * unit, then the collar on onboarding, which starts collar programming for a result.
     */
    private fun onboardToProgramming(account: Account, huCode: Int, mac: String, collar: Pair<Int, String>):
        Pair<ConnectionActivity, Intent> {
        // This intent opens ConnectionActivity in hunter-unit mode with its intro dialog, the way
        // a first run does.
        val intent = Intent(app, ConnectionActivity::class.java)
            .putExtra("screenType", CanandiUnit.TYPE_HU).putExtra("showDialog", true).putExtra("isFirstTime", true)
        logIn(account)
        val connection = Robolectric.buildActivity(ConnectionActivity::class.java, intent).setup().get()
        // Closes the intro dialog through its button so that the scan list becomes usable.
        dialogView(R.id.bleAlertBtn).performClick()
        pickScannedUnit(connection, huCode)
        connection.findViewById<View>(R.id.btnRegisterHU).tap()
        // The same activity switches to the collar form once the hunter unit is registered, so the
        // wait is for that form's button.
        waitUntil { connection.findViewById<View>(R.id.btnRegisterDC) != null }
        idle()
        connection.type(R.id.inputDeviceCode, "${collar.first}")
        connection.type(R.id.inputDeviceSecurityCode, collar.second)
        connection.findViewById<View>(R.id.btnRegisterDC).tap()
        // On onboarding, a registered collar leads to ProgrammingCollarActivity instead of the dog
        // form.
        val programming = next(connection)
        assertEquals(ProgrammingCollarActivity::class.java.name, programming.component!!.className)
        return connection to programming
    }

    /** Runs programming to its end, hands the result back to the onboarding screen and waits for its dialog. */
    private fun programCollar(account: Account, unit: HunterUnitStandIn, huCode: Int, mac: String, collar: Pair<Int, String>) {
        val (connection, intent) = onboardToProgramming(account, huCode, mac, collar)
        val controller = Robolectric.buildActivity(ProgrammingCollarActivity::class.java, intent).setup()
        val programming = controller.get()
        // Programming runs until the activity calls finish, so isFinishing marks its end.
        waitUntil(20_000) { programming.isFinishing }
        // The activity is taken through pause, stop and destroy so it is torn down before the next
        // steps run.
        controller.pause().stop().destroy()
        assertEquals(Activity.RESULT_OK, shadowOf(programming).resultCode)
        // Checks the message order the unit saw: "DEFY" first, then one message matching by prefix
        // on the collar code and by suffix, and finally "OK" and "DEFN".
        assertEquals("DEFY", unit.received.first())
        assertTrue(unit.received.any { it.startsWith("PR${collar.first}ST10000DA") && it.endsWith("LP3") })
        assertEquals(listOf("OK", "DEFN"), unit.received.takeLast(2))
        // Robolectric does not route results between activities, so the programming result is
        // handed to the onboarding screen here.
        shadowOf(connection).receiveResult(intent, Activity.RESULT_OK, null)
        // The choice dialog appearing shows that the onboarding screen processed the result.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnChoiceOne) != null }
    }

    @Test
    fun onboardingProgramsCollarIntoGroupAndReturnsResult() {
        val account = newAccount()
        val unit = HunterUnitStandIn.install(app, 1102, "00:11:22:BB:11:02")
        programCollar(account, unit, 1102, "00:11:22:BB:11:02", 2102 to "C3D4")
        val collar = units(account).dogCanandiUnits.single()
        // A positive lastAddress and the hunter unit's MAC on the server show that programming
        // recorded both against the collar.
        assertTrue(collar.lastAddress > 0)
        assertEquals("00:11:22:BB:11:02", collar.lastHunterUnitMac)
    }

    @Test
    fun programmingErrorEndsAsCancelled() {
        val account = newAccount()
        val unit = HunterUnitStandIn.install(app, 1103, "00:11:22:BB:11:03")
        val (_, intent) = onboardToProgramming(account, 1103, "00:11:22:BB:11:03", 2103 to "E5F6")
        val programming = Robolectric.buildActivity(ProgrammingCollarActivity::class.java, intent).setup().get()
        // Waiting for "DEFY" ensures programming has begun before the error reply is injected.
        waitUntil { unit.received.contains("DEFY") }
        unit.send("progERROR")
        waitUntil { programming.isFinishing }
        // The "progERROR" reply must end programming with RESULT_CANCELED instead of RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(programming).resultCode)
    }

    @Test
    fun turnsCollarOffThroughHunterUnit() {
        val account = newAccount()
        val unit = HunterUnitStandIn.install(app, 1104, "00:11:22:BB:11:04")
        programCollar(account, unit, 1104, "00:11:22:BB:11:04", 2104 to "G7H8")
        val collar = units(account).dogCanandiUnits.single()

        val main = devicesTab(account)
        val list = main.findViewById<RecyclerView>(R.id.rvUnits)
        // The list must hold at least four rows so that index 3, the row tapped as the collar,
        // exists.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 4 }
        list.tapRow(3, R.id.unitLayout)
        dialogView(R.id.btnTurnOff).performClick()
        // btnChoiceTwo confirms the turn-off in the choice dialog, which then starts
        // TurnOffActivity.
        dialogView(R.id.btnChoiceTwo).performClick()
        val turnOffIntent = next(main)
        assertEquals(TurnOffActivity::class.java.name, turnOffIntent.component!!.className)
        // Clearing the received messages leaves only the turn-off exchange for the checks below.
        unit.received.clear()
        val turnOff = Robolectric.buildActivity(TurnOffActivity::class.java, turnOffIntent).setup().get()
        waitUntil(20_000) { turnOff.isFinishing }
        assertEquals(app.getString(R.string.turned_off_collar), ShadowToast.getTextOfLatestToast())
        assertTrue(unit.received.first().startsWith("HA"))
        // The last message must embed the collar's address and code; with lastAddress 5 it would
        // read "SHD", ten digits, then "DA5C2104OFFY".
        assertTrue(unit.received.last().matches(Regex("SHD\\d{10}DA${collar.lastAddress}C2104OFFY")))
    }

    /** Taps a unit's row, then the option with this text in its options dialog. */
    private fun option(list: RecyclerView, row: Int, text: Int) {
        list.tapRow(row, R.id.unitLayout)
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvOptions)
        // A large layout makes every option row get a view holder;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        options.measure(0, 0); options.layout(0, 0, 1080, 4000)
        // first() throws if no option carries the requested text, which fails the test at this
        // step.
        val index = (0 until options.adapter!!.itemCount).first {
            options.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvType).text.toString() == app.getString(text)
        }
        options.tapRow(index, R.id.layoutOptionsItem)
    }

    @Test
    fun unitsListedByGroupWithInfoAndSettingsSaved() {
        val account = newAccount()
        val collar = account.api.registerDogUnit(DogUnitRequest("2105", "J9K1", "Reks")).execute().body()!!
        account.api.registerDogUnit(DogUnitRequest("3211", "L2M3", "Hibrid")).execute()
        val main = devicesTab(account)
        val list = main.findViewById<RecyclerView>(R.id.rvUnits)
        // Three rows are expected for the two collars, with row 0 being the header checked just
        // below.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(app.getString(R.string.dog_units),
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Row 1 is treated as the first collar, "Reks", and it receives every edit that follows.
        option(list, 1, R.string.info)
        val info = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvInfoItem)
        assertEquals(6, info.adapter!!.itemCount)
        ShadowDialog.getLatestDialog().dismiss()

        option(list, 1, R.string.update_name)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.inputName).text = "Reks 2"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCreate).performClick()
        waitUntil { units(account).dogCanandiUnits.first { it.id == collar.id }.name == "Reks 2" }

        option(list, 1, R.string.change_refresh_rate)
        // Tapping row 2 in this list is expected to set the server rate to 15.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvRefreshRate).tapRow(2, R.id.layoutRefreshRate)
        waitUntil { units(account).dogCanandiUnits.first { it.id == collar.id }.rate == 15 }

        option(list, 1, R.string.change_audibility_level)
        // Row 3 in the audibility list is expected to store level 4 on the server.
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvRefreshRate).tapRow(3, R.id.layoutRefreshRate)
        waitUntil { units(account).dogCanandiUnits.first { it.id == collar.id }.audibilityLevel == 4 }
    }
}
