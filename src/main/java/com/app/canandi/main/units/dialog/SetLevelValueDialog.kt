/*
 * A dialog for stepping a numeric level between 1 and 20, starting from the unit's
 * handleElectricityLevel result. The up and down buttons edit the displayed text directly, and
 * that text is the only state. Set parses the text, checks the range and passes the value to the
 * listener before dismissing.
 */
package com.app.canandi.main.units.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.databinding.DialogUnitUpdateLevelBinding
import com.app.canandi.main.units.SettingsLevelAdapter
import com.app.common.models.units.CanandiUnit

class SetLevelValueDialog(
    val canandiUnit: CanandiUnit,
    context: Context, themeResId: Int,
    val listener: OnLevelChangedListener
) : Dialog(context, themeResId), SettingsLevelAdapter.OnLevelListener {

    interface OnLevelChangedListener {
        fun onLevelChanged(value: Int)
    }

    private lateinit var binding : DialogUnitUpdateLevelBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DialogUnitUpdateLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initial textview value
        binding.tvValue.text = "${canandiUnit.handleElectricityLevel()}"


        // up button
        binding.btnIncreaseValue.setOnClickListener {
            // Text that is not a number parses to null and matches no branch, so nothing changes;
            // the range stops increments at 20, e.g. 19 becomes 20 and 20 stays 20.
            val value = binding.tvValue.text.toString().toIntOrNull()
            when (value){
                in 1..19 -> {
                    binding.tvValue.text = "${(value!! + 1)}"
                }
            }
        }

        // down button
        binding.btnDecreaseValue.setOnClickListener {
            val value = binding.tvValue.text.toString().toIntOrNull()
            when(value){
                in 2..20 -> {
                    binding.tvValue.text = "${(value!! - 1)}"
                }
            }
        }

        binding.btnSet.setOnClickListener {
            val value = binding.tvValue.text.toString().toIntOrNull()
            if ((value != null) && validateInput(value)) {
                listener.onLevelChanged(value)
                this.dismiss()
            } else {
                // Out-of-range or unparsable text keeps the dialog open and shows an error on the
                // field.
                binding.tvValue.error = "Invalid value"
            }
        }

        binding.btnDialogCancel.setOnClickListener {
           this.dismiss()
        }



        // swallow clicks on the background so the dialog stays open
        binding.rootUnitRefreshRate.setOnClickListener{

        }
    }

    override fun onLevelSelected(value: Int) {
        listener.onLevelChanged(value)
        this.dismiss()
    }

    /**
     * This is the same 1 to 20 range the step buttons keep, inclusive at both ends.
     */
    private fun validateInput(value: Int): Boolean {
        return value in 1..20
    }
}
