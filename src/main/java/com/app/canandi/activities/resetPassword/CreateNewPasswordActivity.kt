/*
 * Sets a new password for an account identified by email, as a step of a reset flow. newInit
 * passes the email as an extra, onCreate reads it, and the button handler validates the two fields
 * before sending a resetPassword request with this activity as listener. Validation codes map to
 * toasts through handleMessage, numbered differently from the change-password screen because there
 * is no current-password field. On success the user is sent to LoginActivity.
 */
package com.app.canandi.activities.resetPassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.activities.BaseActivity
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.resetPassword
import com.app.canandi.api.interfaces.updatePassword.OnResetPasswordCallbackListener
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.databinding.ActivityCreateNewPasswordBinding

class CreateNewPasswordActivity : BaseActivity(), OnResetPasswordCallbackListener {

    private lateinit var binding: ActivityCreateNewPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        // The extra is force-unwrapped, so starting this activity without an "email" extra, other
        // than through newInit, throws during onCreate.
        val email = intent.getStringExtra("email")!!

        binding.btnResetPassword.setOnClickListener {
            val newPassword = binding.inputNewPassword.text.toString()
            val confirmedPassword = binding.inputConfirmNewPassword.text.toString()


            val validateInputsCode = validateInputs(newPassword, confirmedPassword)

            if (validateInputsCode == -1) {
                val retrofitClient = RetrofitClient.get(token = "")
                val apiServices = RetrofitClient.provideApiServices(retrofitClient)
                apiServices?.resetPassword(
                    email = email,
                    password = newPassword,
                    listener = this
                )
            }

            else {
                handleMessage(validateInputsCode)
            }
        }
    }

    // Returns -1 when the inputs are valid, otherwise an error code for handleMessage
    private fun validateInputs(nPassword: String, cNewPassword: String): Int {
        // The first failing check wins: new "abc" with an empty confirmation gives 1, while
        // "abc1234" confirmed identically gives 2 because it has 7 characters. There is no
        // comparison with an old password here.
        return when {
            TextUtils.isEmpty(nPassword) -> 0
            TextUtils.isEmpty(cNewPassword) -> 1
            nPassword.length < 8 -> 2
            nPassword != cNewPassword -> 3

            else -> -1
        }
    }

    private fun handleMessage(validateCode: Int) {
        when (validateCode) {
            0 -> showToast(getString(R.string.empty_new_password_input))
            1 -> showToast(getString(R.string.empty_confirm_password_input))
            2 -> showToast(getString(R.string.stronger_new_password_input))
            3 -> showToast(getString(R.string.new_password_confirm_password))
        }
    }

    private fun initToolbar() {
        binding.toolbarNewPassword.title = ""
        setSupportActionBar(binding.toolbarNewPassword)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarNewPassword.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_primary)
        binding.toolbarNewPassword.setNavigationOnClickListener { finish() }
    }

    override fun onResetPasswordSuccess() {
        hideProgressBar()
        showToast(getString(R.string.password_successfully_changed))
        LoginActivity.newInit(this@CreateNewPasswordActivity)
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so Back from the login screen does not return into the reset flow.
        finishAffinity()
    }

    /**
     * Keeps the screen open with the typed values so the user can correct them and retry.
     */
    override fun onResetPasswordFailure(message: String) {
        showToast(decodeErrorMessage(message))
        hideProgressBar()
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    companion object {
        fun newInit(activity: Activity, email: String) {
            val intent = Intent(activity, CreateNewPasswordActivity::class.java)
            intent.putExtra("email", email)
            activity.startActivity(intent)
        }
    }
}
