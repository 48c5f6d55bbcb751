/*
 * Shows a Mapbox map inside a fragment whose host activity decides what the map is for, and draws
 * on it with GeoJSON sources and layers: dog and hunter markers, track lines, GSM point icons, a
 * hunter radius circle and square regions. Every drawing call works on the `style` field, which is
 * only set once a style has finished loading, so calls made before that do nothing or fail.
 * Marker, line and circle helpers follow a create-then-update pattern: the first call adds a
 * source and layer under ids built from the caller's id, and later calls only replace that
 * source's geometry. Map clicks, long presses and loaded styles are passed back to the host
 * activity by checking its type.
 */
package com.app.canandi.fragments

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.app.canandi.R
import com.app.canandi.activities.OfflineRegionActivity
import com.app.canandi.hunt.TerminalActivity
import com.app.canandi.hunt.map.createMainMarker
import com.app.canandi.hunt.map.updateMainMarker
import com.app.canandi.huntHistory.history.HistoryActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.utils.palette.PaletteColorData
import com.app.canandi.utils.round
import com.app.common.models.map.HuntDog
import com.app.common.models.map.poi.PointOfInterest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillAntialias
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineDasharray
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.turf.TurfMeta
import com.mapbox.turf.TurfTransformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that owns the MapView, receives the MapboxMap through onMapReady and handles its
 * clicks, long clicks and location-permission results itself.
 */
class MyMapFragment :
    BaseFragment(R.layout.fragment_map),
    OnMapReadyCallback,
    PermissionsListener,
    MapboxMap.OnMapLongClickListener,
    MapboxMap.OnMapClickListener {

    /**
     * Mode values stored in the "mode" argument; onMapReady uses them to decide which activity
     * receives the loaded style.
     */
    companion object {
        const val MODE_HUNT = 0
        const val MODE_HISTORY = 1
        const val MODE_DOWNLOAD = 2

        /**
         * Builds the fragment with its mode in the arguments bundle, so the mode survives the
         * fragment being recreated; onViewCreated reads it back.
         */
        @JvmStatic
        fun newInstance(mode: Int): MyMapFragment {
            val fragment = MyMapFragment()
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L
    private val DEFAULT_MAX_WAIT_TIME = DEFAULT_INTERVAL_IN_MILLISECONDS * 1
    private var mapView: MapView? = null
    var mapboxMap: MapboxMap? = null

    private var permissionsManager: PermissionsManager? = null
    /**
     * Stays MODE_HUNT (0) when no "mode" argument is present, because Bundle.getInt returns 0 for
     * a missing key.
     */
    private var mode = 0
    private var style: Style? = null
    /**
     * 1001 selects the outdoors style in onMapReady; any other value selects satellite-streets. It
     * is overwritten from PreferenceUtils in onViewCreated.
     */
    private var mapStyle = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        // Mapbox must be initialised with the access token before the MapView in the layout is
        // inflated, so this runs before super.onCreate and before the view exists.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_access_token))
        super.onCreate(savedInstanceState)
    }

    /**
     * Keeps the map, registers this fragment for clicks and long clicks, then loads the style
     * chosen by mapStyle. The lambda runs only after the style has loaded, which is the point
     * where `style` becomes usable for every drawing method.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        this.mapboxMap!!.addOnMapLongClickListener(this)
        this.mapboxMap!!.addOnMapClickListener(this)
        val styleUri: String = if (mapStyle == 1001) {
            "mapbox://styles/mapbox/outdoors-v11"
        } else {
            "mapbox://styles/mapbox/satellite-streets-v11"
        }
        // In hunt mode the loaded style goes only to a TerminalActivity host; history and download
        // modes also pass it to HistoryActivity or OfflineRegionActivity.
        this.mapboxMap!!.setStyle(styleUri) { style ->
            this.style = style
            val activity = activity
            if (activity is TerminalActivity) {
                activity.onMapStyleLoaded(style)
            }
            val uiSettings = mapboxMap.uiSettings
            uiSettings.isCompassEnabled = false
            when (mode) {
                MODE_HISTORY -> {
                    sendStyleToHistory(style)
                }
                MODE_DOWNLOAD -> {
                    sendStyleToOffline(style)
                }
            }
        }
    }

    /**
     * Draws a translucent filled polygon with a red outline for the given closed ring. The fill
     * goes above "road-label" and the outline above the fill, so the border is never hidden by the
     * fill. Nothing happens when style is null.
     */
    fun createSquarePathLine(style: Style?, sourceId: String, list: ArrayList<Point>) {
        if (style != null) {
            val geometry2 = ArrayList<List<Point>>()
            geometry2.add(list)
            // Source and fill layer share the id "layer-<sourceId>"; Mapbox keeps source ids and
            // layer ids apart, so the shared name is allowed.
            style.addSource(GeoJsonSource("layer-$sourceId", Polygon.fromLngLats(geometry2)))
            style.addLayerAbove(
                FillLayer("layer-$sourceId", "layer-$sourceId").withProperties(
                    fillColor(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
                    ),
                    fillOpacity(0.2f),
                    fillAntialias(true)
                ),
                "road-label"
            )
            // The outline uses a second source built from the same points as a LineString, so the
            // ring is stroked along the exact polygon edge.
            style.addSource(
                GeoJsonSource(
                    "line-$sourceId",
                    FeatureCollection.fromFeatures(
                        arrayOf(
                            Feature.fromGeometry(
                                LineString.fromLngLats(
                                    list
                                )
                            )
                        )
                    )
                )
            )
            style.addLayerAbove(
                LineLayer("line-$sourceId", "line-$sourceId").withProperties(
                    lineCap("square"),
                    lineJoin("bevel"),
                    lineWidth(2f),
                    lineColor(ContextCompat.getColor(requireContext(), R.color.red))
                ),
                "layer-$sourceId"
            )
        }
    }

    // Closed square ring of points around the given centre
    private fun getCoordinateForMapRegion(lat: Double, lng: Double, width: Double): ArrayList<Point> {
        val points = ArrayList<Point>()
        points.add(Point.fromLngLat(lng + width, lat - width))
        points.add(Point.fromLngLat(lng + width, lat + width))
        points.add(Point.fromLngLat(lng - width, lat + width))
        points.add(Point.fromLngLat(lng - width, lat - width))
        // Repeats the first corner because a GeoJSON polygon ring must end where it starts.
        // Example: lat 45, lng 10, width 0.1 gives (10.1,44.9), (10.1,45.1), (9.9,45.1),
        // (9.9,44.9), (10.1,44.9). Width is in degrees, so the east-west size in metres shrinks as
        // latitude grows.
        points.add(Point.fromLngLat(lng + width, lat - width))
        return points
    }

    /**
     * Only logs the current camera zoom, and does so only when the map is ready.
     */
    fun readZoomLevel() {
        mapboxMap?.let {
            Log.d(TAG, "readZoomLevel: ${it.cameraPosition.zoom}")
        }
    }

    /**
     * Replacing the style drops every source and layer added to the old one, so TerminalActivity
     * is told about the new style and can redraw.
     */
    fun setOutdoorsStyle() {
        mapboxMap?.setStyle("mapbox://styles/mapbox/outdoors-v11") { style ->
            this.style = style
            val activity = activity
            if (activity is TerminalActivity) {
                activity.onMapStyleLoaded(style)
            }
        }
    }

    /**
     * Satellite tiles need a network connection, so without internet the style is left unchanged
     * and a toast is shown instead.
     */
    fun setSatelliteStyle() {
        if (isInternetAvailable()) {
            mapboxMap?.setStyle("mapbox://styles/mapbox/satellite-streets-v11") { style ->
                this.style = style
                val activity = activity
                if (activity is TerminalActivity) {
                    activity.onMapStyleLoaded(style)
                }
            }
        } else {
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.check_internet_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.mapView)
        mapView?.onCreate(savedInstanceState)
        // Requests the map asynchronously. onMapReady reads mode and mapStyle, which are assigned
        // just after this call.
        mapView?.getMapAsync(this)
        val bundle = arguments
        if (bundle != null) {
            mode = bundle.getInt("mode")
        }
        mapStyle = PreferenceUtils.getMapStyle(requireContext())
    }

    /**
     * Loads the dog picture off the main thread, wraps it in the coloured marker view and adds or
     * moves the marker under dog.styleId. Any failure, including a null styleId or colour hitting
     * `!!`, is only logged.
     */
    fun createBitmapMarker(dog: HuntDog, url: String, latitude: Double, longitude: Double) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The picture timestamp is used as the Glide cache signature, so a changed
                // timestamp makes Glide load the picture again instead of reusing the cached one.
                val bitmap = getBitmap(url, dog.canandiUnit?.dog?.pictureUpdatedAt ?: "")
                if (bitmap != null) {
                    // Resolves to this class's createMainMarker, not the imported Style extension,
                    // because the call has no receiver.
                    createMainMarker(
                        dog.styleId!!,
                        latitude,
                        longitude,
                        addImage(bitmap, dog.canandiUnit?.dog?.color!!)
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "createBitmapMarker: ${e.message}")
            }
        }
    }

    /**
     * Returns true when the style has no "source-<sourceId>" source, and also when no style is
     * loaded yet.
     */
    fun mainMarkerCreated(sourceId: String): Boolean {
        val source = style?.getSource("source-$sourceId")
        return source == null
    }

    /**
     * Adds an icon, a point source and a symbol layer for a new id, or only moves the point when
     * the source already exists. The icon ignores placement and overlap, so it is drawn even where
     * it collides with labels or other icons.
     */
    fun createMainMarker(styleId: String, lat: Double, lng: Double, bitmap: Bitmap) {
        try {
            style?.let { style ->
                if (style.getSource("source-$styleId") == null) {
                    style.addImage("icon-$styleId", Bitmap.createBitmap(bitmap))
                    style.addSource(GeoJsonSource("source-$styleId", Point.fromLngLat(lng, lat)))
                    style.addLayer(
                        SymbolLayer("layer-$styleId", "source-$styleId").withProperties(
                            iconImage("icon-$styleId"),
                            iconAllowOverlap(true),
                            iconIgnorePlacement(true)
                        )
                    )
                } else {
                    updateMainMarker(styleId, lat, lng)
                }
            }
        } catch (ignore: Exception) {
            // If adding the image, source or layer throws, moving an existing source is tried
            // instead; when none exists the update does nothing.
            updateMainMarker(styleId, lat, lng)
        }
    }

    /**
     * Moves an existing "source-<sourceId>" point to the new position; a missing source or a
     * missing style leaves the map unchanged.
     */
    fun updateMainMarker(sourceId: String, lat: Double, lng: Double) {
        try {
            style?.let { style ->
                val geoJson = style.getSourceAs<GeoJsonSource>("source-$sourceId")
                geoJson?.setGeoJson(Point.fromLngLat(lng, lat))
            }
        } catch (e: Exception) {
            Log.e(TAG, "updateMainMarker: ${e.message}")
        }
    }

    /**
     * The returned source id is "line-source-<sourceId>", the id that createPathLine and
     * updatePathLine look up, so the same id must be passed to each.
     */
    fun createGeoJson(sourceId: String, list: List<Point>): GeoJsonSource {
        return GeoJsonSource(
            "line-source-$sourceId",
            FeatureCollection.fromFeatures(arrayOf(Feature.fromGeometry(LineString.fromLngLats(list))))
        )
    }

    /**
     * Adds the given source and a round-capped line layer "line-<id>" below "road-label", so
     * street labels stay readable over the path. Adding an id that already exists throws inside
     * the SDK, and that is caught and logged here.
     */
    fun createPathLine(id: String, source: GeoJsonSource, colorString: String, width: Float, dashArray: Array<Float>? = null) {
        Log.d(TAG, "createPathLine: ${style != null}")
        try {
            style?.also {
                it.addSource(source)
                it.addLayerBelow(
                    LineLayer(
                        "line-$id",
                        "line-source-$id"
                    ).withProperties(
                        lineCap("round"),
                        lineJoin("round"),
                        lineWidth(width),
                        lineColor(colorString),
                        lineDasharray(dashArray)
                    ),
                    "road-label"
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "createPathLine: ${e.message}")
        }
    }

    /**
     * Replaces the whole line with the new list of points, so the caller passes the full path each
     * time and not only the new points.
     */
    fun updatePathLine(sourceId: String, list: List<Point>) {
        style?.also {
            val geoJson = it.getSourceAs<GeoJsonSource>("line-source-$sourceId")
            geoJson?.setGeoJson(
                FeatureCollection.fromFeatures(arrayOf(Feature.fromGeometry(LineString.fromLngLats(list))))
            )
        }
    }

    /**
     * Creates an empty source and a fill layer for the hunter's circle. It must run before
     * updateHunterCircle, which only fills an existing source.
     */
    fun createHunterCircleLine() {
        style?.also {
            it.addSource(GeoJsonSource("hunter-json-circle"))
        }
        // The layer is built even when style is null; it is then only added when a style is
        // present.
        val circleLayer = FillLayer("hunter-prefix-circle", "hunter-json-circle")
        circleLayer.withProperties(
            fillColor(ContextCompat.getColor(requireContext(), R.color.colorHunterCircle))
        )
        style?.also {
            it.addLayer(circleLayer)
        }
    }

    /**
     * Turns the centre and radius in metres into a 360-step polygon and writes it into
     * "hunter-json-circle". Example: radius 500 gives a ring 500 m from the point on all sides.
     */
    fun updateHunterCircle(point: Point, radius: Double) {
        val turfPolygon = getTurfPolygon(radius, point)
        try {
            style?.also {
                val geoJson = it.getSourceAs<GeoJsonSource>("hunter-json-circle")
                // coordAll with false keeps the closing coordinate, so the ring rebuilt from the
                // flat list stays closed.
                geoJson?.setGeoJson(
                    Polygon.fromOuterInner(
                        LineString.fromLngLats(
                            TurfMeta.coordAll(
                                turfPolygon!!,
                                false
                            )
                        )
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "updateHunterCircle: ${e.message}")
        }
    }

    private fun getTurfPolygon(radius: Double, centerPoint: Point): Polygon? {
        return TurfTransformation.circle(
            centerPoint,
            radius,
            360,
            "meters"
        )
    }

    /**
     * Queries every rendered feature at the tapped pixel and returns the first point of interest
     * whose featureName equals a feature's "name" property. Features are checked in the order the
     * map returns them. Returns null when nothing matches, and throws if the map is not ready.
     */
    fun onMarkerClick(point: LatLng, pointsOfInterest: ArrayList<PointOfInterest>): PointOfInterest? {
        val clickLoc = mapboxMap?.projection?.toScreenLocation(point)!!
        val features = mapboxMap?.queryRenderedFeatures(clickLoc)!!
        if (features.isNotEmpty()) {
            for (feature in features) {
                val nameValue = feature.getStringProperty("name")
                for (item in pointsOfInterest) {
                    Log.d(TAG, "onMarkerClick: ${printObject(item)}")
                    if (item.featureName == nameValue) {
                        Log.e(TAG, "onMarkerClick: ${printObject(item)}")
                        return item
                    }
                }
            }
        }
        return null
    }

    /**
     * Adds the same icon, source and symbol layer as createMainMarker, but without first checking
     * for an existing source. When adding fails, it falls back to moving the existing point, and
     * any failure of that move is ignored.
     */
    fun createMarkerWithLabel(sourceId: String, bitmap: Bitmap, latitude: Double, longitude: Double) {
        try {
            style?.let { style ->
                style.addImage("icon-$sourceId", Bitmap.createBitmap(bitmap))
                style.addSource(GeoJsonSource("source-$sourceId", Point.fromLngLat(longitude, latitude)))
                style.addLayer(
                    SymbolLayer("layer-$sourceId", "source-$sourceId").withProperties(
                        iconImage("icon-$sourceId"),
                        iconAllowOverlap(true),
                        iconIgnorePlacement(true)
                    )
                )
            }
        } catch (ignore: Exception) {
            try {
                updateMainMarker(sourceId, latitude, longitude)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Builds the marker image by inflating the marker layout, tinting its card and pin and drawing
     * the view into a new bitmap. styleId indexes PaletteColorData.list; -1 selects white.
     */
    fun addImage(bitmap: Bitmap, styleId: Int): Bitmap {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.item_hunt_dog_marker, null, false)
        val color = if (styleId != -1) {
            PaletteColorData.list[styleId].resource
        } else {
            R.color.white
        }
        val cardBackground = view.findViewById<CardView>(R.id.cvMarkerBackground)
        cardBackground.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        val iconDog = view.findViewById<ImageView>(R.id.ivMarkerDog)
        val iconPin = view.findViewById<ImageView>(R.id.ivMarkerPin)
        iconPin.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                color
            )
        )
        iconDog.setImageBitmap(bitmap)
        // The view is never attached to a window, so it must be measured and laid out by hand
        // before drawing, or its size would be zero and createBitmap would fail.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val b = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        c.drawColor(android.graphics.Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN)
        val drawable = view.background
        drawable?.draw(c)
        view.draw(c)
        return b
    }

    /**
     * Draws a path as a MultiLineString, so separate segments render with gaps between them.
     * Example: [[a,b],[c,d]] draws a–b and c–d but no line from b to c. A second call with the
     * same pathId only replaces the geometry and keeps the original colour, width and dashes.
     */
    fun drawTrackLine(pathId: String, segments: List<List<Point>>, color: String, width: Float, belowLayer: String, dashArray: Array<Float>? = null) {
        val style = this.style ?: return
        val multiLine = MultiLineString.fromLngLats(segments)
        val existing = style.getSourceAs<GeoJsonSource>("line-source-${pathId}")
        if (existing != null) {
            existing.setGeoJson(multiLine)
            return
        }
        try {
            style.addSource(GeoJsonSource("line-source-${pathId}", multiLine))
            val layer = LineLayer("line-${pathId}", "line-source-${pathId}").withProperties(
                lineCap("round"),
                lineJoin("round"),
                lineWidth(width),
                lineColor(color)
            )
            if (dashArray != null) layer.setProperties(lineDasharray(dashArray))
            // The layer goes under belowLayer when that layer exists, otherwise on top of all
            // layers, so a missing reference layer does not stop the line from being drawn.
            if (style.getLayer(belowLayer) != null) {
                style.addLayerBelow(layer, belowLayer)
            } else {
                style.addLayer(layer)
            }
        } catch (e: Exception) {
            Log.e(TAG, "drawTrackLine: ${e.message}")
        }
    }

    /**
     * Shows each point as a diamond icon in one symbol layer per pathId. The icon colour is set
     * when the source is first created; later calls for the same pathId only replace the points.
     */
    fun drawGsmPoints(pathId: String, points: List<Point>, color: Int, belowLayer: String) {
        val style = this.style ?: return
        val fc = com.mapbox.geojson.FeatureCollection.fromFeatures(
            points.map { com.mapbox.geojson.Feature.fromGeometry(it) }
        )
        val existing = style.getSourceAs<GeoJsonSource>("source-gsm-points-${pathId}")
        if (existing != null) {
            existing.setGeoJson(fc)
            return
        }
        try {
            val bitmap = createDiamond(color)
            style.addImage("icon-gsm-points-${pathId}", bitmap)
            style.addSource(GeoJsonSource("source-gsm-points-${pathId}", fc))
            val layer = SymbolLayer("layer-gsm-points-${pathId}", "source-gsm-points-${pathId}").withProperties(
                iconImage("icon-gsm-points-${pathId}"),
                iconAllowOverlap(true),
                iconIgnorePlacement(true)
            )
            if (style.getLayer(belowLayer) != null) {
                style.addLayerBelow(layer, belowLayer)
            } else {
                style.addLayer(layer)
            }
        } catch (e: Exception) {
            Log.e(TAG, "drawGsmPoints: ${e.message}")
        }
    }

    // Diamond-shaped icon filled with the given colour and outlined in white
    private fun createDiamond(color: Int): android.graphics.Bitmap {
        val d = resources.displayMetrics.density
        val size = (14 * d).toInt()
        val stroke = 1.5f * d
        val half = size / 2f
        // Insetting the vertices by half the stroke keeps the white outline inside the bitmap.
        // Example: density 2.0 gives size 28 px, stroke 3 px and vertices (14,1.5), (26.5,14),
        // (14,26.5), (1.5,14).
        val inset = stroke / 2f
        val path = android.graphics.Path().apply {
            moveTo(half, inset)
            lineTo(size.toFloat() - inset, half)
            lineTo(half, size.toFloat() - inset)
            lineTo(inset, half)
            close()
        }
        return android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888).apply {
            val canvas = android.graphics.Canvas(this)
            val fillPaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
            }
            canvas.drawPath(path, fillPaint)
            val strokePaint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                this.color = android.graphics.Color.WHITE
                style = android.graphics.Paint.Style.STROKE
                strokeWidth = stroke
            }
            canvas.drawPath(path, strokePaint)
        }
    }

    /**
     * Runs Glide on the IO dispatcher because future.get() blocks until the 100×100 circle-cropped
     * bitmap is ready. A failed load throws from get(), and callers must catch that.
     */
    suspend fun getBitmap(url: String, updatedAt: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            val bitmap =
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(url)
                    .override(100, 100)
                    .placeholder(R.drawable.dog_placeholder)
                    .signature(ObjectKey(updatedAt))
                    .apply(RequestOptions.circleCropTransform())
                    .submit()
            bitmap.get()
        }
    }

    /**
     * Decodes the hat drawable and hands it to the imported Style extension createMainMarker under
     * the id "hunter-hat"; updateHunterMarker moves it through the matching extension.
     */
    fun createHunterMarker(lat: Double, lng: Double) {
        val hunterHat = BitmapFactory.decodeResource(
            context!!.resources,
            R.drawable.hunter_hat
        )
        style?.let { style ->
            style.createMainMarker("hunter-hat", lat, lng, hunterHat)
        }
    }

    fun updateHunterMarker(lat: Double, lng: Double) {
        style?.let { style ->
            style.updateMainMarker("hunter-hat", lat, lng)
        }
    }

    /// show line path history of hunter drawn on the map
    fun showPath(sourceId: String) {
        style?.let { style ->
            val layer = style.getLayer("line-$sourceId")
            if (layer != null) {
                // Only changes a layer that is currently hidden; a missing layer or a missing
                // style is ignored.
                if (layer.visibility.value == "none") {
                    layer.setProperties(visibility(Property.VISIBLE))
                }
            }
        }
    }

    /// hide line path history of hunter drawn on the map
    fun hidePath(sourceId: String) {
        // Unlike showPath, hiding is skipped while the style is not fully loaded.
        style?.let { style ->
            if (style.isFullyLoaded) {
                val layer = style.getLayer("line-$sourceId")
                if (layer != null) {
                    if (layer.visibility.value == "visible") {
                        layer.setProperties(visibility(Property.NONE))
                    }
                }
            }
        }
    }

    /**
     * Takes the full layer id, not a source id, so callers pass ids such as "layer-<id>".
     */
    fun showMarker(sourceId: String) {
        style?.let { style ->
            val layer = style.getLayer(sourceId)
            if (layer != null) {
                if (layer.visibility.value == "none") {
                    layer.setProperties(visibility(Property.VISIBLE))
                }
            }
        }
    }

    fun hideMarker(sourceId: String) {
        style?.let { style ->
            val layer = style.getLayer(sourceId)
            if (layer != null) {
                if (layer.visibility.value == "visible") {
                    layer.setProperties(visibility(Property.NONE))
                }
            }
        }
    }

    /**
     * Same toggle as showMarker, applied to whatever layer id the geofence drawing used.
     */
    fun showGeofencePath(sourceId: String) {
        style?.let { style ->
            val layer = style.getLayer(sourceId)
            if (layer != null) {
                if (layer.visibility.value == "none") {
                    layer.setProperties(visibility(Property.VISIBLE))
                }
            }
        }
    }

    fun hideGeofencePath(sourceId: String) {
        style?.let { style ->
            val layer = style.getLayer(sourceId)
            if (layer != null) {
                if (layer.visibility.value == "visible") {
                    layer.setProperties(visibility(Property.NONE))
                }
            }
        }
    }

    /**
     * requireActivity throws if the fragment is no longer attached when the style finishes
     * loading.
     */
    private fun sendStyleToHistory(style: Style) {
        val activity = requireActivity()
        if (activity is HistoryActivity) {
            activity.getStyleFromMap(style)
        }
    }

    private fun sendStyleToOffline(style: Style) {
        val activity = requireActivity()
        if (activity is OfflineRegionActivity) {
            activity.getStyleFromMap(style)
        }
    }

    /**
     * Animates to the target at an absolute zoom level; nothing happens before the map is ready.
     */
    fun animateCamera(lat: Double, lon: Double, zoomLevel: Double) {
        val position = CameraPosition.Builder()
            .target(LatLng(lat, lon))
            .zoom(zoomLevel)
            .build()
        mapboxMap?.let {
            it.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    position
                )
            )
        }
    }

    fun animateCameraLatLng(latLng: LatLng, zoomLevel: Double) {
        val position = CameraPosition.Builder()
            .target(latLng)
            .zoom(zoomLevel)
            .build()
        mapboxMap?.let {
            it.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    position
                )
            )
        }
    }

    fun zoomIn(lat: Double, lng: Double) {
        val zoom = mapboxMap?.cameraPosition?.zoom
        // Steps one zoom level from the current camera, for example 12.5 becomes 13.5. The `!!`
        // throws when the map is not ready yet.
        val position = CameraPosition.Builder()
            .zoom((zoom!! + 1))
            .target(LatLng(lat, lng))
            .build()
        mapboxMap?.let {
            it.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    position
                )
            )
        }
    }

    /**
     * Mirror of zoomIn: 12.5 becomes 11.5, centred on the given point.
     */
    fun zoomOut(lat: Double, lng: Double) {
        val zoom = mapboxMap?.cameraPosition?.zoom
        val position = CameraPosition.Builder()
            .zoom((zoom!! - 1))
            .target(LatLng(lat, lng))
            .build()
        mapboxMap?.let {
            it.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    position
                )
            )
        }
    }

    /**
     * PermissionsListener callbacks only show toasts; permissionsManager is never started here, so
     * any request must come from elsewhere.
     */
    override fun onExplanationNeeded(permissionsToExplain: List<String>) {
        Toast.makeText(requireContext(), "Need permission", Toast.LENGTH_LONG).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            Toast.makeText(requireContext(), "Permission granted", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(requireContext(), "Permission not granted", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * MapView needs every fragment lifecycle event forwarded to it, or it will not render, pause
     * or release resources properly.
     */
    public override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    public override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    public override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    public override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    /**
     * The MapView is destroyed together with the fragment's view, after which endHunt runs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        endHunt()
    }

    fun endHunt() {
    }

    /**
     * Lets the MapView store its camera and state in the same bundle that is later passed to
     * mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Forwards long presses to OfflineRegionActivity or TerminalActivity hosts and returns true,
     * so the event counts as handled for every host.
     */
    override fun onMapLongClick(point: LatLng): Boolean {
        val activity1 = activity
        if (activity1 is OfflineRegionActivity) {
            activity1.onMapLongPress(point)
        }
        val activity2 = activity
        if (activity2 is TerminalActivity) {
            activity2.onMapLongPress(point)
        }
        return true
    }

    /**
     * The coordinates are logged rounded to four decimals; the full-precision point goes to a
     * TerminalActivity host.
     */
    override fun onMapClick(point: LatLng): Boolean {
        Log.d(TAG, "onMapClick: ${point.latitude.round(4)}, ${point.longitude.round(4)}")
        val activity = activity
        if (activity is TerminalActivity) {
            activity.onMapClick(point)
        }
        return true
    }

    /**
     * Draws a square 0.1 degrees from the centre in each direction. The id includes the
     * coordinates, so lat 45.0 and lng 10.0 give layers "layer-SOURCE-45.0+10.0" and
     * "line-SOURCE-45.0+10.0".
     */
    fun drawRegion(lat: Double, lng: Double) {
        val area = getCoordinateForMapRegion(lat, lng, 0.1)
        createSquarePathLine(style, "SOURCE-$lat+$lng", area)
    }

}
