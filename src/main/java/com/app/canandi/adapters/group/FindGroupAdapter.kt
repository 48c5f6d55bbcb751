/*
 * Lists hunt groups by name and passes the tapped HuntGroup object to OnGroupItemListener. Every
 * row uses one layout. onBindViewHolder fills in the name and sets the click listener each time a
 * row is bound, so a recycled row reports the group it now shows. updateList swaps in a new list
 * and redraws every row.
 */
package com.app.canandi.adapters.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.common.models.group.HuntGroup

import java.util.ArrayList

class FindGroupAdapter(
    var groups: ArrayList<HuntGroup>,
    val listener: OnGroupItemListener
) : RecyclerView.Adapter<FindGroupAdapter.FindGroupHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindGroupHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_layout_find_group_item, parent, false)
        return FindGroupHolder(view)
    }

    override fun onBindViewHolder(holder: FindGroupHolder, position: Int) {
        val group = groups[position]
        holder.setData(group)
        holder.groupFindItem.setOnClickListener {
            listener.onItemClicked(group)
        }
    }

    override fun getItemCount() = groups.size

    /**
     * Keeps the passed list itself rather than a copy. notifyDataSetChanged is needed because
     * RecyclerView does not watch the list for changes.
     */
    fun updateList(groups: ArrayList<HuntGroup>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    inner class FindGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvGroupName)
        val groupFindItem: ConstraintLayout = itemView.findViewById(R.id.groupFindItem)
        fun setData(group: HuntGroup) {
                tvName.text = group.name
        }
    }

    interface OnGroupItemListener {
        fun onItemClicked(huntGroup: HuntGroup)
    }
}
