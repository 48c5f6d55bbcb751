/*
 * Shows a list of help subcategory titles in a RecyclerView and reports taps back through a
 * listener interface. Each view holder inflates one category-item binding. Each bind writes the
 * subcategory's title and wires the row's click to hand that subcategory to the listener given at
 * construction. The list is read by reference on every count and bind call.
 */
package com.app.canandi.help.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.databinding.ListLayoutCategoryItemBinding
import com.app.canandi.help.data.HelpSubCategory
import java.util.ArrayList

class SubCategoryAdapter(val subCategories: ArrayList<HelpSubCategory>,
                            val listener: OnSubCategoryListener
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {

/**
 * Callback the host implements; it receives the subcategory of the row that was tapped.
 */
interface OnSubCategoryListener {
    fun onSubCategoryClick(category: HelpSubCategory)
}

    inner class SubCategoryViewHolder(
        private val binding: ListLayoutCategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is replaced on every bind, so a recycled holder reports the item it
         * shows now rather than an earlier one.
         */
        fun bind(category: HelpSubCategory) {
            binding.apply {
                tvCategoryName.text = category.title
                categoryItem.setOnClickListener {
                    listener.onSubCategoryClick(category)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ListLayoutCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        holder.bind(subCategories[position])
    }

    override fun getItemCount(): Int {
        return subCategories.size
    }
}
