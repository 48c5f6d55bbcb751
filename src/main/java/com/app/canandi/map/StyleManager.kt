/*
 * Connects the map style picker to the map. WidgetStyle reports each tap through
 * onStyleReselected, and restyleMap saves the id and switches MyMapFragment between satellite and
 * outdoors. selectStyleBtn and deselectStyleBtn only change button colours and which bottom widget
 * is shown; they never change the style. The listener is attached in init, after WidgetStyle's
 * constructor has already drawn its initial focus, so that first focus is not relayed here.
 */
package com.app.canandi.map

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.ActivityTerminalBinding
import com.app.canandi.fragments.MyMapFragment
import com.app.canandi.utils.PreferenceUtils

class StyleManager(
    val context: Context,
    val binding: ActivityTerminalBinding,
    val myMapFragment: MyMapFragment
) : WidgetStyle.OnMapStyleChangeListener {
    /**
     * Starts at STYLE_OUTDOORS and, within this class, changes only in restyleMap, so it can
     * differ from the saved preference until a style is tapped.
     */
    var activeStyle: Int = STYLE_OUTDOORS

    /**
     * Saves the id before branching. Every id other than STYLE_SATELLITE, including unknown ones,
     * is treated as outdoors: 1002 gives satellite, while 1001 or 1005 gives outdoors.
     */
    private fun restyleMap(style: Int) {
        PreferenceUtils.saveMapStyle(style, context)
        when (style) {
            STYLE_SATELLITE -> {
                activeStyle = STYLE_SATELLITE
                myMapFragment.setSatelliteStyle()
            }
            else -> {
                activeStyle = STYLE_OUTDOORS
                myMapFragment.setOutdoorsStyle()
            }
        }
    }

    /**
     * Shows the style widget alone: the tools widget is cleared with deselectAll and hidden, and
     * the geofence widget is hidden.
     */
    fun selectStyleBtn() {
        // Update menu buttons
        binding.btnTools.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.btnTools.setIconTintResource(R.color.colorPrimary)
        binding.btnStyle.setBackgroundColor(
            ContextCompat.getColor(context, R.color.colorPrimaryDark)
        )
        binding.btnStyle.setIconTintResource(R.color.white)
        // Update active widget
        binding.widgetTools.deselectAll()
        binding.widgetTools.visibility = View.GONE
        binding.widgetGeofence.visibility = View.GONE
        binding.widgetStyle.visibility = View.VISIBLE
    }

    /**
     * Leaves the tools button and the tools widget unchanged.
     */
    fun deselectStyleBtn() {
        // Update menu buttons
        binding.btnStyle.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        binding.btnStyle.setIconTintResource(R.color.colorPrimary)
        // Update active widget
        binding.widgetStyle.visibility = View.GONE
        binding.widgetGeofence.visibility = View.GONE
    }

    init {
        binding.widgetStyle.setListener(listener = this)
    }

    override fun onStyleReselected(styleId: Int) {
        restyleMap(styleId)

    }

    companion object {
        const val STYLE_OUTDOORS = 1001
        const val STYLE_SATELLITE = 1002

    }
}
