/*
 * Sealed map state whose only case hands over the map's Style once the map is ready.
 */
package com.app.canandi.hunt.map.data

import com.mapbox.mapboxsdk.maps.Style

sealed class MapViewState{
    data class MapReady(val style: Style) : MapViewState()
}
