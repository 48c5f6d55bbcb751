/*
 * Shows a group's points of interest in a RecyclerView and switches between a plain list and a
 * selection mode for marking items. In selection mode each row shows a checkbox and reports taps
 * to OnGroupPoiItemListener, and the check mark mirrors the item's isCheckedForDelete.
 * updatePoiItem redraws one row after that flag changes, while updateMode and updateList rebind
 * all rows after the mode or contents change.
 */
package com.app.canandi.adapters.group

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutGroupPoiItemBinding
import com.app.common.models.map.poi.PointOfInterest
import androidx.recyclerview.widget.RecyclerView

class GroupPoiAdapter(
    var pois: ArrayList<PointOfInterest>,
    var isSelectingMode: Boolean,
    val listener: OnGroupPoiItemListener
) :
    RecyclerView.Adapter<GroupPoiAdapter.GroupPoiHolder>() {
    /**
     * Captured in onCreateViewHolder, which runs before any bind, and used in bind for the
     * empty-description text.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupPoiHolder {
        context = parent.context
        val binding = ListLayoutGroupPoiItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupPoiHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupPoiHolder, position: Int) {
        val item = pois[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return pois.size
    }

    fun updateMode(isSelectingMode: Boolean) {
        this.isSelectingMode = isSelectingMode
        notifyDataSetChanged()
    }

    fun updatePoiItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Clears and refills the list object the adapter holds, so any other holder of that reference
     * sees the new contents too.
     */
    fun updateList(list: ArrayList<PointOfInterest>) {
        Log.d("POIDetails", "updateList: ${list.size}")
        pois.clear()
        pois.addAll(list)
        notifyDataSetChanged()
    }

    inner class GroupPoiHolder(val binding: ListLayoutGroupPoiItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(poi: PointOfInterest) {
            binding.tvPoiItemName.setText(PointOfInterest.getPoiTitle(poi.type))
            // A null description shows the poi_empty_description string instead.
            binding.tvPoiDescription.text = poi.description ?: context.getString(R.string.poi_empty_description)
            binding.ivPoiIcon.setImageResource(poi.image)
            if (isSelectingMode) {
                binding.ivPoiCheckbox.visibility = View.VISIBLE
                binding.ivPoiChecked.visibility =
                    if (poi.isCheckedForDelete) View.VISIBLE else View.GONE
                binding.layoutPoiItem.setOnClickListener {
                    // adapterPosition is read at tap time, so it reflects moves since binding; it
                    // is RecyclerView.NO_POSITION (-1) if the row is being removed.
                    listener.onPoiItemClicked(poi, adapterPosition)
                }
            } else {
                // Clearing the listener matters because a recycled holder may still carry the
                // selection-mode click handler from an earlier bind.
                binding.layoutPoiItem.setOnClickListener(null)
                binding.ivPoiChecked.visibility = View.GONE
                binding.ivPoiCheckbox.visibility = View.GONE
            }
        }
    }

    interface OnGroupPoiItemListener {
        fun onPoiItemClicked(poi: PointOfInterest, position: Int)
    }
}
