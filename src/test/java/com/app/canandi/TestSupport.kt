/*
 * Holds shared test helpers: waitUntil polls a condition while advancing the paused main looper
 * and letting real threads work, and loginToMain grants permissions, enables GPS, drives
 * LoginActivity through its views and builds the MainActivity it starts.
 */
package com.app.canandi

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Idles the main looper in small steps (background network threads run meanwhile) until cond holds. */
fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        // The condition is checked before each step, so one that already holds returns without
        // idling; each round costs about 70 ms, about 140 rounds for the default 10 s, and timing
        // out throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Logs in through LoginActivity, with the app's permissions granted and GPS on, and opens the MainActivity it starts. */
fun loginToMain(email: String, password: String): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS
    )
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.inputEmail).setText(email)
    login.findViewById<EditText>(R.id.inputPassword).setText(password)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) // SingleClickListener drops taps in the first second
    login.findViewById<View>(R.id.btnLogin).performClick()
    var next: Intent? = null
    // nextStartedActivity removes the intent from the queue, so it is captured in next the moment
    // it appears.
    waitUntil { next = shadowOf(login).nextStartedActivity; next != null }
    assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    // The controller is returned after setup, so the caller gets a resumed MainActivity and can
    // drive its lifecycle further.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}
