/*
 * Shows a registration prompt that cannot be cancelled by touching outside it. The cancel button
 * and the back key both report a skip to the listener without closing the dialog, while the
 * continue button only closes it.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.databinding.DialogUnitRegistrationBinding

class UnitRegistrationDialog(
    context: Context, themeResId: Int,
    val listener: OnSkipRegistrationListener
) : Dialog(context, themeResId) {

    private lateinit var binding: DialogUnitRegistrationBinding

    interface OnSkipRegistrationListener {
        fun onSkipRegistrationClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUnitRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside touches cannot close the dialog, so the user leaves it only through the buttons
        // or the back key.
        setCancelable(false)
        binding.btnCancel.setOnClickListener {
            listener.onSkipRegistrationClicked()
        }
        binding.btnSkipRegistration.setOnClickListener {

        }
        binding.btnContinueRegistration.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This does not call super, so the back key never dismisses the dialog here and the listener
     * decides what follows.
     */
    override fun onBackPressed() {
        listener.onSkipRegistrationClicked()
    }

}
