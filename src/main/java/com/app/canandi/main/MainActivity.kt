/*
 * Serves as the app's main screen: it hosts one fragment at a time in mainContainer, chosen first
 * by the "startScreen" extra and later by the bottom navigation bar. Opening the map tab requires
 * location permission, which is handled by the permission callback and by resultLauncher for
 * results coming back from GroupActivity. On resume it restarts a pending offline map region
 * download through OfflineManagerUtil, and the download callbacks update notifications and the
 * saved region statuses. Hunter and dog units fetched through the view model are cached in
 * preferences, and two logout LiveData sources share one guarded logout path.
 */
package com.app.canandi.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.app.canandi.activities.DownloaderActivity
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.activities.FindGroupActivity
import com.app.canandi.activities.OfflineRegionActivity
import com.app.canandi.api.interfaces.OnHunterUnitsCallbackListener
import com.app.canandi.databinding.ActivityMainBinding
import com.app.canandi.group.GroupActivity
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.main.data.PREFIX_HU
import com.app.canandi.main.dogs.DogFragment
import com.app.canandi.main.groups.GroupsFragment
import com.app.canandi.main.hunt.ui.HuntFragment
import com.app.canandi.main.settings.SettingsFragment
import com.app.canandi.main.units.UnitFragment
import com.app.canandi.map.interfaces.OnPartDownloadedListener
import com.app.canandi.map.models.OfflineRegionModel
import com.app.canandi.map.utils.OfflineManagerUtil
import com.app.canandi.utils.pravoNaMapeKorisnika
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.MapDownloadDialog
import com.app.canandirepository.common.AuthorizationObject
import com.app.common.models.group.HuntGroup
import com.app.common.models.units.HunterDevices
import com.app.common.models.units.PravoNaMape
import com.app.common.models.units.prikaziProzorZaMapePreLova
import com.mapbox.mapboxsdk.Mapbox
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation argument names DownloaderActivity as the class that Hilt_MainActivity extends, so
 * this activity inherits from it while also receiving Hilt injection.
 */
@AndroidEntryPoint(DownloaderActivity::class)
class MainActivity : Hilt_MainActivity(), OnPartDownloadedListener, OnHunterUnitsCallbackListener {
    private val viewModel: MainViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding
    var searchItem: MenuItem? = null
    var offlineItem: MenuItem? = null
    var mapDownloadDialog: MapDownloadDialog? = null
    /**
     * This flag guards odjavaKljucNeVazi. It is set once and never cleared, so only the first
     * token-expired or logout signal in this activity's lifetime shows the toast and calls
     * logout().
     */
    private var odjavaUToku: Boolean = false

    var offlineManagerUtil: OfflineManagerUtil? = null

    /**
     * These values match the codes read in onCreate: 10 opens a group, 20 the groups list, 22 the
     * dogs screen (the default), and 23 the units screen.
     */
    var startScreen = 22
    var groupId = -1

    /**
     * This launcher is registered in a field initializer because registerForActivityResult must
     * run before the activity is started. It is handed to GroupActivity, and only a RESULT_OK
     * result does anything. If both location permissions are held, it shows the map download
     * dialog and opens the map, or asks for GPS first. Otherwise it requests both permissions
     * under code 2, which onRequestPermissionsResult handles.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (isLocationPermissionGranted() && isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    initDownloadMapDialog()
                    if (!isGPSEnabled()) {
                        turnOnGps()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.mainContainer, HuntFragment())
                            .commit()
                        binding.bottomNavigation.selectedItemId = R.id.itemMap
                    }
                } else {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 2
                    )
                }
            }
        }

    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TASK combined with FLAG_ACTIVITY_NEW_TASK removes every activity in
         * the task, so the new MainActivity becomes its only entry. This overload also passes the
         * group id that the startScreen 10 branch uses.
         */
        fun newInstance(activity: Activity, startScreen: Int, startGroupId: Int) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("startScreen", startScreen)
                putExtra("groupId", startGroupId)
            }
            activity.startActivity(intent)
        }

        /**
         * This works like the overload above but sends no "groupId". onCreate then falls back to
         * -1.
         */
        fun newInstance(activity: Activity, startScreen: Int) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("startScreen", startScreen)
            }
            activity.startActivity(intent)
        }

        /**
         * This builds the same clearing intent as newInstance but returns it without starting it,
         * so the caller can launch or wrap it.
         */
        fun getIntent(activity: Activity, startScreen: Int): Intent {
            val intent = Intent(activity, MainActivity::class.java)
            intent.apply {
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("startScreen", startScreen)
            }
            return intent
        }


    }

    @SuppressLint("NonConstantResourceId")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Mapbox is initialised before super.onCreate, because fragments restored during
        // super.onCreate may use map views. A failure is only logged, so the screen still opens.
        try {
            Mapbox.getInstance(this, getString(R.string.mapbox_access_token))
        } catch (ex: Exception) {
            Log.e(TAG, "onCreate: ${ex.message}")
        }

        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives startScreen 22 (dogs screen) and groupId -1.
        startScreen = intent.getIntExtra("startScreen", 22)
        groupId = intent.getIntExtra("groupId", -1)

        initToolbar()

        // The activity passes itself as the listener, so onPartDownloaded, onFullRegionDownloaded
        // and downloadStarted receive the download progress.
        offlineManagerUtil = OfflineManagerUtil.getInstance(this, getDensity(), this)

        // The bottom navigation listener is attached after this block. Setting selectedItemId here
        // only highlights the tab and does not run a second fragment replacement. Any code other
        // than 10, 20, 22 or 23 adds no fragment.
        when (startScreen) {
            10 -> {
                // After opening the group, startScreen is set back to 22.
                startScreen = 22
                startGroupActivity(groupId)
            }
            20 -> {
                // For code 20, startScreen becomes 21, and the groups list is created with the
                // argument -10 instead of the -1 that the navigation tab uses.
                startScreen = 21
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainContainer, GroupsFragment.newInstance(-10))
                    .commit()
                binding.bottomNavigation.selectedItemId = R.id.itemGroup
                searchItem?.isVisible = true
            }
            22 -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainContainer, DogFragment.newInstance())
                    .commit()
                binding.bottomNavigation.selectedItemId = R.id.itemDog
            }
            23 -> {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.mainContainer, UnitFragment.newInstance())
                    .commit()
                binding.bottomNavigation.selectedItemId = R.id.itemDevices
            }
        }

        // Returning true marks the tapped item as selected, and false leaves the selection
        // unchanged.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.itemMap -> {
                    searchItem?.isVisible = false
                    // Only fine location is checked and requested here. The tab still reports
                    // true, so without permission the map item is highlighted while the previous
                    // fragment stays. The map opens later from onRequestPermissionsResult.
                    if (isLocationPermissionGranted()) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.mainContainer, HuntFragment())
                            .commit()
                        initDownloadMapDialog()
                    } else
                        ActivityCompat.requestPermissions(
                            this, arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION
                            ), 2
                        )
                    true
                }
                R.id.itemDevices -> {
                    searchItem?.isVisible = false
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.mainContainer, UnitFragment.newInstance())
                        .commit()
                    true
                }
                R.id.itemGroup -> {
                    searchItem?.isVisible = true
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.mainContainer, GroupsFragment.newInstance(-1))
                        .commit()
                    true
                }
                R.id.itemSettings -> {
                    searchItem?.isVisible = false
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.mainContainer,
                            SettingsFragment.newInstance()
                        ).commit()
                    true
                }
                R.id.itemDog -> {
                    searchItem?.isVisible = false
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.mainContainer,
                            DogFragment.newInstance()
                        ).commit()
                    true
                }
                else -> false
            }
        }

        // Units and the Firebase token are fetched only when online. Otherwise an offline snackbar
        // is shown instead.
        if (this.isInternetAvailable()) {
            viewModel.getHunterUnits()
            viewModel.updateFirebaseToken()
        } else {
            showCustomSnackbar(
                binding.root,
                getString(R.string.you_are_offline_now),
                R.drawable.ic_offline
            )
        }

        // Both the token-expiry source and the backend logout source call odjavaKljucNeVazi, whose
        // odjavaUToku guard stops the two from running logout twice.
        ApplicationComponent.tokenExpired.observe(this) { tokenExpired ->
            /*Odjava zbog isteka kljuca*/
            if (tokenExpired) {
                odjavaKljucNeVazi()
            }
        }

        AuthorizationObject.logoutUserLiveData.observe(this) { logedOut ->
            /*Odjava zbog greske u BE*/
            if (logedOut) {
                odjavaKljucNeVazi()
            }
        }
    }

    private fun odjavaKljucNeVazi() {
        if (odjavaUToku) {
            return
        }
        odjavaUToku = true
        showToast(getString(R.string.error_unauthenticated))
        logout()
    }

    /**
     * The offline indicator in the toolbar is visible exactly when there is no connection. A
     * snackbar appears only on the change to offline.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {
        offlineItem?.isVisible = !isInternetAvailable
        if (!isInternetAvailable) {
            showCustomSnackbar(
                binding.root,
                getString(R.string.you_are_offline_now),
                R.drawable.ic_offline
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The search action is recomputed on each resume, so it is shown only while the groups tab
        // is selected.
        searchItem?.isVisible =
            (binding.bottomNavigation.selectedItemId == R.id.itemGroup)
        // A pending region is started only when no download is in progress and the user's map
        // permission is DOZVOLJENO. For example, a pending region with 5 parts first reports
        // progress 0 of 5 and then sets inProgress, so the next resume does not start it again.
        if (!inProgress) {
            if (pravoNaMapeKorisnika(this) == PravoNaMape.DOZVOLJENO) {
                val region = pendingRegion(PreferenceUtils.getDownloadedRegions(this))
                if (region != null) {
                    downloadNotify(0, region.regions.size)
                    offlineManagerUtil?.downloadRegion(0, region, region.name)
                    inProgress = true
                }
            }
        }
        // User data is refreshed only when online, but hunt history is updated on every resume.
        if (this.isInternetAvailable())
            viewModel.updateUserData()
        viewModel.updateHuntHistory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the tokenExpired observers are removed here. The logoutUserLiveData observer is
        // tied to this activity as its lifecycle owner.
        ApplicationComponent.tokenExpired.removeObservers(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_navigation_menu, menu)
        searchItem = menu.findItem(R.id.itemSearch)
        offlineItem = menu.findItem(R.id.itemOfflineIndicator)
        // The offline indicator starts with the current connection state. After that,
        // updateInternetState keeps it in step.
        offlineItem?.isVisible = !this.isInternetAvailable()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search action opens FindGroupActivity only when online. The item is consumed in both
        // cases, and every other item goes to the default handling.
        return if (item.itemId == R.id.itemSearch) {
            if (isInternetAvailable()) FindGroupActivity.newInstance(this)
            else showToast(getString(R.string.check_internet_message))
            return true
        } else super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarMain)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarMain.inflateMenu(R.menu.main_navigation_menu)
    }

    /**
     * Private groups are shown under defaultName instead of name. Passing resultLauncher means the
     * RESULT_OK handling above runs when GroupActivity returns.
     */
    fun startGroupActivityForResult(hunterGroup: HuntGroup, isSelected: Boolean) {
        GroupActivity.newInit(
            this, resultLauncher, hunterGroup.id,
            if (hunterGroup.isPrivate) hunterGroup.defaultName else hunterGroup.name,
            hunterGroup.type, hunterGroup.combinedAddress, isSelected
        )
    }

    private fun startGroupActivity(groupId: Int) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.mainContainer, GroupsFragment.newInstance(groupId))
            .commit()
        binding.bottomNavigation.selectedItemId = R.id.itemGroup
    }

    private fun initDownloadMapDialog() {
        val group = PreferenceUtils.getSelectedGroup(this)
        // The dialog is offered only when prikaziProzorZaMapePreLova allows it for the user's map
        // right and the selected group.
        if (!prikaziProzorZaMapePreLova(pravoNaMapeKorisnika(this), group)) return
        // The dialog appears only when no regions are saved. mapDownloadDialog is never reset to
        // null, so each activity instance shows it at most once, even when the map is opened from
        // several paths.
        if (PreferenceUtils.getDownloadedRegions(this).isEmpty()
            && mapDownloadDialog == null
        ) {
            mapDownloadDialog =
                MapDownloadDialog(this, R.style.MyDialogTheme, object :
                    MapDownloadDialog.OnDownloadMapDialogListener {
                    override fun onDownloadClicked() {
                        OfflineRegionActivity.newInit(this@MainActivity)
                    }

                    override fun onCancelClicked() {

                    }

                })
            mapDownloadDialog!!.show()
        }
    }

    @Suppress("unused")
    fun encodeValue() {
        val fin = "{type: 2, code: 12343}"
        Log.d(TAG, "input: $fin")
        val sfin = (Base64.encodeToString(fin.toByteArray(), Base64.DEFAULT))
        Log.e(TAG, "base64: $sfin")
        val reverse = Base64.decode(sfin, Base64.DEFAULT)
        Log.e(TAG, "output: ${String(reverse)}")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the ACCESS_FINE_LOCATION entry matters. A granted result opens the map, selects
            // its tab and may show the download dialog, while a coarse-only grant changes nothing.
            2 -> {
                var i = 0
                while (i < permissions.size) {
                    if ((permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.mainContainer, HuntFragment())
                                .commit()
                            binding.bottomNavigation.selectedItemId = R.id.itemMap
                            initDownloadMapDialog()
                        }
                    }
                    i++
                }
            }
        }
    }

    /**
     * This forwards the part count to the progress notification. For example, 3 parts done out of
     * 5 regions reports 3 of 5.
     */
    override fun onPartDownloaded(regionModel: OfflineRegionModel) {
        downloadNotify(regionModel.partsDownloaded, regionModel.regions.size)
    }

    /**
     * The download is marked as finished and the completion notification is shown. Saved regions
     * are then matched by name, so every saved entry with the same name is set to STATUS_COMPLETED
     * and saved back, and the other entries are left unchanged.
     */
    override fun onFullRegionDownloaded(regionModel: OfflineRegionModel) {
        inProgress = false
        completedNotify()

        var savedRegions = PreferenceUtils.getDownloadedRegions(this)
        savedRegions.forEach { region ->
            if (region.name == regionModel.name) {
                region.status = OfflineRegionModel.STATUS_COMPLETED
            }
        }
        PreferenceUtils.saveDownloadedRegions(savedRegions, this)
        logUserDownload(regionModel)
    }

    /**
     * This clears the notification and stops the manager. It also resets inProgress, so the next
     * onResume may start a pending region again.
     */
    fun stopDownloading() {
        cancelNotification()
        offlineManagerUtil?.stopDownloading()
        inProgress = false
    }

    private fun logUserDownload(regionModel: OfflineRegionModel) {
        val hunter = PreferenceUtils.getHunter(this)
        // The event is logged only when a hunter is stored. Its label joins the hunter's email and
        // the region name with a hyphen.
        if (hunter != null) {
            logEvent(
                "offline_region",
                "offline_region_downloaded",
                "${hunter.email}-${regionModel.name}"
            )
        }
    }

    override fun downloadStarted(regionModel: OfflineRegionModel) {

    }

    /**
     * Each unit is stored only when no entry exists yet under its prefix (PREFIX_HU for hunter
     * units, PREFIX_DU for dog units) and its id. Units that are already cached are not
     * overwritten with the fetched data.
     */
    override fun onHunterUnitsSuccess(hunterDevices: HunterDevices) {
        //Cuvamo jedinice u prefe
        hunterDevices.hunterCanandiUnits.forEach { hunterUnit ->
            if (PreferenceUtils.getUnit(PREFIX_HU, hunterUnit.id, this) == null) {
                PreferenceUtils.saveUnit(PREFIX_HU, hunterUnit, this)
            }
        }
        hunterDevices.dogCanandiUnits.forEach { dogUnit ->
            if (PreferenceUtils.getUnit(PREFIX_DU, dogUnit.id, this) == null) {
                PreferenceUtils.saveUnit(PREFIX_DU, dogUnit, this)
            }
        }
    }

    override fun onHunterUnitsFailure(errorMessage: String) {
        Log.e("MainLog", "onHunterUpdateFailure: $errorMessage")
        // A read timeout is treated like a connection problem and shown as a snackbar with the
        // offline icon. Any other error is decoded and shown as a toast.
        if (errorMessage.contains("Read timed out")) {
            showCustomSnackbar(
                binding.root,
                decodeErrorMessage(errorMessage),
                R.drawable.ic_offline
            )
        } else {
            this.showToast(decodeErrorMessage(errorMessage))
        }
    }

}
