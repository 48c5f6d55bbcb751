package com.app.canandi.hunt

import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import com.app.bluetooth.SerialService
import com.app.location.LocationService
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.loginToMain
import com.app.canandi.main.MainActivity
import com.app.stubs.backend.Backend
import com.app.stubs.hunterunit.HunterUnitStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Base64
import java.util.concurrent.TimeUnit

/**
 * The hunt tests' account: hunter unit 1211, LoRa collars 2211 (dog "Ari") and 2212 (free), GSM-only collar 4211
 * (dog "Bela", saved without a photo), all in the hunter's own group; a dog "Cira" on no collar. One account per JVM
 * (the backend keeps state per JVM); [seed] puts the units and dogs back as above before each test.
 */
object HuntTestSupport {
    const val EMAIL = "hunt-tests@example.com"
    const val PASSWORD = "secret123"
    const val HU_CODE = 1211
    const val HU_MAC = "00:11:22:CC:12:11"

    private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
    private val http = OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build()
    private var token = ""
    val units = HashMap<Int, JsonObject>()
    val dogs = HashMap<String, Int>()
    var hunterId = 0
    /** The main screen the hunt was started from. */
    lateinit var main: ActivityController<MainActivity>

    /** The shared waitUntil, naming what did not happen. */
    fun waitUntil(timeoutMs: Long = 10_000, what: String = "condition", cond: () -> Boolean) = try {
        com.app.canandi.waitUntil(timeoutMs, cond)
    } catch (e: IllegalStateException) {
        throw AssertionError("timed out waiting for $what")
    }

    /** A user's tap: the app's SingleClickListener drops taps within a second of the clock's start or the last one. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS)
        assertTrue(v.performClick())
    }

    fun api(method: String, path: String, body: String? = null, bearer: String = token): com.google.gson.JsonElement {
        val rb = body?.toRequestBody("application/json".toMediaType())
        val req = Request.Builder().url("https://units-backend.example$path")
            .header("Authorization", "Bearer $bearer").header("Accept", "application/json")
            .method(method, rb ?: if (method == "GET" || method == "DELETE") null else "{}".toRequestBody()).build()
        http.newCall(req).execute().use { return JsonParser.parseString(it.body!!.string()) }
    }

    /** Backend state for one test: account, units registered (resets their power), dogs on collars. */
    fun seed() {
        Backend.ensureStarted()
        var me = api("POST", "/api/hunter/login", """{"email":"$EMAIL","password":"$PASSWORD"}""").asJsonObject
        if (!me.has("token")) {
            me = api("POST", "/api/hunter", """{"email":"$EMAIL","password":"$PASSWORD"}""").asJsonObject
        }
        token = me["token"].asString
        val id = me["id"].asInt
        hunterId = id
        // no POIs or geofences left from an earlier test
        api("POST", "/api/pois", "[]")
        api("POST", "/api/geofences", "[]")
        api("PUT", "/api/hunter/$id", """{"firstName":"Lovac","lastName":"Test"}""")
        api("PUT", "/api/hunter/group/${me["currentGroup"].asInt}")
        units[HU_CODE] = api("POST", "/api/hunterUnit/register", """{"code":"$HU_CODE","name":"HU","mac":"$HU_MAC"}""").asJsonObject
        listOf(2211 to "H1A1", 2212 to "H1A2", 4211 to "H4A1").forEach { (code, sec) ->
            val id = api("POST", "/api/dogUnit/register", """{"code":"$code","securityCode":"$sec","name":"C$code"}""").asJsonObject["id"].asInt
            units[code] = api("PUT", "/api/group/add/device/$id?type=dogUnit").asJsonObject
        }
        val mine = api("GET", "/api/hunter/dogs").asJsonArray.associate { it.asJsonObject["name"].asString to it.asJsonObject["id"].asInt }
        listOf("Ari", "Bela", "Cira").forEach { name ->
            dogs[name] = mine[name] ?: api("POST", "/api/dog", """{"name":"$name","breed":"Gonic","mapColor":1}""").asJsonObject["id"].asInt
            // Ari and Cira have photos, the hunt map's markers are drawn from them; Bela has none (the dog form allows it)
            if (name == "Bela") return@forEach
            val photo = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                "picture", "dog.png", Base64.getDecoder().decode(PNG).toRequestBody("image/png".toMediaType())
            ).build()
            http.newCall(Request.Builder().url("https://units-backend.example/api/dog/${dogs[name]}")
                .header("Authorization", "Bearer $token").put(photo).build()).execute().close()
        }
        listOf(2211, 2212, 4211).forEach { api("DELETE", "/api/dogUnit/${unitId(it)}/dog") }
        api("PUT", "/api/dogUnit/${unitId(2211)}/dog/${dogs["Ari"]}")
        api("PUT", "/api/dogUnit/${unitId(4211)}/dog/${dogs["Bela"]}")
    }

    fun unitId(code: Int) = units[code]!!["id"].asInt

    /** Logs in through LoginActivity and opens the MainActivity it starts. */
    fun login(): ActivityController<MainActivity> = loginToMain(EMAIL, PASSWORD)

    /** Opens the Map tab and waits for the active group's units. */
    fun openMapTab(main: MainActivity): RecyclerView {
        main.findViewById<View>(R.id.itemMap).performClick()
        waitUntil(what = "group units") {
            main.findViewById<RecyclerView>(R.id.rvSelectedGroupUnits)?.let { rows(it).flatMap(::texts).contains("Ari") } == true
        }
        return main.findViewById(R.id.rvSelectedGroupUnits)
    }

    /** Taps start on the Map tab (answering the battery question with "later"); the intent it starts. */
    fun startHunt(main: MainActivity): Intent {
        tap(main.findViewById(R.id.btnStart))
        var next: Intent? = null
        waitUntil(what = "hunt start") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
            next = shadowOf(main).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** From the app's start to a running hunt screen: seed, stand-in, log in, Map tab, start. */
    fun openHunt(): Pair<ActivityController<TerminalActivity>, HunterUnitStandIn> {
        seed()
        val unit = standIn(RuntimeEnvironment.getApplication())
        bindServices()
        main = login()
        openMapTab(main.get())
        return Robolectric.buildActivity(TerminalActivity::class.java, startHunt(main.get())).setup() to unit
    }

    /** Leaves the hunt screen for the main screen (Android resumes it after the hunt's pause, before its stop), which sends the hunt's POIs and geofences; the hunter as the server has it. */
    fun backToMain(hunt: ActivityController<TerminalActivity>, what: String, synced: (JsonObject) -> Boolean): JsonObject {
        hunt.pause()
        var me = JsonObject()
        mainResumed(what) { me = api("GET", "/api/hunter/$hunterId").asJsonObject; synced(me) }
        return me
    }

    /** The main screen comes back and sends what waits for the server; then its own requests end (their answers would reach the next test). */
    fun mainResumed(what: String, done: () -> Boolean) {
        main.pause().resume()
        waitUntil(what = what, cond = done)
        // the answers have arrived once nothing reaches the main looper for a while
        var quiet = 0
        waitUntil(what = "main screen's requests") {
            if (shadowOf(Looper.getMainLooper()).isIdle) quiet++ else quiet = 0
            quiet >= 30
        }
    }

    /** A hunt past its unit check, with Ari reporting at a first point. */
    fun runningHunt(): Triple<ActivityController<TerminalActivity>, HunterUnitStandIn, Int> {
        val (controller, unit) = openHunt()
        val hunt = controller.get()
        val ari = units[2211]!!["address"].asInt
        unit.setDogPosition(ari, 44.0101, 20.9101)
        waitUntil(30_000, "unit check") { hunt.viewModel.huntUnitsPreparation.all { it.isActive } && unit.received.size >= 3 }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnStartHunt))
        unit.setDogPosition(ari, 44.0111, 20.9111)
        waitUntil(what = "Ari on the map") { hunt.viewModel.huntDogs.any { it.styleId != null && it.canandiUnit!!.code == 2211 } }
        return Triple(controller, unit, ari)
    }

    /** Robolectric hands out no binder for bindService; these services run in the app's process, as on Android. */
    fun bindServices() {
        val app = RuntimeEnvironment.getApplication()
        listOf(LocationService::class.java, SerialService::class.java).forEach { cls ->
            val intent = Intent(app, cls)
            val binder = Robolectric.buildService(cls, intent).create().get().onBind(intent)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, cls), binder)
        }
    }

    fun standIn(app: Application): HunterUnitStandIn = HunterUnitStandIn.install(app, HU_CODE, HU_MAC).also { hu ->
        listOf(2211, 2212).forEach { hu.addCollar(it, units[it]!!["address"].asInt) }
    }

    /** Every row of a list, scrolled into view one by one (the test screen is small). */
    fun rows(list: RecyclerView): List<View> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
        list.scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
        list.findViewHolderForAdapterPosition(it)?.itemView
    }

    fun row(list: RecyclerView, text: String): View = rows(list).let { all ->
        all.firstOrNull { texts(it).contains(text) } ?: throw AssertionError("no row with $text in ${all.map(::texts)}")
    }.also {
        list.scrollToPosition(list.getChildAdapterPosition(it))
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
