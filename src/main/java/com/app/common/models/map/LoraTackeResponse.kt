/*
 * Reply with primljeno and upisano counts, both zero when absent.
 */
package com.app.common.models.map

class LoraTackeResponse(
    val primljeno: Int = 0,
    val upisano: Int = 0
)
