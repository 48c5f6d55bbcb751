package com.app.common.models.map

/// GSM zvonce: za jedinice koje nisu LORA-GSM hibrid ILI LORA-GSM hibrid KOJI JE LOST.
/// LORA-GSM hibrid koji je i dalje alive ne zvoni.
fun HuntDog.gsmVracaZvonce(sadaMs: Long, pocetakLovaMs: Long): Boolean =
    !isLoraGsmHybrid() || isLoraLost(sadaMs, pocetakLovaMs)

/**
 * True only for a new non-null gsm_status_at while online; the timestamp is stored even when
 * offline, so that report never fires again.
 */
fun HuntDog.novoGsmJavljanje(state: Gsm32UnitState): Boolean {
    val newTs = state.gsmStatusAt ?: return false
    if (newTs == gsmStatusAt) return false
    gsmStatusAt = newTs
    return state.gsmOnline
}

/// Returns true if the online state or the signal changed.
fun HuntDog.applyGsm32State(
    state: Gsm32UnitState
): Boolean {
    var changed = false
    if (gsmOnline != state.gsmOnline) {
        gsmOnline = state.gsmOnline
        changed = true
    }
    // An offline unit always gets signal 0; a null signal while online leaves gsmRssi unchanged.
    val newSignal = if (state.gsmOnline) state.gsmSignal else 0
    if (newSignal != null && gsmRssi != newSignal) {
        gsmRssi = newSignal
        changed = true
    }
    // per-device timing echo
    gsmPointPeriod = state.gsmPointPeriod
    gsmPointPeriodFast = state.gsmPointPeriodFast
    return changed
}
