/*
 * Asks the user to confirm deleting a group, with the dialog itself as the click handler for its
 * three views. Only the delete button notifies the listener, which is called before the dialog is
 * dismissed; tapping the background layout or cancel just closes it.
 */
package com.app.canandi.widgets.group

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.DialogDeleteGroupBinding

class DeleteGroupDialog(context: Context, themeResId: Int, val listener: OnDeleteDialogListener) :
    Dialog(context, themeResId), View.OnClickListener {

    private lateinit var binding: DialogDeleteGroupBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDeleteGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.deleteDialogLayout.setOnClickListener(this)
        binding.btnDeleteGroup.setOnClickListener(this)
        binding.btnDialogCancel.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Views are told apart by id; an id outside these three does nothing.
        when (v!!.id) {
            R.id.deleteDialogLayout -> {
                dismiss()
            }
            R.id.btnDeleteGroup -> {
                listener.onDeleteClicked()
                dismiss()
            }

            R.id.btnDialogCancel -> {
                dismiss()
            }
        }
    }


    interface OnDeleteDialogListener{
        fun onDeleteClicked()
    }
}
