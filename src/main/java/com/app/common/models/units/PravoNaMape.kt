package com.app.common.models.units

/**
 * A `when` expression over this must cover all three values.
 */
enum class PravoNaMape { DOZVOLJENO, NIJE_POTREBNO, NEMA_PRAVO }
