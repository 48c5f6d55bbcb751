/*
 * Callback with a single no-argument notice that a dog was found.
 */
package com.app.canandi.interfaces.hunt

interface OnDogFoundListener {
    fun onDogFound()
}
