/*
 * Shows a list of OfflineCountry names in a dialog and reports which row was tapped. onCreate
 * builds OfflineCountryPickerAdapter over the countries list with an inner listener. A row tap
 * goes from the holder's click listener to that inner listener, which forwards the position to
 * OnCountryPickerAdapterListener and then dismisses. Only the index is passed out, so the caller
 * must look it up in the same list it supplied.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.DialogOfflineRegionPickerBinding
import com.app.canandi.map.models.OfflineCountry

class OfflineCountriesPicker(
    private val countries: ArrayList<OfflineCountry>,
    context: Context,
    themeResId: Int,
    val regionListener: OnCountryPickerAdapterListener
) : Dialog(context, themeResId) {
    private lateinit var binding: DialogOfflineRegionPickerBinding

    interface OnCountryPickerAdapterListener {
        fun onItemClick(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOfflineRegionPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tapping the backdrop closes the picker without reporting a choice.
        binding.rootPickerLayout.setOnClickListener(View.OnClickListener {
            dismiss()
        })
        initPickerRecyclerView(
            OfflineCountryPickerAdapter(
                countries,
                object : OfflineCountryPickerAdapter.OnOfflineRegionItemListener {
                    // Bridges the adapter's listener interface to the dialog's. regionListener is
                    // told before dismiss.
                    override fun onItemClicked(position: Int) {
                        regionListener.onItemClick(position)
                        dismiss()
                    }
                }
            )
        )
    }

    private fun initPickerRecyclerView(adapter1: OfflineCountryPickerAdapter) {
        val layoutManager = LinearLayoutManager(context)
        binding.rvRegionPicker.layoutManager = layoutManager
        binding.rvRegionPicker.adapter = adapter1
    }

    /**
     * Holds the caller's ArrayList itself, not a copy, and reads its size and items from that list
     * on each call. Being public and nested, it can also be used outside this dialog.
     */
    class OfflineCountryPickerAdapter(
        private val regions: ArrayList<OfflineCountry>,
        val listener: OnOfflineRegionItemListener
    ) : RecyclerView.Adapter<OfflineCountryPickerAdapter.OfflineCountryHolder>() {
        class OfflineCountryHolder(view: View) : RecyclerView.ViewHolder(view) {

            val rootOfflinePickerItem: ConstraintLayout =
                view.findViewById(R.id.rootOfflinePickerItem)
            val tvOfflineRegionName: TextView = view.findViewById(R.id.tvOfflineRegionName)

            /**
             * Only the name is shown, and no other OfflineCountry data is read here.
             */
            fun bindData(region: OfflineCountry) {
                tvOfflineRegionName.text = region.name
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OfflineCountryPickerAdapter.OfflineCountryHolder {
            return OfflineCountryPickerAdapter.OfflineCountryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_layout_offline_region_picker, parent, false)
            )
        }

        /**
         * The click listener is replaced on every bind and captures the position of that bind, so
         * the third row reports 2.
         */
        override fun onBindViewHolder(holder: OfflineCountryHolder, position: Int) {
            holder.bindData(regions[position])
            holder.rootOfflinePickerItem.setOnClickListener(View.OnClickListener {
                listener.onItemClicked(position)
            })
        }

        override fun getItemCount(): Int {
            return regions.size
        }

        /**
         * Implemented in onCreate by an object that forwards to OnCountryPickerAdapterListener.
         */
        interface OnOfflineRegionItemListener {
            fun onItemClicked(position: Int)
        }
    }
}
