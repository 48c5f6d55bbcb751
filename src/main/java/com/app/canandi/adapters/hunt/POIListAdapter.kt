/*
 * Lists points of interest with a delete button, or one placeholder row with an empty message when
 * the list has no items. Both getItemCount and getItemViewType depend only on whether poiList is
 * empty. So an empty list always gives exactly one EmptyHolder row, and a non-empty list gives
 * only POIHolder rows. Row taps and delete taps report adapterPosition to OnPoiAdapterListener.
 * The adapter does not remove items itself, so the caller must change poiList and notify the
 * adapter.
 */
package com.app.canandi.adapters.hunt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutDefaultEmptyItemBinding
import com.app.canandi.databinding.ListLayoutToolItemBinding
import com.app.common.models.map.poi.PointOfInterest

class POIListAdapter(
    val poiList: ArrayList<PointOfInterest>,
    val listener: OnPoiAdapterListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context

    val TYPE_ITEM = 1
    /**
     * Zero, so it differs from TYPE_ITEM. Other classes can read it, but only this class can set
     * it.
     */
    var TYPE_EMPTY = 0
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        context = parent.context

        return if (viewType == TYPE_ITEM) {
            val binding =
                ListLayoutToolItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            POIHolder(binding)
        } else {
            val binding =
                ListLayoutDefaultEmptyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            EmptyHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is POIHolder) {
            val interest = poiList[position]
            holder.bind(interest)
        } else if (holder is EmptyHolder) {
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 + 1 = 1 row, so the empty message shows. Three points give three
        // rows.
        if (poiList.isEmpty()) return poiList.size + 1
        return poiList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type ignores position and depends only on whether the list is empty. This matches
        // the single extra row from getItemCount.
        return if (poiList.isEmpty()) TYPE_EMPTY else TYPE_ITEM
    }

    inner class POIHolder(
        val binding: ListLayoutToolItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(poi: PointOfInterest) {
            binding.tvPoiItemName.text = poi.label
            binding.ivPoiIcon.setImageResource(poi.image)
            // The preview indicator stays visible until the point is marked previewed.
            binding.ivPreviewIndicator.visibility = if (!poi.previewed) View.VISIBLE else View.GONE

            binding.tvPoiItemType.visibility = View.VISIBLE
            binding.tvPoiItemType.setText(poi.poiAccess)
            // Points with ACCESS_GROUP access get no delete button. Every other access value shows
            // it.
            binding.btnDeletePoi.visibility = if (poi.access != PointOfInterest.ACCESS_GROUP) View.VISIBLE else View.GONE

            binding.layoutPoiItem.setOnClickListener {
                // adapterPosition is read when the tap happens, so it matches the row's current
                // index even after earlier rows are deleted.
                listener.onPoiItemClicked(adapterPosition)
            }

            binding.btnDeletePoi.setOnClickListener {
                listener.onPoiItemDeleted(adapterPosition)
            }
        }
    }

    inner class EmptyHolder(
        binding: ListLayoutDefaultEmptyItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        val tvEmptyItem = itemView.findViewById<TextView>(R.id.tvEmptyItem)

        fun bind() {
            // The message comes from string resources and is set again on every bind.
            tvEmptyItem.text = context.getString(R.string.poi_list_empty_message)
        }
    }

    interface OnPoiAdapterListener {
        fun onPoiItemClicked(position: Int)

        fun onPoiItemDeleted(position: Int)
    }
}
