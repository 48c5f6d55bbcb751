/*
 * A compound view made of a label and an icon that switches between two looks through expand and
 * collapse. It keeps no state of its own, so the caller must track which look is current. Each
 * constructor inflates the layout, binds it, then adds it as the only child.
 */
package com.app.canandi.widgets.hunt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.ButtonCollapseBinding
import androidx.constraintlayout.widget.ConstraintLayout

class CollapseButton : ConstraintLayout {
    private lateinit var binding: ButtonCollapseBinding
    var view: View? = null

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(getContext())
        // attachToRoot is false, so the addView below is the only place the layout gets attached.
        val view = inflater.inflate(R.layout.button_collapse, this, false)
        this.view = view
        binding = ButtonCollapseBinding.bind(view)
        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context, attributeSet
    ) {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.button_collapse, this, false)
        this.view = view
        binding = ButtonCollapseBinding.bind(view)
        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.button_collapse, this, false)
        this.view = view
        binding = ButtonCollapseBinding.bind(view)
        addView(view)
    }

    /**
     * Only this widget's text and icon change, and no other view is resized here.
     */
    fun expand() {
        binding.tvHideTitle.text = context.getString(R.string.map_open_focus)
        binding.ivHideIcon.setImageResource(R.drawable.ic_expand)
    }

    fun collapse() {
        binding.tvHideTitle.text = context.getString(R.string.map_close_focus)
        binding.ivHideIcon.setImageResource(R.drawable.ic_collapse)
    }

}
