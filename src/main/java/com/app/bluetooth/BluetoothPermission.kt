package com.app.bluetooth

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * From Android 12 on, talking to a device needs BLUETOOTH_CONNECT; before that the install-time
 * BLUETOOTH permission is enough.
 */
fun isBluetoothPermissionGranted(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
        context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED

// Same JVM signature as the plain form, hence its own JVM name.
@JvmName("isBluetoothPermissionGrantedFor")
fun Context.isBluetoothPermissionGranted(): Boolean = isBluetoothPermissionGranted(this)
