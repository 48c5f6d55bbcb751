package com.app.common.models.map

/**
 * Pamti da ruta ne postoji, pa se do isteka pauze {@code pauzaMs} ne pita ponovo.
 */
class RutaNePostoji(private val pauzaMs: Long = 60_000L) {

    @Volatile
    private var doMs = 0L

    fun nePostoji(sadaMs: Long) = sadaMs < doMs

    fun zabelezi(sadaMs: Long) {
        // Each call restarts the pause, e.g. sadaMs 5000 gives doMs 65000.
        doMs = sadaMs + pauzaMs
    }
}
