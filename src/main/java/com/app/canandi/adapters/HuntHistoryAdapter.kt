/*
 * Lists finished hunts with a formatted start date, a duration and, when one can be derived, the
 * hunter unit code, plus a delete button on each row. Taps and deletes go to the two callbacks
 * with the holder's current adapter position, and the caller does any removal. update replaces the
 * whole data set in place.
 */
package com.app.canandi.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutHistoryHuntBinding
import com.app.canandi.huntHistory.getDateFromHunt
import com.app.canandi.huntHistory.getHuntDuration
import com.app.common.models.map.Hunt
import com.app.common.models.map.oznakaLovackeJedinice

class  HuntHistoryAdapter(private val huntHistory:ArrayList<Hunt>, val onClickCallback: (Int,Hunt)-> Unit, val onDeleteCallback: (Int)->Unit):
    RecyclerView.Adapter<HuntHistoryAdapter.HuntHistoryHolder>() {

    /**
     * Assigned in onCreateViewHolder and read in bind to fetch the format strings.
     */
    lateinit var context: Context

    inner class HuntHistoryHolder(val binding:ListLayoutHistoryHuntBinding): RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatMatches")
        fun bind(hunt: Hunt) {
            binding.apply {

                // Every hunt shown must have startTime and endTime set, because the !!
                // dereferences here and below throw a NullPointerException otherwise.
                tvHuntStartDate.text = String.format(context.getString(R.string.hunt_history_start_date),getDateFromHunt(hunt.startTime!!))
                tvHuntDuration.text = String.format(context.getString(R.string.hunt_history_duration),getHuntDuration(hunt.startTime!!,hunt.endTime!!))
                val hunterUnitCode = oznakaLovackeJedinice(hunt.hunterCanandiUnitData)
                // The unit line is hidden when no code is derived, so a recycled row does not keep
                // the previous hunt's unit text.
                tvHunterUnit.isVisible = hunterUnitCode != null
                if (hunterUnitCode != null) {
                    tvHunterUnit.text = String.format(context.getString(R.string.hunt_history_hunter_unit),hunterUnitCode)
                }

                itemHuntHistory.setOnClickListener {
                    // adapterPosition is read when the row is clicked, not at bind time, so it
                    // follows the row after items above it move.
                    onClickCallback(adapterPosition,hunt)
                }

                btnDelete.setOnClickListener {
                    onDeleteCallback(adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HuntHistoryHolder {
        context = parent.context
        val binding = ListLayoutHistoryHuntBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HuntHistoryHolder(binding)
    }

    override fun onBindViewHolder(holder: HuntHistoryHolder, position: Int) {
        val currentItem = huntHistory[position]
        holder.bind(currentItem)
    }

    override fun getItemCount() = huntHistory.size

    fun update(huntHistory: List<Hunt>) {
        // Clears and refills the list passed to the constructor, so outside references to that
        // list see the new contents; every row is then rebound.
        this.huntHistory.clear()
        this.huntHistory.addAll(huntHistory)
        notifyDataSetChanged()
    }
}
