/*
 * Shows the hunt's points of interest for one group in a vertical list with dividers, and forwards
 * taps and deletions to a listener. onCreate copies the group's points into filteredList, sorts
 * them and gives them to the adapter. The item callbacks then look up points in filteredList by
 * adapter position. Deleting removes the point from both filteredList and the hunt data, then
 * refreshes the list.
 */
package com.app.canandi.widgets.hunt.poi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.adapters.hunt.POIListAdapter
import com.app.canandi.databinding.DialogToolListBinding
import com.app.canandi.group.data.sort
import com.app.common.models.map.UserHuntData
import com.app.common.models.map.poi.PointOfInterest

class POIListDialog constructor(
    context: Context,
    val huntData: UserHuntData,
    val groupId: Int,
    val isAdmin: Boolean,
    themeResId: Int,
    val listener: OnPOIDialogListener
) : Dialog(context, themeResId), POIListAdapter.OnPoiAdapterListener {

    private lateinit var binding: DialogToolListBinding
    private lateinit var adapter: POIListAdapter
    private val filteredList = arrayListOf<PointOfInterest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogToolListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Which points are included depends on isAdmin as well as groupId, as decided inside
        // getGroupPointOfInterests.
        filteredList.addAll(huntData.getGroupPointOfInterests(groupId, isAdmin))
        val sortedPoiDataList = filteredList.sort()
        adapter = POIListAdapter(sortedPoiDataList, this)

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(
            binding.rvToolList.context,
            manager.orientation
        )
        binding.rvToolList.addItemDecoration(dividerItemDecoration)
        binding.rvToolList.layoutManager = manager
        binding.rvToolList.adapter = adapter

        // A tap on the root layout outside the list closes the dialog and then notifies the
        // listener.
        binding.rootToolList.setOnClickListener {
            this.dismiss()
            listener.onDismiss()
        }
    }

    /**
     * The dialog is dismissed first, and only then is the listener given the point at the tapped
     * position.
     */
    override fun onPoiItemClicked(position: Int) {
        dismiss()
        listener.onPoiClicked(filteredList[position])
    }

    /**
     * The listener is called before the point is removed from both lists, so at that moment it can
     * still find the point in huntData.pointsOfInterest.
     */
    override fun onPoiItemDeleted(position: Int) {
        val poi = filteredList[position]
        listener.onPoiDeleted(poi)
        filteredList.removeAt(position)
        huntData.pointsOfInterest.remove(poi)

        adapter.notifyDataSetChanged()
    }

    interface OnPOIDialogListener {
        fun onPoiClicked(poiData: PointOfInterest)
        fun onPoiDeleted(poiData: PointOfInterest)
        fun onDismiss()
    }
}
