/*
 * Displays the read-only details of one point of interest: its image, title, description, rounded
 * coordinates and access level. It closes on either the cancel button or a tap on the layout.
 */
package com.app.canandi.widgets.hunt.poi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.R
import com.app.canandi.databinding.DialogPoiInfoBinding
import com.app.canandi.utils.round
import com.app.common.models.map.poi.PointOfInterest

class PoiInfoDialog constructor(
    private val poiData: PointOfInterest,
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {

    private lateinit var binding: DialogPoiInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPoiInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivPoiImage.setImageResource(poiData.image)
        // An empty title leaves whatever text the layout already holds.
        if (poiData.title.isNotEmpty()) {
            binding.tvPoiInfoTitle.text = poiData.title
        }

        // A null or empty description shows a placeholder string instead.
        if (!poiData.description.isNullOrEmpty()) {
            binding.tvPoiInfo.text = poiData.description
        } else {
            binding.tvPoiInfo.text = context.getString(R.string.poi_empty_description)
        }

        binding.tvPoiCoordinate.text =
            "${poiData.latitude.round(4)}, ${poiData.longitude.round(4)}"

        binding.tvPoiAccessLabel.text = context.getString(R.string.access_title)
        // poiAccess is passed to getString here, so it must hold a valid string resource id.
        binding.tvPoiAccess.text = context.getString(poiData.poiAccess)

        binding.btnDialogCancel.setOnClickListener {
            dismiss()
        }

        binding.poiInfoLayout.setOnClickListener {
            dismiss()
        }
    }
}
