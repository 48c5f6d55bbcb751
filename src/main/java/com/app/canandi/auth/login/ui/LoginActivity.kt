/*
 * Runs the login screen. Button clicks copy the typed email and password into LoginViewModel and
 * ask it to act, and the view model's results come back only through LiveData observed here. A
 * validation result either shows a toast or calls loginUser. A logged user is stored in mHunter
 * and preferences, and then groups are requested. The groups result saves group and unit
 * preferences and starts the next screen. The groups observer reads mHunter, which only the
 * logged-user observer sets, so that order must hold.
 */
package com.app.canandi.auth.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.app.canandi.activities.BaseActivity
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.activities.SetupProfileActivity
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.activities.resetPassword.ResetPasswordEmailActivity
import com.app.canandi.auth.registration.RegistrationActivity
import com.app.canandi.databinding.ActivityLoginBinding
import com.app.canandi.main.MainActivity
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.hunter.Hunter
import com.app.common.util.kljucZaDnevnik
import com.app.common.util.objekatZaDnevnik
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity(), SingleClickListener.OnIntervalClickListener {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel : LoginViewModel by viewModels()

    /**
     * Holds the user from the latest non-null loggedUser delivery; the hunterGroups observer and
     * startApp both read it.
     */
    var mHunter: Hunter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initToolbar()

        // All three views report to performClick through SingleClickListener, which picks the
        // action by view id.
        binding.btnLogin.setOnClickListener(SingleClickListener(this))
        binding.tvRegister.setOnClickListener(SingleClickListener(this))
        binding.btnResetPassword.setOnClickListener(SingleClickListener(this))

        // A null result, or any code other than 1 to 4, falls through to the login attempt, and
        // only when a connection is available.
        // After recreation, the value already held by the view model is delivered once more to
        // the new observer; that delivery is skipped.
        var skipReplay = savedInstanceState != null && viewModel.userMutableLiveData.value != null
        viewModel.userMutableLiveData.observe(this
        ) { userField ->
            if (skipReplay) {
                skipReplay = false
                return@observe
            }
            when (userField?.isValid()) {
                1 -> Toast.makeText(
                    this@LoginActivity,
                    getString(R.string.validation_enter_email),
                    Toast.LENGTH_SHORT
                ).show()

                2 -> Toast.makeText(
                    this@LoginActivity,
                    getString(R.string.validation_enter_valid_email),
                    Toast.LENGTH_SHORT
                ).show()

                3 -> Toast.makeText(
                    this@LoginActivity,
                    getString(R.string.validation_enter_password),
                    Toast.LENGTH_SHORT
                ).show()

                4 -> Toast.makeText(
                    this@LoginActivity,
                    getString(R.string.validation_enter_stronger_password),
                    Toast.LENGTH_SHORT
                ).show()

                else -> if (isInternetAvailable()) {
                    viewModel.loginUser()
                } else {
                    Toast.makeText(
                        this@LoginActivity,
                        getString(R.string.check_internet_message), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        viewModel.loggedUser.observe(this){
            // Null deliveries are ignored, so nothing is saved and getUserGroups is not requested.
            it?.let {
                Log.d(TAG, "user logged "+kljucZaDnevnik(it.token))
                hideProgressBar()
                downloadHunterPicture(it)
                mHunter = it
                // Stored on ApplicationComponent, so the id is visible outside this activity.
                ApplicationComponent.currentUserId = it.id

                PreferenceUtils.setDemoAccess(it.fake, this)
                updateUserHuntData(it)
                // Requested only after mHunter is set, because the hunterGroups observer compares
                // against mHunter and passes it to startApp.
                viewModel.getUserGroups()
            }
        }

        viewModel.hunterGroups.observe(this){
            Log.d(TAG, "onAllGroupsCallbackSuccess: " + printObject(it))
            // A null list skips all saving, but startApp below still runs.
            if (it != null) {
                for (group in it) {
                    Log.d(TAG, "onAllGroupsCallbackSuccess: " + printObject(group))
                    // Only a group whose id equals the user's selectedGroup id is saved as
                    // selected. For example, with selectedGroup id 5 and groups 3 and 5, only
                    // group 5 is saved as selected, while saveGroup still runs for both.
                    if (mHunter?.selectedGroup?.id == group.id) {
                        PreferenceUtils.saveSelectedGroup(group, this)
                    }

                    //add selected unit
                    val dogCanandiUnits = group.currentHunter?.dogCanandiUnits
                    if (dogCanandiUnits != null) {
                        for (unit in dogCanandiUnits) {
                            // Every unit whose combinedAddress equals the group's is saved in
                            // turn, both as a unit under PREFIX_DU and as unit data.
                            if (unit.combinedAddress == group.combinedAddress) {
                                PreferenceUtils.saveUnit(PREFIX_DU, unit, this)
                                PreferenceUtils.saveUnitData(unit, this)
                            }
                        }
                    }

                    PreferenceUtils.saveGroup(group, this)
                }
            }
            startApp(mHunter!!)
        }

        viewModel.errorMessage.observe(this){
            Toast.makeText(
                this, it,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun performClick(v: View?) {
        when (v!!.id) {
            R.id.btnLogin -> {
                // The email is trimmed but the password is not, so spaces in the password are
                // kept.
                viewModel.email.value = binding.inputEmail.text.toString().trim()
                viewModel.password.value = binding.inputPassword.text.toString()
                // Its return value is not used; this screen reacts only through the observers
                // registered in onCreate.
                viewModel.onLoginClicked()
            }

            // Opening password reset requires a connection; otherwise only a toast is shown.
            R.id.btnResetPassword -> if (isInternetAvailable()) {
                ResetPasswordEmailActivity.newInit(this)
            } else {
                showToast(getString(R.string.check_internet_message))
            }

            R.id.tvRegister -> {
                RegistrationActivity.newInstance(this)
                // Login is closed when registration opens, so back does not return here.
                finish()
            }
        }
    }

    companion object {
        /**
         * Starts this screen with no extras and leaves the calling activity open.
         */
        fun newInit(activity: Activity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    private fun startApp(hunter: Hunter) {
        Log.d(TAG, "Start app hunter " + objekatZaDnevnik(hunter))
        // A user without a first name goes to profile setup; anyone else goes to MainActivity.
        if (hunter.firstName == null) {
            SetupProfileActivity.newInit(this, true)
        } else {
            MainActivity.newInstance(this, 22)
        }
        // Finishes this activity and the ones below it with the same affinity, so back cannot
        // return to login.
        finishAffinity()
    }

    private fun initToolbar() {
        binding.toolbarLogin.title = ""
        setSupportActionBar(binding.toolbarLogin)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarLogin.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        // The back arrow in the toolbar closes this screen.
        binding.toolbarLogin.setNavigationOnClickListener { finish() }
    }

    private fun downloadHunterPicture(hunter: Hunter) {
        // With a picture name, its image is downloaded under the name "profile"; without one, the
        // image stored under that name is deleted.
        if (hunter.picture != null) {
            val url = "https://cms.example/storage/" + hunter.picture
            downloadImageManager.downloadImage(url, "profile")
        } else {
            downloadImageManager.deleteImage("profile")
        }
    }
}
