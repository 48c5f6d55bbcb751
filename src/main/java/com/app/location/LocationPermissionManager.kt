/*
 * Checks and requests the background location permission for an activity and reports the check
 * through a callback. Below Android 10 (Q) there is no separate background permission, so the
 * check treats it as granted; from Q on it asks ActivityCompat and reports Denied or Granted.
 * Requests go through ActivityCompat.requestPermissions with the request codes from
 * LocationConstants, so the activity's onRequestPermissionsResult receives the user's answer.
 */
package com.app.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

class LocationPermissionManager(private val activity: Activity) {
    fun checkBackgroundLocationPermission(permissionResult: (PermissionResult) -> Unit) {
        when {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            } else {
                PackageManager.PERMISSION_GRANTED
            } != PackageManager.PERMISSION_GRANTED -> {
                permissionResult(PermissionResult.Denied)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else {
                PackageManager.PERMISSION_GRANTED
            } == PackageManager.PERMISSION_GRANTED -> {
                permissionResult(PermissionResult.Granted)
            }
            else -> {
                permissionResult(PermissionResult.Granted)
            }
        }
    }

    /**
     * Asks only for the background permission; the answer arrives later in the activity under
     * MY_BACKGROUND_LOCATION_REQUEST, not through the check callback.
     */
    fun requestBackgroundLocationPermission() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ),
            MY_BACKGROUND_LOCATION_REQUEST
        )
    }
    private fun requestFineLocationPermission() {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            MY_FINE_LOCATION_REQUEST
        )
    }
    /**
     * Outcomes passed to the check callback.
     */
    sealed class PermissionResult {
        object Granted : PermissionResult()
        object Denied : PermissionResult()
        object StartService : PermissionResult()
    }
}
