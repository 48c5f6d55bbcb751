/*
 * Shows read-only details of one point of interest: its icon, title, description, coordinates and
 * access level. The cancel button and a tap on the root layout both just dismiss it.
 */
package com.app.canandi.hunt.map.poi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.app.canandi.R
import com.app.canandi.databinding.DialogPoiInfoBinding
import com.app.canandi.utils.round
import com.app.common.models.map.poi.PointOfInterest

class PoiInfoDialog(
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
        // An empty title leaves whatever text the layout already has; a null or empty description
        // falls back to a placeholder string.
        if(poiData.title.isNotEmpty()) binding.tvPoiInfoTitle.text = poiData.title
        if(poiData.description.isNullOrEmpty()) {
            binding.tvPoiInfo.text = context.getString(R.string.poi_empty_description)
        } else {
            binding.tvPoiInfo.text = poiData.description
        }
        binding.tvPoiCoordinate.text = "${poiData.latitude.round(4)}, ${poiData.longitude.round(4)}"
        binding.tvPoiAccessLabel.text = context.getString(R.string.access_title)
        // poiAccess is passed to getString, so here it is read as a string resource id.
        binding.tvPoiAccess.text = context.getString(poiData.poiAccess)
        binding.btnDialogCancel.setOnClickListener {
            dismiss()
        }
        binding.poiInfoLayout.setOnClickListener {
            dismiss()
        }
    }
}
