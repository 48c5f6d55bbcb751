/*
 * Three screen modes: hunt preparation, active hunt, or neither.
 */
package com.app.canandi.hunt.data

enum class HuntMode {
    PREPARATION,
    HUNT,
    NONE
}
