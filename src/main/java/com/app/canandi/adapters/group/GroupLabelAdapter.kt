/*
 * Lists group labels in a RecyclerView, one row per GroupLabel, showing the title text and an icon
 * chosen from the label's type. onBindViewHolder hands each label to LabelHolder.bind, which does
 * all the view work.
 */
package com.app.canandi.adapters.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.common.models.group.GroupLabel

class GroupLabelAdapter(labels: ArrayList<GroupLabel>) :
    RecyclerView.Adapter<GroupLabelAdapter.LabelHolder>() {

    /**
     * Stored as given, so the row count and binding follow that list's current contents.
     */
    val labels: ArrayList<GroupLabel>

    init {
        this.labels = labels
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_layout_group_label_item, parent, false)
        return LabelHolder(view)
    }

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val group = labels[position]
        holder.bind(group)
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    /**
     * Both views are looked up once per holder, so binding does no view searches.
     */
    inner class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivLabelIcon: ImageView
        private val tvLabelTitle: TextView

        init {
            ivLabelIcon = itemView.findViewById(R.id.ivLabelIcon)
            tvLabelTitle = itemView.findViewById(R.id.tvLabelTitle)
        }

        /**
         * Only the guest, private and active types set an icon; any other type leaves whatever
         * image the recycled view showed last.
         */
        fun bind(label: GroupLabel) {
            tvLabelTitle.text = label.title
            if (label.type == GroupLabel.TYPE_GUEST) {
                ivLabelIcon.setImageResource(R.drawable.ic_label_group)
            } else if (label.type == GroupLabel.TYPE_PRIVATE) {
                ivLabelIcon.setImageResource(R.drawable.ic_label_my_group)
            } else if (label.type == GroupLabel.TYPE_ACTIVE) {
                ivLabelIcon.setImageResource(R.drawable.ic_label_selected_group)
            }
        }
    }
}
