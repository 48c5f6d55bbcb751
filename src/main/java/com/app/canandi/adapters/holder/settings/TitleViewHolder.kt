/*
 * Holds one settings category title row and shows the bound item's name as its title.
 */
package com.app.canandi.adapters.holder.settings

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.canandi.models.SettingsViewItem

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvSettingsTitle: TextView = itemView.findViewById(R.id.tvSettingsTitle)

    fun bindData(settingsItem: SettingsViewItem) {
        tvSettingsTitle.text = settingsItem.itemName
    }
}
