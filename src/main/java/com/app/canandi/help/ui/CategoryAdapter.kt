/*
 * Shows help categories in a RecyclerView, one row per category with its title, and reports row
 * taps to an OnCategoryListener. The adapter holds the caller's own ArrayList and changes it in
 * place. updateList empties that list, copies in the new categories and redraws every row.
 */
package com.app.canandi.help.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.databinding.ListLayoutCategoryItemBinding
import com.app.canandi.help.data.HelpCategory

class CategoryAdapter(
    val helpCategories: ArrayList<HelpCategory>,
    val listener: OnCategoryListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoryViewHolder {
        return CategoryViewHolder(
            ListLayoutCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int
    ) {
        // Each bind reattaches the click listener, so a recycled row reports the category now at
        // its position.
        holder.bind(helpCategories[position])
    }

    override fun getItemCount(): Int = helpCategories.size

    inner class CategoryViewHolder(
        private val binding: ListLayoutCategoryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HelpCategory) = with(binding) {
            tvCategoryName.text = item.title
            categoryItem.setOnClickListener {
                listener.onCategoryClick(item)
            }
        }

    }

    fun updateList(categories: ArrayList<HelpCategory>) {
        helpCategories.clear()
        helpCategories.addAll(categories)
        // Rebinds all rows, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    interface OnCategoryListener {
        fun onCategoryClick(category: HelpCategory)
    }
}
