/*
 * Request codes passed to ActivityCompat.requestPermissions for location prompts.
 */
package com.app.location

internal const val MY_BACKGROUND_LOCATION_REQUEST = 100
internal const val MY_FINE_LOCATION_REQUEST = 99
