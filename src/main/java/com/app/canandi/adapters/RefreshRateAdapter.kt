/*
 * Lists refresh rates in seconds, with a checkmark on the rate equal to selected. It reports the
 * tapped rate value, not its position, to the listener. Rows read their unit text through the
 * context stored by onCreateViewHolder, so binding depends on that call having run for the holder.
 */
package com.app.canandi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R

/**
 * selected is read-only, so the checked row stays the same for this adapter's whole life.
 */
class RefreshRateAdapter(
    val selected: Int,
    val rates: ArrayList<Int>,
    val listener: OnRefreshRateListener
) : RecyclerView.Adapter<RefreshRateAdapter.RefreshRateHolder>() {

    interface OnRefreshRateListener {
        fun onRateSelected(value: Int)
    }

    inner class RefreshRateHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val tvRefreshRateTitle: TextView = itemView.findViewById(R.id.tvRefreshRateTitle)
        private val ivRefreshRateChecked: ImageView =
            itemView.findViewById(R.id.ivRefreshRateChecked)
        val layoutRefreshRate: ConstraintLayout = itemView.findViewById(R.id.layoutRefreshRate)

        fun bind(selected: Int, rate: Int) {

            // For a rate of 30, this gives "30 " followed by the R.string.seconds text.
            tvRefreshRateTitle.text = """$rate ${context.getString(R.string.seconds)}"""
            if (selected == rate) {
                ivRefreshRateChecked.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE means the checkmark takes no space on unselected
                // rows.
                ivRefreshRateChecked.visibility = View.GONE
            }
        }
    }

    lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RefreshRateHolder {
        context = parent.context
        return RefreshRateHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_refresh_rate_item, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: RefreshRateHolder,
        position: Int
    ) {
        holder.bind(selected, rates[position])
        holder.layoutRefreshRate.setOnClickListener { listener.onRateSelected(rates[position]) }
    }

    override fun getItemCount(): Int {
        return rates.size
    }

}
