/*
 * Shared helpers for the misc Robolectric tests: they create or reuse hunter accounts on the
 * backend replacement over HTTP, log in through the real screens, and drive views by their shown
 * text. Nearly every helper waits through waitUntil, which advances the main looper in small steps
 * while real time passes, so both posted UI work and background threads can finish. started and
 * open take the next activity the shadow recorded as started, so each start a test causes must be
 * consumed in the order it happened. tap and the settings lookup build on texts and withText,
 * which only see views that are actually shown.
 */
package com.app.canandi.misc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.canandi.R
import com.app.canandi.loginToMain
import com.app.canandi.main.MainActivity
import com.app.stubs.backend.Backend
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.UUID
import java.util.concurrent.TimeUnit

/** Accounts on the backend replacement, login through the real screens, and view lookups for the misc tests. */
object Misc {
    /**
     * One password for every account made here, which login also uses.
     */
    const val PASSWORD = "secret123"
    /**
     * The hunter unit registered by account(withUnit = true); other tests build their hunts and
     * units from the same code and MAC so that they match this registration.
     */
    const val HU_CODE = 1031
    const val HU_MAC = "00:11:22:AA:10:31"
    /**
     * One client for all calls; the 10 s read timeout bounds each blocking api request.
     */
    private val http = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()

    /**
     * Checks cond first, so a condition that already holds returns at once without idling;
     * otherwise each round advances the main looper by 50 ms of virtual time and sleeps 20 ms of
     * real time, so work on other threads also moves on.
     */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            // The deadline is wall-clock and is tested only after cond has failed, so the default
            // 10 000 ms fails the test roughly ten seconds after the first check.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Sends a blocking request and parses the reply as JSON. A given body goes out as JSON;
     * without one, GET and DELETE send nothing and other methods send "{}", since OkHttp needs a
     * body for POST and PUT. The status code is never checked.
     */
    fun api(method: String, path: String, token: String = "", body: String? = null): JsonElement {
        val rb = body?.toRequestBody("application/json".toMediaType())
            ?: if (method == "GET" || method == "DELETE") null else "{}".toRequestBody()
        val req = Request.Builder().url("https://units-backend.example$path").method(method, rb)
            .header("Authorization", "Bearer $token").header("Accept", "application/json").build()
        // use closes the response; an empty reply parses as an empty object, so callers can still
        // ask for fields.
        http.newCall(req).execute().use { return JsonParser.parseString(it.body!!.string().ifEmpty { "{}" }) }
    }

    /** A hunter with a profile name; [withUnit] logs in the one account that owns hunter unit [HU_CODE]. */
    fun account(withUnit: Boolean = false): String {
        Backend.ensureStarted()
        // The unit account has a fixed email so every test reuses it; other accounts get an
        // 8-character UUID prefix, so each call makes a fresh hunter.
        val email = if (withUnit) "misc-unit@example.com" else "misc-${UUID.randomUUID().toString().take(8)}@example.com"
        var me = api("POST", "/api/hunter/login", body = """{"email":"$email","password":"$PASSWORD"}""").asJsonObject
        // A login reply without a token is taken to mean the account does not exist yet, so it is
        // registered. The registration reply must carry token and id, or the next lines throw.
        if (!me.has("token")) me = api("POST", "/api/hunter", body = """{"email":"$email","password":"$PASSWORD"}""").asJsonObject
        val token = me["token"].asString
        // The profile name set here is what the settings screen later shows as the user name.
        api("PUT", "/api/hunter/${me["id"].asInt}", token, """{"firstName":"Misa","lastName":"Lovac"}""")
        // The unit is registered again on every call; the reply is ignored, so a repeat
        // registration does not fail the test.
        if (withUnit) api("POST", "/api/hunterUnit/register", token, """{"code":"$HU_CODE","name":"HU","mac":"$HU_MAC"}""")
        return email
    }

    /** Logs in through LoginActivity and opens the MainActivity it starts. */
    fun login(email: String): ActivityController<MainActivity> = loginToMain(email, PASSWORD)

    /** The intent [from] started last, checked against [cls]. */
    fun started(from: Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one start, and
        // a start left unconsumed earlier makes the class check fail.
        waitUntil("start of ${cls.simpleName}") { next = shadowOf(from).nextStartedActivity; next != null }
        assertEquals(cls.name, next!!.component!!.className)
        return next!!
    }

    /**
     * setup runs the activity through create, start, postCreate, resume and visible.
     */
    fun <T : Activity> open(from: Activity, cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, started(from, cls)).setup()

    /**
     * Depth-first in child order. isShown is false when the view or any ancestor is hidden or
     * detached, so a whole hidden subtree adds nothing.
     */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first shown TextView, depth-first, whose text equals text exactly.
     */
    fun withText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) withText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row showing [text]: the nearest ancestor that listens for clicks. */
    fun tap(root: View, text: String) {
        waitUntil("'$text' shown") { withText(root, text) != null }
        var v: View? = withText(root, text)
        // Climbs parents until one has a click listener. If no ancestor has one, v ends null and
        // the !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Runs what the click posted to the main thread, such as activity starts, before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the Settings tab of the main screen. */
    fun settings(main: MainActivity): View {
        main.findViewById<View>(R.id.itemSettings).performClick()
        // The list counts as ready once more than three texts are shown, so its rows are bound
        // before anything is tapped.
        waitUntil("settings list") { main.findViewById<View>(R.id.rvSettings)?.let { texts(it).size > 3 } == true }
        return main.findViewById(R.id.rvSettings)
    }
}
