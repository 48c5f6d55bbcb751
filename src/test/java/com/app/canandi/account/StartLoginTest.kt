/*
 * Covers the splash's routing at start and the login screen, driving real activities with this
 * package's shared steps against the stub backend. loggedIn reaches a logged-in state through the
 * screens. After that, launch() runs the splash again to see where it routes for a stored hunter,
 * a notification's group extra, an unfinished hunt or a rejected token. These routing checks give
 * startedBy 15 s instead of its default 10 s.
 */
package com.app.canandi.account

import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.SetupProfileActivity
import com.app.canandi.activities.WelcomeActivity
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.auth.registration.RegistrationActivity
import com.app.canandi.hunt.TerminalActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.main.dogs.DogFragment
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.map.UnfinishedHunt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Start and route, welcome, log in. */
@RunWith(AppTestRunner::class)
class StartLoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A user who registered and set a first name, then logged in through the screens. */
    private fun loggedIn(firstName: String?): String {
        val email = freshEmail()
        val hunter = createAccount(email, "lozinka1", firstName)
        val login = openLogin()
        submitLogin(login, email, "lozinka1")
        // Without a first name the account has no profile, so login continues to
        // SetupProfileActivity. With a name it goes straight to MainActivity.
        startedBy(login, if (firstName == null) SetupProfileActivity::class.java else MainActivity::class.java)
        // Comparing the stored hunter's id with the one the server created shows that the login
        // response was saved.
        assertEquals(hunter.id, PreferenceUtils.getHunter(app)!!.id)
        return email
    }

    @Test
    fun welcomeButtonsOpenRegistrationAndLogin() {
        val welcome = open(WelcomeActivity::class.java, startedBy(launch(), WelcomeActivity::class.java))
        tap(welcome.findViewById(R.id.btnCreateAccount))
        startedBy(welcome, RegistrationActivity::class.java)
        // The same welcome activity is tapped twice. startedBy takes each started intent off the
        // queue, so the second check sees only the login start.
        tap(welcome.findViewById(R.id.btnWelcomeLogin))
        startedBy(welcome, LoginActivity::class.java)
    }

    @Test
    fun loginStoresHunterTokenAndGroupsAndOpensMain() {
        loggedIn("Marko")
        assertEquals(true, PreferenceUtils.getToken(app)!!.isNotEmpty())
        // the groups fetched after login: the new account's own private group is the selected one
        assertEquals(PreferenceUtils.getHunter(app)!!.selectedGroup!!.id, PreferenceUtils.getSelectedGroup(app)!!.id)
    }

    @Test
    fun storedHunterRoutesToMainDogsTabOrProfileOrGroupOrHunt() {
        loggedIn("Marko")
        // The started MainActivity must carry startScreen 22, and opening it must show DogFragment
        // in mainContainer.
        val main = startedBy(launch(), MainActivity::class.java, 15000)
        assertEquals(22, main.getIntExtra("startScreen", 0))
        val shown = open(MainActivity::class.java, main).supportFragmentManager.findFragmentById(R.id.mainContainer)
        assertEquals(DogFragment::class.java, shown!!.javaClass)

        // A groupId extra given as the string "7" must reach MainActivity as the int 7, together
        // with startScreen 10.
        val group = startedBy(launch { it.putExtra("groupId", "7") }, MainActivity::class.java, 15000)
        assertEquals(10, group.getIntExtra("startScreen", 0))
        assertEquals(7, group.getIntExtra("groupId", 0))

        // With an unfinished hunt saved, here made of empty JSON objects, the next launch must go
        // to TerminalActivity instead.
        PreferenceUtils.saveUnfinishedHunt(UnfinishedHunt("{}", "{}", "{}"), app)
        startedBy(launch(), TerminalActivity::class.java, 15000)
    }

    @Test
    fun storedHunterWithoutFirstNameRoutesToSetupProfile() {
        loggedIn(null)
        startedBy(launch(), SetupProfileActivity::class.java, 15000)
    }

    @Test
    fun rejectedTokenOnRefreshLogsOutToWelcome() {
        loggedIn("Marko")
        // The stored token is replaced with one the stub server rejects. The next launch must
        // clear the stored hunter and return to welcome.
        PreferenceUtils.saveToken("revoked", app)
        startedBy(launch(), WelcomeActivity::class.java, 15000)
        assertNull(PreferenceUtils.getHunter(app))
    }

    @Test
    fun loginRefusesWrongPasswordAndInvalidFields() {
        val email = freshEmail()
        createAccount(email, "lozinka1", "Marko")
        val login = openLogin()
        submitLogin(login, email, "pogresna1")
        waitToast("These credentials do not match our records.")
        // A refused login must leave no token behind.
        assertNull(PreferenceUtils.getToken(app))

        val cases = listOf(
            "" to R.string.validation_enter_email, "nije-mejl" to R.string.validation_enter_valid_email,
        )
        for ((mail, msg) in cases) {
            // The same login screen is reused for every case. Local validation toasts appear
            // during the tap, so no waiting is needed.
            submitLogin(login, mail, "lozinka1")
            assertEquals(app.getString(msg), ShadowToast.getTextOfLatestToast())
        }
        submitLogin(login, email, "")
        assertEquals(app.getString(R.string.validation_enter_password), ShadowToast.getTextOfLatestToast())
        submitLogin(login, email, "abc")
        assertEquals(app.getString(R.string.validation_enter_stronger_password), ShadowToast.getTextOfLatestToast())
        assertNull(PreferenceUtils.getToken(app))
    }
}
