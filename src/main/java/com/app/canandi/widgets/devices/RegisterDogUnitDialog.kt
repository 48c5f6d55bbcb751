/*
 * Offers a two-choice prompt, built on a shared two-button layout, to either register a new dog
 * unit or continue. onCreate relabels the layout's generic buttons and routes both to onClick.
 * onClick tells the listener which button was pressed and then dismisses the dialog.
 */
package com.app.canandi.widgets.devices

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.DialogOpenToolsBinding

open class RegisterDogUnitDialog(
    context: Context, themeResId: Int,
    val listener: OnRegisterUnitDialogListener
) : Dialog(context, themeResId), View.OnClickListener {

    interface OnRegisterUnitDialogListener {
        fun onRegisterNewClicked()
        fun onResumeClicked()
    }

    private lateinit var binding: DialogOpenToolsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOpenToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The layout's buttons have generic ids, so their texts are set here: the second choice
        // registers and the first continues.
        binding.btnChoiceTwo.text = context.getString(R.string.register_title)
        binding.tvChoiceMessage.text = context.getString(R.string.register_new_dog_unit)
        binding.btnChoiceOne.text = context.getString(R.string.continue_title)
        binding.btnChoiceTwo.setOnClickListener(this)
        binding.btnChoiceOne.setOnClickListener(this)
    }

    /**
     * The listener is called before dismiss, so the callback runs while the dialog is still
     * showing. Any other view matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnChoiceOne -> {
                listener.onResumeClicked()
                dismiss()
            }

            R.id.btnChoiceTwo -> {
                listener.onRegisterNewClicked()
                dismiss()
            }

        }
    }


}
