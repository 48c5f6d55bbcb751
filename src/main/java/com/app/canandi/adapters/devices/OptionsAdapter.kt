/*
 * Shows a list of option strings in a RecyclerView, one row per string, and reports taps.
 * onCreateViewHolder inflates each row through view binding, and onBindViewHolder gives the holder
 * the string at that position. The holder's click listener sends the row's adapter position, not
 * the string, back through OnOptionListener.
 */
package com.app.canandi.adapters.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.databinding.ListUnitOptionsItemBinding

import java.util.ArrayList

class OptionsAdapter(val options: ArrayList<String>, val listener: OnOptionListener) :
    RecyclerView.Adapter<OptionsAdapter.OptionsHolder>() {
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsHolder {
        context = parent.context
        val binding =
            ListUnitOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionsHolder, position: Int) {
        val unit = options[position]

        holder.bind(unit)
    }

    override fun getItemCount() = options.size

    inner class OptionsHolder(val binding: ListUnitOptionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(options: String) {
            binding.tvType.text = options
            // The position is read when the tap happens, so it matches the holder's current place
            // in the list; the listener has to look up options itself to get the string.
            binding.layoutOptionsItem.setOnClickListener { listener.onOptionClicked(adapterPosition) }
        }
    }

    interface OnOptionListener {
        fun onOptionClicked(position: Int)
    }
}
