/*
 * Shows each hunt dog as a list row with the dog name, a circular photo, a birder or hound label
 * with the unit code, and a downloaded marker. Glide loads the photo from local storage when
 * DownloadImageManager reports a saved file for the dog, and from the bundled placeholder drawable
 * otherwise. The context for string resources comes from the parent in onCreateViewHolder, which
 * RecyclerView calls before any bind. Row taps pass the bound index to OnHuntDogItemListener.
 */
package com.app.canandi.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutHuntDogItemBinding
import com.app.canandi.utils.DownloadImageManager
import com.app.common.models.map.HuntDog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class HuntDogAdapter(val dogs: ArrayList<HuntDog>,
                     val downloadImageManager: DownloadImageManager,
                     val listener: OnHuntDogItemListener
) :
    RecyclerView.Adapter<HuntDogAdapter.HuntDogHolder>() {

    /**
     * Assigned from the parent view when holders are created; bind reads it for string resources,
     * so it cannot be used before the first onCreateViewHolder.
     */
    lateinit var context: Context

    inner class HuntDogHolder(val binding: ListLayoutHuntDogItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatMatches")
        fun bind(dog: HuntDog) {
            binding.apply {

                if (dog.canandiUnit != null) {
                    if (dog.canandiUnit?.dog != null) {
                        // The stored file name is the dog id with a prefix: id 42 gives "dog-42",
                        // which is checked without an extension and loaded as
                        // TAG_IMAGE_STORAGE_PATH followed by "dog-42.jpg".
                        val imageFileName = "dog-${dog.canandiUnit!!.dog!!.id}"
                        tvHuntDogName.text = dog.canandiUnit?.dog?.dogName
                        val imageUri = if (downloadImageManager.isImageExist(imageFileName)) {
                            downloadImageManager.TAG_IMAGE_STORAGE_PATH + imageFileName + ".jpg"
                        } else {
                            // Builds an android.resource URI from the app package and the drawable
                            // id, so Glide loads a string path here just as it does for a stored
                            // file.
                            Uri.parse("android.resource://com.app.canandi/" + R.drawable.dog_placeholder).toString()
                        }
                        Glide.with(ivHuntDogItemImage)
                            .load(imageUri)
                            .placeholder(R.drawable.dog_placeholder)
                            .centerCrop()
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivHuntDogItemImage)
                    }else{
                        // A unit with no dog attached gets a generic member name and always the
                        // placeholder image.
                        tvHuntDogName.text =  context.getString(R.string.member_dog)
                        val imageUri =  Uri.parse("android.resource://com.app.canandi/" + R.drawable.dog_placeholder).toString()

                        Glide.with(ivHuntDogItemImage)
                            .load(imageUri)
                            .placeholder(R.drawable.dog_placeholder)
                            .centerCrop()
                            .apply(RequestOptions.circleCropTransform())
                            .into(ivHuntDogItemImage)
                    }
                }

                // A member unit without a dog is shown as a hound
                if (dog.canandiUnit?.dog?.isBirder == true) {
                    // Joins the type string and the unit's padded code with " - "; with no unit
                    // the code part is empty and the separator stays at the end.
                    tvDogCollarName.text = "${context.getString(R.string.dog_birder)} - ${dog.canandiUnit?.codePadded ?: ""}"
                } else {
                    tvDogCollarName.text = "${context.getString(R.string.dog_hound)} - ${dog.canandiUnit?.codePadded ?: ""}"
                }

                // The marker shows only when positions for this dog are cached.
                ivDownloaded.isVisible = dog.cachedDogPositionList.isNotEmpty()
            }
        }
    }

    interface OnHuntDogItemListener{
        fun onItemClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HuntDogHolder {
        context = parent.context
        val binding = ListLayoutHuntDogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        context = parent.context
        return HuntDogHolder(binding)
    }

    override fun onBindViewHolder(holder: HuntDogHolder, position: Int) {
        val currentItem = dogs[position]
        holder.bind(currentItem)

        // The lambda captures the position passed to this bind, so the listener gets the index the
        // row had when it was last bound.
        holder.binding.huntDogItemLayout.setOnClickListener {
            listener.onItemClicked(position)
        }
    }

    override fun getItemCount() = dogs.size

}
