/*
 * Feeds a RecyclerView a fixed strip of seven cells: position 0 is a dialog button, and positions
 * 1 to 6 show swatches taken from colors, shifted back by one. getItemViewType picks the layout by
 * position. onCreateViewHolder inflates that layout and stores the parent context, which
 * ColorHolder.bind later needs to look up colors. onBindViewHolder wires clicks to the listener,
 * and a color tap reports the palette entry together with its adapter position, not its list
 * index.
 */
package com.app.canandi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.common.models.dog.ColorPalette
import java.util.ArrayList

class DogPaletteAdapter(var colors: ArrayList<ColorPalette>, val listener: OnDogColorPaletteListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, so ColorHolder.bind can
     * read it.
     */
    private lateinit var context: Context
    private val TYPE_COLOR = 1
    private var TYPE_DIALOG = 0

    override fun getItemCount(): Int {
        // The count is fixed whatever the size of colors: one dialog cell plus six swatches, so
        // colors must hold entries at indexes 0 to 5.
        return 7
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_DIALOG else TYPE_COLOR
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == TYPE_COLOR) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_layout_palette_item, parent, false)
            return ColorHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_layout_palette_dialog_item, parent, false)
        return DialogHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColorHolder) {
            val item = getItem(position)
            holder.bind(item)
            holder.viewColor.setOnClickListener {
                // position here is the adapter position, e.g. tapping position 3 passes colors[2]
                // together with 3.
                listener.onColorClicked(item, position)
            }
        } else if (holder is DialogHolder) {
            holder.ivPaletteDialog.setOnClickListener {
                listener.onDialogClicked()
            }
        }
    }

    // Position 0 holds the dialog item, so colors are shifted by one
    private fun getItem(position: Int): ColorPalette {
        return colors[position - 1]
    }

    fun updateList(colors: ArrayList<ColorPalette>) {
        // Only swaps the reference and issues no notify call, so visible rows change only when
        // they are next bound.
        this.colors = colors
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewColor: View = itemView.findViewById(R.id.viewColor)
        val viewOverlay: ImageView = itemView.findViewById(R.id.viewOverlay)
        val viewBorder: View = itemView.findViewById(R.id.viewBorder)

        fun bind(colorPalette: ColorPalette) {
            viewColor.setBackgroundColor(ContextCompat.getColor(context, colorPalette.resource))
            // A nonzero dogId shows the overlay; INVISIBLE rather than GONE keeps the overlay's
            // layout space.
            if (colorPalette.dogId != 0) {
                viewOverlay.visibility = View.VISIBLE
            } else {
                viewOverlay.visibility = View.INVISIBLE
            }
            if (colorPalette.selected) {
                viewBorder.visibility = View.VISIBLE
            } else {
                viewBorder.visibility = View.INVISIBLE
            }
        }
    }

    inner class DialogHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPaletteDialog: ImageView = itemView.findViewById(R.id.ivPaletteDialog)
    }

    interface OnDogColorPaletteListener {
        fun onColorClicked(colorPalette: ColorPalette, position: Int)
        fun onDialogClicked()
    }
}
