package com.app.bluetooth

/**
 * Events of the serial link to the hunter unit. SerialService delivers them on the main thread.
 */
interface SerialListener {
    fun onSerialConnect()
    fun onSerialConnectError(e: Exception?)
    fun onSerialRead(data: ByteArray?)
    fun onSerialIoError(e: Exception?)
}
