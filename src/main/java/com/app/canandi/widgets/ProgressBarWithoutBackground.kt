/*
 * Progress dialog that only overrides layoutId and passes its constructor arguments to
 * ProgressBarDialog unchanged.
 */
package com.app.canandi.widgets

import android.content.Context
import android.content.DialogInterface
import com.app.canandi.R

class ProgressBarWithoutBackground(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : ProgressBarDialog(context, cancelable, cancelListener) {

    override val layoutId: Int
        get() = R.layout.dialog_progress_bar_with_background
}
