/*
 * Runs a Bluetooth serial terminal for one device, given by MAC address in the fragment arguments.
 * It binds to and starts SerialService, opens a SerialSocket once the service is bound and the
 * fragment is resumed, writes outgoing commands and hands received bytes and status text to
 * TerminalViewModel. Commands arrive through the view model's komande flow, which onCreate
 * collects, and each one goes through send. The initialStart flag makes sure connect runs once per
 * instance, whichever of onResume or onServiceConnected sees both conditions first. onDestroy
 * detaches, disconnects and stops the service, and onDetach unbinds it.
 */
package com.app.canandi.terminal

import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.app.bluetooth.SerialListener
import com.app.bluetooth.SerialService
import com.app.bluetooth.SerialSocket
import com.app.canandi.fragments.BaseFragment
import com.app.canandi.R
import com.app.canandi.hunt.TerminalActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TerminalFragment : Hilt_TerminalFragment(R.layout.fragment_terminal), ServiceConnection,
    SerialListener {

    companion object {
        @JvmStatic
        fun newInstance(macAddress: String): TerminalFragment {
            val args = Bundle().apply {
                this.putString("macAddress", macAddress)
                this.putInt("mode", 2)
            }
            return TerminalFragment().apply { arguments = args }
        }

        @JvmStatic
        fun newInstance(macAddress: String, mode: Int): TerminalFragment {
            val args = Bundle().apply {
                this.putString("macAddress", macAddress)
                this.putInt("mode", mode)
            }
            return TerminalFragment().apply { arguments = args }
        }
    }

    private var deviceAddress: String? = null
    private var macAddress: String? = null
    private var socket: SerialSocket? = null
    private var service: SerialService? = null
    /**
     * Replaced in onViewCreated by the "mode" argument; if that key is missing, getInt returns 0
     * and no echo happens.
     */
    private var mode: Int = 2
    /**
     * Cleared just before the single connect call, so neither a later onResume nor a rebind opens
     * a second connection.
     */
    private var initialStart = true
    /**
     * Moves to Pending when connect starts, to True in onSerialConnect and back to False in
     * disconnect.
     */
    private var connected = Connected.False
    private val terminalViewModel: TerminalViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A socket exists from the start, and connect recreates it if disconnect has nulled it.
        socket = SerialSocket()
        // init is guarded inside the view model, so a recreated fragment does not start a second
        // repository collector.
        terminalViewModel.init()

        //  Slusaj komande na flowu
        lifecycleScope.launch {
            // The collection is tied to the fragment's lifecycleScope and ends when the fragment
            // is destroyed.
            terminalViewModel.komande.collect { komanda ->
                send(komanda)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If the service is already bound, as when returning from onStop, only the listener is
        // reattached. Otherwise the service is started explicitly, which keeps it running apart
        // from the binding until stopService in onDestroy.
        if (service != null) {
            service!!.attach(this)
            Log.i(TAG, "Attached...")
        } else try {
            activity?.startService(Intent(activity, SerialService::class.java))
        } catch (e: Exception) {
            Log.e(TAG, "onStart: ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "TERMINAL ADDRESS: $deviceAddress")
        Log.d(TAG, "onResume: $initialStart && ${service != null}")
        // Connecting needs both a bound service and a resumed fragment. If the binding comes
        // later, onServiceConnected makes the same check.
        if (initialStart && service != null) {
            initialStart = false
            activity?.runOnUiThread { this.connect() }
            Log.i(TAG, "Connecting...")
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {

        Log.d(TAG, "onDestroy: isConnected: $connected")

        // The listener is detached first, then the service and socket are closed, and then the
        // service started in onStart is stopped.
        service?.detach()
        destroyService()

        activity?.stopService(Intent(activity, SerialService::class.java))
        super.onDestroy()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "Attached...")
        // With BIND_AUTO_CREATE the service is created if needed, and the binder arrives later in
        // onServiceConnected.
        activity?.bindService(
            Intent(activity, SerialService::class.java),
            this,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onDetach() {
        try {
            activity?.unbindService(this)
        } catch (e: Exception) {
            Log.e(TAG, "onDetach: ${e.message}")
        }
        Log.i(TAG, "Detached...")
        super.onDetach()
    }

    /**
     *  ServiceConnection
     */
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        service = (binder as SerialService.SerialBinder).service
        if (initialStart && isResumed) {
            initialStart = false
            activity?.runOnUiThread { this.connect() }
            Log.i(TAG, "Connecting...")
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        service = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            val bundle = requireArguments()
            // connect reads deviceAddress, which here is set to the same value as macAddress.
            macAddress = bundle.getString("macAddress")
            deviceAddress = macAddress
            mode = bundle.getInt("mode")
        }
    }

    fun connect() {
        try {
            Log.d(TAG, "connect: try to connect to $deviceAddress ")
            // getRemoteDevice throws IllegalArgumentException for a malformed address. The catch
            // below reports that as a connect error.
            val device: BluetoothDevice = getBluetoothAdapter().getRemoteDevice(deviceAddress)
            val deviceName = if (device.name != null) device.name else device.address
            terminalViewModel.onReceivedData("Terminal connecting")
            connected = Connected.Pending
            service?.connect(this, "Connected to $deviceName")

            // The socket is rebuilt here because disconnect and destroyService set it to null.
            if (socket == null)
                socket = SerialSocket()
            // If service is still null, the NullPointerException from service!! is caught and
            // reported through onSerialConnectError.
            socket?.connect(requireContext(), service!!, device)

        } catch (e: Exception) {
            onSerialConnectError(e)
        }
    }

    fun disconnect() {
        if (service != null)
            service?.disconnect()
        if (socket != null)
            socket?.disconnect()

        // With socket null, send writes nothing until connect builds a new socket.
        socket = null
        connected = Connected.False
    }

    /**
     * Closes the same resources as disconnect but leaves connected unchanged. Called from
     * onDestroy.
     */
    fun destroyService() {
        if (service != null)
            service?.disconnect()
        if (socket != null)
            socket?.disconnect()

        socket = null
    }

    /**
     * Only creates a fresh socket and starts the service. The binding itself happens in onAttach.
     */
    fun bindService() {
        try {
            socket = SerialSocket()
            activity?.startService(Intent(activity, SerialService::class.java))

        } catch (e: Exception) {
            Log.e(TAG, "bindService: ${e.message}")
        }
    }

    fun send(message: String) {
        Log.e(TAG, "send: $message")
        // Runs only while an activity is attached; with activity null, the message is neither
        // written nor echoed.
        activity?.runOnUiThread {

            try {
                val spn = SpannableStringBuilder(message)
                // toByteArray uses UTF-8, so a non-ASCII character such as "č" becomes two bytes
                // on the wire.
                val data: ByteArray = message.toByteArray()

                if (socket != null) {
                    socket?.write(data)
                }

                // Echo happens only in modes 2 and 3; for example, mode 1 writes to the socket
                // without echoing.
                if ((mode == 2 || mode == 3))
                    sendDataToTerminalActivity(spn.toString())
            } catch (e: Exception) {
                onSerialIoError(e)
            }
        }
    }

    private fun receive(data: ByteArray) {
        // Decodes with the platform default charset, which is UTF-8 on Android.
        val str = String(data)
        terminalViewModel.onReceivedData(str)
    }

    private fun sendDataToTerminalActivity(data: String) {
        try {
            (activity as TerminalActivity).printData(data)
        } catch (e: Exception) {
        }
    }

    /**
     * SerialListener
     */
    override fun onSerialConnect() {
        connected = Connected.True
        terminalViewModel.onConnected()
        terminalViewModel.onReceivedData("Terminal connection successful")
    }

    override fun onSerialConnectError(e: java.lang.Exception?) {
        // Nothing is posted when the exception or its localized message is null.
        e?.localizedMessage?.also { err ->
            terminalViewModel.onReceivedData("Terminal connect error $err")
        }
    }

    override fun onSerialRead(data: ByteArray?) {
        receive(data!!)
    }

    override fun onSerialIoError(e: java.lang.Exception?) {
        e?.localizedMessage?.also { err ->
            terminalViewModel.onReceivedData("Terminal serial io error $err")
        }

        // Any write or read error closes the link, so later sends write nothing until connect runs
        // again.
        disconnect()
    }

    private enum class Connected {
        False, Pending, True
    }
}
