/*
 * Negative integer sentinels; the hunt adapter uses DEFAULT_GROUP_START_ID as its starting group
 * id.
 */
package com.app.canandi.main.groups.data

const val DEFAULT_GROUP_START_ID = -1
const val TAG_FIRST_TIME = -10
