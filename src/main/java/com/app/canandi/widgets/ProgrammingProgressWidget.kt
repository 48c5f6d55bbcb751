/*
 * Draws a three-step progress indicator and moves the highlight from step to step. Each
 * constructor inflates the same layout, adds it as a child, binds it and shows the first step, so
 * binding is ready before any public method runs. The preview methods only set backgrounds, text
 * colors and progress values and never reset earlier ones. They therefore read correctly when
 * called in order: previewHunterUnitView, previewCollarView, previewProgrammingView.
 */
package com.app.canandi.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.WidgetProgrammingProgressBinding

class ProgrammingProgressWidget : ConstraintLayout {
    var view: View? = null

    private lateinit var binding: WidgetProgrammingProgressBinding

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot false and then calling addView places the inflated layout
        // under this widget as one child view.
        view = LayoutInflater.from(context).inflate(R.layout.widget_programming_progress, this, false)
        addView(view)

        binding = WidgetProgrammingProgressBinding.bind(view!!)

        previewHunterUnitView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_programming_progress, this, false)
        addView(view)

        binding = WidgetProgrammingProgressBinding.bind(view!!)

        previewHunterUnitView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_programming_progress, this, false)
        addView(view)

        binding = WidgetProgrammingProgressBinding.bind(view!!)

        previewHunterUnitView()
    }

    /**
     * Marks step one as focused; every constructor calls this, so it is the state the widget
     * starts in.
     */
    fun previewHunterUnitView() {
        binding.item1.setBackgroundResource(R.drawable.background_progress_focused)
        binding.tv1.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
    }

    fun previewCollarView() {
        binding.item1.setBackgroundResource(R.drawable.background_progress_completed)
        binding.tv1.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        binding.item2.setBackgroundResource(R.drawable.background_progress_focused)
        binding.tv2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        binding.progress1.progress = 100
    }

    /**
     * Does not touch tv1 or progress1, so those keep whatever an earlier call set; calling this
     * without previewCollarView first leaves progress1 unchanged.
     */
    fun previewProgrammingView() {
        binding.item1.setBackgroundResource(R.drawable.background_progress_completed)
        binding.item2.setBackgroundResource(R.drawable.background_progress_completed)
        binding.tv2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        binding.item3.setBackgroundResource(R.drawable.background_progress_focused)
        binding.tv3.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        binding.progress2.progress = 100
    }
}
