/*
 * Lets a signed-in hunter change their password. The button handler reads the three fields and
 * validateInputs turns them into a code. Either handleMessage shows the matching toast, or an
 * updatePassword request is sent with this activity as its listener. The hunter and token are read
 * once in onCreate and captured by the click handler, so later preference changes are not seen
 * until the activity is recreated. The progress bar shown after sending is hidden in both listener
 * callbacks.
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
import com.app.canandi.api.extensions.updatePassword
import com.app.canandi.api.interfaces.updatePassword.OnUpdatePasswordCallbackListener
import com.app.canandi.databinding.ActivityChangePasswordBinding
import com.app.canandi.utils.PreferenceUtils

class ChangePasswordActivity : BaseActivity(), OnUpdatePasswordCallbackListener {

    private lateinit var binding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        // If hunter is null, a click with valid inputs does nothing; token is force-unwrapped only
        // when a hunter exists, so it must be non-null then.
        val hunter = PreferenceUtils.getHunter(this)
        val token = PreferenceUtils.getToken(this)

        binding.btnUpdatePassword.setOnClickListener {

            val oldPassword = binding.inputCurrentPassword.text.toString()
            val newPassword = binding.inputNewPassword.text.toString()
            val confirmedPassword = binding.inputConfirmNewPassword.text.toString()

            // -1 is the only code that means valid; codes 0 to 5 go to handleMessage instead of
            // the network call.
            val validateInputCode = validateInputs(oldPassword, newPassword, confirmedPassword)

            if (validateInputCode == -1) {

                if (hunter != null) {
                    val userId = hunter.id

                    val retrofitClient = RetrofitClient.get(token = token!!)
                    val apiServices = RetrofitClient.provideApiServices(retrofitClient)
                    // The current password is sent as password and the new one as newPassword; the
                    // outcome comes back through onUpdatePasswordSuccess or
                    // onUpdatePasswordFailure.
                    apiServices?.updatePassword(
                        hunterId = userId,
                        password = oldPassword,
                        newPassword = newPassword,
                        listener = this
                    )
                    showProgressBarWithoutBackground()
                }
            }

            else {
                handleMessage(validateInputCode)
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarUpdatePassword)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarUpdatePassword.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarUpdatePassword.setNavigationOnClickListener { finish() }
    }

    // Returns -1 when the inputs are valid, otherwise an error code for handleMessage
    private fun validateInputs(oldPassword: String, newPassword: String, confirmedPassword: String) : Int {
        // Checks run in order and the first failing one wins: with old "" and new "abc" the result
        // is 0, not 3. The length rule counts the raw string, while rule 5 ignores case and outer
        // spaces, so old "Secret123" with new and confirmation "secret123 " gives 5.
        return when {
            TextUtils.isEmpty(oldPassword) -> 0
            TextUtils.isEmpty(newPassword) -> 1
            TextUtils.isEmpty(confirmedPassword) -> 2
            newPassword.length < 8 -> 3
            newPassword != confirmedPassword -> 4
            oldPassword.trim().lowercase() == newPassword.trim().lowercase() -> 5

            else -> -1
        }
    }

    private fun handleMessage(validateCode: Int) {
        // Codes without a branch, including -1, show nothing.
        when (validateCode) {
            0 -> showToast(getString(R.string.empty_change_password_input))
            1 -> showToast(getString(R.string.empty_new_password_input))
            2 -> showToast(getString(R.string.empty_confirm_password_input))
            3 -> showToast(getString(R.string.stronger_new_password_input))
            4 -> showToast(getString(R.string.new_password_confirm_password))
            5 -> showToast(getString(R.string.password_old_new))
        }
    }

    override fun onUpdatePasswordSuccess() {
        hideProgressBar()
        showToast(getString(R.string.password_successfully_changed))
        finish()
    }

    /**
     * The server message is passed through decodeErrorMessage before display, and the screen stays
     * open so the user can retry.
     */
    override fun onUpdatePasswordFailure(message: String) {
        showToast(decodeErrorMessage(message))
        hideProgressBar()
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    companion object {
        /**
         * Needs no extras, because the hunter and token are read from PreferenceUtils in onCreate.
         */
        fun newInit(activity: Activity) {
            val intent = Intent(activity, ChangePasswordActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
