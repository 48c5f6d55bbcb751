/*
 * Acts as the launch screen: it records the groupId extra in the view model, asks it for data
 * after a one-second delay, and then routes to whichever screen the emitted view state names.
 * Logout can be requested by the KljucNeVazi state, by AuthorizationObject.logoutUserLiveData or
 * by ApplicationComponent.tokenExpired. The first two go through odjava, and its flag both limits
 * logout to one call and makes the observer ignore any state emitted afterwards. HunterLogged
 * leads either straight to startApp or to a server fetch, and HunterFetched refreshes the profile
 * picture, hunt data and language code.
 */
package com.app.canandi.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.activities.ConnectionActivity
import com.app.canandi.activities.SetupProfileActivity
import com.app.canandi.activities.WelcomeActivity
import com.app.canandi.hunt.data.startHuntActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.utils.NetworkUtils
import com.app.canandirepository.common.AuthorizationObject
import com.app.common.models.hunter.Hunter
import com.app.common.models.units.CanandiUnit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(NetworkStateActivity::class)
class SplashActivity: Hilt_SplashActivity() {
    // Set once logout has started, so later view states are ignored
    private var odjavaUToku = false

    /**
     * The view model is created lazily on first access and is scoped to this activity, so it
     * survives configuration changes.
     */
    private val viewModel by viewModels<SplashViewModel>()

    private fun odjava() {
        if (!odjavaUToku) {
            odjavaUToku = true

            logout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The observer is bound to this activity's lifecycle, so states only arrive while it is at
        // least started.
        viewModel.viewStateLiveData.observe(
            this
        ) { state: SplashViewModel.ViewState ->
            if (odjavaUToku) {
                return@observe
            }
            if (state is SplashViewModel.ViewState.KljucNeVazi) {
                Log.d("SplashActivity", "Kljuc prijave ne vazi: na prijavu")

                odjava()
            } else if (state is SplashViewModel.ViewState.NavigateToLogin) {
                Log.d("SplashActivity", "Navigate to login")
                WelcomeActivity.newInstance(this)
                finish()
            } else if (state is SplashViewModel.ViewState.HunterLogged) {
                Log.d("SPLASHTEST", "Hunter logged")
                val hunter = state.hunter

                // The user id is stored globally before either branch below runs, so startApp and
                // fetchHunter can rely on it.
                ApplicationComponent.currentUserId = hunter.id

                // Offline, the server fetch is skipped entirely. Online, the fetch results this
                // screen handles are HunterFetched and HunterFetchedError.
                if (!isInternetAvailable()) {
                    viewModel.startApp()
                } else {
                    viewModel.fetchHunter()
                }

            } else if (state is SplashViewModel.ViewState.HunterFetched) {
                val hunter = state.hunter
                Log.d("SPLASHTEST", "Hunter fetched")

                Log.d("SPLASHTEST", "Splash pois " + printObject(hunter.pointsOfInterest))
                Log.d("SPLASHTEST", "Splash groups " + printObject(hunter.poiGroups))

                // This branch does not finish the activity, so the splash stays visible until a
                // navigation state arrives.
                downloadHunterPicture(hunter)

                updateUserHuntData(hunter)
                ApplicationComponent.languageCode = hunter.languageCode

            } else if (state is SplashViewModel.ViewState.HunterFetchedError) {
                Log.d("SPLASHTEST", "Hunter fetched error")
            } else if (state is SplashViewModel.ViewState.NavigateToMain) {
                Log.d("SPLASHTEST", "Navigate to main")
                MainActivity.newInstance(this, 22)
                finish()
            } else if (state is SplashViewModel.ViewState.NavigateToUserProfile) {
                Log.d("SPLASHTEST", "Navigate to user profile")
                SetupProfileActivity.newInit( this, true)
                finish()
            } else if (state is SplashViewModel.ViewState.NavigateToHunt) {
                val unfinishedHunt = state.unfinishedHunt
                startHuntActivity(this,
                    unfinishedHunt.hunterUnitData,
                    unfinishedHunt.huntSettingsData,
                    false
                )
                finish()
            } else if (state is SplashViewModel.ViewState.Error) {
                Log.d("SPLASHTEST", "Error")
                Log.e("SplashActivity", state.errorMessage)
            }
            else if (state is SplashViewModel.ViewState.NavigateToGroup) {
                Log.d("SPLASHTEST", "Navigate to group " + state.groupId)
                MainActivity.newInstance(this, 10, state.groupId)
                finish()
            }
            else if (state is SplashViewModel.ViewState.NavigateToConnectionDogUnits) {
                Log.d("SPLASHTEST", "Navigate to connection dog units")
                ConnectionActivity.newInstance(this, state.mac, state.hunterAddress, state.combinedAddress)
                finish()
            }
            else if (state is SplashViewModel.ViewState.NavigateToConnectionHunterUnit) {
                Log.d("SPLASHTEST", "Navigate to connection hunter unit")
                ConnectionActivity.newInstance(this, CanandiUnit.TYPE_HU, true, true)
                finish()
            }
        }

        // A true value leads to logout through odjava, so repeated signals cause only one logout.
        AuthorizationObject.logoutUserLiveData.observe(
            this
        ) { it: Boolean -> if (it) odjava() }

        NetworkUtils.registerNetworkCallback(this)

        if (this.intent.extras != null) {
            // Bundle.getString returns null for values that are not strings, so those keys are
            // logged with a null value.
            for (key in this.intent.extras!!.keySet()) {
                val value = this.intent.extras!!.getString(key)
                Log.d(TAG, "Key: $key Value: $value")
            }
        }

        // A groupId of "7" posts 7, and a missing extra posts -1. A non-numeric string makes toInt
        // throw NumberFormatException.
        val groupId = this.intent.extras?.getString("groupId", null)
        Log.e(TAG, "onCreate: groupId: $groupId")
        if (groupId != null) {
            viewModel.groupIdMutableLiveData.postValue(groupId.toInt())
        }
        else {
            viewModel.groupIdMutableLiveData.postValue(-1)
        }

        // The flag is reset before observing so that a true value left over from an earlier
        // session does not log out immediately. The observer also removes itself, so logout runs
        // at most once from this source.
        ApplicationComponent.tokenExpired.value = false
        ApplicationComponent.tokenExpired.observe(this) {
            if (it) {
                ApplicationComponent.tokenExpired.removeObservers(this)
                logout()
            }

        }

        // Waiting one second gives the groupId value posted above time to be delivered before
        // getData runs.
        Handler(Looper.getMainLooper()).postDelayed({
            viewModel.getData()
        }, 1000)
    }

    /**
     * An image already stored under "profile" is kept even if hunter.picture now names a different
     * file. A null picture deletes the stored image.
     */
    private fun downloadHunterPicture(hunter: Hunter) {
        if (hunter.picture != null) {
            if (!downloadImageManager.isImageExist("profile")) {
                var urlString = "https://media.example/storage/" + hunter.picture
                downloadImageManager.downloadImage(urlString, "profile")
            }
        }
        else {
            downloadImageManager.deleteImage("profile")
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // These are process-wide LiveData objects, so this activity's observers are dropped
        // explicitly.
        ApplicationComponent.tokenExpired.removeObservers(this)

        AuthorizationObject.logoutUserLiveData.removeObservers(this)
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {

    }

    companion object {
        /**
         * The activity is started with a plain intent: no flags and no extras, so groupId resolves
         * to -1.
         */
        fun newInit(activity: Activity) {
            val intent = Intent(activity, SplashActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
