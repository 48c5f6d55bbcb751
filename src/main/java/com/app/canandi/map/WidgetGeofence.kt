/*
 * Offers a choice between two geofence shapes, radial and polygon, by reusing the map style
 * widget's layout. Its items named outdoors and satellite are rebound with geofence titles and
 * icons. A tap focuses the tapped item, unfocuses the other, and passes a numeric type to the
 * listener set through setListener. Nothing is focused at construction, and taps made before a
 * listener is set only change the visuals.
 */
package com.app.canandi.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.canandi.R
import com.app.canandi.databinding.WidgetStyleBinding

class WidgetGeofence : LinearLayout {
    interface OnGeofenceSelectListener {
        fun onGeofenceSelected(geofenceType: Int)
    }

    /**
     * Inflated from R.layout.widget_style and added as the only child. Each constructor must set
     * both this and binding before any item is touched.
     */
    private lateinit var view: View
    private lateinit var binding: WidgetStyleBinding
    private var listener: OnGeofenceSelectListener? = null

    /**
     * All three constructors repeat the same setup, so any change to it must be made in each one.
     */
    constructor(context: Context) : super(context) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_style, this, false)
        binding = WidgetStyleBinding.bind(view)
        addView(view)

        // Setup view
        binding.styleItemOutdoors.bind(context.getString(R.string.geofence_radial), R.drawable.ic_radial_geofence)
        binding.styleItemSatellite.bind(context.getString(R.string.geofence_polygon), R.drawable.ic_polygon_geofence)
        binding.styleItemSatellite.hideOfflineIndicator()
        binding.styleItemOutdoors.hideOfflineIndicator()
        // Setup onclick listeners
        binding.styleItemOutdoors.setOnClickListener { focusRadialGeofence() }
        binding.styleItemSatellite.setOnClickListener { focusPolygonGeofence() }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_style, this, false)
        binding = WidgetStyleBinding.bind(view)
        addView(view)

        // Setup view
        binding.styleItemOutdoors.bind(context.getString(R.string.geofence_radial), R.drawable.ic_radial_geofence)
        binding.styleItemSatellite.bind(context.getString(R.string.geofence_polygon), R.drawable.ic_polygon_geofence)
        binding.styleItemSatellite.hideOfflineIndicator()
        binding.styleItemOutdoors.hideOfflineIndicator()
        // Setup onclick listeners
        binding.styleItemOutdoors.setOnClickListener { focusRadialGeofence() }
        binding.styleItemSatellite.setOnClickListener { focusPolygonGeofence() }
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
        binding.styleItemOutdoors.bind(context.getString(R.string.geofence_radial), R.drawable.ic_radial_geofence)
        binding.styleItemSatellite.bind(context.getString(R.string.geofence_polygon), R.drawable.ic_polygon_geofence)
        binding.styleItemSatellite.hideOfflineIndicator()
        binding.styleItemOutdoors.hideOfflineIndicator()
        // Setup onclick listeners
        binding.styleItemOutdoors.setOnClickListener { focusRadialGeofence() }
        binding.styleItemSatellite.setOnClickListener { focusPolygonGeofence() }
    }

    fun setListener(listener: OnGeofenceSelectListener) {
        this.listener = listener
    }

    // Geofence type 1 = radial
    private fun focusRadialGeofence() {
        binding.styleItemOutdoors.focused()
        binding.styleItemSatellite.unfocused()
        // Sends 1 for radial on every tap, even when this item is already focused.
        listener?.onGeofenceSelected(1)
    }

    // Geofence type 2 = polygon
    private fun focusPolygonGeofence() {
        binding.styleItemOutdoors.unfocused()
        binding.styleItemSatellite.focused()
        // Sends 2 for polygon on every tap, even when this item is already focused.
        listener?.onGeofenceSelected(2)
    }
}
