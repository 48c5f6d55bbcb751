/*
 * Shows a group's members as a mixed RecyclerView list of member rows, pending-member rows,
 * section titles, an add-member button and a footer. getItemViewType turns each
 * HunterGroupItem.type into one of the private view-type codes, and onCreateViewHolder inflates
 * the layout for that code. onBindViewHolder then fills the holder and wires its clicks to the
 * OnHunterListListener. currentUserId, set through setUser, is read by both member holders to
 * decide which row gets the overlay.
 */
package com.app.canandi.adapters.group

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.common.models.group.HunterGroupItem
import com.app.common.models.hunter.Hunter

class GroupHunterAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position in every adapter callback; updateList swaps this reference for the caller's
     * list instead of copying it.
     */
    var hunterItems: ArrayList<HunterGroupItem>
    val listener: OnHunterListListener
    private val TYPE_ITEM = 1
    private val TYPE_PENDING_ITEM = 2
    private val TYPE_TITLE = 3
    private val TYPE_ADD_ITEM = 4
    private val TYPE_FOOTER = 5

    /**
     * -1 means no current user, so no row shows the overlay.
     */
    var currentUserId = -1

    constructor(hunterItems: ArrayList<HunterGroupItem>, listener: OnHunterListListener) {
        this.hunterItems = hunterItems
        this.listener = listener
    }

    /**
     * Member and pending callbacks receive the Hunter of the tapped row; the add row passes
     * nothing.
     */
    interface OnHunterListListener {
        fun onHunterItemClick(hunter: Hunter)
        fun onPendingHunterItemClick(hunter: Hunter)
        fun onAddHunterItemClick()
    }

    /**
     * Any code other than 1, 2, 3 or 5 falls to the last branch, which is how TYPE_ADD_ITEM (4)
     * gets the add-member layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_user_item, parent, false)
            return HunterHolder(view)
        } else if (viewType == TYPE_PENDING_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_user_pending_item, parent, false)
            return PendingUserHolder(view)
        } else if (viewType == TYPE_TITLE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_user_group_title_item, parent, false)
            return TitleHolder(view)
        } else if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_footer, parent, false)
            return FooterHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_empty_hunter_item, parent, false)
            return AddUserHolder(view)
        }
    }

    /**
     * The holder's class, not the item's type, picks the branch. Member and pending rows need
     * item.hunter to be non-null or the !! throws. Click listeners are set again on every bind
     * because holders are recycled between rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = hunterItems[position]
        if (holder is HunterHolder) {
            val hunter = item.hunter
            holder.setData(hunter!!)
            holder.hunterItem.setOnClickListener {
                listener.onHunterItemClick(item.hunter!!)
            }
        } else if (holder is PendingUserHolder) {
            val hunter = item.hunter
            holder.setData(hunter!!)
            holder.userPendingItem.setOnClickListener {
                listener.onPendingHunterItemClick(item.hunter!!)
            }
        } else if (holder is TitleHolder) {
            holder.tvTitle.text = item.title
        } else if (holder is AddUserHolder) {
            holder.tvAddNewHunter.setOnClickListener { listener.onAddHunterItemClick() }
        } else {
            Log.e("DevStudio", "onBindViewHolder: error")
        }
    }

    override fun getItemCount(): Int {
        return hunterItems.size
    }

    /**
     * Types other than user, pending, title and add all map to the footer code.
     */
    override fun getItemViewType(position: Int): Int {
        val type = hunterItems[position].type
        return if (type == HunterGroupItem.TYPE_USER) {
            TYPE_ITEM
        } else if (type == HunterGroupItem.TYPE_PENDING_USER) {
            TYPE_PENDING_ITEM
        } else if (type == HunterGroupItem.TYPE_TITLE) {
            TYPE_TITLE
        } else if (type == HunterGroupItem.TYPE_ADD) {
            TYPE_ADD_ITEM
        } else
            TYPE_FOOTER
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no per-item change is computed.
     */
    fun updateList(items: ArrayList<HunterGroupItem>) {
        hunterItems = items
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter, so only rows bound after this call show the overlay for the new
     * id.
     */
    fun setUser(currentHunterId: Int) {
        currentUserId = currentHunterId
    }

    inner class HunterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvUser)
        val hunterItem: ConstraintLayout = itemView.findViewById(R.id.hunterItem)
        val viewOverlay: View = itemView.findViewById(R.id.viewOverlay)

        /**
         * A null or empty first name falls back to the email; otherwise first and last name are
         * joined with one space.
         */
        fun setData(hunter: Hunter) {
            tvName.text = if (hunter.firstName.isNullOrEmpty()) {
                (hunter.email)
            } else {
                "${hunter.firstName} ${hunter.lastName}"
            }
            // Reset first because the holder may be reused from a row that had the overlay; e.g.
            // with currentUserId 7, only the row whose hunter.id is 7 ends up VISIBLE.
            viewOverlay.visibility = View.INVISIBLE
            if (currentUserId != -1) {
                if (currentUserId == hunter.id) {
                    viewOverlay.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class PendingUserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUserPendingName: TextView = itemView.findViewById(R.id.tvUserPendingName)
        val userPendingItem: ConstraintLayout = itemView.findViewById(R.id.userPendingLayout)
        val viewOverlay: View = itemView.findViewById(R.id.viewOverlay)

        /**
         * Same naming and overlay rules as HunterHolder.setData, applied to the pending-member
         * layout.
         */
        fun setData(hunter: Hunter) {
            tvUserPendingName.text = if (hunter.firstName.isNullOrEmpty()) {
                (hunter.email)
            } else {
                "${hunter.firstName} ${hunter.lastName}"
            }
            viewOverlay.visibility = View.INVISIBLE
            if (currentUserId != -1) {
                if (currentUserId == hunter.id) {
                    viewOverlay.visibility = View.VISIBLE
                }
            }
        }
    }

    class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    class AddUserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvAddNewHunter = itemView.findViewById<ConstraintLayout>(R.id.btnAddNewHunter)
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}
}
