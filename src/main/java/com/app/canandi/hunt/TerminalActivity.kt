package com.app.canandi.hunt

// min vreme pre ponovnog povezivanja
private const val RECONNECT_MIN_MS = 5 * 1000L
