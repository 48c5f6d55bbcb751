/*
 * Drives the profile screens through their views and checks both what they show and what the
 * server then stores. serverHunter reads the logged-in hunter back through RetrofitClient with the
 * stored token, so assertions see the saved record rather than the form. Each test creates a fresh
 * account, logs in through LoginActivity and follows the activities it starts by their intents;
 * choosing a photo is played out by handing the picker's and the crop screen's results back to
 * SetupProfileActivity.
 */
package com.app.canandi.account

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.app.canandi.ApplicationComponent
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.activities.SetupProfileActivity
import com.app.canandi.activities.WelcomeActivity
import com.app.canandi.activities.resetPassword.ChangePasswordActivity
import com.app.canandi.api.RetrofitClient
import com.app.canandi.main.MainActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.waitUntil
import com.app.common.models.hunter.Hunter
import com.app.common.models.hunter.RequestFirebaseToken
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soundcloud.android.crop.CropImageActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** Set up / edit profile with photo, change password, log out. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp") // the settings list lays out every row
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun serverHunter(): Hunter {
        // Needs a stored token and hunter; with no one logged in the !! fails. The call runs
        // synchronously on the test thread.
        val api = RetrofitClient.provideApiServices(RetrofitClient.get(PreferenceUtils.getToken(app)!!))
        return api.getHunter(PreferenceUtils.getHunter(app)!!.id).execute().body()!!
    }

    /** Taps the row of a list (picker dialog, settings) that shows the text. */
    private fun tapRow(root: View, text: String) {
        // Idling first lets a dialog or list that was just opened lay out its rows before the
        // search.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Depth-first search for the first TextView whose text equals the given string exactly.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View = find(root) ?: error("no row '$text'")
        // Climbs from the matched label, or stays on it, to the nearest view that has a click
        // listener, and taps that.
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
    }

    /**
     * The decor view covers the whole window of the newest dialog, so view lookups reach its
     * buttons and lists.
     */
    private fun latestDialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** A user with a name, logged in through the screens, on Main's Settings tab. */
    private fun settingsOfLoggedInUser(email: String, password: String): MainActivity {
        createAccount(email, password, "Marko")
        val login = openLogin()
        submitLogin(login, email, password)
        val main = open(MainActivity::class.java, startedBy(login, MainActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemSettings
        // Waiting on the header's full name confirms the Settings page loaded the account created
        // above.
        waitUntil { main.findViewById<TextView>(R.id.tvUserName)?.text == "Marko Lovac" }
        return main
    }

    /** Picks a gallery picture and crops it, as the system and the crop screen deliver their results. */
    private fun pickAndCropPhoto(setup: SetupProfileActivity) {
        // Granted before the dialog, so choosing btnTwo starts the picker at once; the assertion
        // below shows it is ACTION_PICK.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        tap(setup.findViewById(R.id.btnShowDialog))
        tap(latestDialogView().findViewById(R.id.btnTwo))
        // The intent started for a result is kept because receiveResult needs it to route the
        // answer back.
        val pick = shadowOf(setup).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        val original = File(app.getExternalFilesDir(null), "gallery.jpg")
        FileOutputStream(original).use {
            // A solid 2400 by 1800 picture keeps the later checks to sizes alone.
            Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 120, 60)) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it)
        }
        // RESULT_OK with the file URI as data is how a gallery pick returns.
        shadowOf(setup).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(original)))

        // the compressed copy goes to the crop screen, which is asked for a square of at most 512
        val crop = shadowOf(setup).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // getIntExtra defaults to 0, so a missing extra fails the comparison too.
        assertEquals(listOf(1, 1, 512, 512), listOf("aspect_x", "aspect_y", "max_x", "max_y").map { crop.getIntExtra(it, 0) })
        val compressed = BitmapFactory.decodeFile(crop.data!!.path)
        // The copy is halved in each dimension: 2400 by 1800 becomes 1200 by 900, with the 4:3
        // shape kept.
        assertEquals(1200 to 900, compressed.width to compressed.height)
        // what the crop screen writes for a centred square selection, then its result
        val out = crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        FileOutputStream(out.path!!).use {
            // Centring a 900 square in the 1200-wide copy leaves (1200 - 900) / 2 = 150 pixels on
            // the left, top 0; the square is then scaled to 512.
            Bitmap.createScaledBitmap(Bitmap.createBitmap(compressed, 150, 0, 900, 900), 512, 512, true)
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(setup).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, out))
        // Draining the queue leaves only what setup starts after this point, such as MainActivity
        // after saving.
        while (shadowOf(setup).nextStartedActivity != null) Unit // both went through the started-activity queue too
    }

    @Test
    fun firstProfileSetupWithPhotoIsSavedAndShownOnSettings() {
        val email = freshEmail()
        // A null name leaves the profile empty, so login leads to SetupProfileActivity instead of
        // MainActivity.
        createAccount(email, "lozinka1", null)
        val login = openLogin()
        submitLogin(login, email, "lozinka1")
        val setup = open(SetupProfileActivity::class.java, startedBy(login, SetupProfileActivity::class.java))
        // On a first setup the change-password button is hidden and skipping is offered.
        assertEquals(View.INVISIBLE, setup.findViewById<View>(R.id.btnChangePassword).visibility)
        assertEquals(View.VISIBLE, setup.findViewById<View>(R.id.btnSkipSetupProfile).visibility)

        type(setup.findViewById(R.id.inputUserName), "Petar")
        type(setup.findViewById(R.id.inputLastName), "Petrovic")
        type(setup.findViewById(R.id.inputUserPhone), "0641112223")
        tap(setup.findViewById(R.id.inputUserGender))
        // The row is found by its label in the current language, not by a stored value.
        tapRow(latestDialogView(), app.getString(R.string.female))
        tap(setup.findViewById(R.id.inputUserBirthday))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The picker's month is zero-based, so 4 is May and the field reads 20.05.1985.
            updateDate(1985, 4, 20)
            tap(getButton(DialogInterface.BUTTON_POSITIVE))
        }
        assertEquals("20.05.1985.", setup.findViewById<EditText>(R.id.inputUserBirthday).text.toString())
        pickAndCropPhoto(setup)

        tap(setup.findViewById(R.id.btnUpdateProfile))
        val mainIntent = startedBy(setup, MainActivity::class.java)
        val h = serverHunter()
        // The server gets the birthday as month/day/year and the gender as the value female,
        // whatever label the form showed.
        assertEquals(listOf("Petar", "Petrovic", "female", "0641112223", "05/20/1985"),
            listOf(h.firstName, h.lastName, h.gender, h.phone, h.dateOfBirth))
        // the uploaded picture is the 512 square
        val bytes = OkHttpClient().newCall(Request.Builder().url("https://media.example/storage/${h.picture}").build())
            .execute().body!!.bytes()
        // The picture is fetched by the name the server stored, from the media host that serves
        // it.
        val uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(512 to 512, uploaded.width to uploaded.height)

        val main = open(MainActivity::class.java, mainIntent)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.itemSettings
        waitUntil { main.findViewById<TextView>(R.id.tvUserName)?.text == "Petar Petrovic" }
        // The picture loads asynchronously, so the test waits until the image view holds a decoded
        // bitmap.
        waitUntil { main.findViewById<ImageView>(R.id.ivProfileImage).drawable is android.graphics.drawable.BitmapDrawable }
    }

    @Test
    fun editProfileLanguageRestartsMainInThatLanguage() {
        val main = settingsOfLoggedInUser(freshEmail(), "lozinka1")
        tap(main.findViewById(R.id.btnEditProfile))
        val setup = open(SetupProfileActivity::class.java, startedBy(main, SetupProfileActivity::class.java))
        assertEquals("Marko", setup.findViewById<EditText>(R.id.inputUserName).text.toString())
        // The form opens filled from the saved profile, with the birthday written as
        // day.month.year.
        assertEquals("15.01.1980.", setup.findViewById<EditText>(R.id.inputUserBirthday).text.toString())
        type(setup.findViewById(R.id.inputUserPhone), "0659998887")
        tap(setup.findViewById(R.id.inputUserLanguage))
        tapRow(latestDialogView(), "English")
        tap(setup.findViewById(R.id.btnUpdateProfile))

        // Choosing a language and saving starts a new MainActivity rather than returning to the
        // old one.
        val restarted = open(MainActivity::class.java, startedBy(setup, MainActivity::class.java))
        assertEquals(listOf("0659998887", "en"), serverHunter().let { listOf(it.phone, it.languageCode) })
        // The new code is held both by ApplicationComponent and by the locale of the restarted
        // activity's resources.
        assertEquals("en", ApplicationComponent.languageCode)
        assertEquals("en", restarted.resources.configuration.locales[0].language)
    }

    @Test
    fun profileRequiresEveryField() {
        val email = freshEmail()
        createAccount(email, "lozinka1", null)
        val login = openLogin()
        submitLogin(login, email, "lozinka1")
        val setup = open(SetupProfileActivity::class.java, startedBy(login, SetupProfileActivity::class.java))
        type(setup.findViewById(R.id.inputUserName), "Petar")
        type(setup.findViewById(R.id.inputLastName), "Petrovic")
        type(setup.findViewById(R.id.inputUserPhone), "0641112223")
        // no birthday picked
        tap(setup.findViewById(R.id.btnUpdateProfile))
        // A missing birthday is stopped on the device with the validation toast, and serverHunter
        // shows nothing was saved.
        assertEquals(app.getString(R.string.setup_profile_validation_message), ShadowToast.getTextOfLatestToast())
        assertNull(serverHunter().firstName)
    }

    @Test
    fun changePasswordRefusesWrongCurrentAndAcceptsRightOne() {
        val email = freshEmail()
        val main = settingsOfLoggedInUser(email, "lozinka1")
        tap(main.findViewById(R.id.btnEditProfile))
        val setup = open(SetupProfileActivity::class.java, startedBy(main, SetupProfileActivity::class.java))
        tap(setup.findViewById(R.id.btnChangePassword))
        val change = open(ChangePasswordActivity::class.java, startedBy(setup, ChangePasswordActivity::class.java))
        fun submit(current: String, new: String, confirm: String) {
            type(change.findViewById(R.id.inputCurrentPassword), current)
            type(change.findViewById(R.id.inputNewPassword), new)
            type(change.findViewById(R.id.inputConfirmNewPassword), confirm)
            tap(change.findViewById(R.id.btnUpdatePassword))
        }
        // Each row gives current, new and confirm texts with the expected toast. They are checked
        // right after the tap without waiting, so each is refused before any request. The two
        // mismatch rows show the confirm check is case-sensitive, while the last row gets the
        // old-and-new message although the two differ in case, and before its wrong current
        // password is ever checked.
        val rules = listOf(
            listOf("", "novaLozinka1", "novaLozinka1") to R.string.empty_change_password_input,
            listOf("lozinka1", "", "") to R.string.empty_new_password_input,
            listOf("lozinka1", "novaLozinka1", "") to R.string.empty_confirm_password_input,
            listOf("lozinka1", "kratka1", "kratka1") to R.string.stronger_new_password_input,
            listOf("lozinka1", "novaLozinka1", "novaLozinka2") to R.string.new_password_confirm_password,
            listOf("lozinka1", "novaLozinka1", "novalozinka1") to R.string.new_password_confirm_password,
            listOf("lozinka12", "Lozinka12", "Lozinka12") to R.string.password_old_new,
        )
        for ((f, msg) in rules) {
            submit(f[0], f[1], f[2])
            // The row itself is the assertion message, naming the case that failed.
            assertEquals(f.toString(), app.getString(msg), ShadowToast.getTextOfLatestToast())
        }
        // This wrong current password passes every local rule, so only the server's reply rejects
        // it, and waitToast waits for that reply.
        submit("pogresna1", "novaLozinka1", "novaLozinka1")
        waitToast("The current password is not correct.")
        submit("lozinka1", "novaLozinka1", "novaLozinka1")
        waitToast(app.getString(R.string.password_successfully_changed))
        // A successful change finishes ChangePasswordActivity.
        assertTrue(change.isFinishing)

        // still logged in; the login screen now takes the new password
        val login = open(com.app.canandi.auth.login.ui.LoginActivity::class.java, Intent())
        submitLogin(login, email, "novaLozinka1")
        startedBy(login, MainActivity::class.java)
    }

    @Test
    fun logoutClearsTokenOnServerAndLocallyAndShowsWelcome() {
        val main = settingsOfLoggedInUser(freshEmail(), "lozinka1")
        val token = PreferenceUtils.getToken(app)!!
        val id = PreferenceUtils.getHunter(app)!!.id
        val api = RetrofitClient.provideApiServices(RetrofitClient.get(token))
        // A device token is set on the server first, so clearing it on logout can be seen.
        api.updateFirebaseToken(id, RequestFirebaseToken("fcm-uredjaj")).execute()

        tapRow(main.findViewById(R.id.rvSettings), app.getString(R.string.settings_logout))
        startedBy(main, WelcomeActivity::class.java)
        assertNull(PreferenceUtils.getToken(app))
        assertNull(PreferenceUtils.getHunter(app))
        // The server keeps an empty string, not null, as the cleared token.
        assertEquals("", api.getHunter(id).execute().body()!!.firebaseToken)
        // the next start goes to Welcome
        startedBy(launch(), WelcomeActivity::class.java)
    }
}
