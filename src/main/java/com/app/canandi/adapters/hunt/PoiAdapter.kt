/*
 * Shows points of interest in a RecyclerView list, each row with an icon, a title and an overlay
 * that marks the selected item. Rows are created in onCreateViewHolder, filled by PoiHolder.bind,
 * and report taps through OnPoiAdapterListener. The list is swapped whole through updateList.
 */
package com.app.canandi.adapters.hunt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.common.models.map.poi.PoiItem

import java.util.ArrayList

/**
 * The list reference is replaced rather than edited, so callers pass in a new or rebuilt list.
 */
class PoiAdapter(
    private var poiList: ArrayList<PoiItem>,
    val listener: OnPoiAdapterListener
) :
    RecyclerView.Adapter<PoiAdapter.PoiHolder>() {
    /**
     * Set from the parent the first time a row is created, so it cannot be read before
     * onCreateViewHolder runs.
     */
    private lateinit var context: Context

    /**
     * Receives the bound PoiItem when its row is tapped.
     */
    interface OnPoiAdapterListener {
        fun onPoiItemClicked(poiItem: PoiItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiHolder {
        context = parent.context
        return PoiHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_poi_item,
                parent, false
            ), this.context
        )
    }

    override fun onBindViewHolder(holder: PoiHolder, position: Int) {
        val item = poiList[position]
        holder.bind(item)

        // The listener is set again on every bind so that a recycled row reports its current item,
        // not the one it showed before.
        holder.rootPoiItem.setOnClickListener {
            listener.onPoiItemClicked(item)
        }
    }

    override fun getItemCount(): Int {
        return poiList.count()
    }

    /**
     * notifyDataSetChanged redraws every row, because no per-item change details are worked out.
     */
    fun updateList(list: ArrayList<PoiItem>) {
        poiList = list
        notifyDataSetChanged()
    }

    /**
     * Holds the context passed in at creation for loading drawables in bind.
     */
    inner class PoiHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val ivPoiIcon: ImageView = itemView.findViewById(R.id.ivPoiIcon)
        val tvPoiTitle: TextView = itemView.findViewById(R.id.tvPoiTitle)
        val viewOverlay: View = itemView.findViewById(R.id.viewOverlay)
        val rootPoiItem: ConstraintLayout = itemView.findViewById(R.id.rootPoiItem)

        fun bind(poiItem: PoiItem) {
            // poiItem.image is used as a drawable resource id.
            ivPoiIcon.setImageDrawable(ContextCompat.getDrawable(context, poiItem.image))
            tvPoiTitle.text = poiItem.title

            if (poiItem.isSelected) {
                viewOverlay.visibility = View.VISIBLE
            } else {
                // INVISIBLE hides the overlay but keeps its space in the layout, so selected and
                // unselected rows are the same size.
                viewOverlay.visibility = View.INVISIBLE
            }
        }
    }
}
