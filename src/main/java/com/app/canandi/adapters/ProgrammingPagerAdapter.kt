/*
 * Pages through a list of messages with images, one item per page, and pulses the image on the
 * last page. Holders are reused across pages. Each bind therefore stops the holder's own animator
 * and resets the image scale before deciding whether to start a new pulse. Without that, earlier
 * pages could keep pulsing or stay enlarged. The context used to load drawables is captured from
 * the parent in onCreateViewHolder.
 */
package com.app.canandi.adapters

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.canandi.R
import com.app.common.models.units.ProgrammingItem

class ProgrammingPagerAdapter(val items: ArrayList<ProgrammingItem>) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    inner class ItemHolder(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        val tvPagerMessage: TextView = itemView.findViewById(R.id.tvPagerMessage)
        val ivPagerImage: ImageView = itemView.findViewById(R.id.ivPagerImage)

        /**
         * Kept per holder so that a later bind can stop the pulse this holder started.
         */
        private var pulseAnimator: ObjectAnimator? = null

        fun bind(position: Int, item: ProgrammingItem, context: Context) {
            tvPagerMessage.text = item.message
            ivPagerImage.setImageDrawable(ContextCompat.getDrawable(context, item.imageId))

            pulseAnimator?.cancel()
            pulseAnimator = null
            // Cancelling leaves the image at whatever scale it had reached, so both axes go back
            // to 1 here.
            ivPagerImage.scaleX = 1f
            ivPagerImage.scaleY = 1f
            if (position == items.lastIndex) {
                pulseAnimator = getObjectAnimator(ivPagerImage, 1.2f).also { it.start() }
            }
        }

        private fun getObjectAnimator(imageView: ImageView, value: Float): ObjectAnimator {

            // With one value per property, the animator starts from the view's current scale and
            // moves to the given value. After the reset in bind, that current scale is 1.
            val scaleX = PropertyValuesHolder.ofFloat("scaleX", value)
            val scaleY = PropertyValuesHolder.ofFloat("scaleY", value)

            val scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                imageView,
                scaleX, scaleY
            )

            // One pass takes 600 ms. REVERSE with INFINITE repeats gives 1 → 1.2 → 1 → 1.2 without
            // end, until a later bind cancels it.
            scaleAnim.duration = 600
            scaleAnim.repeatCount = ObjectAnimator.INFINITE
            scaleAnim.repeatMode = ObjectAnimator.REVERSE

            return scaleAnim
        }
    }

    lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {

        context = parent.context
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.pager_programming_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ItemHolder) {
            holder.bind(position, items[position], context)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
