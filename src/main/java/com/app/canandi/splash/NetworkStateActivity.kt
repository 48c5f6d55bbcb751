package com.app.canandi.splash

import com.app.canandi.activities.BaseActivity

/**
 * Base of the splash screen. The network callback itself is registered by the subclass
 * (NetworkUtils.registerNetworkCallback), and its state reaches updateInternetState through
 * BaseActivity.isInternetAvailable.
 */
abstract class NetworkStateActivity : BaseActivity()
