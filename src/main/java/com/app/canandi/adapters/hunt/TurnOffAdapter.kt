/*
 * Lists hunt dogs in a RecyclerView with each dog's name, a round photo and an offline or
 * unavailable marker. onBindViewHolder passes each HuntDog to UnitHolder.bind. bind fills in the
 * name and starts the photo load through setImage when the unit has a dog; otherwise it clears the
 * row. Photos are loaded with Glide from the base path given to the constructor, and updateItem
 * redraws a single row after its dog changes.
 */
package com.app.canandi.adapters.hunt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.common.models.map.HuntDog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

import java.util.ArrayList

/**
 * path is put directly in front of the picture file name, so it must end with whatever separator
 * the URL needs.
 */
class TurnOffAdapter(var units: ArrayList<HuntDog>, val path: String) : RecyclerView.Adapter<TurnOffAdapter.UnitHolder>(){

    /**
     * Taken from the parent view in onCreateViewHolder and used by every holder for strings,
     * colours and Glide.
     */
    private lateinit var context: Context

    inner class UnitHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tvDeviceName: TextView = itemView.findViewById(R.id.tvUnitName)
        val tvDeviceState: TextView = itemView.findViewById(R.id.tvDeviceState)
        val ivDeviceState: ImageView = itemView.findViewById(R.id.ivDeviceState)
        val ivDogImage: ImageView = itemView.findViewById(R.id.ivDogImage)

        fun bind(dog: HuntDog){
            //set dog/unit name
            dog.canandiUnit?.dog?.let {
                tvDeviceName.text = it.dogName
                setImage(dog)
            } ?: run {
                tvDeviceName.text = ""
                // Cancels any Glide load still pending for this recycled view, so a photo from an
                // earlier binding cannot land on a row that has no dog.
                Glide.with(context).clear(ivDogImage)
                ivDogImage.setImageResource(R.drawable.dog_placeholder)
            }

            //set device state: 1 = offline, 2 = unavailable
            if(dog.activityState == HuntDog.STATE_OFF) {
                tvDeviceState.text = context.getString(R.string.device_offline)
                tvDeviceState.setTextColor(ContextCompat.getColor(context, R.color.gray))
                ivDeviceState.setImageResource(R.drawable.ic_unit_inactive)
            }else if(dog.activityState == HuntDog.STATE_UNAVAILABLE){
                tvDeviceState.text = context.getString(R.string.device_unavailable)
                tvDeviceState.setTextColor(ContextCompat.getColor(context, R.color.palette_orange))
                ivDeviceState.setImageResource(R.drawable.ic_unit_unavailable)
            }
        }

        /**
         * Uses !! on canandiUnit and dog, so it must only be called once both are known to be
         * non-null, as bind does.
         */
        fun setImage(dog: HuntDog) {
            val dogInfo = dog.canandiUnit!!.dog!!
            // The file name comes from the dog id. For example, id 7 gives "dog-7.jpg", which is
            // loaded from path followed by "dog-7.jpg".
            val picture = "dog-${dogInfo.id}.jpg"
            // A null update time falls back to one fixed key, so the cached photo is reused until
            // a time is set.
            val timeStamp = dogInfo.pictureUpdatedAt ?: ""
            Glide.with(context)
                .load("${path}${picture}")
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.dog_placeholder)
                .signature(ObjectKey(timeStamp))
                .into(ivDogImage)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitHolder {
        context = parent.context

        return UnitHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_turn_off_item,
                    parent, false))
    }

    override fun onBindViewHolder(holder: UnitHolder, position: Int) {
        holder.bind(units[position])
    }

    override fun getItemCount(): Int {
        return units.size
    }

    /**
     * Only rebinds the row. The HuntDog at that position in units must already have been updated.
     */
    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

}
