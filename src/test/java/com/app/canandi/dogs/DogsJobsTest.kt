/*
 * Exercises the dogs tab and the dog form and profile against the stub backend. MainActivity,
 * RegisterDogActivity and DogActivity are built with Robolectric, driven through their views, and
 * checked both on screen and by asking the server for the account's dogs. next waits for the
 * activity an earlier step started, and that intent is built into the following screen, so each
 * flow moves one hop at a time. The photo flow answers the gallery and crop requests with
 * receiveResult. The offline check removes the active network before it builds the tab again.
 */
package com.app.canandi.dogs

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.AppTestRunner
import com.app.canandi.R
import com.app.canandi.dog.DogActivity
import com.app.canandi.dog.create.RegisterDogActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.units.Account
import com.app.canandi.units.app
import com.app.canandi.units.idle
import com.app.canandi.units.logIn
import com.app.canandi.units.newAccount
import com.app.canandi.units.tap
import com.app.canandi.units.tapRow
import com.app.canandi.units.type
import com.app.canandi.utils.DataUtils
import com.app.canandi.waitUntil
import com.app.common.models.dog.Dog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AppTestRunner::class)
class DogsJobsTest {

    /**
     * nextStartedActivity removes the intent it returns, so the also block keeps it from the same
     * call that found it. Unlike startedBy in the account tests, this checks neither the component
     * nor the class.
     */
    private fun next(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Reads the server's own list of the account's dogs, independent of what the screens show.
     */
    private fun dogs(account: Account): List<Dog> = account.api.getUserDogs().execute().body()!!

    private fun dogsTab(account: Account): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, logIn(account)).setup().get()

    private fun dogName(list: RecyclerView): String {
        // A list that was never attached has no size. Without this measure and layout pass at
        // 1080×4000, the view holder for row 0 would not be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvDogName).text.toString()
    }

    private fun dogList(main: MainActivity): RecyclerView = main.findViewById(R.id.rvDogs)

    /** Fills the form the way a user does: name, birthday from the date picker, height, weight. */
    private fun fill(form: RegisterDogActivity, name: String, height: String, weight: String) {
        form.type(R.id.inputDogName, name)
        // The birthday field opens a DatePickerDialog instead of taking typed text.
        form.findViewById<View>(R.id.inputDogAge).tap()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so (2020, 2, 5) is 5 March 2020, which the server later
        // returns as "03/05/2020".
        picker.updateDate(2020, 2, 5)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        form.type(R.id.inputDogHeight, height)
        form.type(R.id.inputDogWeight, weight)
    }

    /** Gallery pick and crop, answered as the picker and the crop screen answer. */
    private fun choosePhoto(form: RegisterDogActivity) {
        // Both permissions are granted first, so no permission request comes between the chooser
        // and the gallery intent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        form.findViewById<View>(R.id.btnDogShowDialogPicker).tap()
        // The chooser's second button leads to the pick intent that is taken next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnTwo).performClick()
        val pick = next(form)
        val photo = File(app.cacheDir, "picked.jpg")
        // A real 64×64 JPEG is written, so the picked file holds image data.
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The pick answer carries the file's Uri as data. After idle, the form starts the crop
        // step.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        val crop = next(form)
        // The photo is copied to the output Uri that the crop intent names, so the crop answer
        // points at an existing file.
        val output = crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        photo.copyTo(File(output.path!!), overwrite = true)
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, output))
        idle()
    }

    @Test
    fun firstRunPromptAppearsWithFewerThanTwoDogs() {
        val main = dogsTab(newAccount())
        // Waits for the create-dog dialog, recognised by its title view, before pressing its
        // create button.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvCreateDogTitle) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCreate).performClick()
        val form = next(main)
        assertEquals(RegisterDogActivity::class.java.name, form.component!!.className)
        // Opened from this prompt, the form is flagged as a first run.
        assertTrue(form.getBooleanExtra("isFirstTime", false))
    }

    /**
     * Opens the form from the tab, fills and saves it, then treats the form finishing as the save
     * being done.
     */
    private fun createDog(main: MainActivity, name: String) {
        main.findViewById<View>(R.id.btnOpenDogRegistration).tap()
        val form = Robolectric.buildActivity(RegisterDogActivity::class.java, next(main)).setup().get()
        fill(form, name, "55", "30")
        form.findViewById<View>(R.id.btnRegisterDog).tap()
        waitUntil { form.isFinishing }
    }

    @Test
    fun listShowsServerDogsOfflineToo_profileShowsAndDeleteRemovesDog() {
        val account = newAccount()
        val controller = Robolectric.buildActivity(MainActivity::class.java, logIn(account)).setup()
        createDog(controller.get(), "Mrki")
        // The pause and resume cycle is what the test relies on to refresh the list before
        // counting it.
        controller.pause().resume()
        val list = dogList(controller.get())
        // The list must hold two items after a single dog is created, with the dog's name in row
        // 0.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("Mrki", dogName(list))

        // Offline the tab shows the dogs saved from the last fetch.
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // The current network is kept so it can be restored. Setting null makes the app see no
        // connection.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        // A second MainActivity is built from a plain intent, without calling logIn again.
        val offline = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle()
        assertEquals("Mrki", dogName(dogList(offline)))
        shadowOf(cm).setActiveNetworkInfo(online)

        // Row 0 is tapped on the first list, so the profile is started by the controller's
        // activity.
        list.tapRow(0, R.id.dogItemLayout)
        val profile = Robolectric.buildActivity(DogActivity::class.java, next(controller.get())).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.dogNameValue).text.toString() == "Mrki" }
        // The delete item is invoked directly on the activity, without the menu being shown.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.itemDelete))
        waitUntil { profile.isFinishing }
        assertTrue(dogs(account).isEmpty())
        controller.pause().resume()
        waitUntil { list.adapter!!.itemCount <= 1 }
    }

    @Test
    fun addsDogWithColourAndPhotoThenEditsIt() {
        val account = newAccount()
        val main = dogsTab(account)
        main.findViewById<View>(R.id.btnOpenDogRegistration).tap()
        val form = Robolectric.buildActivity(RegisterDogActivity::class.java, next(main)).setup().get()
        fill(form, "Bleki", "55", "30")
        val palette = form.findViewById<RecyclerView>(R.id.rvDogPalette)
        // The palette fills asynchronously, so at least three colours must be present before index
        // 2 is tapped.
        waitUntil { (palette.adapter?.itemCount ?: 0) > 2 }
        palette.tapRow(2, R.id.viewColor)
        choosePhoto(form)
        form.findViewById<View>(R.id.btnRegisterDog).tap()
        waitUntil { form.isFinishing }
        // The photo goes up after the dog is created; its answer closes the form with the "updated" message.
        assertEquals(app.getString(R.string.dog_updated), ShadowToast.getTextOfLatestToast())
        val dog = dogs(account).single()
        assertEquals("Bleki", dog.name)
        assertEquals(55, dog.height)
        assertEquals(30, dog.weight)
        // Month first: the 5 March 2020 picked in fill.
        assertEquals("03/05/2020", dog.dateOfBirth)
        assertTrue(dog.picture!!.isNotEmpty())
        // Only checks that some colour was saved, not which one.
        assertTrue(dog.color != 0)

        // Edit from the dog's profile: the form opens with the saved values.
        val profile = Robolectric.buildActivity(DogActivity::class.java,
            Intent(app, DogActivity::class.java).putExtra("dogId", dog.id)).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.dogNameValue).text.toString() == "Bleki" }
        profile.onOptionsItemSelected(RoboMenuItem(R.id.itemUpdate))
        val edit = Robolectric.buildActivity(RegisterDogActivity::class.java, next(profile)).setup().get()
        // idle lets the edit form fill itself with the saved values before they are read.
        idle()
        assertEquals("55", edit.findViewById<TextView>(R.id.inputDogHeight).text.toString())
        edit.type(R.id.inputDogName, "Bleki II")
        edit.findViewById<View>(R.id.btnRegisterDog).tap()
        waitUntil { edit.isFinishing }
        assertEquals("Bleki II", dogs(account).single().name)
    }

    @Test
    fun invalidDogInputShowsTheCodesMessages() {
        val account = newAccount()
        logIn(account)
        val form = Robolectric.buildActivity(RegisterDogActivity::class.java,
            Intent(app, RegisterDogActivity::class.java)).setup().get()
        // With an empty form, the all-fields message comes first.
        form.findViewById<View>(R.id.btnRegisterDog).tap()
        assertEquals(app.getString(R.string.register_dog_all_input), ShadowToast.getTextOfLatestToast())
        // Height 151 is over the limit while weight 30 passes, so only max_height is shown.
        fill(form, "Bleki", "151", "30")
        form.findViewById<View>(R.id.btnRegisterDog).tap()
        assertEquals(app.getString(R.string.max_height), ShadowToast.getTextOfLatestToast())
        form.type(R.id.inputDogHeight, "50")
        // Height back within range, weight 151 gives max_weight.
        form.type(R.id.inputDogWeight, "151")
        form.findViewById<View>(R.id.btnRegisterDog).tap()
        assertEquals(app.getString(R.string.max_weight), ShadowToast.getTextOfLatestToast())
        // A value that is not a whole number is refused the same way.
        form.type(R.id.inputDogWeight, "30.5")
        form.findViewById<View>(R.id.btnRegisterDog).tap()
        assertEquals(app.getString(R.string.max_weight), ShadowToast.getTextOfLatestToast())
        // None of the refused attempts reached the server.
        assertTrue(dogs(account).isEmpty())
        // Filled in after the refused saves, the dog is saved with the type the form shows.
        val type = form.findViewById<TextView>(R.id.inputType).text.toString()
        form.type(R.id.inputDogWeight, "30")
        form.findViewById<View>(R.id.btnRegisterDog).tap()
        waitUntil { form.isFinishing }
        assertEquals(type, DataUtils.getInstance(app).typeList[dogs(account).single().type])
    }
}
