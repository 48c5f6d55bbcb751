/*
 * A base for fragments that inflates the given layout and forwards common needs to the hosting
 * BaseActivity: permission checks, the Bluetooth adapter, event logging and logout. Each of these
 * casts throws if the host is not a BaseActivity. onCreate builds the image and error-message
 * helpers, so code that reads them must run after it. The fragment tracks one progress dialog,
 * which onDestroy cancels.
 */
package com.app.canandi.fragments

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.app.canandi.R
import com.app.canandi.activities.BaseActivity
import com.app.canandi.utils.DownloadImageManager
import com.app.canandi.utils.ErrorMessagesUtils
import com.app.canandi.widgets.ProgressBarDialog
import com.app.canandi.widgets.ProgressBarWithoutBackground
import com.google.gson.Gson

abstract class BaseFragment(val res: Int) : Fragment(res) {
    var TAG = "ITCentar12354"
    private val gson = Gson()
    /**
     * Reading this before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var downloadImageManager: DownloadImageManager

    /**
     * Only the most recently shown dialog is kept, so hideProgressBar cancels that one.
     */
    private var progressBarDialog: ProgressBarDialog? = null
    private var errorMessagesUtils: ErrorMessagesUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloadImageManager = DownloadImageManager(this.requireContext())
        errorMessagesUtils = ErrorMessagesUtils(this.requireContext())
    }

    fun isPermissionGranted(permission: String) = (requireActivity() as BaseActivity).isPermissionGranted(permission)

    fun isBackgroundLocationPermissionGranted() = (requireActivity() as BaseActivity).isBackgroundLocationPermissionGranted()

    fun getBluetoothAdapter() = (requireActivity() as BaseActivity).mBluetoothAdapter

    @Suppress("UNUSED")
    fun isBleEnabled() = (activity as BaseActivity).isBleEnabled()

    fun showProgressBarWithoutBackground() {
        // context!! throws when the fragment is not attached.
        progressBarDialog = ProgressBarWithoutBackground(this.context!!, true, null)
        progressBarDialog!!.show()
    }

    fun hideProgressBar() {
        if (progressBarDialog != null && progressBarDialog?.isShowing!!) {
            progressBarDialog?.cancel()
        }
    }

    /**
     * Before onCreate errorMessagesUtils is null, so the generic message is returned.
     */
    fun errorMessage(errorCode: Int): String {
        var message = requireContext().getString(R.string.error_something_wrong)
        errorMessagesUtils?.let { it ->
            message = it.getMessageFromErrorHash(errorCode)
        }
        return message
    }

    fun logEvent(name: String, parameter: String, value: String) {
        (activity as BaseActivity).logEvent(name, parameter, value)
    }

    /**
     * A null LiveData value counts as offline.
     */
    fun isInternetAvailable() = BaseActivity.isInternetAvailable.value ?: false

    fun logout() {
        (activity as BaseActivity).logout()
    }

    fun finish() {
        activity?.finish()
    }

    fun printObject(src: Any?): String {
        return gson.toJson(src)
    }

    /**
     * An empty message becomes the generic error. A message containing "Unauthenticated"
     * (case-sensitive) becomes the unauthenticated string. Any other message is returned as is.
     */
    fun decodeErrorMessage(errorMessage: String): String {
        var result: String
        result = errorMessage
        if (errorMessage.isEmpty()) {
            result = getString(R.string.error_something_wrong)
        } else {
            if (errorMessage.contains("Unauthenticated", false)) {
                result = getString(R.string.error_unauthenticated)
            }
        }
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a dialog that is still showing so it does not outlive the fragment.
        hideProgressBar()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
