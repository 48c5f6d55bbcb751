/*
 * Hosts the unit-registration flow in one fragment container and picks the first fragment from the
 * extras it was launched with. The three companion launchers write extras under fixed string keys,
 * and onCreate reads them back, using defaults for any that are missing. A TYPE_HU screen type
 * shows the hunter device screen. Any other type shows a dog-unit screen: the onboarding variant
 * when a MAC address extra is present, otherwise plain registration. The public start methods each
 * replace whatever fragment currently fills the container, so they can be called again later to
 * switch screens.
 */
package com.app.canandi.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.ActivityConnectionBinding
import com.app.canandi.fragments.DeviceFragment
import com.app.canandi.fragments.RegisterDogUnitFragment
import com.app.canandi.fragments.RegisterHunterUnitFragment
import com.app.common.models.units.CanandiUnit

class ConnectionActivity : BaseActivity() {
    private lateinit var binding: ActivityConnectionBinding
    /**
     * Stays -1 until onCreate runs, then holds the "startScreen" extra, or 22 when the launcher
     * did not put one.
     */
    private var startScreen = -1

    companion object {
        /**
         * Demo onboarding launcher. It fixes the type to TYPE_DC, sets first-time to true and
         * turns the dialog off. The MAC address it puts is what makes onCreate choose the
         * onboarding dog-unit screen, and since it sets no startScreen, that screen gets the
         * default 22.
         */
        fun newInstance(
            activity: Activity,
            macAddress: String,
            hunterAddress: Int,
            combinedAddress: Int
        ) {
            val intent = Intent(activity, ConnectionActivity::class.java)
                .apply {
                    putExtra("screenType", CanandiUnit.TYPE_DC)
                    putExtra("showDialog", false)
                    putExtra("isFirstTime", true)
                    putExtra("macAddress", macAddress)
                    putExtra("hunterAddress", hunterAddress)
                    putExtra("combinedAddress", combinedAddress)
                }
            activity.startActivity(intent)
        }

        /**
         * Sets no MAC address and no startScreen, so onCreate takes a non-onboarding path with
         * startScreen 22.
         */
        fun newInstance(
            activity: Activity, type: Int, showDialog: Boolean, isFirstTime: Boolean
        ) {
            val intent = Intent(activity, ConnectionActivity::class.java)
                .apply {
                    putExtra("screenType", type)
                    putExtra("showDialog", showDialog)
                    putExtra("isFirstTime", isFirstTime)
                }

            activity.startActivity(intent)
        }

        /**
         * The same as the overload above, but the caller's startScreen is forwarded to whichever
         * fragment onCreate picks.
         */
        fun newInstance(
            activity: Activity,
            type: Int,
            showDialog: Boolean,
            isFirstTime: Boolean,
            startScreen: Int
        ) {
            val intent = Intent(activity, ConnectionActivity::class.java)
                .apply {
                    putExtra("screenType", type)
                    putExtra("showDialog", showDialog)
                    putExtra("isFirstTime", isFirstTime)
                    putExtra("startScreen", startScreen)
                }

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //get intent data
        val type = intent.getIntExtra("screenType", 1)
        val showDialog = intent.getBooleanExtra("showDialog", false)
        val isFirstTime = intent.getBooleanExtra("isFirstTime", false)
        val demoMacAddress = intent.getStringExtra("macAddress")
        // These two default to -1 when absent. They are only passed on when macAddress is
        // non-null, and the demo launcher always sets all three together.
        val demoHunterAddress = intent.getIntExtra("hunterAddress", -1)
        val demoCombinedAddress = intent.getIntExtra("combinedAddress", -1)
        // For example, a launch through the three-argument overload reads 22 here.
        startScreen = intent.getIntExtra("startScreen", 22)

        initToolbar()

        // A missing screenType extra reads as 1, so it lands here only if TYPE_HU equals 1;
        // otherwise it goes to a dog-unit screen.
        if (type == CanandiUnit.TYPE_HU) {
            startRegistrationHunterUnit(showDialog, isFirstTime, startScreen)
        } else {
            Log.d(TAG, "onCreate: $demoMacAddress")
            // A non-null MAC selects onboarding. A null MAC falls through the elvis operator to
            // plain dog-unit registration.
            demoMacAddress?.let {
                startRegistrationDogUnitOnBoarding(
                    startScreen,
                    it,
                    demoHunterAddress,
                    demoCombinedAddress
                )
            } ?: startRegistrationDogUnit(isFirstTime, startScreen)

        }
    }

    private fun initToolbar() {
        this.setSupportActionBar(binding.toolbarDevice)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(false)
        // Replaces the default up arrow with the app's own back drawable.
        binding.toolbarDevice.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back_primary)

        // Navigation closes the whole activity; none of the transactions below add to the back
        // stack.
        binding.toolbarDevice.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * start Hunter unit registration
     */
    private fun startRegistrationHunterUnit(
        showDialog: Boolean,
        isFirstTime: Boolean,
        startScreen: Int
    ) {
        // The dialog flag reaches only this hunter path; the dog-unit paths ignore it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.connectionContainer, DeviceFragment.newInstance(showDialog, isFirstTime, startScreen))
            .commit()
    }

    fun startDemoRegistrationHunterUnit(demoMac: String, isFirstTime: Boolean, startScreen: Int) {
        // Passes an empty string as the first argument, next to the demo MAC.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.connectionContainer, RegisterHunterUnitFragment.newInstance(
                    "",
                    demoMac,
                    isFirstTime,
                    startScreen
                )
            )
            .commit()
    }

    fun startRegistrationDogUnit(isFirstTime: Boolean, startScreen: Int) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.connectionContainer,
                RegisterDogUnitFragment.newInstance(isFirstTime, startScreen)
            )
            .commit()
    }

    fun startRegistrationDogUnitOnBoarding(
        startScreen: Int,
        macAddress: String,
        hunterAddress: Int,
        combinedAddress: Int
    ) {
        // This path always passes first-time as true and also passes true as the final flag,
        // whatever the launcher supplied.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.connectionContainer, RegisterDogUnitFragment.newInstance(
                    true, startScreen,
                    macAddress, hunterAddress, combinedAddress, true
                )
            )
            .commit()
    }

    /**
     * Changes in connectivity are deliberately ignored on this screen.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {}
}
