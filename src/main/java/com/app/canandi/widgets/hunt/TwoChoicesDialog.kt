/*
 * A two-button dialog whose message, labels and colours depend on the type code given at
 * construction. onCreate picks the text for that type. The dialog is the click listener for both
 * buttons and the root layout, and onClick maps the clicked view id to a listener call carrying
 * the same type, then dismisses. A host showing several kinds can therefore tell the answers apart
 * by type.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.DialogOpenToolsBinding

class TwoChoicesDialog(
    context: Context,
    val type: Int,
    themeResId: Int,
    val listener: OnOpenToolsDialogListener
) : Dialog(context, themeResId), View.OnClickListener {

    private lateinit var binding: DialogOpenToolsBinding

    /**
     * TYPE_POI and any unmatched value have no branch in onCreate, so they keep the text from the
     * layout.
     */
    companion object {
        val TYPE_POI = 0
        val TYPE_GEOFENCE = 1
        val TYPE_TURN_OFF = 2
        val TYPE_DELETE_POIS = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOpenToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        when (type) {
            TYPE_GEOFENCE -> {
                binding.btnChoiceTwo.text = context.getString(R.string.dialog_add_geofence)
                binding.tvChoiceMessage.text = context.getString(R.string.dialog_geofence_title)
            }
            // For turn-off and delete, choice two is the red yes and choice one the no. For
            // example, type 2 with a tap on btnChoiceTwo calls onChoiceTwoClicked(2).
            TYPE_TURN_OFF -> {
                binding.tvChoiceMessage.text = context.getString(R.string.turn_off_collar_message)
                binding.btnChoiceTwo.text = context.getString(R.string.yes)
                binding.btnChoiceTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                binding.btnChoiceOne.text = context.getString(R.string.no)
                binding.btnChoiceOne.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            }
            TYPE_DELETE_POIS -> {
                binding.tvChoiceMessage.text = "Da li ste sigurni da želite da obrišete izabrane tačke od interesa?"
                binding.btnChoiceTwo.text = context.getString(R.string.yes)
                binding.btnChoiceTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                binding.btnChoiceOne.text = context.getString(R.string.no)
                binding.btnChoiceOne.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            }
        }

        binding.rootDialogOpen.setOnClickListener(this)
        binding.btnChoiceOne.setOnClickListener(this)
        binding.btnChoiceTwo.setOnClickListener(this)
    }

    override fun onClick(clickedView: View?) {
        // A view id other than these three makes no call and does not dismiss.
        when (clickedView!!.id) {
            R.id.btnChoiceOne -> {
                listener.onChoiceOneClicked(type)
                dismiss()
            }
            R.id.btnChoiceTwo -> {
                listener.onChoiceTwoClicked(type)
                dismiss()
            }
            R.id.rootDialogOpen -> {
                listener.onCancelDialog()
                dismiss()
            }
        }
    }

    interface OnOpenToolsDialogListener {
        fun onChoiceOneClicked(type: Int)
        fun onChoiceTwoClicked(type: Int)
        fun onCancelDialog()
    }

}
