/*
 * Holds one settings row and shows its item name. The companion constants number the rows, with
 * category titles and items sharing one sequence from 0 to 10 in which 7 is unused.
 */
package com.app.canandi.adapters.holder.settings

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.canandi.models.SettingsViewItem

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val CATEGORY_TITLE_MAP = 0
        const val ITEM_HISTORY = 1
        const val ITEM_OFFLINE_REGIONS = 2
        const val ITEM_TURN_OFF_DEVICES = 3
        const val CATEGORY_TITLE_SYSTEM = 4
        const val ITEM_TERMS = 5
        const val ITEM_MAP_SETTINGS = 6
        const val ITEM_HELP = 8
        const val ITEM_NOTIFICATION = 9
        const val ITEM_LOGOUT = 10
    }

    private var settingsItem: SettingsViewItem? = null
    private val tvSettingsItem: TextView = itemView.findViewById(R.id.tvSettingsItem)
    /**
     * Public, unlike the text view, so code outside the holder can reach the row's layout.
     */
    val layoutSettingsItem: ConstraintLayout = itemView.findViewById(R.id.layoutSettingsItem)

    fun bindData(settingsItem: SettingsViewItem) {
        // The item is stored so the holder keeps the row it last bound.
        this.settingsItem = settingsItem
        tvSettingsItem.text = settingsItem.itemName
    }
}
