package com.app.canandi.groups

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.R
import com.app.canandi.group.GroupActivity
import com.app.canandi.main.MainActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.app.stubs.backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

/** A hunter registered on the backend replacement through its API. */
class Account(val email: String, val password: String, val id: Int, val token: String, val firstName: String)

private val http = OkHttpClient()

/** Calls the backend's API as the app does and returns the parsed JSON. */
fun api(method: String, path: String, token: String? = null, body: String? = null): JsonObject {
    val request = Request.Builder().url("https://backend.example$path")
        .method(method, (body ?: if (method == "GET" || method == "DELETE") null else "{}")?.toRequestBody("application/json".toMediaType()))
        .header("Accept", "application/json")
    token?.let { request.header("Authorization", "Bearer $it") }
    http.newCall(request.build()).execute().use { response ->
        val text = response.body!!.string()
        val json = JsonParser.parseString(text.ifEmpty { "{}" })
        return if (json.isJsonObject) json.asJsonObject else JsonObject().apply { add("list", json) }
    }
}

/** Registers a fresh hunter with a profile name, so logging in leads to the main screen. */
fun newAccount(firstName: String): Account {
    Backend.ensureStarted()
    val email = "${firstName.lowercase()}-${UUID.randomUUID().toString().take(8)}@example.com"
    val self = api("POST", "/api/hunter", body = """{"email":"$email","password":"secret1"}""")
    val id = self["id"].asInt
    val token = self["token"].asString
    api("PUT", "/api/hunter/$id", token, """{"firstName":"$firstName","lastName":"Test"}""")
    return Account(email, "secret1", id, token, firstName)
}

/** Idles the main looper until the condition holds (network calls run on real threads). */
fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** A user's tap: a second passes first, as between real taps (SingleClickListener drops taps within 1000 ms). */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Logs in through LoginActivity and returns the MainActivity it starts. */
fun loginToMain(account: Account): MainActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<TextView>(R.id.inputEmail).text = account.email
    login.findViewById<TextView>(R.id.inputPassword).text = account.password
    tap(login.findViewById<View>(R.id.btnLogin))
    var next: Intent? = null
    waitUntil { next = shadowOf(login).nextStartedActivity; next != null }
    assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Starts the activity the given one started last, as Android would. */
fun <T : Activity> startedBy(activity: Activity, cls: Class<T>): T {
    var next: Intent? = null
    waitUntil { next = shadowOf(activity).nextStartedActivity; next != null }
    assertEquals(cls.name, next!!.component!!.className)
    return Robolectric.buildActivity(cls, next).setup().get()
}

/** Every text shown under the view, for checks of what the screen shows. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first shown view under root with the given text. */
fun viewWithText(root: View, text: String): View? {
    if (root is TextView && root.isShown && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** Taps the list row that shows the text as a finger would: a touch on that text, whichever view takes it. */
fun tapRow(root: View, text: String) {
    waitUntil { viewWithText(root, text) != null }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    val view = viewWithText(root, text)!!
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    // Down and up at the view's centre, through its window's root view, where Android delivers touches.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A screen tall enough that the lists show all their rows. */
const val TALL_SCREEN = "w411dp-h2000dp"

/** Lets the app's answer to a request that shows no progress arrive. */
fun settle() = repeat(25) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
    Thread.sleep(20)
}

/** Waits until the screen's progress dialog is gone (it shows while a request runs). */
fun waitForServer() {
    shadowOf(Looper.getMainLooper()).idle()
    waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
}

/** Creates a public group as the hunter, through the API; returns its id. */
fun createGroup(owner: Account, name: String): Int =
    api("POST", "/api/group", owner.token, """{"name":"$name","type":"public"}""")["id"].asInt

/** Makes the hunter a member of the owner's group, as a request the owner accepts. */
fun join(owner: Account, groupId: Int, hunter: Account) {
    api("PUT", "/api/group/$groupId/pending/${hunter.id}", hunter.token)
    api("PUT", "/api/group/$groupId/user/${hunter.id}", owner.token)
}

/** The group as the hunter sees it on the server. */
fun serverGroup(viewer: Account, groupId: Int): JsonObject = api("GET", "/api/group/$groupId", viewer.token)

fun ids(group: JsonObject, key: String): List<Int> = group[key].asJsonArray.map {
    if (it.isJsonObject) it.asJsonObject["id"].asInt else it.asInt
}

/** The Groups tab of the main screen, once its list has loaded. */
fun openGroupsTab(main: MainActivity): RecyclerView {
    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemGroup
    main.supportFragmentManager.executePendingTransactions()
    waitUntil { (main.findViewById<RecyclerView>(R.id.rvGroups)?.adapter?.itemCount ?: 0) > 0 }
    return main.findViewById(R.id.rvGroups)
}

/** Taps the group in the Groups tab and returns the group screen it opens, once loaded from the server. */
fun openGroup(main: MainActivity, name: String): GroupActivity {
    val list = openGroupsTab(main)
    tapRow(list, name)
    return loaded(startedBy(main, GroupActivity::class.java))
}

/** Waits until the group screen has the server's answer. */
fun loaded(group: GroupActivity): GroupActivity {
    waitForServer()
    return group
}
