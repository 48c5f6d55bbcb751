/*
 * A compound view that inflates widget_distance into itself and shows a distance in metres, with
 * or without an altitude difference. Both setDistance overloads overwrite the same text view.
 */
package com.app.canandi.widgets.hunt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.canandi.R
import com.app.canandi.databinding.WidgetDistanceBinding

class WidgetDistanceInfo : ConstraintLayout {

    var view: View?
    private var binding: WidgetDistanceBinding

    /**
     * init runs after whichever super constructor was called, so context is available. The public
     * view property keeps the inflated child.
     */
    init {
        view = LayoutInflater.from(context).inflate(R.layout.widget_distance, this, false)
        binding = WidgetDistanceBinding.bind(view!!)
        addView(view)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun setDistance(distance: Int, altitudeDifference: Int) {
        // For example, setDistance(120, -5) shows "120 m - -5 m", since both values are printed as
        // given.
        binding.tvDistanceValue.text = "$distance m - $altitudeDifference m"
    }

    fun setDistance(distance: Int) {
        binding.tvDistanceValue.text = "$distance m"
    }

    interface OnDistanceWidgetListener {
        fun onHuntExitClicker()
    }

}
