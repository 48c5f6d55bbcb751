/*
 * A non-cancelable dialog that lists the hunt's units and decides whether the hunt may start. Both
 * buttons go through SingleClickListener into performClick. The cancel button stays disabled for
 * the first 1.5 seconds. Start runs its checks on currentUnits, which updateList replaces together
 * with the adapter's data, so the checks and the rows always describe the same list.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.adapters.CheckUnitAdapter
import com.app.canandi.databinding.DialogCheckHuntDeviceBinding
import com.app.canandi.models.hunt.HuntUnit
import com.app.common.models.units.CanandiUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckUnitDialog(
    context: Context, themeResId: Int,
    val units: ArrayList<HuntUnit>,
    val listener: OnCheckUnitDialogListener
) : Dialog(context, themeResId), SingleClickListener.OnIntervalClickListener {

    private lateinit var binding: DialogCheckHuntDeviceBinding
    /**
     * Built at construction with the initial list, before onCreate attaches it to the
     * RecyclerView.
     */
    val adapter = CheckUnitAdapter(units)
    private var currentUnits: List<HuntUnit> = units

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCheckHuntDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val llm = LinearLayoutManager(context)
        binding.rvCheckDevice.layoutManager = llm
        binding.rvCheckDevice.adapter = adapter

        // Decided once from the initial units, and not refreshed by updateList.
        binding.textView21.isVisible = units.any { it.canandiUnit?.type == CanandiUnit.TYPE_HU }
        // Back and outside taps cannot close the dialog. It closes itself only after a successful
        // start, otherwise the listener has to close it.
        setCancelable(false)
        binding.btnStartHunt.setOnClickListener(SingleClickListener(this))
        binding.btnCancelHunt.setOnClickListener(SingleClickListener(this))
        binding.btnCancelHunt.isEnabled = false

        // Enable the cancel button after 1.5 seconds
        CoroutineScope(Dispatchers.Main).launch {
            enableCancelButton()
        }
    }

    private suspend fun enableCancelButton() {
        // delay suspends without blocking the main thread, so the dialog stays responsive while
        // cancel is still disabled.
        delay(1500)
        binding.btnCancelHunt.isEnabled = true
    }

    override fun performClick(v: View?) {
        when (v!!.id) {
            R.id.btnStartHunt -> {
                // Only the first unit of TYPE_HU is checked. With no such unit the first check
                // passes.
                val hu = currentUnits.firstOrNull { it.canandiUnit?.type == CanandiUnit.TYPE_HU }
                val isWrongGsm = currentUnits.any { it.canandiUnit?.isGsmOnly == true && !it.isActive }
                // Order matters: if the HU is inactive and a GSM-only unit is inactive too, only
                // the HU message appears.
                if (hu != null && !hu.isActive) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.hunt_must_have_active_hu),
                        Toast.LENGTH_SHORT,
                    ).show()
                } else if (isWrongGsm) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.hunt_must_have_alive_gsm),
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    // The listener is told before the dialog is dismissed.
                    listener.onStartHuntClicked()
                    dismiss()
                }
            }
            // Cancel does not dismiss the dialog, so the listener is responsible for closing it.
            R.id.btnCancelHunt -> listener.onCancelHuntClicked()
        }
    }

    /**
     * The adapter and the start checks in performClick both get the new list.
     */
    fun updateList(units: ArrayList<HuntUnit>) {
        currentUnits = units
        adapter.updateList(units)
    }

    interface OnCheckUnitDialogListener {
        fun onStartHuntClicked()
        fun onCancelHuntClicked()
    }

}
