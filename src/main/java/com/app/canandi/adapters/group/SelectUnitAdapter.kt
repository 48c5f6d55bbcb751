/*
 * Shows units as tappable rows for picking one. Each row carries a name, a type label and a type
 * icon, with all action buttons hidden. UnitHolder looks up its views once with findViewById.
 * onBindViewHolder calls bind, then setUnitType, then attaches the row click that reports the unit
 * through OnUnitListener. updateList replaces the list and redraws every row.
 */
package com.app.canandi.adapters.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.common.models.units.CanandiUnit
import com.google.android.material.button.MaterialButton

class SelectUnitAdapter(
    val context: Context,
    private var canandiUnits: ArrayList<CanandiUnit>,
    val listener: OnUnitListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_layout_unit_item, parent, false)
        return UnitHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only UnitHolder is ever created, so it is the only type handled here.
        when (holder) {
            is UnitHolder -> {
                val canandiUnit = canandiUnits[position]

                holder.bind(canandiUnit)
                holder.setUnitType(canandiUnit)

                // The whole row layout takes the tap, and the lambda captures this bind's unit so
                // a recycled row reports the unit it currently shows.
                holder.unitLayout.setOnClickListener {
                    listener.onUnitClick(canandiUnit)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return canandiUnits.size
    }

    interface OnUnitListener {
        fun onUnitClick(canandiUnit: CanandiUnit)
    }

    /**
     * It is declared inner so setUnitType can reach the outer adapter's getTypeValue and context.
     */
    inner class UnitHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUnitName = itemView.findViewById<TextView>(R.id.tvUnitName)
        val tvUnitType = itemView.findViewById<TextView>(R.id.tvUnitType)
        val ivType = itemView.findViewById<ImageView>(R.id.ivType)
        val btnConnectUnit = itemView.findViewById<MaterialButton>(R.id.btnConnectUnit)
        val btnDisconnectUnit = itemView.findViewById<MaterialButton>(R.id.btnDisconnectUnit)
        val btnDeleteUnit = itemView.findViewById<MaterialButton>(R.id.btnDeleteUnit)
        val btnInfo = itemView.findViewById<MaterialButton>(R.id.btnInfo)
        val unitLayout = itemView.findViewById<ConstraintLayout>(R.id.unitLayout)

        /**
         * Hides all four buttons with GONE on every bind so they take no space and no recycled row
         * shows an old button state.
         */
        fun bind(canandiUnit: CanandiUnit) {
            tvUnitName.text = canandiUnit.name
            btnInfo.visibility = View.GONE
            btnConnectUnit.visibility = View.GONE
            btnDisconnectUnit.visibility = View.GONE
            btnDeleteUnit.visibility = View.GONE
        }

        fun setUnitType(canandiUnit: CanandiUnit) {
            tvUnitType.text = getTypeValue(canandiUnit)
            // The icon is chosen by comparing type with CanandiUnit.TYPE_HU, and every other type
            // gets the dog placeholder drawable; the label text comes separately from
            // getTypeValue.
            if (canandiUnit.type == CanandiUnit.TYPE_HU) {
                ivType.setImageResource(R.drawable.ic_hunter_unit)
            } else {
                ivType.setImageResource(R.drawable.ic_placeholder_dog_unit)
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
     * Keeps the caller's list reference instead of copying it and redraws all rows, which discards
     * any per-item animations.
     */
    fun updateList(canandiUnits: ArrayList<CanandiUnit>) {
        this.canandiUnits = canandiUnits
        notifyDataSetChanged()
    }
}
