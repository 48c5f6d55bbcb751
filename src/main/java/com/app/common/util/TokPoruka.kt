package com.app.common.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tok jednokratnih poruka. Bez replay-a (kasniji subscriber ne vidi ranije poruke);
 * kada se bafer napuni, najstarije poruke se odbacuju.
 */
class TokPoruka<T>(kapacitet: Int = 512) {
    private val tok = MutableSharedFlow<T>(
        replay = 0,
        extraBufferCapacity = kapacitet,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val poruke: SharedFlow<T> = tok.asSharedFlow()

    fun posalji(poruka: T) {
        // tryEmit never suspends. With replay 0 and no subscribers, the message is lost. Slow
        // subscribers lose the oldest once `kapacitet` messages are pending.
        tok.tryEmit(poruka)
    }
}
