/*
 * Lets the user pick a color from a palette shown as a five-column grid inside a dialog. The
 * dialog is itself the adapter's click listener, so every tap comes back to onColorClicked. That
 * method either accepts the color, closes the dialog and notifies the caller, or rejects it with a
 * message and stays open. Tapping the root layout also closes it.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.PaletteAdapter
import com.app.canandi.databinding.DialogPaletteBinding
import com.app.common.models.dog.ColorPalette

class PaletteDialog(private val colors: ArrayList<ColorPalette>, context: Context, themeResId: Int, val listener: OnPaletteDialogListener) : Dialog(context, themeResId), PaletteAdapter.OnColorPaletteListener {
    private lateinit var binding: DialogPaletteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogPaletteBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.rootPaletteLayout.setOnClickListener {
            dismiss()
        }

        initPickerRecyclerView(PaletteAdapter(colors, this))
    }

    private fun initPickerRecyclerView(adapter: PaletteAdapter) {
        val layoutManager = GridLayoutManager(context, 5)
        binding.rvColorPalette.layoutManager = layoutManager
        binding.rvColorPalette.adapter = adapter
    }

    /**
     * A color is accepted only when its dogId is 0, for example a free swatch. A swatch with dogId
     * 7 shows the taken-color message instead, and the listener is not called.
     */
    override fun onColorClicked(colorPalette: ColorPalette, position: Int) {
        if (colorPalette.dogId == 0) {
            dismiss()
            listener.onColorChanged(colorPalette, position)
            Toast.makeText(context, context.getString(R.string.palette_you_choosen_color), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, context.getString(R.string.palette_taken_color), Toast.LENGTH_SHORT).show()
        }
    }

    interface OnPaletteDialogListener {
        fun onColorChanged(colorPalette: ColorPalette, position: Int)
    }
}
