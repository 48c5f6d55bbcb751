/*
 * Callback through which HuntLayerManager asks its host to show or hide dogs and map layers by id,
 * and to store the layer list.
 */
package com.app.canandi.hunt.map.layer

import com.app.canandi.models.hunt.HuntLayer
import com.app.common.models.map.HuntDog

import java.util.ArrayList

interface OnUpdateLayerListener {
    fun onDogsUpdate(dog: HuntDog, isVisible: Boolean)
    fun onUpdatePOI(sourceId: String, isVisible: Boolean)
    fun onUpdateGeofence(sourceId: String, isVisible: Boolean)
    fun saveLayers(layers: ArrayList<HuntLayer>)
}
