/*
 * Shows the privacy policy as HTML-rendered text, first from the copy cached through
 * PreferenceUtils and then, when the device is online, from a network fetch that replaces and
 * re-caches it. onCreate sets up the view binding, the toolbar and scrolling, renders the cached
 * text, and then calls getPrivacy on the Api built by WPRetrofitClient. The Retrofit callback
 * hides the progress bar on every outcome, saves and renders the content on success, and shows a
 * toast otherwise. The callbacks read the binding field, so it has to be assigned before the
 * request is sent.
 */
package com.app.canandi.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.api.Api
import com.app.canandi.api.WPRetrofitClient
import com.app.canandi.api.extensions.getErrorMessage
import com.app.canandi.api.response.PrivacyPolicyContent
import com.app.canandi.databinding.ActivityPrivacyPolicyBinding
import com.app.canandi.utils.PreferenceUtils
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrivacyPolicyActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the request is enqueued, so the asynchronous callbacks always
     * find it set.
     */
    private lateinit var binding: ActivityPrivacyPolicyBinding

    companion object {

        /**
         * Starts this screen from the given activity with a plain Intent and no extras.
         */
        fun newInit(activity: Activity) {

            val intent = Intent(activity, PrivacyPolicyActivity::class.java)
            activity.startActivity(intent)
        }

    }

    /**
     * Connectivity changes are ignored here, so the policy is fetched only once, in onCreate.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        // Lets the TextView scroll long policy text inside itself.
        binding.textPrivacyPolicy.movementMethod = ScrollingMovementMethod()

        val privacyPolicy = PreferenceUtils.getPrivacyPolicy(this)
        // handleMessage also accepts null and then shows empty text, so a missing cache simply
        // leaves the view blank.
        privacyPolicy.let {
            binding.textPrivacyPolicy.handleMessage(privacyPolicy)
        }

        // The spinner is shown and the request sent only when online. When offline, a toast
        // appears only if there is also no cached copy to show.
        if (isInternetAvailable()) {
            binding.progressBarPrivacy.visibility = View.VISIBLE
            val apiServices = WPRetrofitClient.provideApiServices(WPRetrofitClient.get())
            if (apiServices != null) {
                apiServices.getPrivacy()
            }
        } else {
            if (privacyPolicy == null) {
                val message = getString(R.string.check_internet_message)
                showToast(message)
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarPrivacy)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarPrivacy.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        // The back arrow goes straight to super.onBackPressed.
        binding.toolbarPrivacy.setNavigationOnClickListener { super.onBackPressed() }
    }

    /**
     * As an extension on Api, getPrivacyPolicy resolves against the Api receiver, while binding,
     * showToast and getErrorMessage come from the activity.
     */
    fun Api.getPrivacy() {
        getPrivacyPolicy().enqueue(object : Callback<PrivacyPolicyContent> {
            override fun onResponse(call: Call<PrivacyPolicyContent>, response: Response<PrivacyPolicyContent>) {
                Log.e("AppTag", "onResponse: ${response.code()}")
                binding.progressBarPrivacy.visibility = View.GONE
                if (response.isSuccessful) {
                    val privacyResponse = response.body()
                    // On a 2xx response with a body, the rendered HTML is cached first, so the
                    // next visit can show it before the network answers. It is then displayed.
                    if (privacyResponse != null) {
                        PreferenceUtils.savePrivacyPolicy(
                            privacyResponse.content.rendered,
                            this@PrivacyPolicyActivity
                        )
                        binding.textPrivacyPolicy.handleMessage(
                            privacyResponse.content.rendered
                        )
                    } else {
                        val errorBody = response.errorBody()
                        val message = getErrorMessage(errorBody)
                        Toast.makeText(
                            this@PrivacyPolicyActivity,
                            message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    // On a non-2xx response, the text that getErrorMessage extracts from the error
                    // body is shown as a short toast.
                    val errorBody = response.errorBody()
                    val message = getErrorMessage(errorBody)
                    Toast.makeText(
                        this@PrivacyPolicyActivity,
                        message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            // Called when no HTTP response arrives at all. It hides the spinner and shows the
            // generic connection message.
            override fun onFailure(call: Call<PrivacyPolicyContent>, t: Throwable) {
                Log.e("AppTag", "onFailure: ${Gson().toJson(t.localizedMessage)}")
                binding.progressBarPrivacy.visibility = View.GONE
                showToast(getString(R.string.check_internet_message))
            }

        })
    }

    /**
     * Parses the message as HTML in legacy mode, so "<p>Hi</p>" shows as the plain text "Hi" with
     * paragraph spacing. A null message clears the view.
     */
    fun TextView.handleMessage(message: String?) {

        Log.d("MESSAGE12354", "handleMessage: ${Gson().toJson(message)}")

        val renderedText = if (message != null) {
            Html.fromHtml(
                message,
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            ""
        }
        // Set the rendered text in the TextView
        text = renderedText
    }

}
