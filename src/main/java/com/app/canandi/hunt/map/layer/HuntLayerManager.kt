/*
 * Tracks which of three map layers (points of interest, geofences, dogs) the user has switched on,
 * and turns each switch into visibility calls for single map items. init must run first to fill
 * layers, whose positions are read with the HuntLayer TYPE_ constants as indices. bindData then
 * draws the hunt's points and geofences on the given Style, hiding those whose layer or own flag
 * is off. After that, addLayer and removeLayer flip a layer's selected flag and report each
 * affected map id to OnUpdateLayerListener, which does the showing or hiding and stores the list
 * through saveLayers.
 */
package com.app.canandi.hunt.map.layer

import android.content.Context

import com.app.canandi.R
import com.app.canandi.fragments.MyMapFragment
import com.app.canandi.map.GeofenceManager
import com.app.canandi.models.hunt.HuntLayer
import com.app.common.models.map.HuntDog
import com.app.common.models.map.UserHuntData
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.poi.PointOfInterest
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory

import java.util.ArrayList

class HuntLayerManager(val context: Context) {

    //Data
    val layers: ArrayList<HuntLayer> = ArrayList()
    /**
     * Hunt whose points and geofences are drawn; while it is null, bindData and the point and
     * geofence toggles report nothing.
     */
    var huntData: UserHuntData? = null
    /**
     * Group passed to getGroupPointOfInterests in bindData, so set it before that call, since it
     * starts at -1.
     */
    var groupId = -1


    var isStyleWidgetVisible = false
    var isToolWidgetVisible = false

    var listener: OnUpdateLayerListener? = null

    var style: Style? = null
    var poiManager: com.app.canandi.map.PoiManager? = null
    /**
     * Dogs re-evaluated through previewDog whenever the dog layer is switched; nothing in this
     * class adds to the list.
     */
    val dogs = ArrayList<HuntDog>()

    var isDogWidgetVisible = true
    /**
     * Mirrors the dog layer's selected flag and, together with each dog's inFocus, decides whether
     * previewDog shows that dog.
     */
    var isDogLayerActive = true

    /**
     * Appends the cached layers, and adds the three defaults only when the list is still empty:
     * POI, then geofence, then dogs, with only the dog layer selected. That order must match the
     * TYPE_ constants, because every other method indexes layers by them.
     */
    fun init(cachedLayers: ArrayList<HuntLayer>) {
        layers.addAll(cachedLayers)
        if (layers.isEmpty()) {
            layers.add(HuntLayer(HuntLayer.TYPE_POI, context.getString(R.string.dialog_poi_title), false))
            layers.add(
                HuntLayer(
                    HuntLayer.TYPE_GEOFENCE,
                    context.getString(R.string.dialog_geofence_title),
                    false
                )
            )
            layers.add(HuntLayer(HuntLayer.TYPE_FOCUS, context.getString(R.string.dialog_dogs_title), true))
        }
    }

    fun bindData(myMapFragment: MyMapFragment?, poiManager: com.app.canandi.map.PoiManager, style: Style) {
        this.poiManager = poiManager
        this.style = style
        // Every group point is created on the map, and when the POI layer is off its marker is
        // hidden right after, so creation always happens but visibility follows the layer. A null
        // featureName throws here.
        huntData?.getGroupPointOfInterests(groupId, false)?.forEach {
            it.previewed = true
            poiManager.createPOI(it, it.featureName!!)
            if (!layers[HuntLayer.TYPE_POI].selected) {
                myMapFragment?.hideMarker("layer-" + it.featureName)
            }
        }
        huntData?.geofenceList?.let {
            it.forEach { data ->
                val geofenceManager = GeofenceManager(
                    data.sourceId,
                    context,
                    style,
                    data.type
                )
                // Type 1 is a circular geofence
                if (data.type == 1) {
                    // Circular geofences need both center and radius; if either is null, this
                    // throws.
                    geofenceManager.centerPoint = MyLatLng.convertToLatLng(data.center!!)
                    geofenceManager.radiusPoint =
                        MyLatLng.convertToLatLng(data.radius!!)
                }
                geofenceManager.loadGeofence(data)

                // A geofence stays visible only if both the geofence layer and its own selected
                // flag are on; for example, with the layer on and the geofence unselected, the
                // second branch hides it.
                if (!layers[HuntLayer.TYPE_GEOFENCE].selected) {
                    geofenceManager.hidePolygon()
                    geofenceManager.hideRadial()
                } else if (!data.selected) {
                    geofenceManager.hideRadial()
                    geofenceManager.hidePolygon()
                }
            }
        }
    }

    fun addLayer(position: Int) {
        // Positions other than the three TYPE_ constants are ignored.
        when (position) {
            HuntLayer.TYPE_POI -> addPOILayer()
            HuntLayer.TYPE_GEOFENCE -> addGeofenceLayer()
            HuntLayer.TYPE_FOCUS -> addDogsLayer()
        }
    }

    fun removeLayer(position: Int) {
        when (position) {
            HuntLayer.TYPE_POI -> removePOILayer()
            HuntLayer.TYPE_GEOFENCE -> removeGeofenceLayer()
            HuntLayer.TYPE_FOCUS -> removeDogsLayer()
        }
    }

    private fun addPOILayer() {
        layers[HuntLayer.TYPE_POI].selected = true
        // Reports each hunt point's map id, built as layer- plus its featureName, which is the
        // same id format bindData uses to hide markers.
        huntData?.pointsOfInterest?.forEach {
            listener?.onUpdatePOI("layer-" + it.featureName, true)
        }
    }

    private fun removePOILayer() {
        layers[HuntLayer.TYPE_POI].selected = false
        huntData?.pointsOfInterest?.forEach {
            listener?.onUpdatePOI("layer-" + it.featureName, false)
        }
    }

    /**
     * Hides one point's style layer directly instead of going through the listener; nothing
     * happens when no style is bound or no layer has that id.
     */
    fun removePOI(poi: PointOfInterest) {
        val source = style?.getLayer("layer-" + poi.featureName)
        source?.let {
            if (it.visibility.value == "visible") {
                it.setProperties(PropertyFactory.visibility(Property.NONE))
            }
        }
    }

    private fun addGeofenceLayer() {
        layers[HuntLayer.TYPE_GEOFENCE].selected = true
        // Each geofence follows its own selected flag; circular ones (type 1) report one circle
        // id, and every other type reports both a line id and a polygon id.
        huntData?.geofenceList?.forEach { geofence ->
            if (geofence.selected) {
                if (geofence.type == 1) {
                    listener?.onUpdateGeofence("CIRCLE_LAYER_" + geofence.sourceId + "", true)
                } else {
                    listener?.onUpdateGeofence("LINE_GEOJSON_" + geofence.sourceId + "", true)
                    listener?.onUpdateGeofence("POLYGON_GEOJSON_" + geofence.sourceId + "", true)

                }
            } else {
                if (geofence.type == 1) {
                    listener?.onUpdateGeofence("CIRCLE_LAYER_" + geofence.sourceId + "", false)
                } else {
                    listener?.onUpdateGeofence("LINE_GEOJSON_" + geofence.sourceId + "", false)
                    listener?.onUpdateGeofence("POLYGON_GEOJSON_" + geofence.sourceId + "", false)
                }
            }
        }
    }

    private fun removeGeofenceLayer() {
        layers[HuntLayer.TYPE_GEOFENCE].selected = false
        // Hides every geofence whatever its own selected flag, and leaves that flag untouched for
        // the next addGeofenceLayer.
        huntData?.geofenceList?.forEach { geofence ->
            if (geofence.type == 1) {
                listener?.onUpdateGeofence("CIRCLE_LAYER_" + geofence.sourceId + "", false)
            } else {
                listener?.onUpdateGeofence("LINE_GEOJSON_" + geofence.sourceId + "", false)
                listener?.onUpdateGeofence("POLYGON_GEOJSON_" + geofence.sourceId + "", false)
            }
        }
    }

    fun addDogsLayer() {
        layers[HuntLayer.TYPE_FOCUS].selected = true
        isDogLayerActive = true
        // Dogs go through previewDog rather than being shown directly, so only in-focus dogs
        // appear.
        dogs.forEach {
            previewDog(it)
        }

    }

    private fun removeDogsLayer() {
        layers[HuntLayer.TYPE_FOCUS].selected = false
        isDogLayerActive = false
        dogs.forEach {
            previewDog(it)
        }
    }

    /**
     * Shows a dog only when the dog layer is active and the dog is in focus; for example, an
     * active layer with inFocus false still sends false.
     */
    fun previewDog(dog: HuntDog) {
        if (isDogLayerActive && dog.inFocus) {
            listener?.onDogsUpdate(dog, true)
        } else {
            listener?.onDogsUpdate(dog, false)
        }
    }

    /**
     * Hands the current layers to the listener for storage, and does nothing without a listener.
     */
    fun saveLayers() {
        listener?.saveLayers(layers)
    }
}
