/*
 * Custom legend row that inflates its own layout and lets callers set a title plus the thickness
 * and colour of a line. Every constructor inflates and binds the layout first, so setData can use
 * the binding right after construction.
 */
package com.app.canandi.huntHistory.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.WidgetLegendBinding

class WidgetLegend : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // Inflating without attaching and then calling addView makes the inflated root the single
        // child of this layout.
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_legend, this, false)
        binding = WidgetLegendBinding.bind(view!!)
        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_legend, this, false)
        binding = WidgetLegendBinding.bind(view!!)
        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_legend, this, false)
        binding = WidgetLegendBinding.bind(view!!)
        addView(view)
    }

    var view: View? = null

    private lateinit var binding: WidgetLegendBinding

    /**
     * Thickness is in dp and becomes the line's height in pixels; color is a resource id used as
     * the line's background drawable.
     */
    fun setData(title: String, tickness: Float = 2f, color: Int = R.color.colorPrimary) {
        binding.tvTitle.text = title
        binding.vLine.requestLayout()
        binding.vLine.layoutParams.height = getPixelFromFloat(tickness)
        binding.vLine.background = ContextCompat.getDrawable(context, color)
    }

    private fun getPixelFromFloat(dp: Float): Int {
        val displayMetrics = resources.displayMetrics
        // Scales dp by screen density and truncates, e.g. 2dp at density 2.75 gives 5.5, stored as
        // 5.
        val px =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toInt()
        return px
    }

}
