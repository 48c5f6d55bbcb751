/*
 * Asks how to end a hunt, with three buttons that each close the dialog: two report a different
 * stop choice to the listener and one only dismisses. Because setCancelable(false) is called, back
 * presses and outside taps do not close it, so the user must pick a button.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.databinding.DialogStopHuntBinding

class StopHuntDialog(context: Context, themeResId: Int, val listener: OnStopHuntListener) : Dialog(context, themeResId) {

    private lateinit var binding: DialogStopHuntBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogStopHuntBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        binding.btnCancelHunt.setOnClickListener{
            listener.onStopHuntWithoutTurnOffDevices()
            dismiss()
        }

        binding.btnDialogCancel.setOnClickListener {
            dismiss()
        }

        binding.btnCancelHuntTurnOff.setOnClickListener {
            listener.onStopHuntClicked()
            dismiss()
        }
    }

    interface OnStopHuntListener {
        fun onStopHuntWithoutTurnOffDevices()
        fun onStopHuntClicked()
    }

}
