/*
 * A compound view that inflates widget_focus_dog_info into itself and shows a text value beside an
 * image. Every constructor does the same three steps, so binding is ready before any setter runs.
 * setData updates both parts at once, while setValue and setImage each change one and leave the
 * other as it was.
 */
package com.app.canandi.widgets.hunt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.WidgetFocusDogInfoBinding

class WidgetDogInfo : ConstraintLayout {

    var view: View? = null
    private lateinit var binding: WidgetFocusDogInfoBinding


    constructor(context: Context) : super(context) {
        // With attachToRoot false, inflate returns the layout's own root, the binding is built on
        // that root, and addView then attaches it once.
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_focus_dog_info, this, false)
        binding = WidgetFocusDogInfoBinding.bind(view!!)
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_focus_dog_info, this, false)
        binding = WidgetFocusDogInfoBinding.bind(view!!)
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_focus_dog_info, this, false)
        binding = WidgetFocusDogInfoBinding.bind(view!!)
        addView(view)
    }

    fun setData(value: String, imageResource: Int) {
        binding.tvDogInfo.text = value
        // imageResource must be a drawable resource id; an unknown id makes the resource lookup
        // throw.
        binding.ivDogInfoImage.setImageDrawable(ContextCompat.getDrawable(this.context, imageResource))
    }

    fun setValue(value: String) {
        binding.tvDogInfo.text = value
    }

    fun setImage(imageResource: Int) {
        binding.ivDogInfoImage.setImageDrawable(ContextCompat.getDrawable(this.context, imageResource))
    }
}
