/*
 * Shows each tracked hunting dog as a RecyclerView row. Each row has the dog's name or its unit's
 * address, a circular photo loaded from app storage, a colour tint, a focus check mark, and
 * distance, battery and signal badges. onCreateViewHolder stores the parent's context, and bind
 * later uses it for strings, colours and Glide, so a row can only be bound once a holder has been
 * created. Callers push data through updateList or updateItem. Taps go back to OnDogItemListener
 * as a position.
 */
package com.app.canandi.adapters.hunt

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutCompassDogItemBinding
import com.app.canandi.utils.palette.PaletteColorData
import com.app.canandi.utils.round
import com.app.common.models.map.HuntDog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * dogs is replaced, not copied, when updateList runs.
 */
class CompassDogAdapter(var dogs: ArrayList<HuntDog>, val listener: OnDogItemListener) :
    RecyclerView.Adapter<CompassDogAdapter.DogHolder>() {

    /**
     * Set in each onCreateViewHolder call and read during bind, so it must not be touched before
     * the first holder exists.
     */
    lateinit var context: Context
    /**
     * A dog's color value is used as an index into this palette to tint the photo background.
     */
    val colors = PaletteColorData.list

    inner class DogHolder(val binding: ListLayoutCompassDogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The dog's own name is used first. Only when the unit has no dog is the localized address
         * label joined to the unit's address.
         */
        fun bind(huntDog: HuntDog) {
            binding.apply {
                if (huntDog.canandiUnit!!.dog != null) {
                    tvDogName.text = huntDog.canandiUnit!!.dog!!.dogName
                } else {
                    tvDogName.text =
                        context.getString(R.string.dog_address) + huntDog.canandiUnit!!.address
                }

                // Photos are read from filesDir/image/dog-<id>.jpg, so dog id 7 loads
                // .../image/dog-7.jpg.
                val imageName = "dog-${huntDog.canandiUnit?.dog?.id}" + ".jpg"
                // Used as Glide's cache signature, so a changed pictureUpdatedAt reloads the same
                // file path instead of reusing the cached image.
                val imageUpdatedAt =
                    huntDog.canandiUnit?.dog?.pictureUpdatedAt ?: ""
                val path = context.filesDir.absolutePath + "/image/"

                Glide.with(context)
                    .load("$path$imageName")
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.dog_placeholder)
                    .signature(ObjectKey(imageUpdatedAt))
                    .into(ivDogProfileImage)

                // When the unit has no dog the tint is set to null. Otherwise the dog's color
                // selects a palette entry, so color 2 uses colors[2].resource.
                cvDogImageBackground.backgroundTintList =
                    huntDog.canandiUnit?.dog?.let { dog ->
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                colors[dog.color].resource
                            )
                        )
                    }

                // adapterPosition is read when the tap happens, so the reported index follows the
                // holder's current place in the list.
                binding.dogItemLayout.setOnClickListener {
                    listener.onDogItemClicked(adapterPosition)
                }

                // INVISIBLE, unlike GONE, keeps the check mark's space so the row layout does not
                // shift.
                if (huntDog.inFocus) {
                    ivDogChecked.visibility = View.VISIBLE
                } else {
                    ivDogChecked.visibility = View.INVISIBLE
                }
                setDistance(huntDog)
                setBattery(huntDog)
                setSignal(huntDog,context)
            }
        }

        /**
         * A timeAgo of -1 hides the battery badge. Otherwise the value is clamped to 3..100: 140
         * shows "100%" with the full icon, and 1.5 shows "3%" with the empty icon. Icon bands are
         * up to 10, up to 25, up to 75, and above 75.
         */
        private fun setBattery(dog: HuntDog) {
            binding.apply {
                if (dog.timeAgo == -1L){
                    layoutBattery.visibility = View.GONE
                }else{
                    var battery = dog.battery
                    if (battery > 100) battery = 100.0
                    if (battery < 3) battery = 3.0
                    // toInt truncates, so 57.9 shows "57%".
                    tvBattery.text = "${battery.toInt()}%"
                    when {
                        battery <= 10 -> ivBattery.setImageResource(R.drawable.ic_hunt_battery_empty)
                        battery <= 25 -> ivBattery.setImageResource(R.drawable.ic_hunt_battery_low)
                        battery <= 75 -> ivBattery.setImageResource(R.drawable.ic_hunt_battery_medium)
                        else -> ivBattery.setImageResource(R.drawable.ic_hunt_battery_full)
                    }
                    layoutBattery.visibility = View.VISIBLE
                }
            }
        }

        private fun setDistance(dog: HuntDog) {
            binding.apply {
                // Distances of 1 m or less hide the badge entirely.
                if (dog.distance > 1) {
                    tvDistance.text = getParsedDistance(dog.distance)
                    layoutDistance.isVisible = true
                } else {
                    layoutDistance.isVisible = false
                }
            }
        }

        /**
         * A signal of exactly 1 hides the badge. Other values are checked against inclusive
         * thresholds from weakest up: -110 gives the very low icon, -95 low, -70 good, and
         * anything above -65, such as -50, the excellent icon.
         */
        private fun setSignal(dog: HuntDog, context: Context) {
            binding.apply {
                if (dog.signal == 1) {
                    layoutSignal.visibility = View.GONE
                } else {
                    when {
                        dog.signal <= -105 -> {
                            ivSignal.setImageResource(R.drawable.ic_signal_very_low)
                            tvSignal.setText(R.string.focus_dog_signal_low)
                        }
                        dog.signal <= -90 -> {
                            ivSignal.setImageResource(R.drawable.ic_signal_low)
                            tvSignal.setText(R.string.focus_dog_signal_good)
                        }
                        dog.signal <= -65 -> {
                            ivSignal.setImageResource(R.drawable.ic_signal_good)
                            tvSignal.setText(R.string.focus_dog_signal_strength)
                        }
                        else -> {
                            ivSignal.setImageResource(R.drawable.ic_signal)
                            tvSignal.setText(R.string.focus_dog_signal_excellent)
                        }
                    }
                    layoutSignal.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Below 1000 the value is truncated to whole metres, so 850.7 gives "850m". From 1000 up
         * it is divided into kilometres, passed to round(1) and suffixed with "km", so 2345
         * becomes round(1) of 2.345.
         */
        private fun getParsedDistance(distance: Double): String {
            return if (distance < 1000)
                "${(distance.toInt())}m"
            else
                "${((distance / 1000).round(1))}km"
        }
    }
    /**
     * Keeps the parent's context for later bind calls. The row is inflated unattached so
     * RecyclerView can attach it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DogHolder {
        context = parent.context
        val binding =
            ListLayoutCompassDogItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return DogHolder(binding)
    }

    override fun onBindViewHolder(holder: DogHolder, position: Int) {
        holder.bind(dogs[position])
    }

    override fun getItemCount(): Int = dogs.size

    /**
     * Swaps in the caller's list and redraws every row, since no per-item difference is computed.
     */
    fun updateList(list: ArrayList<HuntDog>) {
        dogs = list
        notifyDataSetChanged()
    }
    /**
     * Redraws a single row, such as after its dog's inFocus flag or readings change in the shared
     * list.
     */
    fun updateItem(position: Int) { notifyItemChanged(position) }

    interface OnDogItemListener {
        fun onDogItemClicked(position: Int)
    }
}
