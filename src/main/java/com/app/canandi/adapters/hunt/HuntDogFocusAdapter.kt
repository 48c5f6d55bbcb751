/*
 * Shows hunt dogs as rows for choosing which dog to focus on, and can add one trailing "all dogs"
 * row when showAllDogs is true. Both row kinds use the same item layout. The view type is picked
 * by position: the position equal to dogs.size is the extra row. Taps are only reported through
 * OnFocusListListener, and the adapter never changes focus itself. The caller updates
 * HuntDog.inFocus and then calls updateItem, or calls updateFocusAll for the "all dogs" row. The
 * holders read the context that onCreateViewHolder saves.
 */
package com.app.canandi.adapters.hunt

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutFocusItemBinding
import com.app.canandi.utils.palette.PaletteColorData
import com.app.common.models.dog.ColorPalette
import com.app.common.models.map.HuntDog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

class HuntDogFocusAdapter(var dogs: ArrayList<HuntDog>, private val path: String, private val showAllDogs: Boolean, private var isAllFocused: Boolean, val listener: OnFocusListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder. RecyclerView runs that before any bind, and the
     * binds read this context for strings, colors and Glide.
     */
    private lateinit var context: Context

    private val TYPE_ITEM = 1
    /**
     * Any view type other than TYPE_ITEM gets a ShowAllDog holder, so this value only needs to
     * differ from TYPE_ITEM.
     */
    private var TYPE_SHOW_ALL = 0

    /**
     * Indexed by the dog's color value in HuntDogHolder.bind, so that value must be a valid index
     * into this list.
     */
    val colors: ArrayList<ColorPalette> = PaletteColorData.list

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        context = parent.context

        val binding =
            ListLayoutFocusItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return if (viewType == TYPE_ITEM) HuntDogHolder(binding) else ShowAllDog(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is HuntDogHolder) {
            val dog = dogs[position]
            holder.bind(dog)
        }
        if (holder is ShowAllDog) {
            holder.bind(isAllFocused)
        }
    }

    override fun getItemCount(): Int {
        // Adds one row at the end. For example, 3 dogs give 4 rows: positions 0 to 2 are dogs and
        // position 3 is "all dogs".
        if (showAllDogs) return dogs.size + 1
        return dogs.size
    }

    override fun getItemViewType(position: Int): Int {
        if (showAllDogs) {
            // Only the extra last row has a position equal to dogs.size. Every smaller position
            // maps to a dog.
            return if (position == dogs.size) TYPE_SHOW_ALL else TYPE_ITEM
        }
        return TYPE_ITEM
    }

    fun updateItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * notifyDataSetChanged rebinds every row, dog rows included, not just the "all dogs" row.
     */
    fun updateFocusAll(isAllFocused: Boolean) {
        this.isAllFocused = isAllFocused
        notifyDataSetChanged()
    }

    inner class HuntDogHolder(
        val binding: ListLayoutFocusItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HuntDog) {
            // A unit without a dog is named by its address, as in the compass list.
            val dog = item.canandiUnit?.dog
            val dogName = dog?.dogName ?: (context.getString(R.string.dog_address) + item.canandiUnit?.address)
            binding.tvFocusItemName.text = dogName

            // The image URL is path followed by this file name. The signature keyed on
            // pictureUpdatedAt makes Glide treat a changed picture as a new cache entry instead of
            // reusing the old image.
            val fileName =
                "dog-${dog?.id}.jpg"

            Glide.with(context)
                .load(path + fileName)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.dog_placeholder)
                .signature(ObjectKey(dog?.pictureUpdatedAt ?: ""))
                .into(binding.ivDogFocusImage)

            // The tint is null when the unit has no dog. This also clears any tint left over when
            // a row is reused.
            binding.cvDogImageBackground.backgroundTintList =
                dog?.let { ColorStateList.valueOf(ContextCompat.getColor(context, colors[it.color].resource)) }

            // INVISIBLE keeps the check mark's space, so the row layout does not shift when focus
            // changes.
            if (item.inFocus) {
                binding.ivDogChecked.visibility = View.VISIBLE
            } else {
                binding.ivDogChecked.visibility = View.INVISIBLE
            }

            // Distances of 1.0 or less are hidden. Values are truncated, not rounded: 850.6 shows
            // "850m", 2500.0 shows "2km", and exactly 1000.0 shows "1000m".
            if (item.distance > 1.0) {
                val distance = item.distance.toInt()
                if (item.distance > 1000.0) {
                    val distanceKm = (item.distance / 1000).toInt()
                    binding.tvFocusItemDistance.text = "${distanceKm}km"
                } else {
                    binding.tvFocusItemDistance.text = "${distance}m"
                }
                binding.tvFocusItemDistance.visibility = View.VISIBLE
            } else {
                binding.tvFocusItemDistance.visibility = View.INVISIBLE
            }

            binding.layoutHuntDogFocus.setOnClickListener {
                // adapterPosition is read when the tap happens, so it matches the row's current
                // place even after the list has moved.
                listener.onDogClicked(adapterPosition)
            }
        }
    }

    inner class ShowAllDog(
        val binding: ListLayoutFocusItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(isChecked: Boolean) {
            val dogName = context.getString(R.string.item_focus_all_dogs)
            binding.tvFocusItemName.text = dogName
            // Only this holder type hides the image. Holders are not shared between view types, so
            // dog rows keep their image visible.
            binding.ivDogFocusImage.visibility = View.GONE

            if (isChecked) {
                binding.ivDogChecked.visibility = View.VISIBLE
            } else {
                binding.ivDogChecked.visibility = View.INVISIBLE
            }

            binding.layoutHuntDogFocus.setOnClickListener {
                listener.onShowAllClicked()
            }
        }
    }

    interface OnFocusListListener {
        fun onDogClicked(position: Int)

        fun onShowAllClicked()
    }
}
