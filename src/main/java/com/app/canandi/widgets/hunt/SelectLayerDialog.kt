/*
 * Shows hunt layers in a list and lets the user toggle each unlocked layer on or off. The dialog
 * passes itself to LayerAdapter as the click callback, so a row tap comes back to onItemClicked
 * with its position. That handler flips the selected flag on the shared layers element, reports
 * the layer's type to the listener and asks the adapter to redraw that row. Tapping the root
 * layout closes the dialog.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.adapters.hunt.LayerAdapter
import com.app.canandi.databinding.DialogHuntLayerBinding
import com.app.canandi.models.hunt.HuntLayer

class SelectLayerDialog(
    context: Context,
    val layers: ArrayList<HuntLayer>,
    themeResId: Int,
    val listener: OnSelectLayerListener
) : Dialog(context, themeResId), LayerAdapter.OnLayerItemListener {

    private lateinit var binding: DialogHuntLayerBinding
    private lateinit var adapter: LayerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHuntLayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The adapter and the dialog share one layers list, so a flag flipped in onItemClicked
        // shows once updateItem rebinds the row.
        adapter = LayerAdapter(layers, this)
        val layoutManager = LinearLayoutManager(context)
        binding.rvLayer.layoutManager = layoutManager
        binding.rvLayer.adapter = adapter
        binding.rootLayerLayout.setOnClickListener {
            dismiss()
        }
    }

    /**
     * position indexes layers directly and must lie in 0 until layers.size. Locked layers ignore
     * taps and make no listener call.
     */
    override fun onItemClicked(position: Int) {
        val layer = layers[position]
        if (layer.locked) {
            return
        } else {
            // A layer with selected false becomes true here, and onLayerSelected(layer.type)
            // fires.
            layer.selected = !layer.selected
            if (layer.selected) {
                listener.onLayerSelected(layer.type)
            } else {
                listener.onLayerDeselected(layer.type)
            }
            adapter.updateItem(position)
        }
    }

    /**
     * Both callbacks receive the layer's type value, not its list position.
     */
    interface OnSelectLayerListener {
        fun onLayerSelected(position: Int)
        fun onLayerDeselected(position: Int)
    }

}
