/*
 * Asks whether to download a map. The cancel and download buttons each report to
 * OnDownloadMapDialogListener, and a tap on any of the three clickable views closes the dialog.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.DialogMapDownloadBinding

class MapDownloadDialog(context: Context,themeResId : Int,val listener : OnDownloadMapDialogListener) : Dialog(context, themeResId),
    View.OnClickListener {
    private lateinit var binding: DialogMapDownloadBinding

    interface OnDownloadMapDialogListener {
        fun onCancelClicked()
        fun onDownloadClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMapDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootMapDownload.setOnClickListener(this)
        binding.btnDialogCancel.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dismiss comes first, so every handled tap closes the dialog, and the listener runs only
        // afterwards. A tap on the root layout matches no branch below and reaches no callback.
        dismiss()
        when (v!!.id) {
            binding.btnDialogCancel.id -> {
                listener.onCancelClicked()
            }

            R.id.btnDownload -> {
                listener.onDownloadClicked()
            }
        }
    }
}
