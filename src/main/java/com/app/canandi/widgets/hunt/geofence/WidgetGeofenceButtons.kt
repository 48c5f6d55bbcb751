/*
 * Provides a row of undo and complete buttons that forward taps to one OnGeofenceButtonsListener.
 * Each constructor inflates the same layout, attaches it as a child and wires both buttons the
 * same way, so a change to that setup has to be made in all three. Taps made before setListener is
 * called are dropped.
 */
package com.app.canandi.widgets.hunt.geofence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.app.canandi.R
import com.app.canandi.databinding.WidgetGeofenceButtonsBinding

class WidgetGeofenceButtons : LinearLayout {
    /**
     * Holds at most one listener, and a later setListener call replaces the earlier one.
     */
    private var mListener: OnGeofenceButtonsListener? = null
    private lateinit var view: View
    private lateinit var binding: WidgetGeofenceButtonsBinding

    constructor(context: Context) : super(context) {
        // Inflated with attachToRoot false and then added by addView, so the layout ends up as a
        // single child of this LinearLayout.
        view = LayoutInflater.from(context).inflate(R.layout.widget_geofence_buttons, this, false)
        binding = WidgetGeofenceButtonsBinding.bind(view)
        addView(view)

        binding.btnUndo.setOnClickListener {
            if (mListener != null) {
                mListener!!.onUndoClicked()
            }
        }

        // The complete button is reported to the listener as onSaveClicked.
        binding.btnComplete.setOnClickListener {
            if (mListener != null) {
                mListener!!.onSaveClicked()
            }
        }
    }

    /**
     * Used when the widget is declared in an XML layout; the attributes go only to the
     * LinearLayout superclass, not to the inflated child.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_geofence_buttons, this, false)
        binding = WidgetGeofenceButtonsBinding.bind(view)
        addView(view)

        binding.btnUndo.setOnClickListener {
            if (mListener != null) {
                mListener!!.onUndoClicked()
            }
        }

        binding.btnComplete.setOnClickListener {
            if (mListener != null) {
                mListener!!.onSaveClicked()
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        view = LayoutInflater.from(context).inflate(R.layout.widget_geofence_buttons, this, false)
        binding = WidgetGeofenceButtonsBinding.bind(view)
        addView(view)

        binding.btnUndo.setOnClickListener {
            if (mListener != null) {
                mListener!!.onUndoClicked()
            }
        }

        binding.btnComplete.setOnClickListener {
            if (mListener != null) {
                mListener!!.onSaveClicked()
            }
        }
    }

    fun setListener(listener: OnGeofenceButtonsListener) {
        mListener = listener
    }

    interface OnGeofenceButtonsListener {
        fun onUndoClicked()
        fun onSaveClicked()
    }
}
