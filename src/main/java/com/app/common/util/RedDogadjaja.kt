package com.app.common.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Red jednokratnih događaja nad neograničenim kanalom; svaki događaj prima samo jedan kolektor.
 */
class RedDogadjaja<T> {
    private val red = Channel<T>(capacity = Channel.UNLIMITED)

    val dogadjaji: Flow<T> = red.receiveAsFlow()

    fun posalji(dogadjaj: T) {
        // With an unlimited buffer, trySend never waits. Events stay queued until a collector
        // receives them.
        red.trySend(dogadjaj)
    }
}
