/*
 * Shows a list of hunt units in a RecyclerView. Each row has the unit name, a connection indicator
 * and a type icon, and active units also show a battery level. onCreateViewHolder stores the
 * parent's context in the adapter, and onBindViewHolder passes it to CheckHolder.bind. bind
 * colours the indicator and hands battery values to setBattery, and setUnitType then picks the
 * icon. updateList swaps the whole list, while updateHunterUnit writes a new battery value into
 * the first unit and redraws only that row.
 */
package com.app.canandi.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutCheckUnitBinding
import com.app.canandi.models.hunt.HuntUnit
import com.app.common.models.units.CanandiUnit

class CheckUnitAdapter(var units: ArrayList<HuntUnit>) :
    RecyclerView.Adapter<CheckUnitAdapter.CheckHolder>() {
    /**
     * Set on each onCreateViewHolder call and read during binding, which works because
     * RecyclerView creates a holder before it binds one.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckHolder {
        context = parent.context
        return CheckHolder(
            ListLayoutCheckUnitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CheckHolder, position: Int) {
        val unit = units[position]
        holder.bind(unit, context)
        // canandiUnit is asserted non-null here, so every unit in the list must carry one or
        // binding throws; bind itself only reads its name through a safe call.
        val canandiUnit = unit.canandiUnit!!
        holder.setUnitType(canandiUnit)
    }

    override fun getItemCount() = units.size

    /**
     * Keeps the given list reference and redraws every row, since no difference between the old
     * and new lists is computed.
     */
    fun updateList(units: ArrayList<HuntUnit>) {
        this.units = units
        notifyDataSetChanged()
    }

    /**
     * Position 0 is treated as the hunter unit, and a null reading leaves both the list and the
     * row untouched. The value is stored in the model, so later rebinds show it too.
     */
    fun updateHunterUnit(battery: Double?) {
        if (battery == null) return
        units[0].batteryPercent = battery
        notifyItemChanged(0)
    }


    class CheckHolder(val binding: ListLayoutCheckUnitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(huntUnit: HuntUnit, context: Context) {
            with(binding) {
                tvUnitName.text = huntUnit.canandiUnit?.name

                // Active units hide the connection message and get the connected colour; inactive
                // ones show the message, get the finding colour and hide both battery views.
                if(huntUnit.isActive){
                    tvConnectionMessage.visibility = View.GONE
                    itemActiveIndicator.setColorFilter(ContextCompat.getColor(context, R.color.colorUnitConnected), android.graphics.PorterDuff.Mode.SRC_IN);
                    // A battery value of exactly -1.0 skips setBattery, so the battery views are
                    // not updated during this bind.
                    if(huntUnit.batteryPercent != -1.0){
                        setBattery(huntUnit.batteryPercent, context)
                    }
                }else{
                    tvConnectionMessage.visibility = View.VISIBLE
                    itemActiveIndicator.setColorFilter(ContextCompat.getColor(context, R.color.colorUnitFinding), android.graphics.PorterDuff.Mode.SRC_IN);
                    itemBattery.visibility = View.INVISIBLE
                    tvBattery.visibility = View.INVISIBLE
                }
            }
        }

        fun setUnitType(canandiUnit: CanandiUnit) {
            with(binding) {
                // Only TYPE_HU gets the hunter icon; every other type falls to the dog unit
                // placeholder.
                if (canandiUnit.type == CanandiUnit.TYPE_HU) {
                    ivType.setImageResource(R.drawable.ic_hunter_unit)
                } else {
                    ivType.setImageResource(R.drawable.ic_placeholder_dog_unit)
                }
            }
        }


        @SuppressLint("SetTextI18n")
        private fun setBattery(battery: Double, context: Context) {
            var batteryPercentage = battery
            // Clamping compares the truncated integer, so 2.9 becomes 3.0 and 150 becomes 100.0,
            // while 100.7 passes unchanged and is still shown as 100%.
            if(batteryPercentage.toInt() > 100) batteryPercentage = 100.toDouble()
            if(batteryPercentage.toInt() < 3) batteryPercentage = 3.toDouble()
            with(binding) {
                tvBattery.text = "${batteryPercentage.toInt()}%"
                tvBattery.visibility = View.VISIBLE

                // Bands are checked in order against the clamped value: up to 10 is empty, up to
                // 25 low, up to 75 medium and anything above is full. For example, 25.0 shows the
                // low icon and 25.5 the medium one.
                when {
                    batteryPercentage <= 10.toDouble() -> itemBattery.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_hunt_battery_empty
                        )
                    )
                    batteryPercentage <= 25.toDouble() -> itemBattery.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_hunt_battery_low
                        )
                    )
                    batteryPercentage <= 75.toDouble() -> itemBattery.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_hunt_battery_medium
                        )
                    )
                    else -> itemBattery.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_hunt_battery_full
                        )
                    )
                }
                itemBattery.visibility = View.VISIBLE
            }
        }
    }
}
