/*
 * Two callbacks that take an address: one reports a team dog found, one clears it.
 */
package com.app.canandi.interfaces.hunt

interface OnDogFoundTeamListener {
    fun onTeamDogFound(address: String)
    fun onTeamDogFoundClear(address: String)
}
