/*
 * Two-line text widget showing a title and a description, built like the legend widget: every
 * constructor inflates its layout detached, binds it and adds it as the only child.
 */
package com.app.canandi.huntHistory.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.canandi.R
import com.app.canandi.databinding.WidgetTwoRowsBinding

class WidgetTwoRows : ConstraintLayout {

    constructor(context: Context) : super(context) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_two_rows, this, false)
        // Every constructor assigns the binding, so the lateinit binding is ready before setData
        // can be called.
        binding = WidgetTwoRowsBinding.bind(view!!)
        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_two_rows, this, false)
        binding = WidgetTwoRowsBinding.bind(view!!)
        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_two_rows, this, false)
        binding = WidgetTwoRowsBinding.bind(view!!)
        addView(view)
    }

    var view: View? = null

    private lateinit var binding: WidgetTwoRowsBinding

    /**
     * Replaces both texts on each call; nothing else in the widget changes.
     */
    fun setData(title: String, description: String) {
        binding.tvTitle.text = title
        binding.tvDescription.text = description
    }

}
