/*
 * Shows a list of city names followed by one extra button row that asks the listener to expand or
 * collapse the list. Row types depend only on position: the index equal to the city count is the
 * button, and every lower index is a city. The button's label and action depend only on the
 * current city count, and updateList swaps the list and redraws all rows.
 */
package com.app.canandi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R

class OfflineRegionCitiesAdapter(var cities:ArrayList<String>,
                                 val listener: OnButtonHolderListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private lateinit var context: Context

    private val TYPE_ITEM = 0
    private val TYPE_BUTTON = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // Any view type other than TYPE_ITEM inflates the button layout.
        return if (viewType == TYPE_ITEM){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_layout_offline_region_city,parent,false)
            CityHolder(view)
        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_layout_offline_region_button,parent,false)
            ButtonHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CityHolder){
            holder.tvCityName.text = cities[position]
        }else if (holder is ButtonHolder){
            // Fewer than three cities counts as collapsed, so the button offers expand; with 2
            // cities, positions 0 and 1 are cities and position 2 is the button.
            if (isExpandView()) holder.tvExpand.text = context.getString(R.string.expand) else holder.tvExpand.text = context.getString(R.string.collapse)

            holder.btnExpandList.setOnClickListener {
                // The count is checked again on click, so a list replaced after binding decides
                // which callback fires.
                if (isExpandView()){
                    listener.onExpandButtonClicked()
                }else{
                    listener.onCollapseButtonClicked()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the button; an empty list still shows the button alone, and it offers
        // expand.
        return cities.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == cities.size){
            TYPE_BUTTON
        }else{
            TYPE_ITEM
        }
    }

    fun updateList(cities:ArrayList<String>){
        // Keeps the given list itself rather than a copy.
        this.cities = cities
        notifyDataSetChanged()
    }

    private fun isExpandView(): Boolean {
        return cities.size < 3
    }

    inner class CityHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvCityName: TextView = itemView.findViewById(R.id.tvCityName)
    }

    inner class ButtonHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvExpand: TextView = itemView.findViewById(R.id.tvExpand)
        val btnExpandList: ConstraintLayout = itemView.findViewById(R.id.btnExpandList)
    }

    interface OnButtonHolderListener{
        fun onExpandButtonClicked()
        fun onCollapseButtonClicked()
    }
}
