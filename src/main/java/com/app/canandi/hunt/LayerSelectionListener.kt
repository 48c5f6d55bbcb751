/*
 * Mirrors the layer dialog onto the layer manager: a selected position is added as a layer and a
 * deselected one is removed.
 */
package com.app.canandi.hunt

import com.app.canandi.widgets.hunt.SelectLayerDialog

class LayerSelectionListener(private val activity: TerminalActivity) : SelectLayerDialog.OnSelectLayerListener {
    override fun onLayerSelected(position: Int) {
        activity.layerManager.addLayer(position)
    }

    override fun onLayerDeselected(position: Int) {
        activity.layerManager.removeLayer(position)
    }
}
