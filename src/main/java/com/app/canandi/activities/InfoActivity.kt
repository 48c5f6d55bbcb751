/*
 * Shows a privacy policy page in a WebView, preferring policy HTML over the remote page. onCreate
 * reads any cached policy from PreferenceUtils and, when online, starts an asynchronous fetch. It
 * then attaches the WebViewClient and loads the page URL, and loads cached HTML, if there is any,
 * in its place. When the fetch succeeds, its rendered HTML is saved for the next visit and
 * replaces whatever the WebView is showing. The progress bar is shown at start and on refresh, and
 * is hidden when a response arrives or a page finishes loading.
 */
package com.app.canandi.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.canandi.R
import com.app.canandi.api.Api
import com.app.canandi.api.WPRetrofitClient
import com.app.canandi.api.extensions.getErrorMessage
import com.app.canandi.api.response.PrivacyPolicyContent
import com.app.canandi.databinding.ActivityInfoBinding
import com.app.canandi.utils.PreferenceUtils
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InfoActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var binding: ActivityInfoBinding
    /**
     * Policy HTML from the last successful fetch, or null if none was saved; it is read once in
     * onCreate and then used by init.
     */
    var privacyPolicy: String? = null
    var url: String? = null

    companion object{
        fun newInit(activity: Activity) {
            val mIntent = Intent(activity, InfoActivity::class.java)
            activity.startActivity(mIntent)
        }

        const val URL = "page_number"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        privacyPolicy = PreferenceUtils.getPrivacyPolicy(this)

        // When online, the fetch result arrives later and overrides what init loads. When offline,
        // a toast appears only if there is no cached copy, and the WebView still gets the URL and
        // any cached HTML in init.
        if (isInternetAvailable()) {
            binding.progressBarInfo.visibility = View.VISIBLE
            val api = WPRetrofitClient.provideApiServices(WPRetrofitClient.get())
            if (api != null){
                api.getPrivacy()
            }
        } else{
            if (privacyPolicy == null){
                showToast(getString(R.string.check_internet_message))
            }
        }

        url = "https://app-vendor.example/privacy-policy/"
        // initClients must run before init so that the WebViewClient is attached before the first
        // loadUrl and its onPageFinished can hide the progress bar.
        initClients()
        init()
    }

    private fun initToolbar() {
        binding.toolbarInfo.let {
            setSupportActionBar(binding.toolbarInfo)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            binding.toolbarInfo.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
            // The toolbar arrow skips the WebView history and closes the screen directly, unlike
            // the system back key handled in onBackPressed.
            binding.toolbarInfo.setNavigationOnClickListener { _: View? ->
                binding.webView.stopLoading()
                super.onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        // System back walks the WebView history first and closes the screen only when no earlier
        // page remains.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            binding.webView.stopLoading()
            super.onBackPressed()
        }
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    /**
     * The progress bar and the refreshing spinner are both cleared in onPageFinished once the
     * reload completes.
     */
    override fun onRefresh() {
        binding.webView.reload()
        binding.progressBarInfo.visibility = View.VISIBLE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        binding.webView.canGoBackOrForward(20)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowFileAccessFromFileURLs = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // url is set in onCreate before init runs, so the non-null assertion holds here.
        binding.webView.loadUrl(url!!)

        // Cached policy text replaces the remote page when available
        if (privacyPolicy != null){
            binding.webView.loadData(
                privacyPolicy!!, "text/html; charset=utf-8",
                "UTF-8"
            )
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Declared as an extension on Api so it can be called on the client built in onCreate while
     * still reaching binding and the activity context. enqueue runs the call asynchronously, and
     * Retrofit on Android delivers callbacks on the main thread, so views can be touched here.
     */
    fun Api.getPrivacy() {
        getPrivacyPolicy().enqueue(object : Callback<PrivacyPolicyContent> {
            override fun onResponse(
                call: Call<PrivacyPolicyContent?>,
                response: Response<PrivacyPolicyContent?>
            ) {
                Log.e("AppLog", "onResponse: " + response.code())
                binding.progressBarInfo.visibility = View.GONE
                if (response.isSuccessful) {
                    val privacy = response.body()

                    if (privacy != null) {
                        // Saving before display means the next launch, online or offline, starts
                        // from this text through privacyPolicy.
                        PreferenceUtils.savePrivacyPolicy(privacy.content.rendered, this@InfoActivity)
                        binding.webView.loadData(
                            privacy.content.rendered, "text/html; charset=utf-8",
                            "UTF-8"
                        )
                    } else {
                        // A successful status with an empty body is reported the same way as an
                        // error status, using the error body for the message.
                        Toast.makeText(this@InfoActivity, getErrorMessage(response.errorBody()),
                            Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@InfoActivity, getErrorMessage(response.errorBody()),
                        Toast.LENGTH_SHORT).show()
                }
            }

            // This branch only logs, leaving the progress bar for onPageFinished to hide.
            override fun onFailure(call: Call<PrivacyPolicyContent>, t: Throwable) {
                Log.e("AppLog", "onFailure: " + Gson().toJson(t.localizedMessage))
            }
        })
    }

    private fun initClients() {
        binding.progressBarInfo.visibility = View.VISIBLE
        binding.webView.webViewClient = object : WebViewClient() {
            // This runs for every load, including loadData and refresh reloads, so it is the one
            // place that ends both loading indicators.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                binding.progressBarInfo.visibility = View.GONE
                binding.swipeRefreshLayout.isEnabled = true
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
