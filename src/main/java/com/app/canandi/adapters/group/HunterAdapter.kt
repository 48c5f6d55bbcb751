/*
 * Lists hunters as rows showing their full name and email, and reports a tapped row's hunter
 * through OnHunterListListener. Every row is inflated from one layout and filled by
 * UserHolder.setData. updateList replaces the public list and redraws everything.
 */
package com.app.canandi.adapters.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.common.models.hunter.Hunter

class HunterAdapter(
    var hunters: ArrayList<Hunter>,
    val listener: OnHunterListListener
) : RecyclerView.Adapter<HunterAdapter.UserHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_finding_user_item, parent, false)
        return UserHolder(view)
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        val hunter = hunters[position]
        holder.setData(hunter)

        // The click handler is reattached on every bind and captures this position's hunter, so a
        // reused row never reports a stale one.
        holder.hunterItem.setOnClickListener {
            listener.onHunterItemClick(hunter)
        }
    }

    override fun getItemCount(): Int {
        return hunters.size
    }

    class UserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tvUserEmail: TextView = itemView.findViewById(R.id.tvUserEmail)
        val hunterItem: ConstraintLayout = itemView.findViewById(R.id.hunterItem)

        fun setData(hunter: Hunter) {
            // Joins first and last name with one space, so "Ann" and "Lee" show as "Ann Lee".
            tvUserName.text = "${hunter.firstName} ${hunter.lastName}"
            tvUserEmail.text = hunter.email
        }
    }

    /**
     * Stores the given list reference directly, then redraws every row.
     */
    fun updateList(hunters: ArrayList<Hunter>) {
        this.hunters = hunters
        notifyDataSetChanged()
    }

    interface OnHunterListListener {
        fun onHunterItemClick(hunter: Hunter)
    }
}
