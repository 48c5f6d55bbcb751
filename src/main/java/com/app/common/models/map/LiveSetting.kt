/*
 * Five constants naming live settings, with ordinals in declaration order.
 */
package com.app.common.models.map

enum class LiveSetting {
    RATE,
    GSM_THRESHOLD,
    GSM_POINT_PERIOD,
    GSM_POINT_PERIOD_FAST,
    ELECTRICITY
}
