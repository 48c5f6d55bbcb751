/*
 * Shows three tool items, for POI, geofence and distance, that act as a single selection. Each
 * constructor inflates widget_tools, gives every item its label and icon, and wires click
 * handlers. Each handler focuses the tapped item, unfocuses the other two and then notifies the
 * OnToolItemClicked listener. The deselect methods let the host clear focus from code without any
 * callback.
 */
package com.app.canandi.widgets.hunt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.canandi.R
import com.app.canandi.databinding.WidgetToolsBinding

class WidgetTools : LinearLayout {

    private lateinit var binding: WidgetToolsBinding
    private var view: View? = null
    /**
     * Null until setListener is called; focus still changes on click while it is null.
     */
    private var listener: OnToolItemClicked? = null

    interface OnToolItemClicked {
        fun onPOIClicked()
        fun onGeofenceClicked()
        fun onDistanceClicked()
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setListener(listener: OnToolItemClicked) {
        this.listener = listener
    }

    constructor(context: Context) : super(context) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_tools, this, false)
        binding = WidgetToolsBinding.bind(view!!)
        addView(view)
        // These read binding, so they must run after it is assigned; before that, the lateinit
        // access would throw.
        initPoi()
        initGeofence()
        initDistance()

        // Tapping an item that is already focused focuses it again and repeats the callback, so
        // there is no toggle off. Focus changes finish before the listener is called.
        binding.poiToolItem.setOnClickListener {
            binding.poiToolItem.focused()
            binding.distanceToolItem.unfocused()
            binding.fenceToolItem.unfocused()
            binding.poiToolItem.focused()
            listener?.onPOIClicked()
        }
        binding.fenceToolItem.setOnClickListener {
            binding.poiToolItem.unfocused()
            binding.distanceToolItem.unfocused()
            binding.fenceToolItem.focused()
            listener?.onGeofenceClicked()
        }
        binding.distanceToolItem.setOnClickListener {
            binding.poiToolItem.unfocused()
            binding.distanceToolItem.focused()
            binding.fenceToolItem.unfocused()
            listener?.onDistanceClicked()
        }
    }

    /**
     * Same setup as the one-argument constructor; attrs go only to the LinearLayout superclass.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_tools, this, false)
        binding = WidgetToolsBinding.bind(view!!)
        addView(view)
        initPoi()
        initGeofence()
        initDistance()


        binding.poiToolItem.setOnClickListener {
            binding.poiToolItem.focused()
            binding.distanceToolItem.unfocused()
            binding.fenceToolItem.unfocused()
            binding.poiToolItem.focused()
            listener?.onPOIClicked()

        }
        binding.fenceToolItem.setOnClickListener {
            binding.poiToolItem.unfocused()
            binding.distanceToolItem.unfocused()
            binding.fenceToolItem.focused()
            listener?.onGeofenceClicked()
        }
        binding.distanceToolItem.setOnClickListener {
            binding.poiToolItem.unfocused()
            binding.distanceToolItem.focused()
            binding.fenceToolItem.unfocused()
            listener?.onDistanceClicked()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_tools, this, false)
        binding = WidgetToolsBinding.bind(view!!)
        addView(view)
        initPoi()
        initGeofence()
        initDistance()

        binding.poiToolItem.setOnClickListener {
            binding.poiToolItem.focused()
            binding.distanceToolItem.unfocused()
            binding.fenceToolItem.unfocused()
            binding.poiToolItem.focused()
            listener?.onPOIClicked()
        }
        binding.fenceToolItem.setOnClickListener {
            binding.poiToolItem.unfocused()
            binding.distanceToolItem.unfocused()
            binding.fenceToolItem.focused()
            listener?.onGeofenceClicked()
        }
        binding.distanceToolItem.setOnClickListener {
            binding.poiToolItem.unfocused()
            binding.distanceToolItem.focused()
            binding.fenceToolItem.unfocused()
            listener?.onDistanceClicked()
        }
    }

    /**
     * The label comes from a string resource and the icon from a drawable. initGeofence and
     * initDistance follow the same pattern for their items.
     */
    private fun initPoi() {
        binding.poiToolItem.bind(
            context.getString(R.string.menu_hunt_po),
            R.drawable.ic_poi_menu
        )
    }

    private fun initGeofence() {
        binding.fenceToolItem.bind(
            context.getString(R.string.menu_hunt_fence),
            R.drawable.ic_fence_menu
        )
    }

    private fun initDistance() {
        binding.distanceToolItem.bind(
            context.getString(R.string.menu_hunt_distance),
            R.drawable.ic_distance_menu
        )
    }

    /**
     * Clears all three items without calling the listener, so the host can reset the selection
     * from code.
     */
    fun deselectAll() {
        binding.poiToolItem.unfocused()
        binding.fenceToolItem.unfocused()
        binding.distanceToolItem.unfocused()
    }

    /**
     * Only the geofence item is cleared. A focused POI or distance item stays as it is, and no
     * callback fires.
     */
    fun deselectGeofence() {
        binding.fenceToolItem.unfocused()
    }
    /**
     * As deselectGeofence, but for the POI item.
     */
    fun deselectPoi() {
        binding.poiToolItem.unfocused()
    }
}
