/*
 * Shows a list of offline map regions in a dialog and reports which row was tapped. onCreate
 * inflates the layout and makes a tap on the root layout close the dialog. It then passes the
 * regions and an item callback to the adapter; the callback forwards the position to
 * regionListener and then dismisses the dialog.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.adapters.OfflineRegionPickerAdapter
import com.app.canandi.databinding.DialogOfflineRegionPickerBinding
import com.app.canandi.map.models.OfflineRegionModel
import androidx.recyclerview.widget.LinearLayoutManager

class OfflineRegionPicker(private val regions: ArrayList<OfflineRegionModel>, context: Context, themeResId: Int, val regionListener: OnRegionPickerAdapterListener) : Dialog(context, themeResId) {
    private lateinit var binding: DialogOfflineRegionPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOfflineRegionPickerBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.rootPickerLayout.setOnClickListener {
            dismiss()
        }

        // The position is passed on unchanged, so the caller can use it as an index into the same
        // regions list it gave the constructor.
        initPickerRecyclerView(OfflineRegionPickerAdapter(regions, object : OfflineRegionPickerAdapter.OnOfflineRegionItemListener {
            override fun onItemClicked(position: Int) {
                regionListener.onItemClick(position)
                dismiss()
            }
        }))
    }

    private fun initPickerRecyclerView(adapter: OfflineRegionPickerAdapter) {
        val layoutManager = LinearLayoutManager(context)
        binding.rvRegionPicker.layoutManager = layoutManager
        binding.rvRegionPicker.adapter = adapter
    }

    interface OnRegionPickerAdapterListener {
        fun onItemClick(position: Int)
    }
}
