/*
 * Abstract base screen that sets up system services, analytics and helper objects in onCreate,
 * then watches the app-wide connectivity LiveData for the lifetime of each screen. Every change is
 * passed to the subclass through updateInternetState. When the device comes online with a saved
 * token, it may also push stored unit-group data to the API once, using the shared syncronizeUnits
 * flag so only one sync runs at a time. onResume re-checks connectivity, which publishes a new
 * value and so re-runs the observer. The remaining members are helpers for Bluetooth enabling,
 * location checks, progress dialogs, snackbars, input validation and error text.
 */
package com.app.canandi.activities

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.app.bluetooth.isBluetoothPermissionGranted
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.api.Api
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.syncGroupUnitAddress
import com.app.canandi.api.interfaces.OnActivatedUnitCallbackListener
import com.app.canandi.utils.BetterActivityResult
import com.app.canandi.utils.DownloadImageManager
import com.app.canandi.utils.ErrorMessagesUtils
import com.app.canandi.utils.MyContextWrapper
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.ProgressBarDialog
import com.app.canandi.widgets.ProgressBarWithoutBackground
import com.app.common.models.hunter.Hunter
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {

    val TAG = "DevStudio"
    private val emailPattern =
        "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"

    private val gson = Gson()
    lateinit var downloadImageManager: DownloadImageManager
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var errorMessagesUtils: ErrorMessagesUtils? = null
    /**
     * Launchers are registered in field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    protected val activityLauncher =
        BetterActivityResult.registerActivityForResult(this@BaseActivity)


    private val bluetoothResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->

        }

    lateinit var mBluetoothAdapter: BluetoothAdapter

    /**
     * BLUETOOTH_CONNECT exists only from API 31, hence the API level requirement; for every
     * permission the user grants, the callback asks the system to turn Bluetooth on.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->

        permissions.entries.forEach {
            if (it.value) {
                enableBluetooth()
            }

        }
    }

    private var progressBarDialog: ProgressBarDialog? = null

    /**
     *  internet connection
     */
    companion object {
        /**
         * Kept in the companion so all subclasses observe one shared LiveData; a value set by one
         * screen reaches every screen still observing it.
         */
        var isInternetAvailable = MutableLiveData<Boolean>()
    }

    private var api: Api? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        // Must run before isGPSEnabled, which dereferences this manager with a non-null assertion.
        mLocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        errorMessagesUtils = ErrorMessagesUtils(this@BaseActivity)
        downloadImageManager = DownloadImageManager(this@BaseActivity)
        firebaseAnalytics = Firebase.analytics

        mBluetoothAdapter = bluetoothManager.adapter
        // The token is read once here, so a login that happens after this screen is created is not
        // seen by the observer below.
        val token = PreferenceUtils.getToken(this@BaseActivity)

        isInternetAvailable.observe(this) { isOnline ->
            updateInternetState(isOnline)

            // check if device has internet connection and try to sync unit to group API if needed
            if (isOnline && token != null && ApplicationComponent.syncronizeUnits) {
                ApplicationComponent.syncronizeUnits = false
                val unitGroupData = PreferenceUtils.getUnitGroupData(this@BaseActivity)
                if (unitGroupData != null) {
                    Log.d(TAG, "base syncGroupUnitAddress: ${printObject(unitGroupData)}")
                    val api = RetrofitClient.provideApiServices(
                        RetrofitClient.get(
                            token
                        )
                    )
                    api?.syncGroupUnitAddress(unitGroupData, object :
                        OnActivatedUnitCallbackListener {
                        override fun onUnitActivatedSuccess() {
                            Log.d(TAG, "onUnitActivatedSuccess")
                            ApplicationComponent.syncronizeUnits = true
                            // Stored data is deleted only on success, so after a failure the same
                            // data is sent again on the next online event.
                            PreferenceUtils.deleteUnitGroupData(this@BaseActivity)
                        }

                        override fun onUnitActivatedFailure(message: String) {
                            ApplicationComponent.syncronizeUnits = true
                            Log.e(TAG, "onUnitActivatedFailure: $message")
                        }
                    })
                } else {
                    ApplicationComponent.syncronizeUnits = true
                }


            }
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context with the app language before any resource lookup; a null newBase
        // throws here.
        super.attachBaseContext(MyContextWrapper.wrap(newBase!!, ApplicationComponent.languageCode))
    }

    /**
     * Send Firebase analytic to Firebase server
     */
    fun logEvent(name: String, parameter: String, value: String) {
        // Only one key/value pair is sent per event, e.g. name "login", parameter "method", value
        // "email".
        val bundle = Bundle()
        bundle.putString(parameter, value)
        firebaseAnalytics.logEvent(name, bundle)
    }

    /**
     *  general methods
     */

    /**
     *  P R O G R E S S B A R
     */

    fun showProgressBarWithoutBackground() {
        // Each call replaces the stored dialog reference, so hideProgressBar can only cancel the
        // most recently shown dialog.
        progressBarDialog = ProgressBarWithoutBackground(this, true, null)
        (progressBarDialog as ProgressBarWithoutBackground).show()
    }

    fun hideProgressBar() {
        if (progressBarDialog != null && progressBarDialog?.isShowing == true) {
            progressBarDialog?.cancel()
        }
    }

    /**
     *  B L U E T O O T H
     */

    fun isBleEnabled(): Boolean {
        return mBluetoothAdapter.isEnabled
    }

    fun turnOnBle() {
        Log.d(TAG, "turnOnBle: ")
        // Nothing happens when Bluetooth is already on; otherwise the permission is requested
        // first, and the enable prompt is shown only once it is granted.
        if (!mBluetoothAdapter.isEnabled) {
            if (!isBluetoothPermissionGranted(this)) {
                requestMultiplePermissions.launch(
                    arrayOf(
                        android.Manifest.permission.BLUETOOTH_CONNECT,
                    )
                )
            } else {
                enableBluetooth()
            }

        }
    }

    // method to call just after access to the Bluetooth is granted
    fun enableBluetooth() {
        val enableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        bluetoothResultLauncher.launch(enableIntent)
    }


    /**
     *  L O C A T I O N
     */

    private var mLocationManager: LocationManager? = null


    /**
     * method to check location permissions, including background location on Android 10 and newer
     */
    fun isBackgroundLocationPermissionGranted(): Boolean {
        // Below Android 10 there is no separate background permission, so true is returned; from
        // Android 10 both fine and background location must be granted, checking fine first.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION))
                false
            else
                isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            true
        }
    }

    fun isGPSEnabled(): Boolean {
        // Throws if called before onCreate has assigned the location manager.
        return mLocationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun turnOnGps() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * method to check is permission granted
     */
    fun isPermissionGranted(permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun isLocationPermissionGranted() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Merges server hunter data into the locally stored copy and saves it; the POI list is rebuilt
     * from scratch, e.g. 2 direct POIs plus groups with 3 and 1 POIs leave 6 stored entries.
     */
    fun updateUserHuntData(hunter: Hunter) {
        val mUserHuntData = PreferenceUtils.getUserHuntData(this)

        // add POI
        mUserHuntData.pointsOfInterest.clear()
        hunter.pointsOfInterest?.let { mUserHuntData.pointsOfInterest.addAll(it) }
        hunter.poiGroups?.forEach { poiGroup ->
            mUserHuntData.pointsOfInterest.addAll(poiGroup.pois)
        }

        // When a non-empty geofence list is already stored, it is updated through
        // updateRadialGeofenceList; otherwise the new geofences are appended to it.
        hunter.geofences?.let {
            // update real-time geofence list
            if (mUserHuntData.geofenceList != null && mUserHuntData.geofenceList?.isNotEmpty() == true)
                mUserHuntData.updateRadialGeofenceList(it)
            else
                mUserHuntData.geofenceList?.addAll(it)

        }

        PreferenceUtils.saveUserHuntData(mUserHuntData, this)

        // clear old data
        hunter.pointsOfInterest?.clear()
        hunter.geofences?.clear()

    }

    fun isInternetAvailable(): Boolean {
        // Assigning the value notifies the observers set up in onCreate on every screen currently
        // observing, which in turn calls updateInternetState.
        isInternetAvailable.value = checkInternetConnection()
        return checkInternetConnection()
    }

    fun checkInternetConnection(): Boolean {
        val connectivityManager =
            application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Returns false when there is no active network or its capabilities are unknown; only
        // Wi-Fi, cellular, Ethernet or Bluetooth transports count as connected.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val actNw =
            connectivityManager.getNetworkCapabilities(activeNetwork)
                ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }

    /**
     * Clears stored session data, opens the welcome screen and closes this one.
     */
    fun logout() {
        PreferenceUtils.logout(this)
        WelcomeActivity.newInstance(this)
        finish()
    }

    /**
     *  dialogs
     */


    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showCustomSnackbar(view: ConstraintLayout, text: String, imageResources: Int) {
        // An empty text is used because the built-in label is hidden below and a custom layout
        // holding an icon and white text is inserted at index 0 instead.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE

        val snackView = layoutInflater.inflate(R.layout.snackbar_custom, null)
        val imageView = snackView.findViewById<ImageView>(R.id.image)
        imageView.setImageResource(imageResources)

        val textView = snackView.findViewById<TextView>(R.id.text)
        textView.text = text
        textView.setTextColor(Color.WHITE)
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(snackView, 0)

        snackbar.show()
    }

    /**
     *  error messages
     */

    fun errorMessage(errorCode: Int): String {
        // Falls back to the generic string when the helper has not yet been created in onCreate.
        var returnMessage = baseContext.getString(R.string.error_something_wrong)
        if (errorMessagesUtils != null) returnMessage =
            errorMessagesUtils!!.getMessageFromErrorHash(errorCode)

        return returnMessage
    }

    /**
     *  input validation
     */

    fun validateEmail(value: String): Boolean {
        return if (validateInput(value))
            value.trim().matches(Regex(emailPattern))
        else false
    }

    fun validateInput(value: String): Boolean {
        return value.isNotEmpty()
    }

    fun validatePasswordInput(value: String): Boolean {
        val minPasswordLenght = 8
        return value.length > minPasswordLenght
    }

    fun validateConfirmPasswordInput(value1: String, value2: String): Boolean {
        return value1 == value2
    }


    /**
     *  helpful methods
     */

    fun printObject(src: Any?): String {
        // Serializes with Gson for logging; a null argument yields the text "null".
        return gson.toJson(src)
    }

    fun decodeErrorMessage(errorMessage: String): String {

        return if (errorMessage.isEmpty())
            getString(R.string.error_something_wrong)
        else {
            when {
                // Besides returning a localized message, an "Unauthenticated" response posts true
                // to tokenExpired so that observers of that LiveData can react; for example "Read
                // timed out after 10s" maps to the slow-connection text.
                errorMessage.contains("Unauthenticated") -> {
                    ApplicationComponent.tokenExpired.postValue(true)
                    getString(R.string.error_unauthenticated)
                }
                errorMessage.contains("Read timed out") -> {
                    getString(R.string.slow_internet_connection)
                }
                else -> errorMessage
            }
        }

    }

    /**
     *  Keyboard visibility
     */

    fun hideKeyboard() {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(this)
        }
        // The flag 0 hides the keyboard unconditionally, with no implicit or forced-only
        // restriction.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /**
     *  override methods
     */


    abstract fun updateInternetState(isInternetAvailable: Boolean)

    override fun onResume() {
        super.onResume()
        // Runs the connectivity check on each resume so the shared value and this screen's UI
        // reflect the current network.
        isInternetAvailable()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideProgressBar()
        // Only this screen's observers are removed; other screens keep observing the shared
        // LiveData.
        isInternetAvailable.removeObservers(this)
    }
}
