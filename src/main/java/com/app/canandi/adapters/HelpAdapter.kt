/*
 * Shows one image per drawable resource id in helpImageIdList, inflated through view binding. A
 * tap on a row is reported to OnHelpItemListener with that row's position.
 */
package com.app.canandi.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutHelpItemBinding
import java.util.ArrayList

class HelpAdapter(val helpImageIdList: ArrayList<Int>, val listener: OnHelpItemListener) :
    RecyclerView.Adapter<HelpAdapter.HelpViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.list_layout_help_item, parent, false)
        return HelpViewHolder(ListLayoutHelpItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: HelpViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return helpImageIdList.size
    }

    inner class HelpViewHolder(val binding: ListLayoutHelpItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Entries are used directly as drawable resource ids, so each must be a valid one.
            binding.ivHelp.setImageResource(helpImageIdList[position])

            binding.root.setOnClickListener {
                // The position is captured at bind time; this adapter never moves or inserts rows,
                // so it matches the list index.
                listener.onHelpItemClicked(position)
            }
        }
    }

    interface OnHelpItemListener {
        fun onHelpItemClicked(currentPosition: Int)
    }
}
