/*
 * Shows a list of units as rows built through view binding, each with the unit's name, a type
 * label and a type icon, plus a delete button that is visible only when the adapter is built for
 * an admin view. onCreateViewHolder inflates the same row binding for every item. onBindViewHolder
 * passes the unit at that position to UnitHolder.bind. A delete tap reports that unit back through
 * OnUnitListener. updateList swaps the whole backing list and redraws every row.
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
import com.app.canandi.databinding.ListLayoutUnitItemBinding
import com.app.common.models.units.CanandiUnit

/**
 * isAdminView is fixed when the adapter is created, so showing or hiding delete for a different
 * role needs a new adapter.
 */
class GroupUserUnitAdapter(
    val context: Context,
    val isAdminView: Boolean,
    private var canandiUnits: ArrayList<CanandiUnit>,
    val listener: OnUnitListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListLayoutUnitItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UnitHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only UnitHolder rows are bound; onCreateViewHolder produces no other holder type, so no
        // other branch is needed.
        when (holder) {
            is UnitHolder -> {
                holder.bind(canandiUnits[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return canandiUnits.size
    }

    interface OnUnitListener {
        fun onDeleteItemClick(canandiUnit: CanandiUnit)
    }

    inner class UnitHolder(val binding: ListLayoutUnitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(canandiUnit: CanandiUnit) {
            binding.run {
                tvUnitName.text = canandiUnit.name
                tvUnitType.text = getTypeValue(canandiUnit)
                ivType.setImageResource(getTypeImage(canandiUnit))

                // Every visibility is set on each bind because a recycled row keeps whatever state
                // the previous unit left on it; INVISIBLE keeps the button's space in the layout,
                // while GONE removes the info button's space.
                btnDisconnectUnit.visibility = View.INVISIBLE
                btnConnectUnit.visibility = View.INVISIBLE
                btnDeleteUnit.visibility = if(isAdminView) View.VISIBLE else View.INVISIBLE
                btnInfo.visibility = View.GONE

                // The lambda captures the unit from this bind, so a recycled row reports the unit
                // it currently shows, not the one it showed before.
                btnDeleteUnit.setOnClickListener {
                    listener.onDeleteItemClick(canandiUnit)
                }
            }
        }


    }

    // Type 1 is a hunter unit, anything else a dog collar
    private fun getTypeValue(canandiUnit: CanandiUnit): String {
        return if (canandiUnit.type == 1) {
            context.getString(R.string.unit_hunter_unit)
        } else {
            context.getString(R.string.unit_dog_collar)
        }
    }

    /**
     * Uses the same test as getTypeValue: type 1 gets the hunter placeholder drawable, while types
     * such as 0 or 2 get the dog one.
     */
    private fun getTypeImage(canandiUnit: CanandiUnit): Int {
        return if (canandiUnit.type == 1) {
            R.drawable.ic_placeholder_hunter_unit
        } else {
            R.drawable.ic_placeholder_dog_unit
        }
    }

    class AddItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnAddNewHunter = itemView.findViewById<ConstraintLayout>(R.id.btnAddNewHunter)
        val tvAdd = itemView.findViewById<TextView>(R.id.tvUser)

        fun setData(context: Context) {
            tvAdd.text = context.getString(R.string.label_add_unit)
        }
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws all rows at once, with no
     * per-item change animations.
     */
    fun updateList(canandiUnits: ArrayList<CanandiUnit>) {
        this.canandiUnits = canandiUnits
        notifyDataSetChanged()
    }
}
