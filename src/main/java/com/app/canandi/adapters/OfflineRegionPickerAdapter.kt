/*
 * Shows offline map regions as a tappable list. onCreateViewHolder inflates one row per region,
 * and onBindViewHolder fills in the region's name. A tap on the row's root layout is passed to the
 * listener as the row's position, and the caller looks the region up in its own list.
 */
package com.app.canandi.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.canandi.map.models.OfflineRegionModel

class OfflineRegionPickerAdapter(
    private val regions: ArrayList<OfflineRegionModel>,
    val listener: OnOfflineRegionItemListener
) :
    RecyclerView.Adapter<OfflineRegionPickerAdapter.OfflineRegionPickerHolder>() {

    /**
     * Callback for row taps; it receives the index into the regions list, not the region object
     * itself.
     */
    interface OnOfflineRegionItemListener {
        fun onItemClicked(position: Int)
    }

    class OfflineRegionPickerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootOfflinePickerItem: ConstraintLayout =
            itemView.findViewById(R.id.rootOfflinePickerItem)
        val tvOfflineRegionName: TextView = itemView.findViewById(R.id.tvOfflineRegionName)

        /**
         * Sets only the name, so no other field of the region appears in the row.
         */
        fun bindData(region: OfflineRegionModel) {
            tvOfflineRegionName.text = region.name
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfflineRegionPickerHolder {
        return OfflineRegionPickerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_offline_region_picker, parent, false)
        )
    }

    override fun onBindViewHolder(holder: OfflineRegionPickerHolder, position: Int) {
        holder.bindData(regions[position])

        holder.rootOfflinePickerItem.setOnClickListener {
            listener.onItemClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return regions.size
    }
}
