/*
 * Shows one dialog that either asks for a new group's name or, when isGroup is false, asks for a
 * changed name, reusing the same layout with other texts. onCreate inflates the binding, adjusts
 * the labels, and wires the confirm button to pass the typed name to the listener and close;
 * cancel only closes.
 */
package com.app.canandi.widgets.group

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.R
import com.app.canandi.databinding.DialogCreateGroupBinding

class CreateGroupDialog(
    val isGroup: Boolean,
    context: Context,
    themeResId: Int,
    val listener: OnCreateGroupDialogListener
) :
    Dialog(context, themeResId) {

    private lateinit var binding: DialogCreateGroupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!isGroup) {
            binding.tvPickingDialogTitle.text = context.getString(R.string.update_name)
            binding.inputName.hint = context.getString(R.string.update_name_hint)
            binding.nameLayout.hint = ""
            binding.btnCreate.text = context.getString(R.string.update_name_change)
        }
        binding.btnCreate.setOnClickListener {
            val name = binding.inputName.text.toString()
            // An empty field keeps the dialog open and notifies nobody; any non-empty text, even
            // only spaces, is accepted.
            if (validateInput(name)) {
                listener.onCreateClicked(name)
                dismiss()
            }
        }

        binding.btnDialogCancel.setOnClickListener { dismiss() }

    }

    private fun validateInput(name: String): Boolean {
        return name.isNotEmpty()
    }


    interface OnCreateGroupDialogListener {
        fun onCreateClicked(name: String)
    }

}
