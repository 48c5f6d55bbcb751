/*
 * Offers two choices whose title and labels come from string resources. One onClick handler covers
 * both buttons and the root layout. The first button calls onFirstButtonClicked and the second
 * calls onSecondButtonClicked, and each then closes the dialog. Tapping the root layout closes it
 * with no callback.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.DialogImageChooserBinding

class ChooserDialog(context: Context, themeResId: Int, val listener: OnChooserListener) :
    Dialog(context, themeResId), View.OnClickListener {

    private lateinit var binding: DialogImageChooserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogImageChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The root and both buttons share this dialog as their listener, so onClick tells them
        // apart by view id.
        binding.rootImageChooser.setOnClickListener(this)
        binding.tvPickingDialogTitle.text = context.getString(R.string.dialog_chooser_device_message)
        binding.btnOne.text = context.getString(R.string.dialog_chooser_hunter_unit)
        binding.btnTwo.text = context.getString(R.string.dialog_chooser_dog_collar)
        binding.btnTwo.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Clicks from any other view id fall to the empty else branch and leave the dialog open.
        when(v!!.id){
            R.id.btnOne -> {
                listener.onFirstButtonClicked()
                dismiss()
            }
            R.id.btnTwo -> {
                listener.onSecondButtonClicked()
                dismiss()
            }
            R.id.rootImageChooser -> {
                dismiss()
            }
            else -> {

            }
        }
    }

    interface OnChooserListener{
        fun onFirstButtonClicked()
        fun onSecondButtonClicked()
    }
}
