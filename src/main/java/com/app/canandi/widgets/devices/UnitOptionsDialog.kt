/*
 * Lists a unit's options in a RecyclerView and forwards taps to a listener typed as Any, which may
 * implement the dog-unit interface, the hunter-unit interface, or both. onCreate inflates the
 * layout, wires the optional turn-off button and gives OptionsAdapter the options with this dialog
 * as its callback. The adapter reports taps by position to onOptionClicked. There the tapped text
 * selects a GSM action; otherwise the position selects the action, and each call goes only to the
 * interfaces the listener actually implements.
 */
package com.app.canandi.widgets.devices

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.devices.OptionsAdapter
import com.app.canandi.databinding.DialogUnitOptionsBinding

class UnitOptionsDialog(
    val options: ArrayList<String>,
    val showButton: Boolean,
    context: Context,
    themeResId: Int,

    val listener: Any

) : Dialog(context, themeResId), OptionsAdapter.OnOptionListener {

    interface OnDogUnitOptionListener {
        fun onInfoClicked()
        /**
         * The GSM callbacks have empty defaults, so dog listeners need to override them only when
         * GSM options are offered.
         */
        fun onGsmThresholdClicked() {}
        fun onGsmPointPeriodClicked(fast: Boolean) {}

        fun onChangeNameClicked()
        fun onRefreshRateClicked()
        fun onOnAudibilityLevelClicked()
        fun onOnElectricityLevelClicked()
        fun onTurnOffClicked()
    }

    /**
     * Hunter listeners receive only positions 0 and 1; their other taps do nothing.
     */
    interface OnHunterUnitOptionListener {
        fun onInfoClicked()
        fun onChangeNameClicked()
    }

    private lateinit var binding: DialogUnitOptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUnitOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A tap that reaches the root layout itself closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
        if (showButton) {
            binding.btnTurnOff.visibility = View.VISIBLE
            // The cast is unchecked, so when showButton is true the listener must implement
            // OnDogUnitOptionListener. The dialog closes after turn-off is reported.
            binding.btnTurnOff.setOnClickListener {
                (listener as OnDogUnitOptionListener).onTurnOffClicked()
                dismiss()
            }
        } else {
            binding.btnTurnOff.visibility = View.GONE
        }

        initRecyclerView(OptionsAdapter(options, this))

    }

    private fun initRecyclerView(adapter: OptionsAdapter) {
        val manager = LinearLayoutManager(context)

        binding.rvOptions.layoutManager = manager
        binding.rvOptions.adapter = adapter


    }

    // GSM options are matched by their text; all other options by their position
    override fun onOptionClicked(position: Int) {
        // The text checks run first, so a GSM option is recognised at any index. For an
        // out-of-range position, getOrNull yields null, which matches no text and falls through to
        // the position checks. Option taps, unlike turn-off, do not dismiss the dialog.
        when {
            options.getOrNull(position) == context.getString(R.string.change_gsm_threshold) -> {
                if (listener is OnDogUnitOptionListener) {
                    listener.onGsmThresholdClicked()
                }
            }

            options.getOrNull(position) == context.getString(R.string.change_gsm_point_period) -> {
                if (listener is OnDogUnitOptionListener) {
                    listener.onGsmPointPeriodClicked(false)
                }
            }

            options.getOrNull(position) == context.getString(R.string.change_gsm_point_period_fast) -> {
                if (listener is OnDogUnitOptionListener) {
                    listener.onGsmPointPeriodClicked(true)
                }
            }

            else -> {
                // For example, with five plain options a tap at position 2 calls
                // onRefreshRateClicked, and positions above 4 match no branch and are ignored. A
                // GSM text placed at index 0 to 4 takes over that position's action.
                when (position) {
                    0 -> {
                        if (listener is OnDogUnitOptionListener) {
                            listener.onInfoClicked()
                        }
                        if (listener is OnHunterUnitOptionListener) {
                            listener.onInfoClicked()
                        }
                    }

                    1 -> {
                        if (listener is OnDogUnitOptionListener) {
                            listener.onChangeNameClicked()
                        }
                        if (listener is OnHunterUnitOptionListener) {
                            listener.onChangeNameClicked()
                        }

                    }

                    2 -> {

                        if (listener is OnDogUnitOptionListener) {
                            listener.onRefreshRateClicked()
                        }

                    }

                    3 -> {
                        if (listener is OnDogUnitOptionListener) {
                            listener.onOnAudibilityLevelClicked()
                        }
                    }

                    4 -> {
                        if (listener is OnDogUnitOptionListener) {
                            listener.onOnElectricityLevelClicked()
                        }
                    }
                }
            }

        }
    }

}
