/*
 * Builds the settings screen from one flat list that holds both section titles and clickable
 * entries. getItemViewType maps an item with type 0 to view type 0 and any other item to 1.
 * onCreateViewHolder inflates the title or entry layout to match. onBindViewHolder recomputes the
 * view type so it binds the same kind of holder. Only entries whose type is 1 get a click handler,
 * chosen by settingsType, which calls one method of the screen's listener.
 */
package com.app.canandi.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.canandi.adapters.holder.settings.ItemViewHolder
import com.app.canandi.adapters.holder.settings.TitleViewHolder
import com.app.canandi.interfaces.SettingsScreenActionsListener
import com.app.canandi.models.SettingsViewItem

class SettingsAdapter(
    private val items: ArrayList<SettingsViewItem>,
    activity: Activity,
    private val listener: SettingsScreenActionsListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the activity and reused for every row, rather than taking the parent's
     * inflater each time.
     */
    private var mInflater: LayoutInflater? = LayoutInflater.from(activity)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view =
                mInflater!!.inflate(R.layout.list_layout_settings_title_item, parent, false)
            TitleViewHolder(view)
        } else {
            val view = mInflater!!.inflate(R.layout.list_layout_settings_item, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        // Re-derives the view type from the item, so the branch matches the holder created for
        // that position.
        when (getItemViewType(position)) {
            0 -> {
                if (holder is TitleViewHolder) {
                    holder.bindData(item)
                }
            }

            1 -> {
                if (holder is ItemViewHolder) {

                    holder.bindData(item)

                    // Holders are recycled, so any listener left from an earlier item is cleared
                    // first. Rows with a settingsType that has no branch below stay unclickable,
                    // and so do items whose type is neither 0 nor 1.
                    holder.layoutSettingsItem.setOnClickListener(null)

                    if (item.type == 1) {
                        // Each branch wraps exactly one listener call, so the settingsType number
                        // alone decides which screen action a tap triggers.
                        when (item.settingsType) {
                            1 -> {
                                holder.layoutSettingsItem.setOnClickListener {
                                    listener.onHistoryClicked()
                                }
                            }

                            2 -> {
                                holder.layoutSettingsItem.setOnClickListener {
                                    listener.onOfflineRegionClicked()
                                }
                            }

                            5 -> {
                                holder.layoutSettingsItem.setOnClickListener {
                                    listener.onTermsClicked()
                                }
                            }

                            6 -> {
                                holder.layoutSettingsItem.setOnClickListener {
                                    listener.onMapSettingsClicked()
                                }
                            }

                            8 -> {
                                holder.layoutSettingsItem.setOnClickListener {
                                    listener.onHelpClicked()
                                }
                            }

                            9 -> {
                                holder.layoutSettingsItem.setOnClickListener {
                                    listener.onNotificationClicked()
                                }
                            }

                            10 -> {
                                holder.layoutSettingsItem.setOnClickListener {
                                    listener.onLogoutClicked()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The isNotEmpty check guards the lookup. For example, items of types 0, 1 and 1 give view
        // types 0, 1 and 1, so only the first row inflates the title layout.
        return if (items.isNotEmpty() && items[position].type == 0) 0 else 1
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
