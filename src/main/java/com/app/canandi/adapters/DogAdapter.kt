/*
 * Shows dogs as rows with a round photo, a name and a coloured background, followed by a single
 * footer row. Taps on a dog row go to an optional listener. getItemCount adds one slot beyond the
 * list, getItemViewType marks that last slot as the footer, and onCreateViewHolder inflates a
 * DogHolder or a FooterHolder to match. Only DogHolder rows are bound. DogHolder.bind loads the
 * photo with Glide and tints the background from the shared palette list, using the context stored
 * by the adapter.
 */
package com.app.canandi.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.utils.palette.PaletteColorData
import com.app.common.models.dog.Dog
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions

class DogAdapter(private var dogs: ArrayList<Dog>, val listener: OnDogItemListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnDogItemListener {
        fun onDogItemClicked(dog: Dog)
    }

    lateinit var context: Context

    private val TYPE_ITEM = 1
    private var TYPE_FOOTER = 0

    /**
     * Indexed by Dog.color in DogHolder.bind, so every dog's color must be a valid index into this
     * list.
     */
    val colors = PaletteColorData.list

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        if (viewType == TYPE_ITEM) {
            return DogHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_layout_dog_item, parent, false)
            )
        }
        return FooterHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout_footer, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders are skipped without binding, which also keeps dogs[position] from being
        // read at position dogs.size.
        if (holder is DogHolder) {
            val dog = dogs[position]
            holder.bind(dog)
            holder.dogItemLayout.setOnClickListener {
                // With a null listener the tap is ignored.
                listener?.onDogItemClicked(dog)
            }
        }

    }

    /**
     * The extra item is the footer, so an empty list still shows one footer row.
     */
    override fun getItemCount() = dogs.size + 1

    override fun getItemViewType(position: Int): Int {
        // With 3 dogs, positions 0 to 2 are dog items and position 3 is the footer.
        return if (position == dogs.size) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    fun updateList(dogs: ArrayList<Dog>) {
        this.dogs = dogs
        notifyDataSetChanged()
    }

    inner class FooterHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    inner class DogHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvDogName: TextView = view.findViewById(R.id.tvDogName)
        private val cvDogImageBackground: CardView = view.findViewById(R.id.cvDogImageBackground)
        private val ivDogItemImage: ImageView = view.findViewById(R.id.ivDogProfileImage)
        val dogItemLayout: ConstraintLayout = view.findViewById(R.id.dogItemLayout)

        fun bind(dog: Dog) {
            val url = "https://media.example/storage/${dog.picture}"
            // The signature keys Glide's cache on pictureUpdatedAt, so a changed timestamp forces
            // a fresh load even when the picture address stays the same.
            Glide.with(ivDogItemImage).load(url)
                .placeholder(R.drawable.dog_placeholder).centerInside()
                .signature(ObjectKey(dog.pictureUpdatedAt.orEmpty()))
                .apply(RequestOptions.circleCropTransform())
                .into(ivDogItemImage)
            tvDogName.text = dog.dogName
            // Tints the card behind the photo with the palette entry that dog.color selects.
            cvDogImageBackground.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, colors[dog.color].resource))
        }
    }
}
