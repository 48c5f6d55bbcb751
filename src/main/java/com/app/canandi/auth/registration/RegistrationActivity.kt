/*
 * Lets a new hunter sign up with email and password. Taps on register, the login link and the
 * privacy button reach performClick through SingleClickListener. Register checks connectivity,
 * then the form, then the privacy checkbox, and sends the request with this activity as the
 * callback. On success the callback stores the returned hunter and token and opens profile setup;
 * on failure it shows the decoded error, and both paths hide the progress bar.
 */
package com.app.canandi.auth.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.activities.BaseActivity
import com.app.canandi.activities.InfoActivity
import com.app.canandi.activities.SetupProfileActivity
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.ValidationUtils
import com.app.canandi.api.extensions.registerHunter
import com.app.canandi.api.interfaces.OnHunterCallbackListener
import com.app.canandi.api.request.HunterRequest
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.databinding.ActivityRegistrationBinding
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.hunter.Hunter

class RegistrationActivity : BaseActivity(), SingleClickListener.OnIntervalClickListener,
    OnHunterCallbackListener {
    private lateinit var binding: ActivityRegistrationBinding

    companion object {
        fun newInstance(activity: Activity) {
            activity.startActivity(Intent(activity, RegistrationActivity::class.java))
        }
    }

    /**
     * Left empty because connectivity is checked only at the moment register is tapped.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        binding.btnRegister.setOnClickListener(SingleClickListener(this))
        binding.tvLogin.setOnClickListener(SingleClickListener(this))
        binding.btnOpenPrivacy.setOnClickListener(SingleClickListener(this))
    }

    /**
     * The view must be non-null. Ids other than the three wired views do nothing.
     */
    override fun performClick(v: View?) = when (v!!.id) {
        R.id.btnOpenPrivacy -> {
            InfoActivity.newInit(this)
        }

        R.id.btnRegister -> {
            if (isInternetAvailable()) {
                val mail = binding.inputEmail.text.toString().trim()
                val password = binding.inputPassword.text.toString()
                val confirmPassword = binding.inputConfirmPassword.text.toString()
                // Only the email is trimmed; password and confirmation are checked as typed. Any
                // result other than VALID is turned into a message for the toast, and nothing is
                // sent.
                val validation = ValidationUtils.isRegistrationValid(mail, password, confirmPassword)
                if (validation == ValidationUtils.VALID) {
                    if (binding.checkboxPrivacy.isChecked) {
                        val api = RetrofitClient.provideApiServices(RetrofitClient.get(""))
                        api?.registerHunter(HunterRequest(mail, password), this)
                        // The progress bar is hidden again in onCallbackSuccess or
                        // onCallbackFailure.
                        showProgressBarWithoutBackground()
                    } else {
                        showToast("Morate prihvatiti uslove korišćenja")
                    }
                } else {
                    this.showToast(ValidationUtils.validationMessage(validation, this))
                }
            } else {
                showToast(this.getString(R.string.check_internet_message))
            }
        }

        R.id.tvLogin -> {
            LoginActivity.newInit(this)
            // Finishing here takes registration off the back stack, so pressing back from login
            // does not return to it.
            finish()
        }
        else -> {}
    }


    private fun initToolbar() {
        binding.toolbarRegistration.title = ""
        setSupportActionBar(binding.toolbarRegistration)
        //setting the navigation back button enabled
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        //set the custom navigation icon
        binding.toolbarRegistration.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        //on back press clicked
        binding.toolbarRegistration.setNavigationOnClickListener { finish() }
    }

    override fun onCallbackSuccess(hunter: Hunter) {
        hideProgressBar()
        // The id, demo flag, hunter and token are stored before navigating, so profile setup
        // starts with the account in place.
        ApplicationComponent.currentUserId = hunter.id
        PreferenceUtils.setDemoAccess(hunter.fake, this)
        PreferenceUtils.saveHunter(hunter, this)
        PreferenceUtils.saveToken(hunter.token, this)
        SetupProfileActivity.newInit(this, true)
        // finishAffinity also closes the activities below this one with the same affinity, so back
        // from profile setup does not return to registration.
        finishAffinity()
    }

    override fun onCallbackFailure(errorMessage: String) {
        hideProgressBar()
        // The user stays on the form and can try again.
        showToast(decodeErrorMessage(errorMessage))
    }
}
