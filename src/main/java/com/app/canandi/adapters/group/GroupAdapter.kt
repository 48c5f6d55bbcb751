/*
 * Lists hunt groups using two row layouts and passes the tapped HuntGroup to OnGroupItemListener.
 * getItemViewType picks the type from the group's isSelected flag, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder checks the holder's class before filling it and attaching
 * the listener. Private groups show defaultName instead of name, and plain rows are also coloured
 * by whether userId matches the group's ownerId.
 */
package com.app.canandi.adapters.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.common.models.group.HuntGroup

import java.util.ArrayList

class GroupAdapter(
    val userId: Int,
    var groups: ArrayList<HuntGroup>,
    val listener: OnGroupItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context
    private val TYPE_ITEM = 1
    private var TYPE_SELECTED_ITEM = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val holder: RecyclerView.ViewHolder
        // Any view type other than TYPE_ITEM, which in practice means TYPE_SELECTED_ITEM (0), gets
        // the selected layout.
        if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_group_item, parent, false)
            holder = GroupHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_group_selected_item, parent, false)
            holder = SelectedGroupHolder(view)
        }
        return holder
    }

    /**
     * The listener is set again on every bind so that a recycled holder reports the group at its
     * new position. The two holder classes are separate, so at most one of the is-checks matches.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = groups[position]
        if (holder is GroupHolder) {
            holder.setData(group)
            holder.groupItem.setOnClickListener {
                listener.onItemClicked(group)
            }
        }
        if (holder is SelectedGroupHolder) {
            holder.setData(group)
            holder.selectedItem.setOnClickListener {
                listener.onItemClicked(group)
            }
        }
    }

    override fun getItemCount() = groups.size

    /**
     * The type is read from the group at bind time, so changing isSelected only takes effect after
     * a change notice such as updateList. For example, a selected group at position 3 returns 0
     * and gets a SelectedGroupHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (groups[position].isSelected)
            TYPE_SELECTED_ITEM
        else
            TYPE_ITEM
    }

    class SelectedGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSelectedItemName: TextView = itemView.findViewById(R.id.tvSelectedItemName)
        val selectedItem: ConstraintLayout = itemView.findViewById(R.id.selectedItem)
        fun setData(group: HuntGroup) {
            if (group.isPrivate) {
                tvSelectedItemName.text = group.defaultName
            } else {
                tvSelectedItemName.text = group.name
            }
        }
    }

    fun updateList(groups: ArrayList<HuntGroup>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    inner class GroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvGroupName)
        val groupItem: ConstraintLayout = itemView.findViewById(R.id.groupItem)
        val rootGroupItem: ConstraintLayout = itemView.findViewById(R.id.rootGroupItem)

        fun setData(group: HuntGroup) {
            if (group.isPrivate) {
                tvName.text = group.defaultName
            } else {
                tvName.text = group.name
            }

            // Both branches set a background, so a recycled row never keeps the previous group's
            // colour. Groups owned by this userId get yellow, and all others get gray.
            if (userId == group.ownerId) {
                rootGroupItem.setBackgroundResource(R.drawable.layout_background_yellow_rounded)
            } else {
                rootGroupItem.setBackgroundResource(R.drawable.layout_background_gray_rounded_solid)
            }
        }
    }

    interface OnGroupItemListener {
        fun onItemClicked(huntGroup: HuntGroup)
    }
}
