/*
 * Drives a GATT connection through one callback object and turns its events into SerialListener
 * calls on the SerialService passed to connect. The public methods and the GATT callbacks share
 * the gatt handle, both characteristics, payloadSize and the write queue. The volatile canceled
 * and connected flags let callback threads see a disconnect made on another thread, and
 * writeBuffer's monitor guards the queue together with writePending. Every callback returns at
 * once while canceled is set, so events of a closed link are dropped. write is accepted only after
 * onDescriptorWrite has set connected, and disconnect leaves gatt null so connect can run again.
 */
package com.app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Context
import android.os.Build
import java.io.IOException
import java.util.UUID

/**
 * Serial link over BLE GATT: one service with a characteristic the app writes to and one that
 * notifies the app. Connecting runs connectGatt, MTU request, service discovery and enabling
 * notifications (CCC descriptor write); only then is onSerialConnect reported. Writes are split
 * into chunks of the negotiated payload (20 bytes by default), each sent after the previous one is
 * acknowledged. The first failure is reported once (connect error before the link is up, io error
 * after) and closes the link; connect may then be called again.
 */
@SuppressLint("MissingPermission")
class SerialSocket {

    /**
     * Set by connect and not cleared by disconnect, so the report that fail makes right after its
     * own disconnect still reaches the service.
     */
    private var listener: SerialListener? = null
    /**
     * Non-null from a successful connect until disconnect; connect refuses to run while it is set.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Both characteristics are found in onServicesDiscovered and cleared by disconnect; write
     * refuses data while writeCharacteristic is null.
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var readCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Chunks waiting to be sent, oldest first, guarded by its own monitor together with
     * writePending.
     */
    private val writeBuffer = ArrayList<ByteArray>()
    /**
     * True while a chunk is in flight, so a second write only queues and the acknowledgement in
     * onCharacteristicWrite sends the next chunk.
     */
    private var writePending = false
    /**
     * Bytes per chunk are the MTU minus the 3-byte ATT write header, so the default MTU of 23
     * gives 20 until onMtuChanged reports a granted value.
     */
    private var payloadSize = DEFAULT_MTU - 3

    /**
     * Set only once notifications are enabled; fail reads it to choose between an io error and a
     * connect error.
     */
    @Volatile
    private var connected = false

    /**
     * Raised by disconnect so callbacks still arriving from the stack are ignored; connect clears
     * it for the next link.
     */
    @Volatile
    private var canceled = false

    @Throws(IOException::class)
    fun connect(context: Context, service: SerialService, device: BluetoothDevice) {
        // A second connect without disconnect throws instead of opening another GATT client.
        if (gatt != null) throw IOException("already connected")
        canceled = false
        // Reset so a previous link's negotiated MTU does not size the chunks of the new one.
        payloadSize = DEFAULT_MTU - 3
        listener = service
        // autoConnect false makes a direct connection attempt over the LE transport; on a null
        // result the listener stays set but gatt stays null.
        gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            ?: throw IOException("connectGatt failed")
    }

    /**
     * canceled is raised first so callbacks racing with the teardown return early, and the queue
     * is emptied under its lock so writeNext finds nothing to send.
     */
    fun disconnect() {
        canceled = true
        connected = false
        synchronized(writeBuffer) {
            writeBuffer.clear()
            writePending = false
        }
        gatt?.let {
            // disconnect alone keeps the client registered; close releases it, and the handle is
            // dropped right after.
            it.disconnect()
            it.close()
        }
        gatt = null
        writeCharacteristic = null
        readCharacteristic = null
    }

    @Throws(IOException::class)
    fun write(data: ByteArray) {
        // Throws before queuing anything while setup is still running and after any failure.
        if (canceled || !connected || writeCharacteristic == null) throw IOException("not connected")
        synchronized(writeBuffer) {
            var start = 0
            // With payloadSize 244, 500 bytes become chunks of 244, 244 and 12; an empty array
            // adds no chunk, and writeNext then only clears writePending.
            while (start < data.size) {
                val end = minOf(start + payloadSize, data.size)
                // Each chunk is a copy, so the caller may reuse data once write returns.
                writeBuffer.add(data.copyOfRange(start, end))
                start = end
            }
            // A send is already waiting on its acknowledgement, and onCharacteristicWrite will
            // pick up these chunks.
            if (writePending) return
            writePending = true
        }
        // Runs outside the lock, so the stack call in writeChunk is made without holding
        // writeBuffer.
        writeNext()
    }

    /**
     * Sends the oldest queued chunk; write calls it for the first chunk and onCharacteristicWrite
     * after each acknowledged one.
     */
    private fun writeNext() {
        val chunk: ByteArray
        synchronized(writeBuffer) {
            if (writeBuffer.isEmpty()) {
                // Clearing the flag when the queue drains lets the next write start sending again.
                writePending = false
                return
            }
            chunk = writeBuffer.removeAt(0)
        }
        val gatt = gatt
        val characteristic = writeCharacteristic
        // After disconnect the removed chunk is dropped without a report.
        if (canceled || gatt == null || characteristic == null) return
        if (!writeChunk(gatt, characteristic, chunk)) fail(IOException("write failed"))
    }

    @Suppress("DEPRECATION")
    private fun writeChunk(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, chunk: ByteArray): Boolean {
        // The default write type asks the peer for a response, which triggers
        // onCharacteristicWrite and so paces the queue.
        val type = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        // From API 33 the value goes with the call and success is a status code; older versions
        // carry it in the characteristic object and return a boolean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeCharacteristic(characteristic, chunk, type) == BluetoothStatusCodes.SUCCESS
        }
        characteristic.writeType = type
        characteristic.value = chunk
        return gatt.writeCharacteristic(characteristic)
    }

    @Suppress("DEPRECATION")
    private fun enableNotifications(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic): Boolean {
        // Both steps are needed: setCharacteristicNotification only enables local delivery, while
        // the descriptor write tells the peer to send notifications.
        val descriptor = characteristic.getDescriptor(CCC_DESCRIPTOR_UUID) ?: return false
        if (!gatt.setCharacteristicNotification(characteristic, true)) return false
        val value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return gatt.writeDescriptor(descriptor, value) == BluetoothStatusCodes.SUCCESS
        }
        descriptor.value = value
        return gatt.writeDescriptor(descriptor)
    }

    private fun fail(e: IOException) {
        // Reports at most once per link, because the disconnect below sets canceled and later
        // calls return here.
        if (canceled) return
        // Captured before disconnect clears connected.
        val wasConnected = connected
        disconnect()
        if (wasConnected) listener?.onSerialIoError(e) else listener?.onSerialConnectError(e)
    }

    private fun read(characteristic: BluetoothGattCharacteristic, value: ByteArray?) {
        // Only notifications of the read characteristic are forwarded; a null value from the older
        // callback is dropped.
        if (canceled || characteristic.uuid != NOTIFY_UUID || value == null) return
        listener?.onSerialRead(value)
    }

    private val callback = object : BluetoothGattCallback() {

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (canceled) return
            // Connecting and disconnecting states match no branch and are ignored.
            when {
                // On success setup continues in onMtuChanged; if the MTU request cannot be
                // started, discovery starts here instead, and fail runs only if that is refused
                // too.
                newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS -> {
                    // Without a larger MTU every message would arrive in 20-byte pieces.
                    if (!gatt.requestMtu(MAX_MTU) && !gatt.discoverServices()) fail(IOException("discoverServices failed"))
                }
                // A clean disconnect still ends the link, and before setup finished it is reported
                // as a connect error.
                newState == BluetoothProfile.STATE_DISCONNECTED && status == BluetoothGatt.GATT_SUCCESS ->
                    fail(IOException("disconnected"))
                // Any other status with either state is an error reported with its code.
                newState == BluetoothProfile.STATE_CONNECTED || newState == BluetoothProfile.STATE_DISCONNECTED ->
                    fail(IOException("status $status"))
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // Once setup is done connected is set, so a later MTU change leaves payloadSize and
            // discovery alone.
            if (canceled || connected) return
            // On failure payloadSize stays 20 and discovery still runs; a granted MTU of 247 gives
            // 244-byte chunks, and the full 512 would give 509.
            if (status == BluetoothGatt.GATT_SUCCESS) payloadSize = mtu - 3
            if (!gatt.discoverServices()) fail(IOException("discoverServices failed"))
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (canceled) return
            if (status != BluetoothGatt.GATT_SUCCESS) return fail(IOException("status $status"))
            // A missing service leaves both characteristics null, which the check below reports.
            val service = gatt.getService(SERVICE_UUID)
            writeCharacteristic = service?.getCharacteristic(WRITE_UUID)
            readCharacteristic = service?.getCharacteristic(NOTIFY_UUID)
            val characteristic = readCharacteristic
            if (writeCharacteristic == null || characteristic == null) return fail(IOException("no serial service"))
            // Setup continues in onDescriptorWrite once the peer acknowledges the descriptor.
            if (!enableNotifications(gatt, characteristic)) fail(IOException("write failed"))
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (canceled) return
            // This socket writes only one descriptor, so any other acknowledgement ends the link.
            if (descriptor.uuid != CCC_DESCRIPTOR_UUID || descriptor.characteristic?.uuid != NOTIFY_UUID) {
                return fail(IOException("unknown write descriptor"))
            }
            if (status != BluetoothGatt.GATT_SUCCESS) return fail(IOException("status $status"))
            // From here write accepts data and failures count as io errors.
            connected = true
            listener?.onSerialConnect()
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Acknowledgements for other characteristics do not advance the queue.
            if (canceled || characteristic.uuid != WRITE_UUID) return
            if (status != BluetoothGatt.GATT_SUCCESS) return fail(IOException("write failed"))
            // Each acknowledgement releases exactly one more chunk, keeping a single write in
            // flight.
            writeNext()
        }

        // Android 13 and newer.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, value: ByteArray) =
            read(characteristic, value)

        // Before API 33 the notified value is read from the characteristic object.
        @Deprecated("Android 12 and older")
        @Suppress("DEPRECATION")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) =
            read(characteristic, characteristic.value)
    }

    companion object {
        // Nordic UART service layout: the app writes to RX and receives notifications from TX.
        val SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * Compared by uuid in read, onCharacteristicWrite and onServicesDiscovered rather than by
         * object identity.
         */
        val WRITE_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        val NOTIFY_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * Looked up on the read characteristic and checked again in onDescriptorWrite.
         */
        val CCC_DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val DEFAULT_MTU = 23
        /**
         * The MTU asked for; the peer may grant less, and onMtuChanged uses what it grants.
         */
        private const val MAX_MTU = 512
    }
}
