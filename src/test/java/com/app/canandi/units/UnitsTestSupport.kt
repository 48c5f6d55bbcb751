package com.app.canandi.units

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.api.Api
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.request.HunterRequest
import com.app.canandi.api.request.UpdateUserRequest
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.waitUntil
import com.app.stubs.backend.Backend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** Lets the main looper clock pass, so SingleClickListener accepts the next click. */
fun idle(ms: Long = 1100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun View.tap() {
    idle()
    performClick()
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** Clicks the row of a RecyclerView at [position] (laid out first). */
fun RecyclerView.tapRow(position: Int, child: Int = 0) {
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (child == 0) row else row.findViewById(child)).tap()
}

class Account(val email: String, val password: String, val id: Int, val token: String) {
    val api: Api get() = RetrofitClient.provideApiServices(RetrofitClient.get(token))
}

/** Creates an account on the backend through the app's own API, with a first name so login goes to Main. */
fun newAccount(): Account {
    // Crashlytics' handler ends the JVM on any uncaught exception; here it is printed and the test goes on to fail.
    Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
    Backend.ensureStarted()
    val email = "units-${UUID.randomUUID().toString().take(8)}@example.com"
    val password = "Lozinka123"
    val hunter = RetrofitClient.provideApiServices(RetrofitClient.get(""))
        .createHunter(HunterRequest(email, password)).execute().body()!!
    val account = Account(email, password, hunter.id, hunter.token!!)
    account.api.updateHunter(hunter.id, UpdateUserRequest("Pera", "Peric", "male", "0601234567", "1990-01-01", "sr"))
        .execute()
    return account
}

/** Logs [account] in through LoginActivity and returns the intent it starts (MainActivity, Dogs tab). */
fun logIn(account: Account): Intent {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.type(com.app.canandi.R.id.inputEmail, account.email)
    login.type(com.app.canandi.R.id.inputPassword, account.password)
    login.findViewById<View>(com.app.canandi.R.id.btnLogin).tap()
    var next: Intent? = null
    waitUntil { shadowOf(login).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }?.also { next = it } != null }
    return next!!
}

val app get() = RuntimeEnvironment.getApplication()
