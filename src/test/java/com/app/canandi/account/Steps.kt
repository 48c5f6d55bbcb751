package com.app.canandi.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.app.canandi.R
import com.app.canandi.activities.WelcomeActivity
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.request.HunterRequest
import com.app.canandi.api.request.UpdateUserRequest
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.splash.SplashActivity
import com.app.canandi.waitUntil
import com.app.common.models.hunter.Hunter
import com.app.stubs.backend.Backend
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.random.Random

/** Steps a user takes through the account screens, shared by this package's tests. */

fun freshEmail() = "lovac${Random.nextInt(1_000_000)}@test.example"

/** Taps a view as a user would: past SingleClickListener's 1 s window, then lets the result run. */
fun tap(v: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    v.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun type(v: EditText, text: String) = v.setText(text)

/** Waits for the activity to start the next screen, asserts its class and returns the intent. */
fun startedBy(activity: Activity, cls: Class<*>, timeoutMs: Long = 10000): Intent {
    var next: Intent? = null
    // the system's permission requests (notifications, camera) come in the same queue; screens have a component
    waitUntil(timeoutMs) { next = shadowOf(activity).nextStartedActivity; next != null && next!!.component != null }
    assertEquals(cls.name, next!!.component!!.className)
    return next!!
}

fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

fun waitToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

/** The launcher start: the splash from the launcher intent, optionally with extras of a notification tap. */
fun launch(extras: (Intent) -> Unit = {}): SplashActivity {
    Backend.ensureStarted()
    val app = RuntimeEnvironment.getApplication()
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    extras(launcher)
    return open(SplashActivity::class.java, launcher)
}

/** From the start to the login screen: splash, welcome, "log in". */
fun openLogin(): LoginActivity {
    val welcome = open(WelcomeActivity::class.java, startedBy(launch(), WelcomeActivity::class.java))
    tap(welcome.findViewById(R.id.btnWelcomeLogin))
    return open(LoginActivity::class.java, startedBy(welcome, LoginActivity::class.java))
}

fun submitLogin(login: LoginActivity, email: String, password: String) {
    type(login.findViewById(R.id.inputEmail), email)
    type(login.findViewById(R.id.inputPassword), password)
    tap(login.findViewById(R.id.btnLogin))
}

/** An account made through the app's own API (the registration screen has its own test), optionally with a profile. */
fun createAccount(email: String, password: String, firstName: String?): Hunter {
    Backend.ensureStarted()
    val api = RetrofitClient.provideApiServices(RetrofitClient.get(""))
    val hunter = api.createHunter(HunterRequest(email, password)).execute().body()!!
    if (firstName == null) return hunter
    val authed = RetrofitClient.provideApiServices(RetrofitClient.get(hunter.token))
    val request = UpdateUserRequest(firstName, "Lovac", "male", "0601234567", "01/15/1980", "sr")
    return authed.updateHunter(hunter.id, request).execute().body()!!
}
