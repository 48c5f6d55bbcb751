/*
 * These are key strings for stored app data. Changing a value leaves data saved under the old key
 * unreachable. Several are plain vals rather than const, so they are not compile-time constants.
 */
package com.app.canandirepository.common.constants

const val DATA_PREFERENCES_TAG = "data prefs"
const val SHARED_PREFERENCES_TAG = "global prefs"
val USER_HUNT_DATA = "huntData"
const val TOKEN_TAG = "token"
const val GROUPS_TAG = "groups title"
const val SELECTED_GROUP = "selected group"
const val DOG_TAG = "dog title"
const val HUNTER_TAG = "hunter title"
const val DOG_FIRST_TIME = "dog first time"
val GEOFENCE_UPDATE = "update geofence"
val POI_UPDATE = "update poi"
val GROUP_POI_DELETE = "group_pois_id"
val UNFINISHED_HUNT_DATA = "unfinished hunt data"
const val IS_EDITED = "isEdited"
val HUNT_HISTORY_TAG = "hunt history"
val LAYER_LIST = "layers"
const val REFRESH_RATE_LIST = "refresh rates"
const val UNIT_DATA = "unit data"
val COLOR_PALLETE = "colorPalette"
val DEMO_ACCESS = "demo_access"
