/*
 * Shows a list of color swatches, each filled with its color resource. A swatch gets an overlay
 * when its dogId is nonzero and a border when it is selected. onCreateViewHolder stores the
 * parent's context, which bind then uses to resolve color resources. Holders therefore depend on
 * that call having run first, and RecyclerView creates a holder before binding it. Taps on the
 * color view report both the ColorPalette and its position to the listener.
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

class PaletteAdapter(private var colorList: ArrayList<ColorPalette>, val listener: OnColorPaletteListener):
    RecyclerView.Adapter<PaletteAdapter.PaletteHolder>() {

    inner class PaletteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewColor: View = itemView.findViewById(R.id.viewColor)
        val viewOverlay: ImageView = itemView.findViewById(R.id.viewOverlay)
        val viewBorder: View = itemView.findViewById(R.id.viewBorder)

        fun bind(colorPalette: ColorPalette) {
            viewColor.setBackgroundColor(ContextCompat.getColor(context, colorPalette.resource))

            // A nonzero dogId shows the overlay. INVISIBLE rather than GONE keeps the overlay's
            // space in the layout, so the swatch size does not change.
            if (colorPalette.dogId!=0) {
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

    interface OnColorPaletteListener {
        fun onColorClicked(colorPalette: ColorPalette, position: Int)
    }

    /**
     * Assigned in onCreateViewHolder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaletteHolder {

        context = parent.context
        return PaletteHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_layout_palette_item, parent, false))
    }

    override fun onBindViewHolder(holder: PaletteHolder, position: Int) {
        val roughItem = colorList[position]
        holder.bind(roughItem)

        holder.viewColor.setOnClickListener {
            listener.onColorClicked(roughItem, position)
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

}
