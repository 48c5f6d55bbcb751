/*
 * Lists hunt map layers as rows that show a title, a check mark when the layer is selected, and
 * half transparency when it is locked. A tap reports the row position to OnLayerItemListener. The
 * adapter never changes selection itself. The caller updates the HuntLayer and calls updateItem so
 * that row is bound again.
 */
package com.app.canandi.adapters.hunt

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.models.hunt.HuntLayer

class LayerAdapter(val layers: ArrayList<HuntLayer>, val listener: OnLayerItemListener) :
    RecyclerView.Adapter<LayerAdapter.LayerViewHolder>() {

    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LayerViewHolder {
        context = parent.context

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_layout_layer_item, parent, false)
        return LayerViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: LayerViewHolder,
        position: Int,
    ) {
        val layer = layers[position]
        holder.bind(layer)

        // The listener keeps the position the row was bound with. Any change to the layers list
        // needs a notify call so rows rebind with their new positions.
        holder.layoutLayerItem.setOnClickListener {
            Log.d("HuntApp", "onBindViewHolder: $position")
            listener.onItemClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return layers.size
    }

    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    inner class LayerViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        val tvLayerTitle = itemView.findViewById<TextView>(R.id.tvLayerTitle)
        val ivLayerChecked = itemView.findViewById<ImageView>(R.id.ivLayerChecked)
        val layoutLayerItem = itemView.findViewById<ConstraintLayout>(R.id.layoutLayerItem)

        fun bind(layer: HuntLayer) {
            tvLayerTitle.text = layer.title
            // Locked layers are only faded. They still take taps, and the listener decides what a
            // tap on a locked layer does.
            layoutLayerItem.alpha = if (layer.locked) 0.5f else 1.0f

            // INVISIBLE keeps the check mark's space, so titles line up whether or not a layer is
            // selected.
            if (layer.selected) {
                ivLayerChecked.visibility = View.VISIBLE
            } else {
                ivLayerChecked.visibility = View.INVISIBLE
            }
        }
    }

    interface OnLayerItemListener {
        fun onItemClicked(position: Int)
    }
}
