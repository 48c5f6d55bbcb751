/*
 * Builds a dialog around a RecyclerView of threshold values, reusing the refresh-rate dialog and
 * row layouts. onCreate sets the title and makes the backdrop close the dialog. It then gives the
 * private Adapter the current value and a callback. A row tap runs onSelected with that row's
 * value and then dismisses. The values come from the constructor and default to
 * CanandiUnit.GSM_THRESHOLD_OPTIONS.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.DialogUnitRefreshRateBinding
import com.app.common.models.units.CanandiUnit

/**
 * Dialog for picking a GSM threshold in seconds, shown as a single-choice list.
 *
 * @param selected the currently chosen threshold in seconds (0 = default)
 */
class GsmThresholdDialog(
    private val selected: Int,
    context: Context,
    themeResId: Int,
    /** Optional override of the dialog title; defaults to the GSM threshold title string. */
    private val title: String? = null,
    /** Optional override of the selectable values; defaults to [OPTIONS]. */
    private val options: List<Int> = OPTIONS,
    private val onSelected: (seconds: Int) -> Unit
) : Dialog(context, themeResId) {

    companion object {
        /** The selectable values, in seconds. */
        val OPTIONS: List<Int> = CanandiUnit.GSM_THRESHOLD_OPTIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogUnitRefreshRateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A title passed in wins, and null falls back to the string resource.
        binding.tvTitle.text = title ?: context.getString(R.string.gsm_threshold_title)
        // Tapping the root layout closes the dialog without calling onSelected.
        binding.rootUnitRefreshRate.setOnClickListener { dismiss() }

        val layoutManager = LinearLayoutManager(context)
        binding.rvRefreshRate.layoutManager = layoutManager
        binding.rvRefreshRate.addItemDecoration(
            DividerItemDecoration(context, layoutManager.orientation)
        )
        // This lambda is the only path to onSelected. The caller is told before the dialog
        // dismisses.
        binding.rvRefreshRate.adapter = Adapter(selected, options) { value ->
            onSelected(value)
            dismiss()
        }
    }

    /**
     * The adapter holds no state of its own. selected only decides which rows show the check mark,
     * and nothing here changes it after a tap.
     */
    private class Adapter(
        val selected: Int,
        val values: List<Int>,
        val onSelect: (Int) -> Unit
    ) : RecyclerView.Adapter<Adapter.Holder>() {

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tvRefreshRateTitle)
            val checked: ImageView = view.findViewById(R.id.ivRefreshRateChecked)
            val layout: ConstraintLayout = view.findViewById(R.id.layoutRefreshRate)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_refresh_rate_item, parent, false)
            return Holder(view)
        }

        override fun getItemCount() = values.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val value = values[position]
            val ctx = holder.itemView.context
            // Zero gets the default label instead of a number. Any other value, for example 30, is
            // passed as the format argument of gsm_threshold_seconds.
            holder.title.text = if (value == 0)
                ctx.getString(R.string.gsm_threshold_default)
            else ctx.getString(R.string.gsm_threshold_seconds, value)
            // The check mark appears on every row equal to selected. A selected value missing from
            // the list marks no row, and a duplicated one marks several. GONE is set explicitly
            // because holders are recycled.
            holder.checked.visibility = if (value == selected) View.VISIBLE else View.GONE
            // Each bind replaces the listener, so a recycled row reports its current value.
            holder.layout.setOnClickListener { onSelect(value) }
        }
    }
}
