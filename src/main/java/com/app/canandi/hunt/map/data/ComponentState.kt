/*
 * Sealed set of UI states for the map screen, one subclass per panel or popup. Most carry only a
 * visibility flag. ShowLayerPopup carries the layers to list, and a `when` over ComponentState can
 * cover every case without an else branch.
 */
package com.app.canandi.hunt.map.data

import com.app.canandi.models.hunt.HuntLayer
import com.app.common.models.map.Hunt
import com.app.common.models.map.UserHuntData

sealed class ComponentState {
    data class ShowLayerPopup(val layers: ArrayList<HuntLayer>) : ComponentState()
    data class CompassPreview(val isShowing: Boolean) : ComponentState()
    data class StylePreview(val isShowing: Boolean) : ComponentState()
    data class ToolsPreview(val isShowing: Boolean) : ComponentState()
    data class POIPreview(val isShowing: Boolean) : ComponentState()
    data class AddPOIPreview(val isShowing: Boolean) : ComponentState()
    /**
     * Besides visibility, the POI list gets the user's hunt data, the current hunt and whether the
     * user is an admin.
     */
    data class POIListPreview(
        val isShowing: Boolean,
        val huntData: UserHuntData,
        val currentHunt: Hunt,
        val isUserAdmin: Boolean
    ) : ComponentState()

    data class GeofenceListPreview(val isShowing: Boolean) : ComponentState()
    data class GeofencePreview(val isShowing: Boolean) : ComponentState()

    data class DistancePreview(val isShowing: Boolean) : ComponentState()
}
