/*
 * Lists offline map regions followed by one footer row, and shows each region's download state as
 * a text label plus a progress bar. The footer always sits at index regions.size, so getItemCount
 * and getItemViewType must agree on that extra slot. The three update methods all replace the
 * backing list and differ only in which change they report: one changed row, one insert at the
 * top, or a full refresh. RegionHolder.setData turns a model's status into label text and bar
 * values.
 */
package com.app.canandi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.map.models.OfflineRegionModel
import java.util.ArrayList

class DownloadRegionAdapter(var regions: ArrayList<OfflineRegionModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids compared in onCreateViewHolder and onBindViewHolder; any type other than ITEM
     * inflates the footer.
     */
    val ITEM = 0
    val FOOTER = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_downloaded_region_item, parent, false)
            return RegionHolder(view, parent.context)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_layout_downlaoded_footer, parent, false)
        return FooterHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row carries no data, so only ITEM rows are bound.
        val type = getItemViewType(position)
        if (type == ITEM) {
            if (holder is RegionHolder) {
                val model = regions[position]
                holder.setData(model)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still yields one row, the footer at position 0; both branches equal
        // regions.size + 1, e.g. 3 regions give 4 rows, with the footer at position 3.
        if (regions.isEmpty()) {
            return 1
        }
        return regions.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == regions.size) {
            return FOOTER
        }
        return ITEM
    }

    fun updateItem(regions: ArrayList<OfflineRegionModel>) {
        this.regions = regions
        // Reports only row 0 as changed, so it fits a new list whose difference from the old one
        // is confined to its first entry.
        notifyItemChanged(0)
    }

    fun addItem(regions: ArrayList<OfflineRegionModel>) {
        this.regions = regions
        // Reports one insert at position 0, so the new list must be the old one with exactly one
        // entry added at its head.
        notifyItemInserted(0)
    }

    fun updateList(regions: ArrayList<OfflineRegionModel>) {
        this.regions = regions
        notifyDataSetChanged()
    }

    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class RegionHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val tvOfflineRegionName: TextView = itemView.findViewById(R.id.tvOfflineRegionName)
        val tvOfflineRegionProgress: TextView = itemView.findViewById(R.id.tvOfflineRegionProgress)
        val offlineRegionItem: ConstraintLayout = itemView.findViewById(R.id.offlineRegionItem)
        val progressRegion: ProgressBar = itemView.findViewById(R.id.progressRegion)

        fun setData(region: OfflineRegionModel) {
            tvOfflineRegionName.text = region.name
            setDownloadingView(region)
        }

        private fun setDownloadingView(region: OfflineRegionModel) {
            // Made visible up front so the two active states show their label; the not-started
            // branch hides it again.
            tvOfflineRegionProgress.visibility = View.VISIBLE
            when (region.status) {
                OfflineRegionModel.STATUS_STARTED -> {
                    showProgress(region)
                    tvOfflineRegionProgress.text = context.getString(R.string.offline_region_downloading)
                }
                OfflineRegionModel.STATUS_COMPLETED -> {
                    // Writes into the model itself, so the completed bar reads full, e.g. 12 parts
                    // gives max 12 and progress 12.
                    region.partsDownloaded = region.regions.size
                    showCompletedProgress(region)
                    tvOfflineRegionProgress.text = context.getString(R.string.offline_region_downloaded)
                }
                OfflineRegionModel.STATUS_NOT_STARTED -> {
                    hideProgress()
                    tvOfflineRegionProgress.visibility = View.INVISIBLE
                }
            }
        }

        private fun showProgress(region: OfflineRegionModel) {
            progressRegion.visibility = View.VISIBLE
            // The bar scales to the part count, e.g. 5 of 20 parts fills a quarter.
            progressRegion.max = region.regions.size
            progressRegion.progress = region.partsDownloaded
        }

        private fun showCompletedProgress(region: OfflineRegionModel) {
            if (region.regions.size != region.partsDownloaded) {
                progressRegion.max = 10
                progressRegion.progress = 10
            } else {
                progressRegion.max = region.regions.size
                progressRegion.progress = region.partsDownloaded
            }
            progressRegion.visibility = View.VISIBLE
        }

        private fun hideProgress() {
            progressRegion.visibility = View.INVISIBLE
        }
    }
}
