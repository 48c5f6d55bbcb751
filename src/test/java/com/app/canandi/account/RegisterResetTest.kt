/*
 * Drives the registration and password-reset screens under Robolectric against the stub backend,
 * using this package's shared steps to open activities, type, tap and wait for the next started
 * screen. Each test either starts from the launcher splash or opens one screen directly with an
 * intent. It then checks the class of the next started activity, the latest toast and what
 * PreferenceUtils stored. Registration is checked for success and for each local refusal. The
 * reset flow runs e-mail, code, new password, then login, where only the new password gets in.
 * Every test takes a random address from freshEmail, so accounts rarely clash on the server's
 * already-taken rule.
 */
package com.app.canandi.account

import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.SetupProfileActivity
import com.app.canandi.activities.WelcomeActivity
import com.app.canandi.activities.resetPassword.CreateNewPasswordActivity
import com.app.canandi.activities.resetPassword.ResetPasswordEmailActivity
import com.app.canandi.activities.resetPassword.ResetPasswordVerificationCodeActivity
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.auth.registration.RegistrationActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.stubs.backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.widget.CheckBox

/** Register, reset password by emailed code. */
@RunWith(AppTestRunner::class)
class RegisterResetTest {
    /**
     * A getter, so each access calls getApplication again and returns the application of the test
     * that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reaches registration as a user does: the splash must route to welcome, and the
     * create-account tap must start RegistrationActivity. That intent is then built into a live
     * activity.
     */
    private fun openRegistration(): RegistrationActivity {
        val welcome = open(WelcomeActivity::class.java, startedBy(launch(), WelcomeActivity::class.java))
        tap(welcome.findViewById(R.id.btnCreateAccount))
        return open(RegistrationActivity::class.java, startedBy(welcome, RegistrationActivity::class.java))
    }

    /**
     * Sets the terms checkbox directly and taps register last. Because tap idles the main looper,
     * a local validation toast is already showing when this returns. A server answer may still
     * need waitToast.
     */
    private fun fill(reg: RegistrationActivity, email: String, password: String, confirm: String, terms: Boolean) {
        type(reg.findViewById(R.id.inputEmail), email)
        type(reg.findViewById(R.id.inputPassword), password)
        type(reg.findViewById(R.id.inputConfirmPassword), confirm)
        reg.findViewById<CheckBox>(R.id.checkboxPrivacy).isChecked = terms
        tap(reg.findViewById(R.id.btnRegister))
    }

    @Test
    fun registerCreatesAccountAndOpensSetupProfile() {
        val email = freshEmail()
        val reg = openRegistration()
        fill(reg, email, "lozinka1", "lozinka1", true)
        // Registration must hand over to profile setup flagged as a first run, and the new hunter
        // must already be stored locally with the typed address.
        val next = startedBy(reg, SetupProfileActivity::class.java)
        assertEquals(true, next.getBooleanExtra("isFirstTime", false))
        assertEquals(email, PreferenceUtils.getHunter(app)!!.email)
        // the profile screen opens with the new account's stored token and shows its email
        val setup = open(SetupProfileActivity::class.java, next)
        assertEquals(email, setup.findViewById<android.widget.EditText>(R.id.inputEmail).text.toString())
    }

    @Test
    fun registerRefusesUntickedTermsBadEmailWeakOrMismatchedPassword() {
        // One registration screen is reused for every attempt below, and each fill overwrites all
        // three fields and the checkbox.
        val reg = openRegistration()
        val email = freshEmail()
        // The unticked-terms refusal is a literal text rather than a string resource, so the exact
        // text is compared.
        fill(reg, email, "lozinka1", "lozinka1", false)
        assertEquals("Morate prihvatiti uslove korišćenja", ShadowToast.getTextOfLatestToast())
        // Each case breaks one rule while the fields checked before it are valid. For example, a
        // valid e-mail and password with an empty confirmation must give
        // validation_confirm_password, not the mismatch message.
        val cases = listOf(
            listOf("", "lozinka1", "lozinka1") to R.string.validation_enter_email,
            listOf("nije-mejl", "lozinka1", "lozinka1") to R.string.validation_enter_valid_email,
            listOf(email, "", "") to R.string.validation_enter_password,
            listOf(email, "abc", "abc") to R.string.validation_enter_stronger_password,
            listOf(email, "lozinka1", "") to R.string.validation_confirm_password,
            listOf(email, "lozinka1", "lozinka2") to R.string.validation_check_password,
        )
        for ((f, msg) in cases) {
            fill(reg, f[0], f[1], f[2], true)
            // f.toString() labels a failure with the field values of the failing case.
            assertEquals(f.toString(), app.getString(msg), ShadowToast.getTextOfLatestToast())
        }
        // No refused attempt may have logged in, so no token is stored.
        assertNull(PreferenceUtils.getToken(app))
        // an address already taken: the server's message
        createAccount(email, "lozinka1", null)
        fill(reg, email, "lozinka1", "lozinka1", true)
        // The server's refusal arrives asynchronously, so the toast is waited for rather than read
        // straight after the tap.
        waitToast("The email has already been taken.")
    }

    @Test
    fun resetPasswordByEmailedCodeThenLogInWithNewPassword() {
        val email = freshEmail()
        // With a first name, createAccount also fills the profile, so the final login leads to
        // MainActivity rather than profile setup.
        createAccount(email, "staraLozinka", "Marko")
        val login = openLogin()
        tap(login.findViewById(R.id.btnResetPassword))
        val byEmail = open(ResetPasswordEmailActivity::class.java, startedBy(login, ResetPasswordEmailActivity::class.java))
        // The spaces around the address must not stop the screen from sending the request and
        // moving on.
        type(byEmail.findViewById(R.id.inputEmail), " $email ")
        tap(byEmail.findViewById(R.id.btnSendInstructions))
        val code = open(ResetPasswordVerificationCodeActivity::class.java,
            startedBy(byEmail, ResetPasswordVerificationCodeActivity::class.java))

        // a wrong code is refused
        type(code.findViewById(R.id.inputCode), "ZZZZZ9")
        tap(code.findViewById(R.id.btnConfirmCode))
        // A refused code keeps the user on the same code screen, which is reused for the next
        // attempt.
        waitToast("The code is not valid.")
        // the issued code, typed in lower case
        type(code.findViewById(R.id.inputCode), Backend.lastResetCode(email).lowercase())
        // Acceptance of the lower-cased issued code means the comparison ignores case.
        tap(code.findViewById(R.id.btnConfirmCode))
        // Only a verified code leads on to CreateNewPasswordActivity.
        val create = open(CreateNewPasswordActivity::class.java, startedBy(code, CreateNewPasswordActivity::class.java))
        type(create.findViewById(R.id.inputNewPassword), "novaLozinka1")
        type(create.findViewById(R.id.inputConfirmNewPassword), "novaLozinka1")
        tap(create.findViewById(R.id.btnResetPassword))
        // After a successful reset the app returns to login instead of logging in by itself.
        val relogin = open(LoginActivity::class.java, startedBy(create, LoginActivity::class.java))

        // The same login screen is reused. The old password must now be refused and the new one
        // must start MainActivity.
        submitLogin(relogin, email, "staraLozinka")
        waitToast("These credentials do not match our records.")
        submitLogin(relogin, email, "novaLozinka1")
        // startedBy asserts the class itself, so its result needs no further check.
        startedBy(relogin, MainActivity::class.java)
    }

    @Test
    fun resetScreensValidateBeforeSending() {
        val email = freshEmail()
        createAccount(email, "staraLozinka", "Marko")
        // Opened with an empty intent, without the login screen, because only this screen's own
        // checks and the server's answer are under test.
        val byEmail = open(ResetPasswordEmailActivity::class.java, android.content.Intent())
        // Local checks show their toast during the tap, so the latest toast is read without
        // waiting.
        for ((mail, msg) in listOf("" to R.string.enter_email, "nije-mejl" to R.string.enter_valid_email)) {
            type(byEmail.findViewById(R.id.inputEmail), mail)
            tap(byEmail.findViewById(R.id.btnSendInstructions))
            assertEquals(app.getString(msg), ShadowToast.getTextOfLatestToast())
        }
        // an unknown address: the server's message
        type(byEmail.findViewById(R.id.inputEmail), "nepoznat@test.example")
        tap(byEmail.findViewById(R.id.btnSendInstructions))
        waitToast("We can't find a user with that email address.")

        // The code and new-password screens are both opened with the address as the "email" extra.
        val withEmail = android.content.Intent().putExtra("email", email)
        val code = open(ResetPasswordVerificationCodeActivity::class.java, withEmail)
        // "AB12" is four characters long, a length the code screen must refuse before sending
        // anything.
        for ((c, msg) in listOf("" to R.string.verification_code_enter, "AB12" to R.string.verification_code_length)) {
            type(code.findViewById(R.id.inputCode), c)
            tap(code.findViewById(R.id.btnConfirmCode))
            assertEquals(app.getString(msg), ShadowToast.getTextOfLatestToast())
        }
        val create = open(CreateNewPasswordActivity::class.java, withEmail)
        // In order: both fields empty, confirmation empty, a six-letter password too weak, then a
        // mismatch. Each case must give its own string.
        val cases = listOf(
            ("" to "") to R.string.empty_new_password_input,
            ("novaLozinka1" to "") to R.string.empty_confirm_password_input,
            ("kratka" to "kratka") to R.string.stronger_new_password_input,
            ("novaLozinka1" to "novaLozinka2") to R.string.new_password_confirm_password,
        )
        for ((p, msg) in cases) {
            type(create.findViewById(R.id.inputNewPassword), p.first)
            type(create.findViewById(R.id.inputConfirmNewPassword), p.second)
            tap(create.findViewById(R.id.btnResetPassword))
            assertEquals(app.getString(msg), ShadowToast.getTextOfLatestToast())
        }
        // without a verified code the server refuses the new password
        type(create.findViewById(R.id.inputNewPassword), "novaLozinka1")
        type(create.findViewById(R.id.inputConfirmNewPassword), "novaLozinka1")
        tap(create.findViewById(R.id.btnResetPassword))
        // No code was confirmed for this address, so the request fails on the server even though
        // every local check passes.
        waitToast("The code is not verified.")
    }
}
