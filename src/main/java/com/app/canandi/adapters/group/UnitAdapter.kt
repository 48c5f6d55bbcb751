/*
 * Shows a list of units followed by one trailing add-unit row in a RecyclerView. getItemCount
 * reports one more than the list size, and getItemViewType marks the index equal to the size as
 * the add row, so onCreateViewHolder builds an AddItemHolder there and a UnitHolder everywhere
 * else. A unit row counts as connected when its currentGroupId equals the adapter's groupId, which
 * sets its icon, tint and overlay. Row and info clicks go to the listener's onInfoClick, the add
 * row goes to onAddItemClick, and updateList or updateInternetConnection store the new state and
 * redraw every row.
 */
package com.app.canandi.adapters.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.common.models.units.CanandiUnit
import com.google.android.material.button.MaterialButton

import java.util.ArrayList

class UnitAdapter(
    val context: Context,
    private var canandiUnits: ArrayList<CanandiUnit>,
    val listener: OnUnitListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_ITEM = 1
    private var TYPE_ADD_ITEM = 0
    var isInternetAvailable: Boolean = false
    /**
     * Compared against each unit's currentGroupId; until it is set, only units whose
     * currentGroupId is also -1 show as connected.
     */
    var groupId: Int = -1

    interface OnUnitListener {
        fun onInfoClick(canandiUnit: CanandiUnit)
        fun onAddItemClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_unit_item, parent, false)
            UnitHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_empty_hunter_item, parent, false)
            AddItemHolder(view)
        }
    }

    /**
     * With 3 units the count is 4: positions 0 to 2 bind units and position 3 binds the add row;
     * an empty list gives only the add row at position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnitHolder) {
            // Indexing is in range because UnitHolder is only created for positions below the list
            // size.
            val canandiUnit = canandiUnits[position]
            holder.bind(canandiUnit)
            holder.setUnitType(canandiUnit)
            // Listeners are set again on every bind so a recycled holder reports the unit it now
            // shows, not the one it held before.
            holder.unitLayout.setOnClickListener { listener.onInfoClick(canandiUnit) }
            holder.btnInfoUnit.setOnClickListener { listener.onInfoClick(canandiUnit) }
            // The connect button only reports the current state in a toast; it does not change
            // groupId or the unit.
            holder.btnConnectUnit.setOnClickListener {
                if (isUnitConnected(canandiUnit)) {
                    Toast.makeText(context, R.string.unit_is_selected, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, R.string.unit_not_selected, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (holder is AddItemHolder) {
            holder.setData(context)
            holder.btnAddNewHunter.setOnClickListener { listener.onAddItemClick() }
        }
    }

    fun isUnitConnected(canandiUnit: CanandiUnit): Boolean {
        return groupId == canandiUnit.currentGroupId
    }

    fun updateInternetConnection(isInternetAvailable: Boolean) {
        this.isInternetAvailable = isInternetAvailable
        // Redraws every row, since the flag is not tied to any single position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return canandiUnits.size + 1
    }

    // The position after the last unit holds the add-unit item
    override fun getItemViewType(position: Int): Int {
        return if (position == canandiUnits.size) TYPE_ADD_ITEM else TYPE_ITEM
    }

    fun updateList(canandiUnits: ArrayList<CanandiUnit>) {
        // Keeps the caller's list object itself, so later changes to it reach the adapter only
        // when a notify call redraws the rows.
        this.canandiUnits = canandiUnits
        notifyDataSetChanged()
    }

    /**
     * A type of 1 gives the hunter-unit label; any other value gives the dog-collar label.
     */
    private fun getTypeValue(canandiUnit: CanandiUnit) =
        if (canandiUnit.type == 1)
            context.getString(R.string.unit_hunter_unit)
        else context.getString(R.string.unit_dog_collar)

    inner class UnitHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvUnitName: TextView = itemView.findViewById(R.id.tvUnitName)
        val tvUnitType: TextView = itemView.findViewById(R.id.tvUnitType)
        val ivType: ImageView = itemView.findViewById(R.id.ivType)
        val btnDisconnectUnit: MaterialButton = itemView.findViewById(R.id.btnDisconnectUnit)
        val unitLayout: ConstraintLayout = itemView.findViewById(R.id.unitLayout)
        val btnConnectUnit: MaterialButton = itemView.findViewById(R.id.btnConnectUnit)
        val btnInfoUnit: MaterialButton = itemView.findViewById(R.id.btnInfo)
        val viewUnitOverlay: View = itemView.findViewById(R.id.viewUnitOverlay)

        fun bind(canandiUnit: CanandiUnit) {
            tvUnitName.text = canandiUnit.name
            btnDisconnectUnit.visibility = View.VISIBLE
            // Runs after the disconnect button is made visible, so its INVISIBLE setting is the
            // one that stays.
            setUnitActiveState(canandiUnit)
        }

        fun setUnitType(canandiUnit: CanandiUnit) {
            tvUnitType.text = getTypeValue(canandiUnit)
            // The icon is chosen by comparing with CanandiUnit.TYPE_HU, while the label comes from
            // getTypeValue.
            if (canandiUnit.type == CanandiUnit.TYPE_HU) {
                ivType.setImageResource(R.drawable.ic_hunter_unit)
            } else {
                ivType.setImageResource(R.drawable.ic_placeholder_dog_unit)
            }
        }

        // Both branches set the tint, the icon and the overlay, so a recycled row never keeps the
        // look of the unit it showed before.
        private fun setUnitActiveState(canandiUnit: CanandiUnit) {
            btnDisconnectUnit.visibility = View.INVISIBLE
            if (isUnitConnected(canandiUnit)) {
                btnConnectUnit.setIconTintResource(R.color.colorPrimaryDark)
                btnConnectUnit.icon =
                    ContextCompat.getDrawable(context, R.drawable.ic_connect_device)
                viewUnitOverlay.visibility = View.INVISIBLE
            } else {
                btnConnectUnit.setIconTintResource(R.color.red)
                btnConnectUnit.icon =
                    ContextCompat.getDrawable(context, R.drawable.ic_disconnect_device)
                viewUnitOverlay.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Not an inner class, so it cannot reach the adapter's context; setData takes the context as a
     * parameter instead.
     */
    class AddItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnAddNewHunter: ConstraintLayout = itemView.findViewById(R.id.btnAddNewHunter)
        val tvAdd: TextView = itemView.findViewById(R.id.tvUser)

        fun setData(context: Context) {
            tvAdd.text = context.getString(R.string.label_add_unit)
        }
    }
}
