/*
 * Collects an email address for a password reset, checks it locally, and asks the API to send
 * reset instructions. The button handler trims the input and validates it, and validate returns -1
 * for a valid address or a message code that handleMessage turns into a toast. A valid address is
 * passed to the resetPasswordEmail extension when the device is online, with this activity as the
 * listener, and the progress indicator is then shown. The listener callbacks hide the indicator
 * and either open the code screen with the email or toast the decoded error.
 */
package com.app.canandi.activities.resetPassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.activities.BaseActivity
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.resetPasswordEmail
import com.app.canandi.api.interfaces.updatePassword.OnResetPasswordEmailCallbackListener
import com.app.canandi.databinding.ActivityResetPasswordEmailBinding

class ResetPasswordEmailActivity : BaseActivity(), OnResetPasswordEmailCallbackListener {

    private lateinit var binding: ActivityResetPasswordEmailBinding

    override fun updateInternetState(isInternetAvailable: Boolean) {
        // internet connectivity state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordEmailBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initToolbar()

        binding.btnSendInstructions.setOnClickListener {
            val email = binding.inputEmail.text.toString().trim()
            val validateState = validate(email)

            // Only -1 means the address passed both checks.
            if (validateState == -1) {
                if (isInternetAvailable()) {
                    // The safe call means no request is sent if provideApiServices yields null.
                    RetrofitClient.provideApiServices(RetrofitClient.get(""))
                        ?.resetPasswordEmail(email, this)
                    showProgressBarWithoutBackground()
                } else {
                    val message = getString(R.string.check_internet_message)
                    showToast(message)
                }
            } else {
                handleMessage(validateState)
            }
        }
    }

    /**
     * The empty check comes first, so an empty field gets its own message (0) instead of the
     * invalid-format one (1).
     */
    private fun validate(email: String): Int {
        if (email.isEmpty()) return 0
        else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return 1
        return -1
    }

    /**
     * Any value other than 0 or 1 shows nothing, so -1 is silently ignored here.
     */
    private fun handleMessage(messageType: Int) {
        when (messageType) {
            0 -> {
                val message = getString(R.string.enter_email)
                showToast(message)
            }
            1 -> {
                val message = getString(R.string.enter_valid_email)
                showToast(message)
            }
        }
    }

    // toolbar and it's details
    private fun initToolbar() {
        binding.toolbarReset.title = ""
        setSupportActionBar(binding.toolbarReset)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarReset.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarReset.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * The email from the callback is forwarded so the next screen can send it together with the
     * code.
     */
    override fun onResetPasswordEmailSuccess(email: String) {
        hideProgressBar()
        ResetPasswordVerificationCodeActivity.newInit(this, email)
    }

    override fun onResetPasswordEmailFailure(message: String) {
        showToast(decodeErrorMessage(message))
        hideProgressBar()
    }

    companion object {
        fun newInit(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    ResetPasswordEmailActivity::class.java
                )
            )
        }
    }
}
