/*
 * Defines event names, parameter keys and fixed values as compile-time string constants, grouped
 * by event.
 */
package com.app.common.models.events

const val EVENT_SET_LEAD_DOG_EVENT = "set_lead_dog"
const val EVENT_SET_LEAD_DOG_EVENT_PARAMETER = "lead_dog"

const val EVENT_CREATE_DOG_PROFILE = "create_dog_profile_init"
/**
 * The parameter key is shared, and the value changes from started to completed as profile creation
 * moves on.
 */
const val EVENT_CREATE_DOG_PROFILE_STARTED_PARAMETER = "create_dog_profile"
const val EVENT_CREATE_DOG_PROFILE_STARTED_VALUE = "started"
const val EVENT_CREATE_DOG_PROFILE_COMPLETED_VALUE = "completed"

const val EVENT_UNIT_PROGRAMMING = "unit_programming"
/**
 * The key text is unsuccessfully, so the event name alone does not say the outcome.
 */
const val EVENT_UNIT_PROGRAMMING_PARAMETER = "unsuccessfully"

/**
 * These two events come without parameter or value constants.
 */
const val EVENT_OFFLINE_REGION = "offline_region"
const val EVENT_OFFLINE_REGION_DOWNLOADED = "offline_region_downloaded"

const val EVENT_COMPASS_SCREEN = "compass"
const val EVENT_COMPASS_SCREEN_PARAMETER = "compass_screen"
const val EVENT_COMPASS_SCREEN_VALUE = "compass_started"

const val EVENT_TURN_OFF_COLLAR_MANUALLY = "turn_off_collar_event"
const val EVENT_TURN_OFF_COLLAR_MANUALLY_PARAMETER = "turn_off_collar"
const val EVENT_TURN_OFF_COLLAR_MANUALLY_VALUE = "turn_off_collar_triggered"

const val EVENT_HUNTER_UNIT_CONNECTION = "hunter_unit_disconnected"
/**
 * A single parameter key carries both status and mac.
 */
const val EVENT_HUNTER_UNIT_CONNECTION_PARAMETER = "status_and_mac"

/**
 * EVENT_NEW_POI has no parameter constant of its own; the two POI keys below are declared on their
 * own.
 */
const val EVENT_NEW_POI = "new_poi"

const val EVENT_POI_ACCESS_PARAMETER = "poi_access"
const val EVENT_POI_PARAMETER = "poi_type"

const val EVENT_CREATE_GROUP_LIMIT = "create_group"
const val EVENT_CREATE_GROUP_LIMIT_PARAMETER = "create_group_max_reached"
/**
 * Held as the string "3", not an Int, matching the other string values.
 */
const val EVENT_CREATE_GROUP_LIMIT_VALUE = "3"

const val EVENT_GPS_ALERT = "gps_coordinates_alert"
const val EVENT_GPS_ALERT_PARAMETER = "gps_coordinates"
