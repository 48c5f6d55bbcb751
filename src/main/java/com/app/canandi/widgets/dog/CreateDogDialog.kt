/*
 * A themed dialog that builds its layout through view binding and sends its create and cancel
 * buttons to the caller's listener, closing itself after either callback.
 */
package com.app.canandi.widgets.dog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.databinding.DialogCreateDogBinding

class CreateDogDialog(context: Context, themeResId: Int, val listener: OnCreateDogDialogListener) : Dialog(context, themeResId) {

    private lateinit var binding : DialogCreateDogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogCreateDogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener runs first and the dialog dismisses after, so the callback still sees the
        // dialog showing.
        binding.btnCreate.setOnClickListener {
            listener.onCreateClicked()
            dismiss()
        }

        binding.btnDialogCancel.setOnClickListener {
            listener.onCancelCLicked()
            dismiss()
        }
    }

    interface OnCreateDogDialogListener{
        fun onCreateClicked()
        fun onCancelCLicked()
    }
}
