/*
 * Shows a group's points of interest from the hunt data in a sorted vertical list with dividers,
 * and lets the user open or delete one. A deletion updates both the local filteredList and
 * huntData.pointsOfInterest. Opening an item, deleting one or tapping the background each report
 * to the listener.
 */
package com.app.canandi.hunt.map.poi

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

class POIListDialog(
    context: Context,
    val huntData: UserHuntData,
    val groupId: Int,
    val isAdmin: Boolean,
    themeResId: Int,
    val listener: OnPOIDialogListener
) : Dialog(context, themeResId), POIListAdapter.OnPoiAdapterListener {
    private lateinit var binding: DialogToolListBinding
    private lateinit var adapter: POIListAdapter
    private val filteredList = ArrayList<PointOfInterest>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogToolListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Takes the points visible for this group and admin flag; the adapter gets the sorted
        // result, while click positions are looked up in filteredList.
        filteredList.addAll(huntData.getGroupPointOfInterests(groupId, isAdmin))
        val result = filteredList.sort()
        adapter = POIListAdapter(result, this)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(binding.rvToolList.context, layoutManager.orientation)
        binding.rvToolList.addItemDecoration(dividerItemDecoration)
        binding.rvToolList.layoutManager = layoutManager
        binding.rvToolList.adapter = adapter
        // Tapping outside the list closes the dialog and then calls onDismiss; item clicks close
        // it without calling onDismiss.
        binding.rootToolList.setOnClickListener {
            dismiss()
            listener.onDismiss()
        }
    }

    override fun onPoiItemClicked(itemPosition: Int) {
        dismiss()
        listener.onPoiClicked(filteredList[itemPosition])
    }

    override fun onPoiItemDeleted(itemPosition: Int) {
        // The listener is told first, while the item is still at that position. The item is then
        // removed from filteredList by index and from huntData by equality, and the whole list is
        // redrawn.
        listener.onPoiDeleted(filteredList[itemPosition])
        val data= filteredList.removeAt(itemPosition)
        huntData.pointsOfInterest.remove(data)
        adapter.notifyDataSetChanged()
    }

    interface OnPOIDialogListener {
        fun onPoiClicked(poi: PointOfInterest)
        fun onPoiDeleted(poi: PointOfInterest)
        fun onDismiss()
    }
}
