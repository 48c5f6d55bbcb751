/*
 * Shows a list of title and info text pairs in a RecyclerView, with alternating row backgrounds.
 * The adapter inflates a row layout per holder and stores the parent's context. Each
 * InfoViewHolder then reads its item from the shared list by position. That stored context must be
 * set in onCreateViewHolder before any bind call uses it to load the gray drawable.
 */
package com.app.canandi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.common.models.UnitInfoItem

import java.util.ArrayList

class UnitInfoAdapter(val list: ArrayList<UnitInfoItem>) :
    RecyclerView.Adapter<UnitInfoAdapter.InfoViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder, which runs before any bind, so bind can read
     * it safely.
     */
    lateinit var context: Context

    inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvInfoTitle: TextView = itemView.findViewById(R.id.tvInfoTitle)
        private val tvInfo: TextView = itemView.findViewById(R.id.tvInfo)
        private val itemUnitInfo: ConstraintLayout = itemView.findViewById(R.id.itemUnitInfo)
        /**
         * Captured once per holder so that a recycled holder can restore its original background
         * after showing a gray row.
         */
        private val defaultBackground = itemUnitInfo.background

        fun bind(position: Int) {
            val infoModel = list[position]

            tvInfoTitle.text = infoModel.title
            tvInfo.text = infoModel.info

            // Even positions get the gray fill and odd ones revert, e.g. positions 0, 2, 4 are
            // gray while 1, 3 keep the default.
            if (position % 2 == 0) {
                itemUnitInfo.background = ContextCompat.getDrawable(context, R.color.gray_item)
            } else {
                itemUnitInfo.background = defaultBackground
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        context = parent.context
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.list_layout_unit_info_item, parent, false)
        return InfoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
