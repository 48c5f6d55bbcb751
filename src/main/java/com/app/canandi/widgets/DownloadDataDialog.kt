/*
 * Shows a confirm-style dialog whose confirm button reports through OnDataDownloadListener and
 * then closes it. A tap on the outer root layout only closes it.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.DialogDownloadDataBinding

class DownloadDataDialog(context: Context, themeResId: Int,val listener : OnDataDownloadListener) :
    Dialog(context, themeResId), View.OnClickListener {

    private lateinit var binding: DialogDownloadDataBinding

    /**
     * The caller implements this. onContinueClicked runs only for the confirm button, and it runs
     * before dismiss.
     */
    interface OnDataDownloadListener {
        fun onContinueClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDownloadDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rootLayoutDownloadData.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A tap on the root layout dismisses with no callback, so the caller is not told when the
        // user leaves this way.
        when (v!!.id){
            R.id.rootLayoutDownloadData -> {
                dismiss()
            }
            R.id.btnConfirm -> {
                listener.onContinueClicked()
                dismiss()
            }
        }
    }
}
