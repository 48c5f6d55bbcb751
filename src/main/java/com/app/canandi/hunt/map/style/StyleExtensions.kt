/*
 * Extension functions on the components binding switch the map screen between panels by toggling
 * view visibility and recoloring the toggle buttons. Tools mode and style preview share
 * layoutFocus: opening either panel hides it and closing restores it. Opening the style preview
 * also closes tools mode.
 */
package com.app.canandi.hunt.map.style

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.FragmentComponentsBinding

/**
 * The active look is a dark background with a white icon. deselectAll runs before the panel is
 * shown, so it opens with nothing selected.
 */
fun FragmentComponentsBinding.showToolsMode(context: Context) {
    btnTools.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
    btnTools.setIconTintResource(R.color.white)
    widgetTools.deselectAll()
    widgetTools.setVisibility(View.VISIBLE)
    layoutFocus.setVisibility(View.GONE)
}

fun FragmentComponentsBinding.hideToolsMode(context: Context) {
    btnTools.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    btnTools.setIconTintResource(R.color.colorPrimary)
    widgetTools.deselectAll()
    widgetTools.setVisibility(View.GONE)
    layoutFocus.setVisibility(View.VISIBLE)
}

/**
 * Resets the tools button and panel the same way hideToolsMode does, except that layoutFocus stays
 * hidden, so the tools and style panels are never shown together.
 */
fun FragmentComponentsBinding.setStylePreview(context: Context) {
    layoutFocus.setVisibility(View.GONE)
    btnTools.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    btnTools.setIconTintResource(R.color.colorPrimary)
    btnStyle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
    btnStyle.setIconTintResource(R.color.white)
    widgetTools.deselectAll()
    widgetTools.setVisibility(View.GONE)

    widgetGeofence.setVisibility(View.GONE)
    widgetStyle.setVisibility(View.VISIBLE)
}

/**
 * Leaves btnTools and widgetTools untouched and resets only the style side and the geofence
 * widget.
 */
fun FragmentComponentsBinding.hideStylePreview(context: Context) {
    layoutFocus.setVisibility(View.VISIBLE)
    btnStyle.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    btnStyle.setIconTintResource(R.color.colorPrimary)
    widgetStyle.setVisibility(View.GONE)
    widgetGeofence.setVisibility(View.GONE)
}
