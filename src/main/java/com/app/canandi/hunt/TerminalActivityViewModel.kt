package com.app.canandi.hunt

private const val GSM_FAST_END_SECONDS = 1
private const val GSM_ACK_CHECKS = 5
private const val GSM_ACK_CHECK_MS = 2_000L
private const val NOVI_PSI_MS = 30_000L
private const val GSM32_FETCH_MS = 5_000L
/**
 * The status codes are public and compared as plain Ints. Together they use 0 through 5 with no
 * gaps, so a new status needs a new number.
 */
const val GSM_COMMAND_ACKED = 1
const val GSM_COMMAND_FAILED = 3
const val GSM_COMMAND_NOT_ACKED = 2
const val GSM_COMMAND_SENT = 0
const val GSM_COMMAND_SENT_PRENOS = 5
const val GSM_COMMAND_SENT_V4 = 4
private const val GSM_FAST_END_TRIES = 3
private const val GSM_FAST_RENEW_MS = 60_000L
private const val GSM_FAST_SECONDS = 180
private const val GSM_FETCH_MS = 10_000L
private const val GSM_TICK_S = 1L
private const val PRENOS_MS = 5_000L
private const val PRENOS_NAJVISE = 100
private const val RAZMENA_MS = 2_000L
private const val RAZMENA_PAUZA_MS = 10_000L
private const val V4_FETCH_MS = 5_000L
