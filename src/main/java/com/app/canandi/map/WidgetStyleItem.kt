/*
 * Draws one selectable tile with a title, a preview image, an offline marker and a border. bind
 * fills in the tile, while focused and unfocused switch the title's weight and colour and the
 * border drawable. The widgets in this package call focused and unfocused in pairs, so one tile of
 * two looks selected.
 */
package com.app.canandi.map

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.WidgetStyleItemBinding

class WidgetStyleItem : ConstraintLayout {
    /**
     * Inflated in the initializer, which runs after the super constructor, so context is already
     * available. Each constructor body then binds it and adds it.
     */
    private var view: View = LayoutInflater.from(context).inflate(R.layout.widget_style_item, this, false)
    private lateinit var binding: WidgetStyleItemBinding

    constructor(context: Context) : super(context) {
        binding = WidgetStyleItemBinding.bind(view)
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        binding = WidgetStyleItemBinding.bind(view)
        addView(view)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        binding = WidgetStyleItemBinding.bind(view)
        addView(view)
    }

    fun bind(title: String, resourceId: Int) {
        binding.tvStyleText.text = title
        binding.ivStyleImage.setImageResource(resourceId)
        binding.ivOffline.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.colorPrimaryDark
            )
        )
        // The offline marker is tinted colorPrimaryDark and hidden only when the title equals the
        // default map style title. Any other title leaves it visible unless hideOfflineIndicator
        // is called.
        if (TextUtils.equals(title, context.getString(R.string.map_style_default_title))) {
            hideOfflineIndicator()
        }
    }

    fun focused() {
        binding.tvStyleText.setTypeface(
            binding.tvStyleText.typeface,
            Typeface.BOLD
        )
        binding.tvStyleText.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimaryDark
            )
        )
        binding.viewBorder.background = ContextCompat.getDrawable(
            context,
            R.drawable.item_border_primary_rounded
        )
    }

    fun unfocused() {
        // Passing null resets the title to the default typeface, undoing the bold that focused
        // applied on top of the current typeface.
        binding.tvStyleText.setTypeface(null, Typeface.NORMAL)
        binding.tvStyleText.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.viewBorder.background = ContextCompat.getDrawable(
            context,
            R.drawable.item_border_secondary_rounded
        )
    }

    fun hideOfflineIndicator() {
        // INVISIBLE keeps the marker's space in the layout, so the tile's size stays the same.
        binding.ivOffline.visibility = View.INVISIBLE
    }
}
