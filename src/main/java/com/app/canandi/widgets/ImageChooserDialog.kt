/*
 * Offers two choices in a dialog. btnOne calls onCameraClick and btnTwo calls onGalleryClick, each
 * followed by dismiss, while a tap on the root layout only dismisses.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.DialogImageChooserBinding

class ImageChooserDialog(context: Context,themeResId : Int,val listener : OnImageChooserListener) : Dialog(context, themeResId), View.OnClickListener {

    private lateinit var binding: DialogImageChooserBinding

    /**
     * The caller does the actual camera or gallery work, and the dialog only routes the tap to it.
     */
    interface OnImageChooserListener {
        fun onCameraClick()
        fun onGalleryClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogImageChooserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootImageChooser.setOnClickListener(this)
        binding.btnTwo.setOnClickListener(this)
        binding.btnOne.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each callback fires before dismiss, so the listener runs while the dialog is still
        // showing.
        when(v!!.id){
            R.id.btnOne->{
                listener.onCameraClick()
                dismiss()
            }
            R.id.btnTwo->{
                listener.onGalleryClick()
                dismiss()
            }
            R.id.rootImageChooser->{
                dismiss()
            }
        }
    }
}
