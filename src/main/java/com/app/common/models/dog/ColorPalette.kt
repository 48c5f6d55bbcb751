/*
 * Pairs a palette id with a resource id; dogId and selected stay mutable.
 */
package com.app.common.models.dog

class ColorPalette(val id: Int, val resource: Int) {
    var dogId = 0
    var selected = false
}
