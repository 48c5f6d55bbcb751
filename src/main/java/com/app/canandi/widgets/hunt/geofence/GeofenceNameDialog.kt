/*
 * Asks for a geofence name and reports either the entered name or a cancel to its listener,
 * closing itself first in both cases. Cancel does no checking of the field.
 */
package com.app.canandi.widgets.hunt.geofence

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.app.canandi.R
import com.app.canandi.databinding.DialogGeofenceNameBinding

class GeofenceNameDialog(
    context: Context,
    themeResId: Int,
    val listener: OnCreateGeofenceDialogListener
) :
    Dialog(context, themeResId) {
    private lateinit var binding: DialogGeofenceNameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGeofenceNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnCreate.setOnClickListener {
            val geofenceName = binding.inputName.text.toString()
            // An empty field keeps the dialog open and shows a short toast, and nothing reaches
            // the listener.
            if(validateInput(geofenceName)){
                this.dismiss()
                listener.onCreateClicked(geofenceName)
            } else {
                Toast.makeText(context, context.getString(R.string.create_geofence_name_empty_message), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnDialogCancel.setOnClickListener {
            this.dismiss()
            listener.onCancelClicked()
        }
    }

    /**
     * Only an empty string fails, so a name made only of spaces is accepted.
     */
    private fun validateInput(value: String): Boolean {
        return (value.isNotEmpty())
    }

    interface OnCreateGeofenceDialogListener {
        fun onCreateClicked(name: String)
        fun onCancelClicked()
    }
}
