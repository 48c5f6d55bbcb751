/*
 * A confirm-or-cancel dialog about turning on GPS. Only confirm reaches the listener, and cancel
 * just closes it.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.databinding.DialogTurnOnGpsBinding

class TurnOnGpsDialog(
    context: Context,
    themeResId: Int,
    val listener: OnTurnOnGpsDialogListener
) : Dialog(context, themeResId) {

    private lateinit var binding: DialogTurnOnGpsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTurnOnGpsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener {
            // dismiss runs before onConfirmClicked, so the listener is called after the dialog has
            // begun closing.
            dismiss()
            listener.onConfirmClicked()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    interface OnTurnOnGpsDialogListener {
        fun onConfirmClicked()
    }

}
