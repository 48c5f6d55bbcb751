/*
 * Holds shared string prefixes and integer tags: activity tags sit in the 10s and fragment tags in
 * the 20s.
 */
package com.app.canandi.main.data

const val PREFIX_HU = "hu"
const val PREFIX_DU = "du"

const val TAG_GROUP_ACTIVITY = 10
const val TAG_DOG_ACTIVITY = 11
const val TAG_TERMINAL_ACTIVITY = 12

const val TAG_GROUP_FRAGMENT_FIRST_TIME = 20
const val TAG_GROUP_FRAGMENT = 21
const val TAG_DOG_FRAGMENT = 22
const val TAG_UNIT_FRAGMENT = 23
