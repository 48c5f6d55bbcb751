/*
 * This is the second step of the password reset: it takes the code the user received and sends it
 * to the API for verification, along with the email from the previous screen. onCreate reads the
 * email from the intent extra that newInit writes, so the activity must be started with that
 * extra. The confirm handler validates the code, uppercases it and calls resetPasswordCodeVerify
 * with this activity as the listener. On success it opens CreateNewPasswordActivity with the
 * email, and on failure it toasts the decoded message.
 */
package com.app.canandi.activities.resetPassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.activities.BaseActivity
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.resetPasswordCodeVerify
import com.app.canandi.api.interfaces.updatePassword.OnResetPasswordCodeCallbackListener
import com.app.canandi.databinding.ActivityResetPasswordVerificationCodeBinding
import java.util.Locale

class ResetPasswordVerificationCodeActivity : BaseActivity(),
    OnResetPasswordCodeCallbackListener {

    private lateinit var binding: ActivityResetPasswordVerificationCodeBinding
    /**
     * This is set once in onCreate and reused for every confirm attempt on this screen.
     */
    private lateinit var email:String
    override fun updateInternetState(isInternetAvailable: Boolean) {
        // internet connectivity state
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordVerificationCodeBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // The !! throws if the "email" extra is absent, so this key must match the one written in
        // newInit.
        email = intent.getStringExtra("email")!!

        binding.btnConfirmCode.setOnClickListener {
            // The code is not trimmed, so a stray space counts toward the length check and is sent
            // as typed.
            val code = binding.inputCode.text.toString()
            val validateState = validate(code)

            if (validateState == -1) {
                if (isInternetAvailable()) {
                    RetrofitClient.provideApiServices(RetrofitClient.get(""))
                        ?.resetPasswordCodeVerify(email,code.uppercase(Locale.ROOT), this)
                } else {
                    val message = getString(R.string.check_internet_message)
                    showToast(message)
                }
            } else {
                handleMessage(validateState)
            }
        }

        // This closes the screen and returns to the one that launched it, where a new code can be
        // requested.
        binding.tvTryAgain.setOnClickListener {
            finish()
        }
    }

    // toolbar property and it's details
    private fun initToolbar() {
        binding.toolbarCode.title = ""
        setSupportActionBar(binding.toolbarCode)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarCode.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back_primary)
        binding.toolbarCode.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Only a minimum length is enforced: "" gives 0, "12ab" gives 1, and any six or more
     * characters give -1 whatever they contain.
     */
    private fun validate(code: String): Int {
        if (code.isEmpty()) return 0
        else if (code.length < 6) return 1

        return -1
    }

    private fun handleMessage(messageType: Int) {
        when (messageType) {
            0 -> {
                val message = getString(R.string.verification_code_enter)
                showToast(message)
            }
            1 -> {
                val message = getString(R.string.verification_code_length)
                showToast(message)
            }
        }
    }

    /**
     * The email from the callback, not the stored field, is passed on to the next step.
     */
    override fun onResetPasswordCodeSuccess(email: String) {
        hideProgressBar()
        CreateNewPasswordActivity.newInit(this, email)
    }

    override fun onResetPasswordCodeFailure(message: String) {
        showToast(decodeErrorMessage(message))
        hideProgressBar()
    }

    companion object {
        fun newInit(activity: Activity, email: String) {
            val intent = Intent(
                activity,
                ResetPasswordVerificationCodeActivity::class.java
            )
            intent.putExtra("email", email)
            activity.startActivity(intent)
        }
    }
}
