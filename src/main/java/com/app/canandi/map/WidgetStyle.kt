/*
 * Lets the user pick between the outdoors and satellite map styles. Each constructor inflates the
 * shared widget_style layout, binds both items, focuses the one matching the style saved in
 * PreferenceUtils, and then installs tap handlers. A tap focuses one item, unfocuses the other,
 * and reports the matching StyleManager constant to the listener, which StyleManager uses to
 * restyle the map and save the choice. The initial focus runs before setListener can be called, so
 * it only draws the selection and reports nothing.
 */
package com.app.canandi.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.canandi.R
import com.app.canandi.databinding.WidgetStyleBinding
import com.app.canandi.utils.PreferenceUtils

class WidgetStyle : LinearLayout {
    interface OnMapStyleChangeListener {
        fun onStyleReselected(styleId: Int)
    }

    private lateinit var view: View
    private lateinit var binding: WidgetStyleBinding
    /**
     * Null until setListener is called; while it is null, focus calls only update how the items
     * look.
     */
    private var listener: OnMapStyleChangeListener? = null

    /**
     * The three constructors duplicate this setup, so any edit must be made to each of them.
     */
    constructor(context: Context) : super(context) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_style, this, false)
        binding = WidgetStyleBinding.bind(view)
        addView(view)

        // Setup view
        binding.styleItemOutdoors.bind(
            context.getString(R.string.map_style_default_title),
            R.drawable.style_default
        )
        // The satellite item's offline indicator stays visible, because WidgetStyleItem.bind hides
        // it only for the default style title.
        binding.styleItemSatellite.bind(
            context.getString(R.string.map_style_satellite_title),
            R.drawable.style_satellite
        )
        // Any saved value other than STYLE_OUTDOORS focuses satellite. This covers STYLE_SATELLITE
        // and also any unrecognised number.
        if (PreferenceUtils.getMapStyle(context) == StyleManager.STYLE_OUTDOORS) focusOutdoors() else focusSatellite()
        // Setup onclick listeners
        binding.styleItemOutdoors.setOnClickListener { focusOutdoors() }
        binding.styleItemSatellite.setOnClickListener { focusSatellite() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_style, this, false)
        binding = WidgetStyleBinding.bind(view)
        addView(view)

        // Setup view
        binding.styleItemOutdoors.bind(
            context.getString(R.string.map_style_default_title),
            R.drawable.style_default
        )
        binding.styleItemSatellite.bind(
            context.getString(R.string.map_style_satellite_title),
            R.drawable.style_satellite
        )
        if (PreferenceUtils.getMapStyle(context) == StyleManager.STYLE_OUTDOORS) focusOutdoors() else focusSatellite()
        // Setup onclick listeners
        binding.styleItemOutdoors.setOnClickListener { focusOutdoors() }
        binding.styleItemSatellite.setOnClickListener { focusSatellite() }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_style, this, false)
        binding = WidgetStyleBinding.bind(view)
        addView(view)

        // Setup view
        binding.styleItemOutdoors.bind(
            context.getString(R.string.map_style_default_title),
            R.drawable.style_default
        )
        binding.styleItemSatellite.bind(
            context.getString(R.string.map_style_satellite_title),
            R.drawable.style_satellite
        )
        if (PreferenceUtils.getMapStyle(context) == StyleManager.STYLE_OUTDOORS) focusOutdoors() else focusSatellite()
        // Setup onclick listeners
        binding.styleItemOutdoors.setOnClickListener { focusOutdoors() }
        binding.styleItemSatellite.setOnClickListener { focusSatellite() }
    }

    fun setListener(listener: OnMapStyleChangeListener) {
        this.listener = listener
    }

    private fun focusOutdoors() {
        binding.styleItemOutdoors.focused()
        binding.styleItemSatellite.unfocused()
        // Fires on every tap, including a tap on the item that is already focused, so the listener
        // may restyle to the current style again.
        listener?.onStyleReselected(StyleManager.STYLE_OUTDOORS)
    }

    private fun focusSatellite() {
        binding.styleItemOutdoors.unfocused()
        binding.styleItemSatellite.focused()
        listener?.onStyleReselected(StyleManager.STYLE_SATELLITE)
    }
}
