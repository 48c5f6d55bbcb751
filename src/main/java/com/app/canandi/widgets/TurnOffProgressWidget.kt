/*
 * Draws a progress indicator for a turning-off flow and advances it through three states. Each
 * constructor inflates the layout as a child, binds it and applies the first state, so binding is
 * set before any public method runs. The methods only add changes and never undo earlier ones. The
 * intended order is previewHunterUnitView, then previewTurningOffView, then previewAllDoneView.
 */
package com.app.canandi.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.WidgetTurnOffProgressBinding

class TurnOffProgressWidget : ConstraintLayout {
    var view: View? = null

    private lateinit var binding: WidgetTurnOffProgressBinding

    constructor(context: Context) : super(context) {
        view =
            LayoutInflater.from(context).inflate(R.layout.widget_turn_off_progress, this, false)
        addView(view)

        binding = WidgetTurnOffProgressBinding.bind(view!!)

        previewHunterUnitView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        view =
            LayoutInflater.from(context).inflate(R.layout.widget_turn_off_progress, this, false)
        addView(view)

        binding = WidgetTurnOffProgressBinding.bind(view!!)

        previewHunterUnitView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        view =
            LayoutInflater.from(context).inflate(R.layout.widget_turn_off_progress, this, false)
        addView(view)

        binding = WidgetTurnOffProgressBinding.bind(view!!)

        previewHunterUnitView()
    }

    /**
     * Besides focusing step one, this fills the bar named progress to 100, so that bar is full
     * from construction on.
     */
    fun previewHunterUnitView() {
        binding.item1.setBackgroundResource(R.drawable.background_progress_focused)
        binding.tv1.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))

        binding.progress.progress = 100
    }

    /**
     * Gray text marks a finished step while colorPrimaryDark marks the current one;
     * previewAllDoneView later applies the same rule to step two.
     */
    fun previewTurningOffView() {
        binding.item1.setBackgroundResource(R.drawable.background_progress_completed)
        binding.tv1.setTextColor(ContextCompat.getColor(context, R.color.textGrayColor))
        binding.item2.setBackgroundResource(R.drawable.background_progress_focused)
        binding.tv2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        binding.progress1.progress = 100
    }

    /**
     * Leaves item1 and tv1 as earlier calls set them, so calling it right after construction still
     * shows step one as focused.
     */
    fun previewAllDoneView() {
        binding.item2.setBackgroundResource(R.drawable.background_progress_completed)
        binding.tv2.setTextColor(ContextCompat.getColor(context, R.color.textGrayColor))
        binding.progress2.progress = 100
    }
}
