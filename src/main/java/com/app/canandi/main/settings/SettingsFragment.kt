/*
 * Shows the settings screen: a menu list built by the view model, the signed-in user's name and
 * round avatar, and the app version, and sends each menu tap to another activity. onViewCreated
 * binds the layout, subscribes to the view model's menu, user and session streams, then asks for
 * the menu items. onResume reloads the user each time the screen returns. When the session stream
 * emits after logout, the host activity is replaced by the welcome screen.
 */
package com.app.canandi.main.settings

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.fragments.BaseFragment
import com.app.canandi.R
import com.app.canandi.activities.InfoActivity
import com.app.canandi.activities.MapSettingsActivity
import com.app.canandi.activities.OfflineRegionActivity
import com.app.canandi.activities.SetupProfileActivity
import com.app.canandi.activities.WelcomeActivity
import com.app.canandi.adapters.SettingsAdapter
import com.app.canandi.databinding.FragmentSettingsBinding
import com.app.canandi.help.HelpActivity
import com.app.canandi.huntHistory.huntList.HuntHistoryActivity
import com.app.canandi.interfaces.SettingsScreenActionsListener
import com.app.canandi.main.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_SettingsFragment as a subclass of BaseFragment, so this fragment inherits
 * BaseFragment's helpers, such as the internet check and toast used at logout.
 */
@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings), View.OnClickListener,
    SettingsScreenActionsListener {
    private lateinit var binding: FragmentSettingsBinding
    /**
     * viewModels() scopes the view model to this fragment, so its LiveData survives configuration
     * changes.
     */
    private val viewModel: SettingsViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance() = SettingsFragment().apply {
            arguments = Bundle().apply { }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentSettingsBinding.bind(view)
        // Each emission builds a new adapter and layout manager that replace the previous ones;
        // menu taps come back through this fragment as the SettingsScreenActionsListener.
        viewModel.settingsItemLiveData.observe(viewLifecycleOwner) {
            val adapter = SettingsAdapter(it, requireActivity(), this)
            binding.rvSettings.layoutManager = LinearLayoutManager(requireActivity())
            binding.rvSettings.adapter = adapter
        }
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.tvUserName.text = "${it.firstName} ${it.lastName}"
                // A null picture gives an empty path rather than a URL ending in "null".
                val profilePicPath = if (it.picture != null) {
                    "https://media.example/storage/${it.picture}"
                } else {
                    ""
                }
                Glide.with(this)
                    .load(profilePicPath)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.hunter_hat)
                    .into(binding.ivProfileImage)
            }
        }
        // The emitted value is ignored; the view model posts here only after a successful logout,
        // and finishing the activity keeps Back from returning to a signed-out settings screen.
        viewModel.sessionLiveData.observe(viewLifecycleOwner) {

            WelcomeActivity.newInstance(requireActivity())
            requireActivity().finish()

        }
        // This runs after the observers are attached, so the posted list reaches the menu observer
        // above.
        viewModel.getSettingsItems()
        binding.tvVersion.text = "Version ${getVersionName()}"
        binding.btnEditProfile.setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so profile edits show on return; if the repository has no hunter,
        // nothing is posted and the last shown name stays.
        viewModel.getUser()

    }

    private fun getVersionName(): String {
        val packageManager = requireActivity().packageManager
        val packageName = requireActivity().packageName
        val packageInfo = packageManager.getPackageInfoCompat(packageName, 0)
        // A missing version name shows as "Version " with nothing after it.
        return packageInfo.versionName ?: ""
    }

    /**
     * On API 33 (TIRAMISU) and later the flags are wrapped, e.g. 0 becomes
     * PackageInfoFlags.of(0L); older versions use the deprecated int overload.
     */
    private fun PackageManager.getPackageInfoCompat(
        packageName: String,
        flags: Int = 0
    ): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        )
    } else {
        @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
    }

    override fun onClick(view: View?) {
        // Only btnEditProfile registers this listener, so it is the only id handled.
        when (view!!.id) {

            R.id.btnEditProfile -> {
                SetupProfileActivity.newInit(requireActivity(), false)
            }


        }
    }

    /**
     * Opens the system notification settings page for this app; EXTRA_APP_PACKAGE selects the app.
     */
    private fun enableNotificationFromSettings() {
        val settingsIntent: Intent =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)

        startActivity(settingsIntent)
    }

    override fun onHistoryClicked() {
        HuntHistoryActivity.newInit(requireActivity())
    }

    override fun onOfflineRegionClicked() {

        (requireActivity() as MainActivity).stopDownloading()

        OfflineRegionActivity.newInit(requireActivity())

    }

    override fun onTermsClicked() {
        InfoActivity.newInit(requireActivity())
    }

    override fun onMapSettingsClicked() {
        MapSettingsActivity.newInit(requireActivity())
    }

    override fun onHelpClicked() {
        HelpActivity.newInit(requireActivity())
    }

    override fun onNotificationClicked() {
        enableNotificationFromSettings()
    }

    override fun onLogoutClicked() {

        // Logout needs a server call, so without a connection only a toast is shown and the
        // session is kept.
        if (isInternetAvailable()) {

            viewModel.logout()

        } else {
            showToast(requireActivity().getString(R.string.check_internet_message))
        }
    }
}
