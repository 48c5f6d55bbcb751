/*
 * Runs SerialSocket and SerialService together against the unit that HunterUnitStandIn installs
 * under the test's MAC address. Every SerialListener callback is appended to events as a short
 * string, so each test compares the whole callback sequence at once. idle() advances the main
 * looper by one second so that posted callbacks are delivered before the checks.
 */
package com.app.bluetooth

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import com.app.stubs.hunterunit.HunterUnitStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.app.canandi.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SerialSocketTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val mac = "00:11:22:33:44:55"
    private val unit = HunterUnitStandIn.install(context, 1234, mac)
    private val service = Robolectric.buildService(SerialService::class.java).create().get()
    private val events = ArrayList<String>()
    private val listener = object : SerialListener {
        override fun onSerialConnect() { events.add("connect") }
        override fun onSerialConnectError(e: Exception?) { events.add("connect error ${e?.message}") }
        override fun onSerialRead(data: ByteArray?) { events.add("read ${String(data!!)}") }
        override fun onSerialIoError(e: Exception?) { events.add("io error ${e?.message}") }
    }

    private fun connect(): SerialSocket {
        val device = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(mac)
        service.connect(listener, "Connected to ${device.name}")
        return SerialSocket().apply { connect(context, service, device) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun roundTripThroughServiceAndSocket() {
        val socket = connect()
        idle()
        assertEquals(listOf("connect"), events)

        socket.write("HA7FR3LN42".toByteArray())
        socket.write("ShowParams".toByteArray())
        // Events arriving while no listener is attached are kept for the next one.
        service.detach()
        idle()
        // Nothing new reaches the listener while it is detached, even after a second of looper
        // time.
        assertEquals(listOf("connect"), events)
        service.attach(listener)

        // The unit received each write as its own command, in order; reattaching delivered the
        // held reads at once, so no further idle is needed before events is checked.
        assertEquals(listOf("HA7FR3LN42", "ShowParams"), unit.received)
        assertEquals(
            listOf(
                "connect",
                "read HA7FR3LN42",
                "read HA7FR3LN42BW7SF10CR1",
                """read {"HA":"7","BatPercent":90.0}"""
            ),
            events
        )
        socket.disconnect()
        service.disconnect()
    }

    @Test
    fun connectFailureReachesListenerWithStatus() {
        // Set before connecting so the attempt fails; the listener then gets only the error
        // carrying that status, with no connect event.
        unit.failConnectStatus = 133
        val socket = connect()
        idle()
        assertEquals(listOf("connect error status 133"), events)
        socket.disconnect()
    }
}
