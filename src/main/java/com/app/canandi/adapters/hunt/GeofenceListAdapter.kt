/*
 * Lists geofences by name, each with a selection check mark and a delete button, or shows one
 * message row when there are none. getItemCount and getItemViewType together pick the mode: an
 * empty list yields one row of TYPE_EMPTY, which onCreateViewHolder turns into an EmptyHolder. Row
 * taps and delete taps reach OnGeofenceAdapterListener with the row's position. updateList
 * replaces the whole list and redraws it.
 */
package com.app.canandi.adapters.hunt

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.common.models.map.activeHunt.Geofence
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

class GeofenceListAdapter(var radialGeofenceList: ArrayList<Geofence>, val listener: OnGeofenceAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TYPE_ITEM = 1
    /**
     * Readable from outside but only settable here, and it stays 0 in this class, matching
     * getItemViewType's empty case.
     */
    var TYPE_EMPTY = 0
        private set
    /**
     * Set in onCreateViewHolder and read by EmptyHolder.bind to fetch the empty-list message.
     */
    lateinit var context: Context

    inner class GeofenceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGeofenceName: TextView = itemView.findViewById(R.id.tvGeofenceName)
        val btnDeleteGeofence: MaterialButton = itemView.findViewById(R.id.btnDeleteGeofence)
        val ivCircle: ImageView = itemView.findViewById(R.id.ivCircle)
        val ivChecked: ImageView = itemView.findViewById(R.id.ivCircleChecked)
        val layoutGeofenceItem: ConstraintLayout = itemView.findViewById(R.id.layoutGeofenceItem)

        fun bind(radialGeofence: Geofence) {
            tvGeofenceName.text = radialGeofence.name
            // INVISIBLE keeps the check mark's space, so names line up whether a geofence is
            // selected or not.
            if (radialGeofence.selected) {
                ivChecked.visibility = View.VISIBLE
            } else {
                ivChecked.visibility = View.INVISIBLE
            }
        }
    }
    inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvEmptyItem: TextView = itemView.findViewById(R.id.tvEmptyItem)

        fun bind(){
            tvEmptyItem.text = context.getString(R.string.geofence_list_empty_message)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        context = parent.context
        // Any view type other than TYPE_ITEM gets the empty-message layout.
        return if (viewType == TYPE_ITEM) {
            GeofenceHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_layout_geofence_item, parent, false))
        } else {
            EmptyHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_default_empty_item,parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is GeofenceHolder -> {
                val radialGeofence = radialGeofenceList[position]
                holder.bind(radialGeofence)
                // Both listeners capture the position passed to this bind, so they report that
                // index until the row is bound again.
                holder.layoutGeofenceItem.setOnClickListener {
                    listener.onGeofenceItemClicked(position)
                }
                holder.btnDeleteGeofence.setOnClickListener {
                    listener.onGeofenceDeleteClicked(position)
                }
            }
            is EmptyHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * An empty list gives a count of 1 (0 + 1) so the message row appears. Otherwise there is one
     * row per geofence.
     */
    override fun getItemCount(): Int = if (radialGeofenceList.isEmpty()) radialGeofenceList.size + 1 else radialGeofenceList.size

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, so every position shares one type:
        // either all geofence rows or the single empty row.
        return if (radialGeofenceList.isEmpty()) {
            TYPE_EMPTY
        } else {
            TYPE_ITEM
        }
    }

    /**
     * The list reference is replaced, then its contents are logged as JSON before every row is
     * redrawn.
     */
    fun updateList(list: ArrayList<Geofence>) {
        radialGeofenceList = list
        Log.e("GEOFENCE", "update: ${Gson().toJson(radialGeofenceList)}")
        notifyDataSetChanged()
    }

    interface OnGeofenceAdapterListener {
        fun onGeofenceItemClicked(position: Int)
        fun onGeofenceDeleteClicked(position: Int)
    }
}
