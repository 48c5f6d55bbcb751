package com.app.common.models.units

/**
 * A device found by the BLE scan, as DeviceAdapter lists it.
 */
data class MyBluetoothDevice(val name: String, val address: String)
