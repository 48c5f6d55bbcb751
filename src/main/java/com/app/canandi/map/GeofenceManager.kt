/*
 * Draws and records a user-drawn geofence on a Mapbox style, either a circle (type 1) or a polygon
 * (type 2). For a circle, the first tapped point becomes the center and shows a marker, the second
 * sets the radius, and a filled circle is drawn. For a polygon, taps append to the shared points
 * list, which is drawn as an orange line until connectPolygonGeofence closes it. The
 * create…Geofence methods turn the collected state into a Geofence, and loadGeofence redraws a
 * saved one. Every source and layer id joins a prefix to a source id, so several managers can
 * share one style.
 */
package com.app.canandi.map

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.common.models.map.activeHunt.Geofence
import com.app.common.models.map.activeHunt.MyLatLng
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeta
import com.mapbox.turf.TurfTransformation

class GeofenceManager(val sourceId: String, val context: Context, val style: Style, val geofenceType: Int) {

    /**
     * Set once initMarker has run in polygon mode, so a later first point moves the existing
     * marker through updateMarker instead of adding the same source and layer ids a second time.
     */
    private var pointExist = false
    /**
     * Set by the first addPointCircle call, and radiusPoint by the second. Both must be non-null
     * before createRadialGeofence, whose !! dereferences would otherwise throw.
     */
    var centerPoint: LatLng? = null
    var radiusPoint: LatLng? = null
    /**
     * Polygon vertices in tap order, shared by line drawing, undo, closing and export, so their
     * order is the order of the drawn edges.
     */
    val points = ArrayList<Point>()

    init {
        // An empty line source and layer are made up front so updateLine, which only updates an
        // existing source, has something to write into from the first tap.
        if (geofenceType == TYPE_POLYGON){
            createLine(points)
        }
    }

    /**
     * Adds the source, image and symbol layer for the single marker under fixed ids; callers reach
     * it once per manager through the centerPoint or pointExist checks.
     */
    private fun initMarker(latLng: LatLng){
        val inputType = Feature.fromGeometry(Point.fromLngLat(latLng.longitude, latLng.latitude))
        style.addSource(GeoJsonSource("marker-$sourceId", inputType))
        style.addImage(
            "marker-$sourceId", BitmapFactory.decodeResource(
            context.resources, R.drawable.geofence_circle))


        style.addLayer(SymbolLayer("layer-marker-$sourceId", "marker-$sourceId")
            .withProperties(
                PropertyFactory.iconImage("marker-$sourceId"),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true)))
    }

    /**
     * @param   latLng  [LatLng] center point, then radius point of the radial geofence
     */
    fun addPointCircle(latLng: LatLng){

        // The first tap fixes the center and shows the marker, and the second hides it and draws
        // the circle. Later taps change nothing, since both branches are skipped.
        if (centerPoint == null){
            centerPoint =  latLng
            initMarker(latLng)

            Toast.makeText(context, context.getString(R.string.geofence_set_radius_message), Toast.LENGTH_SHORT).show()
        }
        else if (radiusPoint == null) {
            hideMarker()
            radiusPoint = latLng
            // The center-to-tap distance becomes the radius in miles; for example, a point 1000 m
            // away gives 1000 / 1000 * 0.62 = 0.62 miles.
            createRadialPathLine(sourceId, getLineInMiles(centerPoint!!, radiusPoint!!), centerPoint!!.latitude, centerPoint!!.longitude)
        }
    }

    /**
     * Create a radial polygon line on the map
     * @param   sourceId        [String] source id
     * @param   radiusInMeters  [Double] radius of the circle, in miles
     * @param   latitude        [Double] latitude point to place the radial line
     * @param   longitude       [Double] longitude point to place the radial line
     */
    fun createRadialPathLine(sourceId: String, radiusInMeters: Double, latitude: Double, longitude: Double) {
        // The source starts empty and the fill layer is added before any geometry, which
        // setGeoJson supplies at the end. Ids use the passed sourceId, which loadGeofence takes
        // from the saved geofence, while hideRadial looks up this manager's own field.
        style.addSource(GeoJsonSource(CIRCLE_GEOJSON_PREFIX + sourceId))
        val fillLayer = FillLayer(CIRCLE_LAYER_PREFIX + sourceId, CIRCLE_GEOJSON_PREFIX + sourceId)
        fillLayer.withProperties(
            PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.geofence_opacity))
        )
        style.addLayer(fillLayer)

        val centerPoint = Point.fromLngLat(longitude, latitude)
        // The radius is taken in miles and the circle is approximated with 360 steps. coordAll
        // with false keeps the closing coordinate, so the rebuilt outer ring stays closed.
        val polygon = getTurfPolygon(radiusInMeters, centerPoint)
        val lineString = LineString.fromLngLats(TurfMeta.coordAll(polygon, false))
        val updatedPolygon: Polygon = Polygon.fromOuterInner(lineString)

        style.getSourceAs<GeoJsonSource>(CIRCLE_GEOJSON_PREFIX + sourceId)?.setGeoJson(updatedPolygon)
    }

    private fun getTurfPolygon(radius: Double, centerPoint: Point): Polygon {
        return TurfTransformation.circle(centerPoint, radius, 360, TurfConstants.UNIT_MILES)
    }

    /**
     * True only after both taps of the circle flow, which is the condition createRadialGeofence
     * needs.
     */
    fun connectRadialGeofence(): Boolean {
        return centerPoint != null && radiusPoint != null
    }

    fun createRadialGeofence(name: String): Geofence {
        val centerPoint = MyLatLng(centerPoint!!.latitude, centerPoint!!.longitude)
        val radiusPoint = MyLatLng(radiusPoint!!.latitude, radiusPoint!!.longitude)
        val geofence = Geofence(name, sourceId, TYPE_RADIAL)
        geofence.setRadialData(centerPoint, radiusPoint)
        return geofence
    }

    /**
     * Radial geofences redraw the circle from the stored center and radius points. Any other type
     * is treated as a polygon: it adds a fill and refreshes the line, which only shows if the line
     * source already exists.
     */
    fun loadGeofence(geofence: Geofence){
        if (geofence.type == TYPE_RADIAL){
            val sourceId = geofence.sourceId
            val center = geofence.center!!
            val radius = geofence.radius!!
            createRadialPathLine(sourceId, getLineInMiles(MyLatLng.convertToLatLng(center), MyLatLng.convertToLatLng(radius)), center.latitude, center.longitude)
        }
        else{
            // Stored vertices are appended to whatever points already holds, and a null list
            // leaves points unchanged before createPolygon runs.
            geofence.points?.forEach { myLatLng ->
                points.add(Point.fromLngLat(myLatLng.longitude, myLatLng.latitude))
            }
            createPolygon(points)
            updateLine(points)
        }
    }

    /**
     * Only switches a visible marker layer to NONE; a missing layer is skipped, and showMarker
     * does the reverse.
     */
    fun hideMarker(){
        style.getLayer("layer-marker-$sourceId")?.let {
            if (it.visibility.value == Property.VISIBLE){
                it.setProperties(PropertyFactory.visibility(Property.NONE))
            }
        }
    }

    fun hideRadial(){
        style.getLayer("$CIRCLE_LAYER_PREFIX$sourceId")?.let {
            if (it.visibility.value == Property.VISIBLE){
                it.setProperties(PropertyFactory.visibility(Property.NONE))
            }
        }
    }

    /**
     * Moves the marker if its source exists. Otherwise it builds the image, source and layer from
     * scratch using the default Mapbox marker bitmap instead of geofence_circle, and then makes
     * sure the marker is visible.
     */
    private fun updateMarker(lat: Double, lng: Double){
        style.getSourceAs<GeoJsonSource>("marker-$sourceId")?.let {
            val point = Point.fromLngLat(lng, lat)
            it.setGeoJson(point)
        } ?: run {
            style.addImage(
                "marker-$sourceId", BitmapFactory.decodeResource(
                context.resources, R.drawable.mapbox_marker_icon_default))
            style.addSource(GeoJsonSource("marker-$sourceId",
                Feature.fromGeometry(Point.fromLngLat(lng, lat))))
            style.addLayer(SymbolLayer("layer-marker-$sourceId", "marker-$sourceId")
                .withProperties(PropertyFactory.iconImage("marker-$sourceId"),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true)))
        }
        showMarker()
    }

    private fun showMarker(){
        style.getLayer("layer-marker-$sourceId")?.let {
            if (it.visibility.value == Property.NONE){
                it.setProperties(PropertyFactory.visibility(Property.VISIBLE))
            }
        }
    }

    fun addPolygonPoint(latLng: LatLng){
        // initialize the marker
        if (points.isEmpty()){
            if (!pointExist) {
                initMarker(latLng)
                pointExist = true
            }
            else{
                updateMarker(latLng.latitude, latLng.longitude)
            }
        }
        else{
            hideMarker()
        }

        val point = Point.fromLngLat(latLng.longitude, latLng.latitude)

        points.add(point)
        // Each tap redraws the whole line from the full list rather than appending one segment.
        updateLine(points)
    }

    /**
     * The line layer reuses its source id as its layer id, which hidePolygon relies on when it
     * looks the layer up by LINE_SOURCE + sourceId.
     */
    private fun createLine(points: List<Point>){
        style.addSource(
            GeoJsonSource(LINE_SOURCE + sourceId,
                FeatureCollection.fromFeatures(arrayOf(Feature.fromGeometry(LineString.fromLngLats(points))))))

        val lineLayer = LineLayer(LINE_SOURCE + sourceId, LINE_SOURCE + sourceId).withProperties(
            PropertyFactory.lineCap(Property.LINE_CAP_SQUARE),
            PropertyFactory.lineJoin(Property.LINE_JOIN_BEVEL),
            PropertyFactory.lineWidth(2f),
            PropertyFactory.lineColor(ContextCompat.getColor(context, R.color.palette_orange)))

        /**
         * Add the line below the TextLabel layer to keep the textLabel visible on the map
         */
        style.addLayerBelow(lineLayer, "road-label")
    }

    private fun updateLine(points: List<Point>){
        style.getSourceAs<GeoJsonSource>(LINE_SOURCE + sourceId)?.setGeoJson(
            FeatureCollection.fromFeatures(arrayOf(Feature.fromGeometry(LineString.fromLngLats(points)))))
    }

    fun hidePolygon(){
        style.getLayer(LINE_SOURCE + sourceId)?.let {
            if (it.visibility.value == Property.VISIBLE){
                it.setProperties(PropertyFactory.visibility(Property.NONE))
            }
        }
        style.getLayer(POLYGON_SOURCE + sourceId)?.let {
            if (it.visibility.value == Property.VISIBLE){
                it.setProperties(PropertyFactory.visibility(Property.NONE))
            }
        }
    }
    /**
     * Wraps points as the single outer ring of a polygon and draws it as a 20% opaque orange fill.
     * GeoJSON rings end on their first point, which connectPolygonGeofence supplies.
     */
    private fun createPolygon(points: List<Point>) {
        //add source
        val coordinates = ArrayList<List<Point>>()
        coordinates.add(points)
        style.addSource(
            GeoJsonSource(
            POLYGON_SOURCE + sourceId, Polygon.fromLngLats(coordinates)))

        //add layer
        val fillLayer = FillLayer(POLYGON_SOURCE + sourceId, POLYGON_SOURCE + sourceId)
        fillLayer.setProperties(
            PropertyFactory.fillColor(ContextCompat.getColor(context, R.color.palette_orange)),
            PropertyFactory.fillOpacity(0.2f),
            PropertyFactory.fillAntialias(true)
        )
        style.addLayer(fillLayer)
    }

    /**
     * Drops the last vertex and redraws; an empty list does nothing. The marker is hidden even
     * when the list becomes empty, so the next first tap goes through updateMarker, which shows it
     * again.
     */
    fun undoPathLine(){

        if (points.isNotEmpty()){
            points.removeAt(points.size - 1)
            updateLine(points)
            hideMarker()
        }
    }

    /**
     * Needs at least three vertices and closes the ring by appending a copy of the first, so A,B,C
     * becomes A,B,C,A. Each successful call appends another copy.
     */
    fun connectPolygonGeofence(): Boolean{
        return if (points.size > 2){
            points.add(points.first())
            updateLine(points)
            true
        } else{
            false
        }
    }

    /**
     * Adds the fill for the current points and copies them as latitude/longitude pairs. The local
     * points list shadows the field, so this.points is the list being read.
     */
    fun createPolygonGeofence(name: String): Geofence {
        createPolygon(points)
        val points = ArrayList<MyLatLng>()
        this.points.forEach {
            points.add(MyLatLng(it.latitude(), it.longitude()))
        }

        val geofence = Geofence(name, sourceId, TYPE_POLYGON)
        geofence.setPolygonData(points)
        return geofence
    }

    companion object{
        /**
         * TYPE_RADIAL and TYPE_POLYGON match both the geofenceType argument and the type stored in
         * a Geofence.
         */
        const val TYPE_RADIAL = 1
        const val TYPE_POLYGON = 2
        /**
         * These prefixes are joined to a source id. The line and polygon prefixes name both a
         * source and its layer.
         */
        const val CIRCLE_GEOJSON_PREFIX = "CIRCLE_GEOJSON_"
        const val CIRCLE_LAYER_PREFIX = "CIRCLE_LAYER_"
        const val LINE_SOURCE = "LINE_GEOJSON_"
        const val POLYGON_SOURCE = "POLYGON_GEOJSON_"
    }
}
