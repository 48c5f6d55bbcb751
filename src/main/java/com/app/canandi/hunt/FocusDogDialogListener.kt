/*
 * Focuses the dog picked in the focus dialog and smoothly scrolls the focus dog list to that
 * position.
 */
package com.app.canandi.hunt

import com.app.canandi.widgets.hunt.FocusDogDialog

class FocusDogDialogListener(private val activity: TerminalActivity) : FocusDogDialog.OnFocusDialogListener {
    override fun onDogClicked(position: Int) {
        activity.focusDog(position)
        activity.binding.rvFocusDogs.smoothScrollToPosition(position)
    }
}
