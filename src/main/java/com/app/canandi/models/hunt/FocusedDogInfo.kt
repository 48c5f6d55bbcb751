/*
 * Pairs an integer image reference with a string value to show.
 */
package com.app.canandi.models.hunt

class FocusedDogInfo(var infoImage: Int, var infoValue: String) {
}
