/*
 * Shows a titled list of geofences in a dialog and relays user actions to an
 * OnGeofenceDialogListener. onCreate builds the adapter over the caller's list, and the adapter
 * reports row taps and delete taps back through this dialog's callbacks. Picking a row or tapping
 * the root view closes the dialog before the listener hears of it, while a delete leaves the
 * dialog open.
 */
package com.app.canandi.widgets.hunt.geofence

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.hunt.GeofenceListAdapter
import com.app.canandi.databinding.DialogToolListBinding
import com.app.common.models.map.activeHunt.Geofence

class GeofenceListDialog(
    context: Context,
    var geofenceList: ArrayList<Geofence>,
    themeResId: Int,
    val listener: OnGeofenceDialogListener,
) :
    Dialog(context, themeResId), GeofenceListAdapter.OnGeofenceAdapterListener {
    private lateinit var binding: DialogToolListBinding
    /**
     * Set only in onCreate, so updateList must not run before the dialog has been created, or
     * reading this property throws.
     */
    lateinit var adapter: GeofenceListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogToolListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = GeofenceListAdapter(geofenceList, this)
        val layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(
            binding.rvToolList.context,
            layoutManager.orientation
        )
        binding.rvToolList.addItemDecoration(dividerItemDecoration)
        binding.rvToolList.layoutManager = layoutManager
        binding.rvToolList.adapter = adapter

        binding.tvToolListTitle.text = context.getText(R.string.dialog_geofence_s)

        binding.rootToolList.setOnClickListener {
            this.dismiss()
            listener.onDismiss()
        }
    }

    /**
     * Refills the same list instance the adapter already holds instead of replacing it, then
     * redraws every row.
     */
    fun updateList(geofenceList: ArrayList<Geofence>) {
        this.geofenceList.clear()
        this.geofenceList.addAll(geofenceList)
        adapter.notifyDataSetChanged()
    }

    override fun onGeofenceItemClicked(position: Int) {
        this.dismiss()
        listener.onGeofenceClicked(position)
    }

    override fun onGeofenceDeleteClicked(position: Int) {
        // The adapter is handed over so the listener can refresh the rows after removing one, and
        // the dialog stays open.
        listener.onGeofenceDeleteClicked(position, adapter)
    }

    interface OnGeofenceDialogListener {
        fun onGeofenceClicked(position: Int)
        fun onGeofenceDeleteClicked(position: Int, adapter: GeofenceListAdapter)
        fun onDismiss()
    }
}
