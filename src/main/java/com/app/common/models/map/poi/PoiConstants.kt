/*
 * Integer codes for point kinds; image and title lookups treat unlisted codes, including -1, as
 * other.
 */
package com.app.common.models.map.poi

val TYPE_NONE = -1
val TYPE_CAR = 0
val TYPE_OBJECT = 1
val TYPE_EQUIPMENT = 2
val TYPE_TRAIL = 3
val TYPE_HUNT_WAIT = 4
val TYPE_OTHER = 5
val TYPE_FEEDING_GROUND = 6
val TYPE_DRINKING_GROUND = 7
val TYPE_SALT_GROUND = 8
