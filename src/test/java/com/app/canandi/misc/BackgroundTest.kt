/*
 * Tests for the app's work outside its screens' own flow: FCM data messages setting
 * ApplicationComponent's LiveData, a notification tap routed through the splash and main screens
 * to the group, the Map tab's broadcast receivers updating the start button, the location
 * service's start, bind and stop through BackgroundLocationManager, and HuntService's foreground
 * start and stop. Misc supplies the accounts, login, waitUntil and the lookup of started
 * activities. Robolectric's main looper only runs posted work when it is idled, so each step that
 * posts work is followed by an idle call or a wait.
 */
package com.app.canandi.misc

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.Button
import com.app.canandi.ApplicationComponent
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.group.GroupActivity
import com.app.canandi.hunt.HuntService
import com.app.canandi.main.MainActivity
import com.app.canandi.misc.Misc.waitUntil
import com.app.canandi.notifications.MyFirebaseMessagingService
import com.app.canandi.splash.SplashActivity
import com.app.location.BackgroundLocationManager
import com.app.location.LocationService
import com.app.location.OnLocationChangeListener
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class BackgroundTest {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the system hands the messaging service for an FCM data message. */
    private fun dataMessage(vararg data: Pair<String, String>) = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        setPackage(app.packageName)
        // A new message id for each call, so two messages in one test do not share one.
        putExtra("google.message_id", "0:${System.nanoTime()}")
        putExtra("from", "123456789")
        data.forEach { (k, v) -> putExtra(k, v) }
    }

    /** Data messages reach the LiveData the group screens observe; a notification tap with groupId opens that group. */
    @Test
    fun pushDataReachesGroupLiveDataAndNotificationTapOpensTheGroup() {
        val email = Misc.account()
        val main = Misc.login(email).get()
        // Reset first, so the waits below see values set by this test's messages.
        ApplicationComponent.needUpdate.value = false
        ApplicationComponent.needPoiUpdate.value = false

        // The service as the system creates it, handed the message the Firebase client builds from the delivered extras.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The RemoteMessage is built from the intent's extras; the strings yes and no become true
        // and false, as the checks below show.
        service.onMessageReceived(RemoteMessage(dataMessage("needUpdate" to "yes", "needPoiUpdate" to "no", "action" to "newHunter").extras))
        waitUntil("needUpdate") { ApplicationComponent.needUpdate.value == true }
        // "no" leaves needPoiUpdate false.
        assertEquals(false, ApplicationComponent.needPoiUpdate.value)
        assertEquals("newHunter", ApplicationComponent.notificationAction.value)
        // A message with needPoiUpdate only.
        service.onMessageReceived(RemoteMessage(dataMessage("needPoiUpdate" to "yes").extras))
        waitUntil("needPoiUpdate") { ApplicationComponent.needPoiUpdate.value == true }

        // A notification-payload tap: the launcher activity with the message's data as extras.
        val groupId = com.app.canandi.utils.PreferenceUtils.getSelectedGroup(main)!!.id.toString()
        // The launcher intent with a groupId extra, as a tap on a notification payload delivers
        // it.
        val tap = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("groupId", groupId)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val toMain = Misc.started(splash, MainActivity::class.java)
        // The splash screen must set startScreen to 10; the default 0 means the extra was missing.
        assertEquals(10, toMain.getIntExtra("startScreen", 0))
        val main2 = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val group = Misc.started(main2, GroupActivity::class.java)
        // Any extra whose value equals the group id passes, whatever its key; on failure the
        // extras are printed.
        assertTrue(group.extras.toString(), group.extras!!.keySet().any { group.extras!!.get(it).toString() == groupId })
    }

    /** The Map tab's receivers for location providers and Bluetooth state are registered and update the start button. */
    @Test
    fun providerAndBluetoothReceiversUpdateTheHuntButton() {
        val main = Misc.login(Misc.account(withUnit = true)).get()
        main.findViewById<android.view.View>(R.id.itemMap).performClick()
        // Runs the main looper a second so the tab's posted setup finishes before the button is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val start = main.findViewById<Button>(R.id.btnStart)
        val bt = shadowOf(BluetoothAdapter.getDefaultAdapter())
        bt.setEnabled(true)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))

        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // The receivers run on the main looper, so the text is only checked after idling it.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.turn_on_gps), start.text)

        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        bt.setEnabled(false)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        // GPS is back on and Bluetooth off, so the button now asks for Bluetooth.
        assertEquals(main.getString(R.string.turn_on_ble), start.text)
        bt.setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idle()
        // Both on: the button offers the unit check and start.
        assertEquals(main.getString(R.string.check_start_hunt), start.text)
    }

    /**
     * The location service starts and stops with the screen that binds it (the hunt screen's
     * BackgroundLocationManager); the fused client has no Google Play services here: no crash, no position.
     * The hunt service runs in the foreground with its notification.
     */
    @Test
    fun locationServiceFollowsItsBinderAndHuntServiceRunsInForeground() {
        // With the permission granted the service goes on to ask the fused client for locations,
        // which here must neither crash nor deliver.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildService(LocationService::class.java).create()
        val service = controller.get()
        val component = ComponentName(app, LocationService::class.java)
        // Robolectric hands out no binder otherwise; the service's own binder is registered for
        // its component.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent()))
        // The activity is built but not created; only its context is handed to the manager.
        val screen = Robolectric.buildActivity(MainActivity::class.java).get()
        val positions = ArrayList<Location>()
        val manager = BackgroundLocationManager(screen, object : OnLocationChangeListener {
            override fun onLocationChanged(location: Location) { positions.add(location) }
        })
        manager.bindService()
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        // bindService also starts the service, as the started-service queue shows.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        assertTrue("the fused client delivered a position here", positions.isEmpty())
        // Android lists the started service as running; Robolectric's ActivityManager is told so.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setServices(listOf(
            android.app.ActivityManager.RunningServiceInfo().apply { this.service = component }))
        manager.unbind()
        assertEquals(0, shadowOf(app).boundServiceConnections.size)
        // With the service listed as running, unbind also stops it.
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        controller.destroy()

        // The started intents are drained until one names HuntService, since other services may
        // have been queued earlier; first throws if none does.
        HuntService.pokreni(app, true)
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == HuntService::class.java.name }
        // The service is created from that intent and given a start command with flags 0 and start
        // id 1.
        val hunt = Robolectric.buildService(HuntService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(hunt).lastForegroundNotification
        assertNotNull(notification)
        // False means the service has not left the foreground.
        assertFalse(shadowOf(hunt).isForegroundStopped)
        HuntService.zaustavi(app)
        assertEquals(HuntService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // zaustavi queued exactly one stop.
        assertNull(shadowOf(app).nextStoppedService)
    }
}
