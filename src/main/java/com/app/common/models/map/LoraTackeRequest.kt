/*
 * Request body that wraps only a list of LoraTacka points.
 */
package com.app.common.models.map

class LoraTackeRequest(
    val tacke: List<LoraTacka>
)
