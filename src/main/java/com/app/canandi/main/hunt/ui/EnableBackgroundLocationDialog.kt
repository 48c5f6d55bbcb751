/*
 * Shows a themed dialog that asks whether to enable background location and reports the answer to
 * the owner through a listener. Each button calls one listener method and then dismisses. Closing
 * the dialog by back press calls neither method.
 */
package com.app.canandi.main.hunt.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.databinding.DialogBackgroundLocationPermissionBinding

class EnableBackgroundLocationDialog(context: Context, themeResId: Int, val listener: OnBackgroundLocationDialogListener) :
    Dialog(context, themeResId) {
    private lateinit var binding : DialogBackgroundLocationPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated in onCreate, so binding exists only after the dialog has first
        // been shown.
        binding = DialogBackgroundLocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCreate.setOnClickListener{
            listener.onBackgroundPermissionRequested()
            dismiss()
        }

        binding.btnDialogCancel.setOnClickListener{
            listener.startWithoutPermission()
            dismiss()
        }
    }

    /**
     * The owner supplies this; it decides what requesting the permission, or carrying on without
     * it, actually does.
     */
    interface OnBackgroundLocationDialogListener{
        fun onBackgroundPermissionRequested()
        fun startWithoutPermission()
    }
}
