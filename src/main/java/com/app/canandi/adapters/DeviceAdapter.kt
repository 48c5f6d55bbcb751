/*
 * Lists Bluetooth devices by name and address in a RecyclerView and reports taps on a row to an
 * OnDeviceListener. Rows are inflated from a layout, and MyViewHolder looks up their views once in
 * its init block. A device whose name contains "HU" gets the hunter unit icon, drawn with the
 * context the adapter stored when it created holders. updateList replaces the list and redraws
 * every row.
 */
package com.app.canandi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.common.models.units.MyBluetoothDevice

class DeviceAdapter(
    private var mDevices: List<MyBluetoothDevice>,
    private val listener: OnDeviceListener
) :
    RecyclerView.Adapter<DeviceAdapter.MyViewHolder>() {

    private lateinit var mContext: Context
    private lateinit var activity: AppCompatActivity

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val contactView = inflater.inflate(R.layout.list_layout_device_item, viewGroup, false)
        mContext = viewGroup.context
        // The parent's context is cast to AppCompatActivity, so this list must be shown inside
        // such an activity or the cast throws.
        activity = mContext as AppCompatActivity
        return MyViewHolder(contactView)
    }

    override fun onBindViewHolder(
        viewHolder: MyViewHolder,
        i: Int
    ) {
        val deviceName = mDevices[i].name
        val deviceAddress = mDevices[i].address
        viewHolder.nameView.text = deviceName
        viewHolder.addressView.text = deviceAddress
        // The match is case-sensitive and may fall anywhere in the name, so both "HU-2" and "XHUB"
        // qualify.
        if (deviceName.contains("HU")) {
            viewHolder.setHunterUnitImage()
        }
        // The lambda captures this row's name and address, so the listener receives the values
        // bound at this position.
        viewHolder.itemConstraint.setOnClickListener { listener.onDeviceClicked(deviceName, deviceAddress) }
    }

    fun updateList(devices: List<MyBluetoothDevice>) {
        this.mDevices = devices
        notifyDataSetChanged()
    }

    // Return the total count of items
    override fun getItemCount(): Int {
        return mDevices.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var nameView: TextView
        lateinit var addressView: TextView
        lateinit var itemConstraint: ConstraintLayout
        lateinit var ivDeviceType: ImageView

        init {
            nameView = itemView.findViewById(R.id.tvUnitName)
            addressView = itemView.findViewById(R.id.tvDeviceAddress)
            itemConstraint = itemView.findViewById(R.id.itemConstraint)
            ivDeviceType = itemView.findViewById(R.id.ivDeviceType)
        }

        /**
         * Reads the outer adapter's mContext, which is why this holder is declared as an inner
         * class.
         */
        fun setHunterUnitImage() {
            ivDeviceType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_hunter_unit))
        }
    }

    interface OnDeviceListener {
        fun onDeviceClicked(name: String, macAddress: String)
    }
}
