/*
 * A compound view that inflates widget_tool into itself and shows a title and an icon in one of
 * two looks. bind fills the text and image, while focused and unfocused switch the title weight
 * and tint the title and icon with colorPrimaryDark or colorPrimary.
 */
package com.app.canandi.widgets.hunt

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.WidgetToolBinding

class Tool : ConstraintLayout {

    /**
     * These initializers and init run after whichever super constructor was called, so context is
     * set. Inflating with attachToRoot false and then calling addView in init adds the layout as a
     * single child.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.widget_tool, this, false)
    private val binding = WidgetToolBinding.bind(view!!)

    init {
        addView(view)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun bind(title: String, resourceId: Int) {
        binding.tvToolTitle.text = title
        binding.ivPoiIcon.setImageResource(resourceId)
    }

    fun focused() {
        // Passing the current typeface keeps its family while adding bold. unfocused passes null,
        // so the default family is used with normal style.
        binding.tvToolTitle.setTypeface(binding.tvToolTitle.typeface, Typeface.BOLD)
        binding.tvToolTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        binding.ivPoiIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark))
    }

    fun unfocused() {
        binding.tvToolTitle.setTypeface(null, Typeface.NORMAL)
        binding.tvToolTitle.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        binding.ivPoiIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
    }

}
