package com.app.canandi.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.app.canandi.activities.BaseActivity

object NetworkUtils {

    /**
     * Feeds BaseActivity.isInternetAvailable from the system's default network. postValue is used
     * because the callbacks come on a binder thread.
     */
    fun registerNetworkCallback(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                BaseActivity.isInternetAvailable.postValue(true)
            }

            override fun onLost(network: Network) {
                BaseActivity.isInternetAvailable.postValue(false)
            }
        })
    }
}
