/*
 * Runs a foreground service for as long as a hunt lasts, showing an ongoing low-importance
 * notification and holding a partial wake lock so the CPU keeps running. Callers start it through
 * pokreni with a flag saying whether a hunting unit is in use. onStartCommand passes that flag to
 * uPrviPlan, which builds the notification and picks foreground service types from the granted
 * permissions. budanProcesor then acquires the wake lock. The wakeLock field is the only shared
 * state: it is set on start and released in onDestroy, which zaustavi triggers.
 */
package com.app.canandi.hunt

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.canandi.R

/**
 * Servis u prvom planu koji živi koliko i lov. Drži obaveštenje u traci
 * i WakeLock, za dugačke lovove.
 */
class HuntService : Service() {

    /**
     * Set by budanProcesor and cleared in onDestroy; null while no lock has been created.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Binding is refused; the service is only started and stopped.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra counts as false, so the connected-device type is not
        // requested.
        val sa = intent?.getBooleanExtra(SA_LOVACKOM_JEDINICOM, false) ?: false

        uPrviPlan(sa)
        budanProcesor()

        // If the system kills the process, the service is not recreated afterwards.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Only a lock that is still held is released, so one that already expired through its
        // timeout is left alone.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        super.onDestroy()
    }

    private fun uPrviPlan(saLovackomJedinicom: Boolean) {
        val obavestenje = napraviObavestenje()

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val vrsta = vrsta(saLovackomJedinicom)
                // For example, on Q or later with no location permission and no hunting unit,
                // vrsta returns 0, so the service stops instead of entering the foreground.
                if (vrsta == 0) {
                    // nema nijedne dozvole za tip servisa — servis se ne pokreće
                    Log.e(TAG, "nema dozvola za servis u prvom planu")
                    stopSelf()
                    return
                }
                startForeground(OBAVESTENJE, obavestenje, vrsta)
            } else {
                startForeground(OBAVESTENJE, obavestenje)
            }
            Log.d(TAG, "lov u prvom planu, lovacka jedinica: $saLovackomJedinicom")
        } catch (e: Exception) {
            // prvi plan nije dozvoljen — servis se gasi
            Log.e(TAG, "startForeground: ${e.message}")
            stopSelf()
        }
    }

    /**
     * Tipovi servisa u prvom planu za koje imamo dozvole; 0 ako nijedan.
     */
    private fun vrsta(saLovackomJedinicom: Boolean): Int {
        var v = 0
        if (ima(Manifest.permission.ACCESS_FINE_LOCATION) ||
            ima(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // Types are bit flags joined with or; fine location plus a unit with Bluetooth
            // permission gives LOCATION or CONNECTED_DEVICE.
            v = v or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        }

        // Below S, BLUETOOTH_CONNECT is not a runtime permission, so it counts as granted.
        val bluetoothImaDozvolu = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ima(Manifest.permission.BLUETOOTH_CONNECT)
        // connectedDevice samo uz lovačku jedinicu i dozvolu za Bluetooth
        if (saLovackomJedinicom && bluetoothImaDozvolu) {
            v = v or ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
        }
        return v
    }

    private fun ima(dozvola: String): Boolean =
        ContextCompat.checkSelfPermission(this, dozvola) == PackageManager.PERMISSION_GRANTED

    private fun budanProcesor() {
        // Repeated start commands keep the existing lock instead of creating another one.
        if (wakeLock?.isHeld == true) return

        val pm = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "canandi:lov").apply {
            // Without reference counting, one release frees the lock no matter how many times it
            // was acquired.
            setReferenceCounted(false)
            // ne u nedogled: WakeLock se sam otpušta posle najdužeg trajanja
            acquire(WAKE_LOCK_NAJDUZE_MS)
        }
    }

    private fun napraviObavestenje(): Notification {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val kanal = NotificationChannel(
            KANAL,
            getString(R.string.hunt_service_channel),
            // LOW = vidi se, ali bez zvuka i bez iskakanja
            NotificationManager.IMPORTANCE_LOW,
        ).apply { setShowBadge(false) }
        // Recreating an existing channel with the same values does nothing, so this runs safely on
        // every start.
        nm.createNotificationChannel(kanal)

        // dodir na obaveštenje otvara aplikaciju
        val natrag = packageManager.getLaunchIntentForPackage(packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        }
        // If the package has no launch intent, otvori is null and tapping the notification does
        // nothing.
        val otvori = natrag?.let {
            PendingIntent.getActivity(
                this, 0, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        return NotificationCompat.Builder(this, KANAL)
            .setSmallIcon(R.drawable.ic_dog)
            .setContentTitle(getString(R.string.hunt_service_title))
            .setContentText(getString(R.string.hunt_service_text))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(otvori)
            .build()
    }

    companion object {
        private const val TAG = "HuntService"
        private const val KANAL = "canandi_lov_u_toku"
        /**
         * Fixed id, so every start replaces the same notification instead of adding another.
         */
        private const val OBAVESTENJE = 4711
        private const val SA_LOVACKOM_JEDINICOM = "saLovackomJedinicom"

        // 16 sati
        private const val WAKE_LOCK_NAJDUZE_MS = 16 * 60 * 60 * 1000L

        fun pokreni(context: Context, saLovackomJedinicom: Boolean) {
            try {
                // This uses startService rather than startForegroundService; any exception, for
                // example one thrown when starting from the background, is only logged.
                context.startService(
                    Intent(context, HuntService::class.java)
                        .putExtra(SA_LOVACKOM_JEDINICOM, saLovackomJedinicom)
                )
            } catch (e: Exception) {
                Log.e(TAG, "pokreni: ${e.message}")
            }
        }

        fun zaustavi(context: Context) {
            // Stopping the service leads to onDestroy, which releases the wake lock.
            context.stopService(Intent(context, HuntService::class.java))
        }
    }
}
