/*
 * Lists a user's units in a RecyclerView, mixing section titles, unit rows, an empty placeholder
 * and a trailing footer. getItemViewType picks the row kind from the list and position, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills the holder by its
 * class. Unit row taps are passed to an OnUnitListener along with the row's position and unit.
 * updateList swaps the whole backing list and redraws every row.
 */
package com.app.canandi.adapters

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
import com.app.common.models.units.UserUnit
import com.google.android.material.button.MaterialButton

class UserUnitAdapter(
    val context: Context,
    var userUnits: ArrayList<UserUnit>,
    val listener: OnUnitListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 1 maps to the hunter unit label; every other type value, including unknown ones, falls
     * back to the dog collar label.
     */
    private fun getTypeValue(canandiUnit: CanandiUnit): String {
        return if (canandiUnit.type == 1) context.getString(R.string.unit_hunter_unit) else context.getString(R.string.unit_dog_collar)
    }

    /**
     * Any view type that is not item, empty or title falls through to the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == UserUnit.TYPE_ITEM) {
            val itemView: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_layout_user_unit_item, parent, false)
            return UnitHolder(itemView)
        }

        if (viewType == UserUnit.TYPE_EMPTY) {
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_default_empty_item, parent, false)
            return EmptyItemHolder(itemView)
        }

        if (viewType == UserUnit.TYPE_TITLE) {
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.list_layout_user_group_title_item, parent, false)
            return TitleHolder(itemView)
        }

        val itemViewAddItem: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_layout_footer, parent, false)
        return FooterItemHolder(itemViewAddItem)
    }

    /**
     * Footer holders need no data, so they match no branch and are left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UnitHolder) {
            // Item rows must carry a non-null canandiUnit; the !! throws if one does not.
            val canandiUnit: CanandiUnit = userUnits[position].canandiUnit!!
            holder.bind(canandiUnit)
            holder.setUnitIcon(canandiUnit.type)

            // The listener receives the position passed to this bind, not a position looked up at
            // tap time.
            holder.unitLayout.setOnClickListener {
                listener.onUnitClick(position, canandiUnit)
            }
            // Despite the button's name, this tap is reported as onDeleteItemClick.
            holder.btnInfo.setOnClickListener {
                listener.onDeleteItemClick(position, canandiUnit)
            }
        } else if (holder is TitleHolder) {
            val unit: UserUnit = userUnits[position]
            holder.bind(unit)
        } else if (holder is EmptyItemHolder) {
            holder.bind()
        }
    }

    // One extra row for the footer
    override fun getItemCount(): Int {
        // Example: 3 units give 4 rows, with positions 0 to 2 from the list and 3 as the footer.
        // An empty list still gives 1 row, which is typed as the empty placeholder.
        return userUnits.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Checked first so that the single row of an empty list shows the placeholder instead of
        // the footer.
        if (userUnits.isEmpty()) {
            return UserUnit.TYPE_EMPTY
        }
        // The position one past the last list index is the extra row added in getItemCount.
        if (position == userUnits.size) {
            return UserUnit.TYPE_FOOTER
        }
        // Any entry whose type is not TYPE_TITLE is drawn as a unit row.
        return if (userUnits[position].type == UserUnit.TYPE_TITLE) {
            UserUnit.TYPE_TITLE
        } else UserUnit.TYPE_ITEM
    }

    class EmptyItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvEmptyItem: TextView = itemView.findViewById(R.id.tvEmptyItem)

        fun bind() {
            tvEmptyItem.text = itemView.context.getString(R.string.empty_devices)
        }
    }

    inner class UnitHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvUnitName: TextView = itemView.findViewById(R.id.tvUnitName)
        private val tvUnitType: TextView = itemView.findViewById(R.id.tvUnitType)
        private val ivUnitIcon: ImageView = itemView.findViewById(R.id.ivUnitIcon)
        val btnInfo: MaterialButton = itemView.findViewById(R.id.btnInfo)
        val unitLayout: ConstraintLayout = itemView.findViewById(R.id.unitLayout)

        fun bind(canandiUnit: CanandiUnit) {
            tvUnitName.text = canandiUnit.name

            // A named group takes priority over the generic unit type label; an empty or missing
            // group name falls back to the type.
            val groupName = getGroupName(canandiUnit)
            if (!groupName.isNullOrEmpty()) {
                tvUnitType.text = groupName
            } else {
                tvUnitType.text = getTypeValue(canandiUnit)
            }
        }

        fun setUnitIcon(type: Int) {
            if (type == CanandiUnit.TYPE_HU) ivUnitIcon.setImageResource(R.drawable.ic_hunter_unit) else ivUnitIcon.setImageResource(
                R.drawable.ic_placeholder_dog_unit
            )
        }

        /**
         * Private groups show their defaultName, other groups show name, and a unit with no
         * current group yields null.
         */
        private fun getGroupName(canandiUnit: CanandiUnit): String? {
            canandiUnit.currentGroup?.let { group ->
                return if (group.type == "private") {
                    group.defaultName
                } else {
                    group.name
                }
            } ?: return null
        }
    }

    inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        fun bind(unit: UserUnit) {
            tvTitle.text = unit.title
        }
    }

    class FooterItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnUnitListener {
        fun onUnitClick(position: Int, canandiUnit: CanandiUnit)
        fun onDeleteItemClick(position: Int, canandiUnit: CanandiUnit)
        fun onAddItemClick()
    }

    /**
     * Replaces the list reference rather than its contents, then redraws every row because no
     * finer change information is given.
     */
    fun updateList(units: ArrayList<UserUnit>) {
        userUnits = units
        notifyDataSetChanged()
    }
}
