/*
 * Keeps the on/off state of the map's layers (points of interest, geofences, dogs in focus, GSM
 * and the hunter path) and applies it through MyMapFragment, PoiManager, GeofenceManager and
 * FocusUtil. The layers list is read by position with the HuntLayer.TYPE_ constants, so init must
 * run first to build it in that order. bindData then stores the map objects and draws points of
 * interest and geofences, hiding those whose layer is off. addLayer and removeLayer flip one
 * layer's flag and redraw what it covers, and saveLayers persists the list.
 */
package com.app.canandi.utils

import android.content.Context
import android.util.Log
import com.app.canandi.R
import com.app.canandi.fragments.MyMapFragment
import com.app.canandi.map.GeofenceManager
import com.app.canandi.map.PoiManager
import com.app.canandi.map.utils.FocusUtil
import com.app.canandi.models.hunt.HuntLayer
import com.app.common.models.map.HuntDog
import com.app.common.models.map.UserHuntData
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.poi.PointOfInterest
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory

class HuntLayerManager(
    val context: Context,
    var groupId: Int,
    var huntData: UserHuntData,
    val dogs: ArrayList<HuntDog>,
    val focusUtil: FocusUtil
) {
    var isStyleWidgetVisible = false
    /**
     * Indexed by the HuntLayer type constants; entries from TYPE_GSM onward are rebuilt by init
     * every time rather than taken from preferences.
     */
    val layers = java.util.ArrayList<HuntLayer>()
    var isToolWidgetVisible = false
    var isDogWidgetVisible = true
    var isDogLayerActive = true
    var listener: OnLayerUpdateListener? = null
    var poiManager: PoiManager? = null
    var myMapFragment: MyMapFragment? = null
    var style: Style? = null
    /**
     * Last path given to previewHunterPath, kept so that toggling the hunter path layer can redraw
     * it.
     */
    private var hunterPath: List<MyLatLng> = emptyList()

    interface OnLayerUpdateListener {
        fun onLayerFocusUpdated(layers: ArrayList<HuntLayer>)
    }

    /**
     * When LoRa is lost, the GSM layer is turned on and locked; when it returns, the layer is
     * turned off and unlocked. Every dog is redrawn in both cases.
     */
    fun setGsmAuto(loraLost: Boolean) {
        layers[HuntLayer.TYPE_GSM].locked = loraLost
        setGsmLayer(loraLost)
    }

    companion object {
        /**
         * Id passed to MyMapFragment when drawing, showing and hiding the hunter path.
         */
        const val HUNTER_PATH_ID = "putanja-lovca"
        const val BOJA_PUTANJE_LOVCA = "#000000"
    }

    /**
     * Offers the GSM layer only when some dog has GSM and is not GSM-only. The first branch
     * returns the live list itself; the second returns a filtered copy.
     */
    fun visibleLayers(): ArrayList<HuntLayer> {
        return if (dogs.any { it.hasGsm() && !it.isGsmOnly }) {
            layers
        } else {
            ArrayList(layers.filter { it.type != HuntLayer.TYPE_GSM })
        }
    }

    fun init() {
        // Saved layers come first; the three defaults are used only when nothing was saved.
        layers.addAll(PreferenceUtils.getLayersPreview(context))

        if (layers.isEmpty()) {
            layers.add(HuntLayer(HuntLayer.TYPE_POI, context.getString(R.string.dialog_poi_title), false))
            layers.add(HuntLayer(HuntLayer.TYPE_GEOFENCE, context.getString(R.string.dialog_geofence_title), false))
            layers.add(HuntLayer(HuntLayer.TYPE_FOCUS, context.getString(R.string.dialog_dogs_title), true))
        }
        // Keep only the stored layers before GSM; GSM and hunter path are re-added below
        while (layers.size > HuntLayer.TYPE_GSM) {
            layers.removeAt(layers.lastIndex)
        }
        // GSM starts on only when no dog is a LoRa/GSM hybrid, so a single hybrid dog makes it
        // start off.
        val gsmSelected = dogs.none { it.isLoraGsmHybrid() }
        layers.add(
            HuntLayer(
                HuntLayer.TYPE_GSM,
                context.getString(R.string.dialog_gsm_title),
                gsmSelected
            )
        )
        // The hunter path layer always starts on, whatever was saved.
        layers.add(
            HuntLayer(
                HuntLayer.TYPE_HUNTER_PATH,
                context.getString(R.string.dialog_hunter_path_title),
                true
            )
        )
    }

    /**
     * Must follow init, since it reads layer flags by index. It draws only the group's points of
     * interest, but every geofence in huntData. featureName, and the center and radius of type 1
     * geofences, must be non-null or !! throws.
     */
    fun bindData(myMapFragment: MyMapFragment?, poiManager: PoiManager, style: Style) {
        this.myMapFragment = myMapFragment
        this.poiManager = poiManager
        this.style = style
        val pointsOfInterest = huntData.getGroupPointOfInterests(groupId, false)

        for (poi in pointsOfInterest) {
            poi.previewed = true
            poi.featureName!!.let {
                poiManager.createPOI(poi, it)
                if (!layers[HuntLayer.TYPE_POI].selected) {
                    myMapFragment?.hideMarker("layer-${poi.featureName}")
                }
            }
        }

        huntData.geofenceList.forEach { geofence ->
            val geofenceManager = GeofenceManager(
                geofence.sourceId,
                context, style, geofence.type
            )
            // Type 1 geofences are shown as circles, so they need a center and a radius point
            // before loading.
            if(geofence.type == 1) {
                geofenceManager.centerPoint = MyLatLng.convertToLatLng(geofence.center!!)
                geofenceManager.radiusPoint = MyLatLng.convertToLatLng(geofence.radius!!)
            }
            geofenceManager.loadGeofence(geofence)

            // Shapes stay hidden if the geofence layer is off, or if it is on but this geofence is
            // not selected.
            if (!layers[HuntLayer.TYPE_GEOFENCE].selected) {
                geofenceManager.hidePolygon()
                geofenceManager.hideRadial()
            } else {
                if(!geofence.selected) {
                    geofenceManager.hideRadial()
                    geofenceManager.hidePolygon()
                }
            }
        }
    }

    /**
     * position is a HuntLayer type constant, and any other value does nothing.
     */
    fun addLayer(position: Int) {
        if (position == HuntLayer.TYPE_POI) {
            addPOILayer()
        } else if (position == HuntLayer.TYPE_GEOFENCE) {
            addGeofenceLayer()
        } else if (position == HuntLayer.TYPE_FOCUS) {
            addDogsLayer()
        } else if (position == HuntLayer.TYPE_GSM) {
            setGsmLayer(true)
        } else if (position == HuntLayer.TYPE_HUNTER_PATH) {
            setHunterPathLayer(true)
        }
    }

    fun removeLayer(position: Int) {
        if (position == HuntLayer.TYPE_POI) {
            removePOILayer()
        } else if (position == HuntLayer.TYPE_GEOFENCE) {
            removeGeofenceLayer()
        } else if (position == HuntLayer.TYPE_FOCUS) {
            removeDogsLayer()
        } else if (position == HuntLayer.TYPE_GSM) {
            setGsmLayer(false)
        } else if (position == HuntLayer.TYPE_HUNTER_PATH) {
            setHunterPathLayer(false)
        }
    }

    /**
     * Stores the path before any check so a later toggle can redraw it. Returns early while layers
     * is too short to hold the hunter path entry, that is, before init.
     */
    fun previewHunterPath(path: List<MyLatLng>) {
        hunterPath = path
        if (layers.size <= HuntLayer.TYPE_HUNTER_PATH) return
        if (!layers[HuntLayer.TYPE_HUNTER_PATH].selected) {
            myMapFragment?.hidePath(HUNTER_PATH_ID)
            return
        }
        // A line needs two points; with fewer, nothing is drawn or hidden, so any earlier line
        // stays as it was.
        if (path.size < 2) return
        // Point.fromLngLat takes longitude first, which is GeoJSON order.
        val points = path.map { Point.fromLngLat(it.longitude, it.latitude) }
        myMapFragment?.drawTrackLine(
            HUNTER_PATH_ID,
            listOf(points),
            BOJA_PUTANJE_LOVCA,
            4.0f,
            "road-label",
            arrayOf(0.0f, 2.0f)
        )
        myMapFragment?.showPath(HUNTER_PATH_ID)
    }

    private fun setHunterPathLayer(selected: Boolean) {
        layers[HuntLayer.TYPE_HUNTER_PATH].selected = selected
        previewHunterPath(hunterPath)
    }

    private fun setGsmLayer(selected: Boolean) {
        layers[HuntLayer.TYPE_GSM].selected = selected
        // Every dog is redrawn because drawDog receives the GSM flag.
        dogs.forEach { previewDog(it) }
    }

    private fun addPOILayer() {
        layers[HuntLayer.TYPE_POI].selected = true
        huntData.pointsOfInterest.forEach {
            // Marker ids use the same "layer-<featureName>" form as bindData and removePOI.
            myMapFragment?.showMarker("layer-${it.featureName}")
        }
    }

    private fun removePOILayer() {
        layers[HuntLayer.TYPE_POI].selected = false
        huntData.pointsOfInterest.forEach {
            myMapFragment?.hideMarker("layer-${it.featureName}")
        }
    }

    /**
     * Hides one point of interest's style layer if it exists and is visible, without changing the
     * POI layer flag. Does nothing while style is still null.
     */
    fun removePOI(poi: PointOfInterest) {
        val layer = style?.getLayer("layer-${poi.featureName}")
        if (layer != null) {
            if (layer.visibility.value == "visible") {
                layer.setProperties(PropertyFactory.visibility(Property.NONE))
            }
        }
    }

    private fun addGeofenceLayer() {
        layers[HuntLayer.TYPE_GEOFENCE].selected = true
        // Shows only selected geofences and hides the rest. A circle uses one map layer; other
        // types use a line layer and a polygon layer.
        huntData.geofenceList.forEach { geofence ->
            if(geofence.selected) {
                if(geofence.type==1) {
                    myMapFragment?.showGeofencePath("CIRCLE_LAYER_${geofence.sourceId}")
                } else {
                    myMapFragment?.showGeofencePath("LINE_GEOJSON_${geofence.sourceId}")
                    myMapFragment?.showGeofencePath("POLYGON_GEOJSON_${geofence.sourceId}")
                }
            } else {
                if(geofence.type==1) {
                    myMapFragment?.hideGeofencePath("CIRCLE_LAYER_${geofence.sourceId}")
                } else {
                    myMapFragment?.hideGeofencePath("LINE_GEOJSON_${geofence.sourceId}")
                    myMapFragment?.hideGeofencePath("POLYGON_GEOJSON_${geofence.sourceId}")
                }
            }
        }
    }

    private fun removeGeofenceLayer() {
        layers[HuntLayer.TYPE_GEOFENCE].selected = false
        // Hides every geofence, regardless of its own selected flag.
        huntData.geofenceList.forEach { geofence ->
            if(geofence.type==1) {
                myMapFragment?.hideGeofencePath("CIRCLE_LAYER_${geofence.sourceId}")
            } else {
                myMapFragment?.hideGeofencePath("LINE_GEOJSON_${geofence.sourceId}")
                myMapFragment?.hideGeofencePath("POLYGON_GEOJSON_${geofence.sourceId}")
            }
        }
    }

    fun addDogsLayer() {
        layers[HuntLayer.TYPE_FOCUS].selected = true
        // isDogLayerActive mirrors the focus layer flag and is the value previewDog reads.
        isDogLayerActive = true
        dogs.forEach { previewDog(it) }
    }

    private fun removeDogsLayer() {
        layers[HuntLayer.TYPE_FOCUS].selected = false
        isDogLayerActive = false
        dogs.forEach { previewDog(it) }
    }

    fun previewDog(dog: HuntDog) {
        Log.d("DogPreview", "previewDog: ${dog.styleId}")
        focusUtil.drawDog(
            dog,
            isDogLayerActive && dog.inFocus,
            layers[HuntLayer.TYPE_GSM].selected,
            myMapFragment
        )
    }

    fun saveLayers() {
        // The GSM and hunter path entries are saved too, but init discards and rebuilds them, so
        // only the entries before TYPE_GSM are effectively restored.
        PreferenceUtils.saveLayersPreview(layers, context)
    }


}
