/*
 * Mutable state behind the hunter unit widget, which the view model posts through LiveData.
 */
package com.app.canandi.hunt.data

class HunterWidgetData {
    var groupName = ""
    var battery: Double? = null
    var isConnected = false
    var dogsSize = 0
    var time = "00:00"
}
