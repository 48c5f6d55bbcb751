package com.app.bluetooth

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log

/**
 * Keeps the link to the hunter unit alive while screens come and go. It is the socket's listener
 * and hands every event on to the attached listener on the main thread. While none is attached
 * (between detach and attach) events are kept and delivered at the next attach. After disconnect
 * the socket's late events are dropped.
 */
class SerialService : Service(), SerialListener {

    inner class SerialBinder : Binder() {
        val service: SerialService get() = this@SerialService
    }

    private val binder = SerialBinder()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<(SerialListener) -> Unit>()
    private var listener: SerialListener? = null
    private var connected = false

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    /**
     * Called before the socket connects; from now on the socket's events reach this listener.
     */
    fun connect(listener: SerialListener, notificationMsg: String) {
        Log.i(TAG, notificationMsg)
        this.listener = listener
        connected = true
    }

    fun disconnect() {
        connected = false
        listener = null
        pending.clear()
    }

    fun attach(listener: SerialListener) {
        this.listener = listener
        val kept = ArrayList(pending)
        pending.clear()
        kept.forEach { it(listener) }
    }

    fun detach() {
        listener = null
    }

    private fun deliver(event: (SerialListener) -> Unit) {
        mainHandler.post {
            if (!connected) return@post
            val current = listener
            if (current != null) event(current) else pending.add(event)
        }
    }

    override fun onSerialConnect() = deliver { it.onSerialConnect() }

    override fun onSerialConnectError(e: Exception?) = deliver { it.onSerialConnectError(e) }

    override fun onSerialRead(data: ByteArray?) = deliver { it.onSerialRead(data) }

    override fun onSerialIoError(e: Exception?) = deliver { it.onSerialIoError(e) }

    companion object {
        private const val TAG = "SerialService"
    }
}
