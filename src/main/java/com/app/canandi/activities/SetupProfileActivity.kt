/*
 * Lets the user edit their profile, with its picture, name, gender, phone, birthday and language.
 * onCreate loads the stored hunter and token, builds the API client and fills the form, and every
 * click is routed through performClick. When a new photo was picked, the update button uploads it
 * first, and the success callback then chains the data upload through proceedSetup. After the data
 * upload, proceedSetup either opens the main screen, restarts it for a changed language, or just
 * closes. The form values, picture and needReset are shared between the click handlers, the
 * pickers and the callbacks.
 */
package com.app.canandi.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.activities.resetPassword.ChangePasswordActivity
import com.app.canandi.api.Api
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.updateHunter
import com.app.canandi.api.extensions.updateHunterProfile
import com.app.canandi.api.interfaces.OnHunterUpdateCallback
import com.app.canandi.api.request.UpdateUserRequest
import com.app.canandi.databinding.ActivitySetupProfileBinding
import com.app.canandi.interfaces.OnDateChangeListener
import com.app.canandi.main.MainActivity
import com.app.canandi.utils.DataUtils
import com.app.canandi.utils.DateUtils
import com.app.canandi.utils.LanguageUtils
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.ImageChooserDialog
import com.app.canandi.widgets.dog.PickerDialog
import com.app.common.models.hunter.Hunter
import com.app.common.util.objekatZaDnevnik
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Click events arrive through performClick, the upload results through the hunter update
 * callbacks, and the chosen birthday through onDateChanged.
 */
class SetupProfileActivity : PhotoPickerActivity(),
    SingleClickListener.OnIntervalClickListener, OnHunterUpdateCallback, OnDateChangeListener {
    private lateinit var binding: ActivitySetupProfileBinding

    /**
     * Holds the stored hunter and is force-unwrapped in onCreate and in both uploads, so a hunter
     * must be saved before this screen opens.
     */
    var user: Hunter? = null

    var token: String? = null
    var api: Api? = null

    /**
     * Set to true when the chosen language code differs from the stored one, and read by
     * proceedSetup to restart the app. Nothing in this class sets it back to false.
     */
    var needReset = false

    var imagePath: String? = null
    /**
     * A non-null picture means a new photo was chosen, and the next update then uploads the image
     * before the data.
     */
    var picture: File? = null

    /**
     * Taken from the intent extra and used both for the button layout and for where proceedSetup
     * goes after saving.
     */
    var isFirstTime = false

    var name: String = ""
    var lastName: String = ""
    /**
     * Holds the gender as it is displayed, and uploadUserData converts it to its key just before
     * sending.
     */
    var gender: String = ""
    var languageCode: String = ""
    var phone: String = ""
    var email: String = ""
    /**
     * Holds the date passed as serverDate by the date picker, or the stored dateOfBirth. It is not
     * read back from the input field.
     */
    var birthday: String = ""
    var genderList: ArrayList<String> = ArrayList()
    val languageList: ArrayList<String> = LanguageUtils.getLanguageKey()
    /**
     * Defaults to the first language key, so the list from LanguageUtils must not be empty or
     * construction throws.
     */
    var language: String = languageList[0]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        user = PreferenceUtils.getHunter(this)
        token = PreferenceUtils.getToken(this)
        // The token is force-unwrapped, so the client can only be built when a token has been
        // saved.
        api = RetrofitClient.provideApiServices(RetrofitClient.get(token!!))

        isFirstTime = intent.getBooleanExtra("isFirstTime", false)

        initToolbar()
        initGenderList()
        initSkipButton(isFirstTime)
        // Runs after initGenderList, so a stored gender overwrites the default first entry that
        // initGenderList wrote.
        setUserData(user!!)

        binding.btnShowDialog.setOnClickListener(SingleClickListener(this))
        binding.inputUserGender.setOnClickListener(SingleClickListener(this))
        binding.inputUserBirthday.setOnClickListener(SingleClickListener(this))
        binding.inputUserLanguage.setOnClickListener(SingleClickListener(this))
        binding.btnUpdateProfile.setOnClickListener(SingleClickListener(this))
        binding.btnSkipSetupProfile.setOnClickListener(SingleClickListener(this))
        binding.btnChangePassword.setOnClickListener(SingleClickListener(this))
    }

    override fun performClick(v: View?) {
        when (v!!.id) {
            R.id.btnShowDialog -> {
                // The name includes the current time in milliseconds, so repeated picks get
                // different file names.
                setImageName("profile_" + System.currentTimeMillis() + ".jpg")
                showChooser()
            }
            R.id.inputUserGender -> {
                showGenderPicker(getActiveItemPosition(gender, genderList))
            }
            R.id.inputUserBirthday -> {
                DateUtils.showDatePicker(this, this)
            }
            R.id.btnUpdateProfile -> {
                if (isInternetAvailable()) {
                    // The image upload reports back with isImage set, and proceedSetup then sends
                    // the data, so both requests go out one after the other.
                    if (picture != null) {
                        uploadUserImage()
                    } else {
                        uploadUserData()
                    }
                } else {
                    showToast(getString(R.string.check_internet_message))
                }
            }
            R.id.inputUserLanguage -> {
                showLanguagePicker(getActiveItemPosition(language, languageList))
            }
            R.id.btnSkipSetupProfile -> {
                MainActivity.newInstance(this, 22)
                finish()
            }
            R.id.btnChangePassword -> {
                if (isInternetAvailable()) {
                    ChangePasswordActivity.newInit(this)
                } else {
                    showToast(getString(R.string.check_internet_message))
                }
            }
        }
    }

    /**
     * Called with the chosen file. It previews the file cropped to a circle and keeps it so the
     * next update uploads it. The path is null when the file is null.
     */
    override fun openImage(data: Uri?, file: File?) {
        val path = file?.absolutePath

        Glide.with(this)
            .load(path)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.ivProfileImage)

        imagePath = path
        picture = file
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarSetupProfile)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.toolbarSetupProfile.navigationIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_back_primary
        )

        binding.toolbarSetupProfile.setNavigationOnClickListener {
            finish()
        }

        // Copies the toolbar title into the custom title view and then hides the default title, so
        // the text is not shown twice.
        binding.profileToolbarTitle.text = binding.toolbarSetupProfile.title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Keeps the old value when the new one is empty, so ("", "x") gives "x" and ("y", "x") gives
     * "y".
     */
    private fun checkInput(newValue: String, oldValue: String): String {
        return if (newValue.isNotEmpty()) newValue else oldValue
    }

    /**
     * Only fields the hunter actually has overwrite the defaults. Email and languageCode are read
     * without a null check.
     */
    private fun setUserData(hunter: Hunter) {
        Log.d(TAG, "setUserData: " + objekatZaDnevnik(hunter))
        hunter.picture?.let {
            val url = "https://media.example/storage/$it"

            Glide.with(this)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivProfileImage)
        }

        hunter.firstName?.let {
            name = it
            binding.inputUserName.setText(name)
        }

        hunter.lastName?.let {
            lastName = it
            binding.inputLastName.setText(lastName)
        }

        hunter.gender?.let {
            // Maps the lowercased server key to its display text. The !! throws if the key is
            // missing from DataUtils' map.
            gender = DataUtils.getInstance(this).genderList[it.lowercase()]!!
            binding.inputUserGender.setText(gender)
        }

        hunter.phone?.let {
            phone = it
            binding.inputUserPhone.setText(phone)
        }

        email = hunter.email
        binding.inputEmail.setText(email)

        hunter.dateOfBirth?.let {
            birthday = it
            binding.inputUserBirthday.setText(DateUtils.fromServerToLayout(it))
        }

        languageCode = hunter.languageCode
        // Turns the stored code back into the display key that the language picker lists.
        language = LanguageUtils.getLanguageKeyFromValue(languageCode)
        binding.inputUserLanguage.setText(language)
    }

    private fun initGenderList() {
        // Fills the list in reverse order of genderValues and shows the first entry until
        // setUserData replaces it.
        genderList.addAll(DataUtils.getInstance(this).genderValues.reversed())
        gender = genderList[0]
        binding.inputUserGender.setText(gender)
    }

    /**
     * Returns the index of the entry equal to the value, or 0 when the value is empty or not
     * found. For example, "b" in [a, b, c] gives 1. Because indexOf is used, duplicate entries
     * resolve to the first match.
     */
    private fun getActiveItemPosition(value: String, list: ArrayList<String>): Int {
        var position = 0

        if (value.isNotEmpty()) {
            for (item in list) {
                if (item == value)
                    position = list.indexOf(item)
            }
        }

        return position
    }

    private fun initSkipButton(isFirstTime: Boolean) {
        if (isFirstTime) {
            binding.btnSkipSetupProfile.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the hidden button still takes up its space in the
            // layout.
            binding.btnChangePassword.visibility = View.INVISIBLE
        } else {
            binding.btnChangePassword.visibility = View.VISIBLE
            binding.btnSkipSetupProfile.visibility = View.INVISIBLE
        }
    }

    /**
     * Reads the current form, then converts gender to its key and the language display text to its
     * code. The !! throws on a language that is not in LanguageUtils.languages.
     */
    private fun uploadUserData() {
        name = binding.inputUserName.text.toString()
        lastName = binding.inputLastName.text.toString()
        phone = binding.inputUserPhone.text.toString()
        gender = binding.inputUserGender.text.toString()
        gender = DataUtils.getInstance(this).getGenderKeyFromValue(gender)
        language = binding.inputUserLanguage.text.toString()
        languageCode = LanguageUtils.languages[language]!!

        if (user!!.languageCode != languageCode) {
            needReset = true
        }

        // The infix and does not short-circuit, so validateInput runs on all five values even
        // after one fails.
        if ((validateInput(name) and validateInput(lastName)) and (validateInput(gender) and validateInput(phone) and validateInput(birthday))) {
            val request = UpdateUserRequest(
                firstName = name,
                lastName = lastName,
                gender = gender,
                phone = phone,
                dateOfBirth = DateUtils.fromPickerToServer(birthday),
                languageCode = languageCode,
            )

            api?.updateHunter(user!!.id, request, this)
            // The progress bar stays up until one of the update callbacks hides it.
            showProgressBarWithoutBackground()
        } else {
            showToast(getString(R.string.setup_profile_validation_message))
        }
    }

    private fun checkInputs() {
    }

    private fun uploadUserImage() {
        val requestFile: RequestBody = picture!!.asRequestBody("image/jpg".toMediaTypeOrNull())
        // Sends the file as a multipart part named "picture", with the file name "profile_picture"
        // and the image/jpg media type.
        val body = MultipartBody.Part.createFormData("picture", "profile_picture", requestFile)

        api?.updateHunterProfile(user!!.id, body, this)
        showProgressBarWithoutBackground()
    }

    /**
     * Keeps the local "profile" image in step with the server, downloading it when the hunter has
     * a picture and deleting it otherwise.
     */
    private fun downloadHunterPicture(hunter: Hunter) {
        if (hunter.picture != null) {
            val url = "https://media.example/storage/${hunter.picture}"
            downloadImageManager.downloadImage(url, "profile")
        } else {
            downloadImageManager.deleteImage("profile")
        }
    }

    private fun resetLanguage() {
        ApplicationComponent.languageCode = languageCode
        // Finishes this activity and those below it in the task before opening the main screen, so
        // the UI is rebuilt with the new language code.
        finishAffinity()
        MainActivity.newInstance(this, 22)
    }

    private fun showChooser() {
        ImageChooserDialog(this, R.style.MyDialogTheme, object : ImageChooserDialog.OnImageChooserListener {
            override fun onCameraClick() {
                getPhoto(true, true)
            }

            override fun onGalleryClick() {
                getPhoto(false, true)
            }
        }).show()
    }

    private fun showGenderPicker(checkedPosition: Int) {
        PickerDialog(genderList, getString(R.string.setup_profile_gender),
            checkedPosition, this, R.style.MyDialogTheme,
            object : PickerDialog.OnPickerDialogListener {
                override fun onItemClicked(position: Int) {
                    // Only changes the displayed gender. The key is worked out when the profile is
                    // sent.
                    gender = genderList[position]
                    binding.inputUserGender.setText(gender)
                }
            }).show()
    }

    private fun showLanguagePicker(checkedPosition: Int) {
        PickerDialog(languageList, getString(R.string.user_profile_language),
            checkedPosition, this, R.style.MyDialogTheme,
            object : PickerDialog.OnPickerDialogListener {
                override fun onItemClicked(position: Int) {
                    language = languageList[position]
                    // The !! throws if a listed language key has no code in
                    // LanguageUtils.languages.
                    languageCode = LanguageUtils.languages[language]!!

                    Log.e(TAG, "picker: $language : $languageCode")
                    binding.inputUserLanguage.setText(language)
                }
            }).show()
    }

    override fun onDateChanged(date: String, serverDate: String) {
        // The field shows the display date, while birthday keeps the server-format value that
        // uploadUserData sends.
        binding.inputUserBirthday.setText(date)
        birthday = serverDate
    }

    /**
     * Saves the returned hunter, syncs the profile image and takes over its language code before
     * choosing the next step.
     */
    override fun onHunterUpdateSuccess(hunter: Hunter, isImage: Boolean) {
        PreferenceUtils.saveHunter(hunter, this)
        downloadHunterPicture(hunter)
        ApplicationComponent.languageCode = hunter.languageCode
        hideProgressBar()
        proceedSetup(isImage)
    }

    /**
     * The progress bar is hidden and the error is shown; the edited fields stay in place so the update can be
     * pressed again.
     */
    override fun onHunterUpdateFailure(errorMessage: String) {
        hideProgressBar()
        showToast(decodeErrorMessage(errorMessage))
    }

    /**
     * Example: if the image upload succeeded, the data is sent next. If the data upload succeeded
     * on a later visit with a changed language, the language is reset and the screen finishes.
     * With no language change, a success toast is shown and the screen finishes. On the first
     * visit, the main screen opens.
     */
    fun proceedSetup(isImage: Boolean) {
        // After the image upload, the remaining profile data is sent
        if (isImage) {
            uploadUserData()
        } else {
            if (isFirstTime) {
                MainActivity.newInstance(this, 22)
                finish()
            } else {
                if (needReset) {
                    resetLanguage()
                } else {
                    Toast.makeText(this, getString(R.string.setup_profile_successfully_updated), Toast.LENGTH_SHORT).show()
                }
                finish()
            }
        }
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    companion object {
        /**
         * Starts this screen with the flag that shows the skip button and sends the user to the
         * main screen after saving.
         */
        fun newInit(activity: Activity, isFirstTime: Boolean) {
            val intent = Intent(activity, SetupProfileActivity::class.java)
            intent.putExtra("isFirstTime", isFirstTime)
            activity.startActivity(intent)
        }
    }
}
