/*
 * Callback contract for reacting when Bluetooth becomes active or inactive.
 */
package com.app.canandi.bluetooth.receivers

interface OnBluetoothStateListener{
    fun onBluetoothActive()
    fun onBluetoothInactive()
}
