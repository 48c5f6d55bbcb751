/*
 * Callback that receives a changed date in two separate string forms.
 */
package com.app.canandi.interfaces

interface OnDateChangeListener {
    fun onDateChanged(date: String, serverDate: String)
}
