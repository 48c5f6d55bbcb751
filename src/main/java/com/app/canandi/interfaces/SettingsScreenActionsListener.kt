/*
 * Callback with one no-argument handler for each settings screen action.
 */
package com.app.canandi.interfaces

interface SettingsScreenActionsListener {
    fun onLogoutClicked()
    fun onTermsClicked()
    fun onHelpClicked()
    fun onNotificationClicked()
    fun onHistoryClicked()
    fun onOfflineRegionClicked()
    fun onMapSettingsClicked()
}
