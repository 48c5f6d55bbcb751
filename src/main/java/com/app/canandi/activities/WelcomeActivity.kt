/*
 * Shows the welcome screen that leads to registration or login. Opening it clears the shared
 * token-expired flag and, on Android 13 and later, asks for notification permission. Both buttons
 * route through one debounced handler that picks the next screen by view id.
 */
package com.app.canandi.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.auth.login.ui.LoginActivity
import com.app.canandi.auth.registration.RegistrationActivity
import com.app.canandi.databinding.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity(), SingleClickListener.OnIntervalClickListener {
    private lateinit var binding: ActivityWelcomeBinding

    companion object {
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, WelcomeActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationComponent.tokenExpired.value = false
        // Each button gets its own SingleClickListener, so the one-second debounce is tracked per
        // button, not shared between them.
        binding.btnCreateAccount.setOnClickListener(SingleClickListener(this))
        binding.btnWelcomeLogin.setOnClickListener(SingleClickListener(this))
        getNotificationPermission()
    }

    private fun getNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        // The request is made only when the system does not want a rationale shown first; 112 is
        // the request code passed with it.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                112
            )
        }
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {

    }

    override fun performClick(v: View?) {
        // A null view would throw here; ids other than the two buttons are ignored.
        when (v!!.id) {
            R.id.btnCreateAccount -> RegistrationActivity.newInstance(this)
            R.id.btnWelcomeLogin -> LoginActivity.newInit(this)
        }
    }
}
