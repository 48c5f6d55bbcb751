// Stand-in for the hunter unit device (the Bluetooth LE serial peer the app talks to), for
// Robolectric tests only; the device itself is not rebuilt. It plugs into Robolectric's Bluetooth
// shadows and computes its answers from the commands the app writes and the positions a test gives.
package com.app.stubs.hunterunit

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.app.bluetooth.SerialSocket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.robolectric.Shadows.shadowOf

/**
 * Install with [install]; then the app finds a device named `HU-<code>` in a BLE scan and can
 * connect to it. Every message the app writes is kept in [received] and answered on the main
 * looper, one notification every [REPLY_MS] ms (tests advance the looper's clock):
 * settings (`HA…FR…LN…`, `BW…SF…CR…`) are applied and echoed, `ShowParams` gets the parameters and
 * the battery JSON, `DEFY` → `ProgrammingSettings` + `Connected`, `RST<addr>C<code>` →
 * `Connected<addr>`, `PR…` → `Ok_PR…`, `OK` → `Success`, `SHD…DA<addr>…OFFY` → `Off<addr>`
 * (`…OFFN` → `Restart`), `Cache<code>D<dateId>` → `CacheInfo<N>`, N rows, `CacheEND`
 * (`InfoERROR` if unparsable), `DA<addr>ST<s>C<code>` and `LAMP<addr>C<code>S<state>` change the
 * collar, `STP…` → `POI success`. Collars send a position packet when a test moves them and then
 * every `st` seconds while the app is connected.
 */
class HunterUnitStandIn private constructor(val device: BluetoothDevice) {

    private inner class Collar(val address: Int, var code: Int) {
        var rate = 10
        var lamp = 0
        var on = true
        var lat = 0.0
        var lon = 0.0
        var packets = 0
        val track = ArrayList<String>()
        val tick = Runnable { sendPosition(this) }
    }

    /** Every message the app wrote, in order. */
    val received = ArrayList<String>()

    /** When set, the next connections fail with this GATT status (e.g. 133). */
    var failConnectStatus: Int? = null
    var batteryPercent = 90.0
    var collarBatteryPercent = 80.0
    var hunterAddress = 0
        private set
    var channel = 0
        private set
    var loraNetwork = 0
        private set
    private var bandwidth = 7
    private var spreadingFactor = 10
    private var codingRate = 1

    private val handler = Handler(Looper.getMainLooper())
    private val rx = BluetoothGattCharacteristic(
        SerialSocket.WRITE_UUID,
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
        BluetoothGattCharacteristic.PERMISSION_WRITE
    )
    private val tx = BluetoothGattCharacteristic(
        SerialSocket.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ
    ).apply {
        addDescriptor(
            BluetoothGattDescriptor(
                SerialSocket.CCC_DESCRIPTOR_UUID,
                BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE
            )
        )
    }
    private val service = BluetoothGattService(SerialSocket.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(rx)
        addCharacteristic(tx)
    }
    private val collars = LinkedHashMap<Int, Collar>()
    private val tracks = HashMap<String, List<String>>()
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private var notifying = false
    private var mtu = 23
    private val incoming = StringBuilder()
    private var nextSendAt = 0L
    private var programming: String? = null

    // The collar clock follows the looper clock that tests advance.
    private val clockBase = System.currentTimeMillis() - SystemClock.uptimeMillis()

    /** Makes a collar known, as PR… programming would. */
    fun addCollar(code: Int, dogAddress: Int) {
        collar(dogAddress, code)
    }

    /** Moves a known collar; it reports at once (if the app is connected) and keeps the point in its track. */
    fun setDogPosition(dogAddress: Int, lat: Double, lon: Double) {
        val collar = collars[dogAddress] ?: throw IllegalArgumentException("unknown collar $dogAddress")
        collar.lat = lat
        collar.lon = lon
        if (!collar.on) return
        val row = packet(collar)
        collar.track.add(row)
        sendPosition(collar, row)
    }

    /** Stores every collar's track under a hunt's date id, as the unit does when a hunt ends. */
    fun saveTracks(dateId: String) {
        collars.values.forEach { saveTrack(it, dateId) }
    }

    /** Sends any text to the app, e.g. a POI relayed from another hunter (`…PN<type>ID…`). */
    fun send(text: String) {
        nextSendAt = maxOf(SystemClock.uptimeMillis(), nextSendAt) + REPLY_MS
        handler.postAtTime({ notifyApp(text) }, nextSendAt)
    }

    /** Drops the link as a unit going out of range does: the app sees a disconnect with [status]. */
    fun dropLink(status: Int = 8) {
        val g = gatt ?: return
        notifying = false
        handler.post { app?.onConnectionStateChange(g, status, BluetoothProfile.STATE_DISCONNECTED) }
    }

    private fun accept(newGatt: BluetoothGatt) {
        val shadow = shadowOf(newGatt)
        val appCallback = shadow.gattCallback
        shadow.setGattCallback(Relay(appCallback))
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(tx)
        gatt = newGatt
        app = appCallback
        notifying = false
        mtu = 23
        incoming.setLength(0)
        val status = failConnectStatus
        handler.post {
            if (status == null) shadow.notifyConnection(device.address)
            else appCallback.onConnectionStateChange(newGatt, status, BluetoothProfile.STATE_DISCONNECTED)
        }
    }

    private fun linkUp(): Boolean = notifying && gatt?.let { shadowOf(it).isConnected } == true

    private fun notifyApp(text: String) {
        val g = gatt ?: return
        if (!linkUp()) return
        val bytes = text.toByteArray()
        @Suppress("DEPRECATION")
        tx.value = bytes
        app?.onCharacteristicChanged(g, tx, bytes)
    }

    private fun take(bytes: ByteArray) {
        incoming.append(String(bytes))
        // A write that fills the whole payload is continued by the next one.
        if (bytes.size >= mtu - 3) return
        val message = incoming.toString()
        incoming.setLength(0)
        received.add(message)
        answer(message)
    }

    private fun answer(m: String) {
        when {
            m.startsWith("HA") -> {
                hunterAddress = num(m, "HA") ?: hunterAddress
                channel = num(m, "FR") ?: channel
                loraNetwork = num(m, "LN") ?: loraNetwork
                send(m)
            }
            m.startsWith("BW") -> {
                bandwidth = num(m, "BW") ?: bandwidth
                spreadingFactor = num(m, "SF") ?: spreadingFactor
                codingRate = num(m, "CR") ?: codingRate
                send(m)
            }
            m == "ShowParams" -> {
                send("HA${hunterAddress}FR${channel}LN${loraNetwork}BW${bandwidth}SF${spreadingFactor}CR$codingRate")
                send("""{"HA":"$hunterAddress","BatPercent":$batteryPercent}""")
            }
            // Default programming: a collar in its default mode joins at once.
            m == "DEFY" -> {
                send("ProgrammingSettings")
                send("Connected")
            }
            m.startsWith("RST") -> {
                val address = num(m, "RST") ?: return
                collar(address, num(m, "C") ?: 0).on = true
                send("Connected$address")
            }
            m.startsWith("PR") -> {
                val address = num(m, "DA") ?: return
                collar(address, num(m, "PR") ?: 0).apply {
                    rate = (num(m, "ST") ?: 10000) / 1000
                    on = true
                }
                programming = m
                send("Ok_$m")
            }
            m == "OK" && programming != null -> {
                programming = null
                send("Success")
            }
            m.startsWith("SHD") -> turnOff(m)
            m.startsWith("Cache") -> sendCache(m)
            m.startsWith("DA") -> num(m, "DA")?.let { collars[it]?.rate = num(m, "ST") ?: 10 }
            m.startsWith("LAMP") -> num(m, "LAMP")?.let { collars[it]?.lamp = num(m, "S") ?: 0 }
            m.startsWith("STP") -> send("POI success")
        }
    }

    private fun turnOff(m: String) {
        val address = num(m, "DA")
        val date = Regex("SHD(\\d+)").find(m)?.groupValues?.get(1)
        val restart = m.endsWith("OFFN")
        val targets = if (address != null) listOfNotNull(collars[address]) else collars.values.toList()
        targets.forEach {
            if (date != null) saveTrack(it, date)
            if (!restart) it.on = false
        }
        send(if (restart) "Restart" else "Off${address ?: ""}")
    }

    private fun sendCache(m: String) {
        val match = Regex("Cache(\\d+)D(\\w+)").find(m) ?: return send("InfoERROR")
        val rows = tracks["${match.groupValues[1]}/${match.groupValues[2]}"].orEmpty()
        send("CacheInfo${rows.size}")
        rows.forEach { send(it) }
        send("CacheEND")
    }

    private fun saveTrack(collar: Collar, dateId: String) {
        tracks["${collar.code}/$dateId"] = ArrayList(collar.track)
        collar.track.clear()
    }

    private fun sendPosition(collar: Collar, row: String? = null) {
        handler.removeCallbacks(collar.tick)
        if (!collar.on || !linkUp()) return
        send(row ?: packet(collar))
        handler.postDelayed(collar.tick, collar.rate * 1000L)
    }

    private fun packet(c: Collar): String {
        val time = SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(Date(clockBase + SystemClock.uptimeMillis()))
        return """{"hunterAddr":$hunterAddress,"dogAddr":${c.address},"lat":${c.lat},"lon":${c.lon},""" +
            """"rssi":$RSSI,"dogBat":$collarBatteryPercent,"hunterBat":$batteryPercent,"id":${++c.packets},""" +
            """"forward":0,"cont":0,"st":${c.rate},"ba":0,"time":"$time","lamp":${c.lamp},"run":0}"""
    }

    private fun collar(address: Int, code: Int): Collar =
        collars.getOrPut(address) { Collar(address, code) }.also { if (code != 0) it.code = code }

    private fun num(m: String, key: String): Int? = Regex("$key(\\d+)").find(m)?.groupValues?.get(1)?.toInt()

    /** Passes everything on to the app's callback and looks at what the app writes. */
    private inner class Relay(private val target: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            target.onConnectionStateChange(gatt, status, newState)

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            if (gatt == this@HunterUnitStandIn.gatt) this@HunterUnitStandIn.mtu = mtu
            target.onMtuChanged(gatt, mtu, status)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = target.onServicesDiscovered(gatt, status)

        @Suppress("DEPRECATION")
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (gatt == this@HunterUnitStandIn.gatt) {
                notifying = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            }
            target.onDescriptorWrite(gatt, descriptor, status)
            // Collars that already have a position report to the newly connected app.
            if (notifying) collars.values.filter { it.lat != 0.0 }.forEach { handler.post(it.tick) }
        }

        @Suppress("DEPRECATION")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // Read before the app's callback writes its next chunk into the same characteristic.
            if (gatt == this@HunterUnitStandIn.gatt && characteristic.uuid == SerialSocket.WRITE_UUID) take(characteristic.value)
            target.onCharacteristicWrite(gatt, characteristic, status)
        }
    }

    companion object {
        const val REPLY_MS = 50L
        private const val RSSI = -70

        /**
         * Registers a unit named `HU-<code>` at [mac] with Robolectric's Bluetooth shadows: the
         * adapter is switched on, the device is offered to BLE scans and its GATT connections are
         * answered by the returned stand-in.
         */
        @JvmStatic
        fun install(context: Context, code: Int, mac: String): HunterUnitStandIn {
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
            val device = adapter.getRemoteDevice(mac)
            shadowOf(device).setName("HU-$code")
            val unit = HunterUnitStandIn(device)
            shadowOf(device).setGattConnectionInterceptor { unit.accept(it) }
            adapter.bluetoothLeScanner?.let {
                shadowOf(it).addScanResult(ScanResult(device, null, RSSI, SystemClock.elapsedRealtimeNanos()))
            }
            return unit
        }
    }
}
