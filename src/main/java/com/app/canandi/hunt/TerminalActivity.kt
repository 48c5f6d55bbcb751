/*
 * Runs the live hunt screen, wiring the view model, map, optional hunter-unit terminal and hunt
 * dialogs together. onCreate decodes the hunter unit and settings from intent JSON, resumes the
 * saved Hunt or starts one, attaches fragments, and starts the periodic coroutines, the location
 * service and HuntService. Map taps are routed by mapMode, and each dog command goes over GSM or
 * the hunter unit as viewModel.shouldUseGsm decides. Ending runs showCancelHuntDialog, then
 * ugasiPse, which shuts collars one at a time and waits for turnOffUnits to confirm each, then
 * zavrsiLov and endHunt. huntData is saved in onPause and the unfinished hunt in onStop.
 */
package com.app.canandi.hunt

import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.activities.BaseActivity
import com.app.canandi.bluetooth.helpers.handlePoiMessage
import com.app.canandi.bluetooth.helpers.sendHunterUnitMessage
import com.app.canandi.bluetooth.helpers.stimulateDog
import com.app.canandi.bluetooth.helpers.stimulateDogWithElectricity
import com.app.canandi.bluetooth.helpers.turnOnLight
import com.app.canandi.databinding.ActivityTerminalBinding
import com.app.canandi.fragments.CompassFragment
import com.app.canandi.fragments.MyMapFragment
import com.app.canandi.hunt.data.DATA_HUNTER_UNIT
import com.app.canandi.hunt.data.DATA_HUNT_SETTINGS
import com.app.canandi.hunt.data.NO_HUNTER_UNIT_DATA
import com.app.canandi.hunt.data.PREPARATION_MODE
import com.app.canandi.hunt.huntDogs.FocusDogAdapter
import com.app.canandi.main.units.dialog.SetLevelValueDialog
import com.app.canandi.map.DistanceManager
import com.app.canandi.map.GeofenceManager
import com.app.canandi.map.PoiManager
import com.app.canandi.map.StyleManager
import com.app.canandi.map.WidgetGeofence
import com.app.canandi.map.getLineInM
import com.app.canandi.map.utils.FocusUtil
import com.app.canandi.map.utils.UserPathManager
import com.app.canandi.models.hunt.Debounce
import com.app.canandi.models.hunt.HuntLayer
import com.app.canandi.models.hunt.HuntUnit
import com.app.canandi.notifications.notificationAboutDog
import com.app.canandi.notifications.notificationAboutPointOfInterest
import com.app.canandi.utils.DateUtils
import com.app.canandi.utils.HuntLayerManager
import com.app.canandi.utils.MathUtils
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.DeviceRefreshRateDialog
import com.app.canandi.widgets.GsmThresholdDialog
import com.app.canandi.widgets.hunt.CancelHuntDialog
import com.app.canandi.widgets.hunt.CheckUnitDialog
import com.app.canandi.widgets.hunt.FocusDogDialog
import com.app.canandi.widgets.hunt.SelectLayerDialog
import com.app.canandi.widgets.hunt.StopHuntDialog
import com.app.canandi.widgets.hunt.TwoChoicesDialog
import com.app.canandi.widgets.hunt.WidgetTools
import com.app.canandi.widgets.hunt.geofence.GeofenceNameDialog
import com.app.canandi.widgets.hunt.geofence.WidgetGeofenceButtons
import com.app.canandi.widgets.hunt.poi.CreatePOIDialog
import com.app.canandi.widgets.hunt.poi.POIListDialog
import com.app.canandi.widgets.hunt.poi.PoiInfoDialog
import com.app.canandi.terminal.TerminalFragment
import com.app.common.models.dog.Dog
import com.app.common.models.hunt.LIGHT_STATE_OFF
import com.app.common.models.hunt.LIGHT_STATE_ON
import com.app.common.models.hunt.STIMULATION_ELECTRICAL
import com.app.common.models.hunt.Stimulation
import com.app.common.models.hunter.Hunter
import com.app.common.models.map.GsmCommandResponse
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.HuntSettingsData
import com.app.common.models.map.KrajLova
import com.app.common.models.map.LiveSetting
import com.app.common.models.map.UnfinishedHunt
import com.app.common.models.map.TemporaryHuntDog
import com.app.common.models.map.UserHuntData
import com.app.common.models.map.activeHunt.Geofence
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.poi.PointOfInterest
import com.app.common.models.units.CanandiUnit
import com.app.location.BackgroundLocationManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.Style
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

// min vreme pre ponovnog povezivanja
private const val RECONNECT_MIN_MS = 5 * 1000L

/**
 * The hunt screen: map, focus list, compass and the hunter unit's terminal. The work is done by the
 * view model and the helpers in this package; this class wires them to the views.
 */
@AndroidEntryPoint(BaseActivity::class)
class TerminalActivity : Hilt_TerminalActivity(),
    FocusDogAdapter.OnFocusedDogListener,
    WidgetTools.OnToolItemClicked,
    WidgetGeofence.OnGeofenceSelectListener,
    WidgetGeofenceButtons.OnGeofenceButtonsListener,
    PoiManager.OnPoiManagerListener {

    /**
     * The mapMode values. MODE_NONE and MODE_FOCUS are public because the tools dialog listener
     * sets them, and onMapClick treats both alike, sending a tap to the POI lookup.
     */
    companion object {
        const val MODE_NONE = 0
        const val MODE_FOCUS = 1
        private const val MODE_POI = 2
        private const val MODE_GEOFENCE = 3
        private const val MODE_DISTANCE = 4

        // Rok za potvrdu gašenja jedne ogrlice preko lovačke jedinice
        private const val GASENJE_PSA_MS = 10_000L
        /**
         * Period of the onCreate loop that calls updateDogsOnSchedule; the loop skips the call
         * while preparation mode is on.
         */
        private const val OSVEZI_KARTICE_MS = 10_000L
    }

    /**
     * Resolved on first access from the activity's own ViewModelStore and default factory, so the
     * same view model, with its hunt state, outlives a configuration change and serves the
     * recreated activity.
     */
    val viewModel: TerminalActivityViewModel by ViewModelLazy(
        TerminalActivityViewModel::class,
        ViewModelStoreLambda(this),
        ViewModelFactoryLambda(this),
        { defaultViewModelCreationExtras }
    )

    lateinit var binding: ActivityTerminalBinding
    lateinit var layerManager: HuntLayerManager
    /**
     * The user's POIs and geofences, loaded in onCreate and written to PreferenceUtils by onPause,
     * onFeatureCreated and updateGeofences.
     */
    lateinit var huntData: UserHuntData
    var myMapFragment: MyMapFragment? = null
    var poiManager: PoiManager? = null
    var geofenceManager: GeofenceManager? = null
    var currentUser: Hunter? = null
    /**
     * Set by showCreatePoiDialog to the tapped point and cleared by hidePOIMode.
     */
    var positionMarkerPoint: LatLng? = null
    /**
     * Appended after "OFF" in each collar shutdown command that ugasiPse sends.
     */
    var turnOffDevice = "N"
    /**
     * showCancelHuntDialog returns its dialog without storing it; osveziUPrekidanju and endHunt
     * act on whatever dialog is in this field and skip it while it is null.
     */
    var cancelHuntDialog: CancelHuntDialog? = null
    var checkUnitDialog: CheckUnitDialog? = null
    var focusDogAdapter: FocusDogAdapter? = null
    var lastReconnectMs = 0L

    /**
     * The dog layer as chosen in the layer dialog; geofence drawing hides dogs and restores this.
     */
    val isDogLayerActive: Boolean
        get() = layerManager.layers[HuntLayer.TYPE_FOCUS].selected

    private lateinit var hunterUnit: CanandiUnit
    private lateinit var huntSettings: HuntSettingsData
    private lateinit var locationManager: BackgroundLocationManager
    /**
     * False only when the intent's hunter-unit extra was missing or equal to NO_HUNTER_UNIT_DATA.
     * It decides whether the terminal fragment exists, whether a connection is tried and whether
     * ugasiPse can shut collars over the link.
     */
    private var saLovackomJedinicom = true
    private var terminalFragment: TerminalFragment? = null
    private var compassFragment: CompassFragment? = null
    private var styleManager: StyleManager? = null
    private var distanceManager: DistanceManager? = null
    private var userPathManager: UserPathManager? = null
    private var mapStyle: Style? = null
    /**
     * Starts in focus mode; onMapClick and onMapLongPress read it to decide what a tap does.
     */
    private var mapMode = MODE_FOCUS
    /**
     * turnOffUnits ignores every confirmation until setTurnOffMode(true).
     */
    private var isTurnOffMode = false
    /**
     * onStop saves the unfinished hunt only while this is true; setNeedSave(false) also drops the
     * saved copy.
     */
    private var needSave = true
    /**
     * Used only for electrical stimulation in onStimulateClicked.
     */
    private val debounce = Debounce()

    // Redosledno gašenje ogrlica na kraju lova
    private var psiZaGasenje = ArrayList<HuntDog>()
    /**
     * Index in psiZaGasenje of the collar being shut down. turnOffUnits uses it to tell which dog
     * a confirmation belongs to, and KrajLova.bezVeze gets it as how far the loop got.
     */
    private var odPsa = 0
    /**
     * Replaced with a fresh deferred before each shutdown command and completed by turnOffUnits;
     * null until the first command.
     */
    private var potvrdaGasenja: CompletableDeferred<Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTerminalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes NO_HUNTER_UNIT_DATA. That value marks the hunt as run without a
        // hunter unit, and it is still parsed into hunterUnit below.
        val hunterUnitJson = intent.getStringExtra(DATA_HUNTER_UNIT) ?: NO_HUNTER_UNIT_DATA
        val huntSettingsJson = intent.getStringExtra(DATA_HUNT_SETTINGS)
        // Preparation is assumed when the caller omits the flag.
        val pripremaLova = intent.getBooleanExtra(PREPARATION_MODE, true)
        saLovackomJedinicom = hunterUnitJson != NO_HUNTER_UNIT_DATA
        hunterUnit = Gson().fromJson(hunterUnitJson, CanandiUnit::class.java)
        huntSettings = Gson().fromJson(huntSettingsJson, HuntSettingsData::class.java)
        currentUser = PreferenceUtils.getHunter(this)
        huntData = PreferenceUtils.getUserHuntData(this)

        // A resumed hunt continues from the saved copy; a new one starts now.
        viewModel.init()
        val sacuvan = viewModel.unfinishedHunt
        // The saved copy is used only outside preparation; when none is saved, a hunt meant to
        // resume starts afresh as well.
        if (!pripremaLova && sacuvan != null) {
            viewModel.currentHunt = Gson().fromJson(sacuvan.huntData, Hunt::class.java)
        } else {
            val sada = System.currentTimeMillis()
            // The start time is stored three ways from one clock read: formatted as MM/dd/yyyy
            // HH:mm, as raw milliseconds and as the date id. No user gives creator id -1, and
            // missing dog units give an empty list.
            val hunt = Hunt(
                currentUser?.id ?: -1,
                SimpleDateFormat("MM/dd/yyyy HH:mm").format(Date(sada)),
                sada,
                DateUtils.dateForHuntId(sada),
                hunterUnit,
                huntSettings.dogUnits ?: arrayListOf(),
                huntSettings.huntGroup
            )
            viewModel.currentHunt = hunt
            // The new hunt is stored together with both intent JSON strings, so onStop only has to
            // refresh its huntData JSON before saving.
            viewModel.unfinishedHunt = UnfinishedHunt(hunterUnitJson, huntSettingsJson!!, Gson().toJson(hunt))
        }
        viewModel.withoutHunterUnit = !saLovackomJedinicom
        viewModel.initHunterUnitState(hunterUnit)

        // Assigned before any map callback, since onMapStyleLoaded, isDogLayerActive and onDestroy
        // all read this lateinit property.
        layerManager = HuntLayerManager(this, huntSettings.huntGroup.id, huntData, viewModel.huntDogs, FocusUtil(this))
        layerManager.init()

        // After recreation the fragment manager restores the earlier map fragment, so a new one is
        // added only when none is found; the terminal below follows the same rule.
        myMapFragment = supportFragmentManager.findFragmentById(R.id.huntMapContainer) as? MyMapFragment
        if (myMapFragment == null) {
            myMapFragment = MyMapFragment.newInstance(MyMapFragment.MODE_HUNT)
            supportFragmentManager.beginTransaction().add(R.id.huntMapContainer, myMapFragment!!).commit()
        }
        if (saLovackomJedinicom) {
            terminalFragment = supportFragmentManager.findFragmentById(R.id.terminalContainer) as? TerminalFragment
            if (terminalFragment == null) {
                terminalFragment = TerminalFragment.newInstance(hunterUnit.mac, 2)
                supportFragmentManager.beginTransaction().add(R.id.terminalContainer, terminalFragment!!).commit()
            }
            // A connection is attempted only when a hunter unit came with the hunt.
            viewModel.tryToConnect()
        }

        initViews()
        initFocusDogList()

        lifecycleScope.launch { collectDogEvents(this@TerminalActivity) }
        // Runs until lifecycleScope is cancelled at destroy. Every ten seconds it refreshes the
        // dogs unless preparation is still on, so it starts doing work once preparation ends.
        lifecycleScope.launch {
            while (true) {
                delay(OSVEZI_KARTICE_MS)
                if (!viewModel.isHuntPreparationMode) viewModel.updateDogsOnSchedule()
            }
        }
        // Demo accounts get fake dog positions drawn once a second, but only after the first
        // device location has arrived.
        if (PreferenceUtils.isDemoAccess(this)) {
            lifecycleScope.launch {
                while (true) {
                    if (viewModel.hasLocation()) drawFakeDogsEverySecond()
                    delay(1000)
                }
            }
        }

        // Location updates go to LocationChangeListener; the service is unbound in onDestroy.
        locationManager = BackgroundLocationManager(this, LocationChangeListener(this))
        locationManager.bindService()
        // Started on every creation, recreation included; onDestroy stops it only when the
        // activity is finishing.
        HuntService.pokreni(this, saLovackomJedinicom)

        // In preparation the hunter unit is added first and then each dog's unit, which is why the
        // unit check treats its first row as the hunter unit. The dialog cannot be dismissed by
        // back or by outside taps.
        if (pripremaLova) {
            viewModel.isHuntPreparationMode = true
            if (saLovackomJedinicom) viewModel.huntUnitsPreparation.add(HuntUnit(hunterUnit))
            viewModel.huntDogs.forEach { viewModel.huntUnitsPreparation.add(HuntUnit(it.canandiUnit)) }
            checkUnitDialog = CheckUnitDialog(this, R.style.MyDialogTheme, viewModel.huntUnitsPreparation, CheckUnitDialogListener(this))
            checkUnitDialog?.setCancelable(false)
            checkUnitDialog?.show()
        } else {
            viewModel.isHuntPreparationMode = false
        }
    }

    private fun initViews() {
        binding.widgetHunterUnit.setListener(TerminalHunterUnitWidgetListener(this))
        if (!saLovackomJedinicom) binding.widgetHunterUnit.setWithoutHunterUnit()
        // The observer is tied to this activity's lifecycle. Each state update refreshes the
        // widget and, while the unit check is open, the hunter unit's battery row.
        viewModel.hunterUnitStateMutableLiveData.observe(this) {
            binding.widgetHunterUnit.setWidgetData(it)
            // the unit check's first row is the hunter unit
            if (saLovackomJedinicom) checkUnitDialog?.adapter?.updateHunterUnit(it.battery)
        }
        binding.widgetTools.setListener(this)
        binding.widgetGeofence.setListener(this)
        binding.btnsGeofence.setListener(this)

        // Toggles the tools panel. When it is visible, showFocusView hides it and restores the
        // button colours; otherwise the style panel and focus layout are hidden, the tool
        // selection is cleared and the button is highlighted.
        binding.btnTools.setOnClickListener {
            if (binding.widgetTools.visibility == View.VISIBLE) {
                showFocusView()
            } else {
                styleManager?.deselectStyleBtn()
                hideFocusMode()
                binding.widgetTools.deselectAll()
                binding.widgetTools.visibility = View.VISIBLE
                binding.btnTools.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                binding.btnTools.setIconTintResource(R.color.white)
            }
        }
        binding.btnStyle.setOnClickListener {
            if (binding.widgetStyle.visibility == View.VISIBLE) {
                showFocusView()
            } else {
                styleManager?.selectStyleBtn()
                hideFocusMode()
            }
        }
        // Zooms around the current camera centre; does nothing until the map fragment has a map.
        binding.btnZoomIn.setOnClickListener {
            myMapFragment?.mapboxMap?.cameraPosition?.target?.let { myMapFragment?.zoomIn(it.latitude, it.longitude) }
        }
        binding.btnZoomOut.setOnClickListener {
            myMapFragment?.mapboxMap?.cameraPosition?.target?.let { myMapFragment?.zoomOut(it.latitude, it.longitude) }
        }
        binding.btnFocus.setOnClickListener { onPreviewListClicked() }
        // Returning true consumes the long press, so the focus list click does not also fire.
        binding.btnFocus.setOnLongClickListener {
            SelectLayerDialog(this, layerManager.visibleLayers(), R.style.MyDialogTheme, LayerSelectionListener(this)).show()
            true
        }
        // The compass is toggled by whether a fragment reference is held, not by container
        // visibility.
        binding.btnPreviewDogs.setOnClickListener {
            if (compassFragment == null) showCompassFragment() else cancelCompassFragment()
        }
        binding.btnShow.setOnClickListener {
            if (binding.rvFocusDogs.visibility == View.VISIBLE) {
                onHideClicked()
            } else {
                binding.rvFocusDogs.visibility = View.VISIBLE
                binding.btnShow.collapse()
            }
        }
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    override fun onPause() {
        super.onPause()
        // Saved before the main screen resumes, which sends the POIs and geofences (deletions included)
        PreferenceUtils.saveUserHuntData(huntData, this)
    }

    override fun onStop() {
        super.onStop()
        // Lov u toku se čuva da bi se posle gašenja aplikacije nastavio
        if (needSave && !viewModel.isHuntPreparationMode) {
            // Runs only when an unfinished record exists. Its hunt JSON is refreshed from
            // currentHunt first, so the saved copy carries the latest hunt state.
            viewModel.unfinishedHunt?.let {
                it.huntData = Gson().toJson(viewModel.currentHunt)
                viewModel.handleSavingUnfinishedHunt(true)
            }
        }
    }

    override fun onDestroy() {
        // Layers are saved on every destroy, recreation included.
        layerManager.saveLayers()
        // Pairs with bindService in onCreate.
        locationManager.unbind()
        // The hunt service ends with the hunt (end or cancel), not when the screen is recreated
        if (isFinishing) HuntService.zaustavi(this)
        super.onDestroy()
    }

    @Deprecated("Back asks whether to stop the hunt")
    override fun onBackPressed() {
        // Back never closes the screen directly; leaving goes through the stop dialog.
        showStopHuntDialog()
    }

    // region Map
    fun onMapStyleLoaded(style: Style) {
        // prviPut is taken before mapStyle is overwritten, so it is true only for the first style
        // and handleDogPathAfterRestart gets true on every later style reload. Each load rebuilds
        // the managers bound to the style.
        val prviPut = mapStyle == null
        mapStyle = style
        poiManager = PoiManager(this, style, this)
        distanceManager = DistanceManager(style, this)
        userPathManager = UserPathManager(this, myMapFragment)
        layerManager.bindData(myMapFragment, poiManager!!, style)
        viewModel.currentHunt?.let { layerManager.previewHunterPath(it.hunterPath) }
        viewModel.handleDogPathAfterRestart(!prviPut)
        // StyleManager depends on the views and the map fragment, not on the style, so it is
        // created once and kept across reloads.
        if (styleManager == null) styleManager = StyleManager(this, binding, myMapFragment!!)
    }

    fun onMapClick(point: LatLng) {
        // In MODE_GEOFENCE a radial geofence takes points for its circle and any other type adds
        // polygon points. Taps do nothing until onGeofenceSelected has made a manager.
        when (mapMode) {
            MODE_POI -> showCreatePoiDialog(point)
            MODE_GEOFENCE -> geofenceManager?.let {
                if (it.geofenceType == GeofenceManager.TYPE_RADIAL) it.addPointCircle(point) else it.addPolygonPoint(point)
            }
            MODE_DISTANCE -> showDistance(point)
            else -> myMapFragment?.onMarkerClick(point, huntData.pointsOfInterest)?.let {
                PoiInfoDialog(it, this, R.style.MyDialogTheme).show()
            }
        }
    }

    fun onMapLongPress(point: LatLng) {
        // A long press creates a POI in every mode except geofence drawing and distance measuring.
        if (mapMode != MODE_GEOFENCE && mapMode != MODE_DISTANCE) showCreatePoiDialog(point)
    }

    private fun showCreatePoiDialog(point: LatLng) {
        // Without a current hunt nothing happens, not even the marker.
        val hunt = viewModel.currentHunt ?: return
        positionMarkerPoint = point
        poiManager?.updatePositionMarker(point.latitude, point.longitude)
        myMapFragment?.showMarker("layer-position-marker")
        CreatePOIDialog(
            point.latitude, point.longitude, huntSettings.huntGroup.id, hunt,
            this, R.style.MyDialogTheme, CreatePoiDialogListener(mapStyle, this)
        ).show()
    }

    private fun showDistance(point: LatLng) {
        // Needs a device fix and a loaded style; otherwise the tap is ignored. The first measured
        // tap creates the path and later taps move it.
        val lat = viewModel.deviceLatitude ?: return
        val lon = viewModel.deviceLongitude ?: return
        val manager = distanceManager ?: return
        manager.updatePositionMarker(point.latitude, point.longitude, myMapFragment)
        if (manager.isDistanceExist) {
            manager.updateDistancePath(LatLng(lat, lon), point, myMapFragment)
        } else {
            manager.createDistancePath(LatLng(lat, lon), point, myMapFragment)
            manager.isDistanceExist = true
        }
        // Truncated to whole metres, so a 152.9 m line shows as 152.
        binding.widgetDistance.setDistance(getLineInM(LatLng(lat, lon), point).toInt())
        binding.widgetDistance.visibility = View.VISIBLE
    }

    override fun onFeatureCreated(poiData: PointOfInterest, feature: Feature) {
        // The POI keeps the map feature's name, and huntData is saved at once rather than at
        // onPause.
        poiData.featureName = feature.getStringProperty("name")
        huntData.pointsOfInterest.add(poiData)
        PreferenceUtils.saveUserHuntData(huntData, this)
    }

    fun handlePoiFromHunterUnit(message: String) {
        val hunt = viewModel.currentHunt ?: return
        val poi = handlePoiMessage(message, huntSettings.huntGroup.id, this) ?: return
        // A POI that createPOIOneTime does not report as new, or one that arrives before the style
        // loads, still triggers a notification, with novi false.
        val novi = poiManager?.createPOIOneTime(poi, huntData.pointsOfInterest) ?: false
        notificationAboutPointOfInterest(poi, novi, this, hunt)
    }

    fun isDogPointInGeofenceCircle(dog: Dog) {
        // Only forwards the dog to notificationAboutDog; no geofence test is done here.
        notificationAboutDog(dog, this)
    }
    // endregion

    // region Modes and tools
    fun setMapMode(mode: Int) {
        // Other modes only change how map taps are routed; focus mode also resets the tool
        // widgets.
        mapMode = mode
        if (mode == MODE_FOCUS) showFocusView()
    }

    fun showFocusView() {
        mapMode = MODE_FOCUS
        binding.widgetTools.visibility = View.GONE
        binding.widgetGeofence.visibility = View.GONE
        binding.btnsGeofence.visibility = View.GONE
        styleManager?.deselectStyleBtn()
        binding.btnTools.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.btnTools.setIconTintResource(R.color.colorPrimary)
        binding.layoutFocus.visibility = View.VISIBLE
    }

    fun hideFocusMode() {
        binding.layoutFocus.visibility = View.GONE
    }

    fun hideDistance() {
        // Hides the widget, marker and path but leaves distanceManager.isDistanceExist as it is,
        // so the next measurement updates the existing path instead of creating one.
        binding.widgetDistance.visibility = View.GONE
        myMapFragment?.hideMarker("layer-distance-marker")
        myMapFragment?.hidePath("distance-path")
    }

    fun hidePOIMode() {
        positionMarkerPoint = null
        myMapFragment?.hideMarker("layer-position-marker")
    }

    fun poiMode() {
        setMapMode(MODE_POI)
    }

    fun geofenceMode() {
        setMapMode(MODE_GEOFENCE)
        // Dogs are hidden while drawing. The geofence list's click handler later restores
        // isDogLayerActive from the layer dialog's choice.
        layerManager.isDogLayerActive = false
        binding.btnsGeofence.visibility = View.GONE
        binding.widgetGeofence.visibility = View.VISIBLE
    }

    fun showPoiListDialog() {
        // Admin rights hold only when there is a user and the group's admin list contains their
        // id; a null list counts as no admin.
        POIListDialog(
            this, huntData, huntSettings.huntGroup.id,
            currentUser?.let { huntSettings.huntGroup.admins?.contains(it.id) } == true,
            R.style.MyDialogTheme, PoiListDialogListener(this)
        ).show()
    }

    fun updateGeofences(selected: Int, list: ArrayList<Geofence>) {
        // Flips the selected flag of the geofence at that index, which must be in range, then
        // saves huntData and flags the geofences as changed.
        list[selected].selected = !list[selected].selected
        PreferenceUtils.saveUserHuntData(huntData, this)
        PreferenceUtils.updateGeofence(true, this)
    }

    override fun onPOIClicked() {
        TwoChoicesDialog(this, TwoChoicesDialog.TYPE_POI, R.style.MyDialogTheme, TerminalToolsDialogListener(this)).show()
    }

    override fun onGeofenceClicked() {
        TwoChoicesDialog(this, TwoChoicesDialog.TYPE_GEOFENCE, R.style.MyDialogTheme, TerminalToolsDialogListener(this)).show()
    }

    override fun onDistanceClicked() {
        setMapMode(MODE_DISTANCE)
    }

    override fun onGeofenceSelected(geofenceType: Int) {
        val style = mapStyle ?: return
        // The source id comes from the current time, so each new drawing gets its own layers;
        // without a style the choice is ignored.
        geofenceManager = GeofenceManager("geofence-${System.currentTimeMillis()}", this, style, geofenceType)
        binding.widgetGeofence.visibility = View.GONE
        binding.btnsGeofence.visibility = View.VISIBLE
    }

    override fun onUndoClicked() {
        geofenceManager?.undoPathLine()
    }

    override fun onSaveClicked() {
        GeofenceNameDialog(this, R.style.MyDialogTheme, GeofenceNameListener(this)).show()
    }
    // endregion

    // region Dogs
    fun getDogList(): ArrayList<HuntDog> = viewModel.huntDogs

    fun initFocusDogList() {
        // A horizontal strip over viewModel.huntDogs; the last flag is true when the hunt runs
        // without a hunter unit.
        focusDogAdapter = FocusDogAdapter(
            currentUser?.id ?: -1, viewModel.huntDogs,
            downloadImageManager.TAG_IMAGE_STORAGE_PATH, this, !saLovackomJedinicom
        )
        binding.rvFocusDogs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFocusDogs.adapter = focusDogAdapter
    }

    fun createDog(dog: HuntDog) {
        // Dogs with no avatar position yet are skipped. Both style ids default to the collar
        // address as text, so address 17 gives marker and path ids "17"; canandiUnit must be set
        // to get that far.
        val pozicija = dog.avatarPosition(System.currentTimeMillis()) ?: return
        val adresa = dog.canandiUnit!!.address.toString()
        if (dog.styleId == null) dog.styleId = adresa
        if (dog.stylePathId == null) dog.stylePathId = adresa
        setDogImage(dog, pozicija.lat, pozicija.lon)
        layerManager.previewDog(dog)
        focusDogAdapter?.updateList(viewModel.huntDogs)
    }

    fun huntMode(dog: HuntDog, position: Int) {
        // The first call for a dog creates its marker and path ids. Later calls move the existing
        // marker, keyed by styleId, and refresh the preview.
        if (dog.styleId == null || dog.stylePathId == null) {
            createDog(dog)
        } else {
            dog.avatarPosition(System.currentTimeMillis())?.let {
                myMapFragment?.updateMainMarker(dog.styleId!!, it.lat, it.lon)
            }
            layerManager.previewDog(dog)
        }
        focusDogAdapter?.updateDog(position)
        compassFragment?.updateDogArrowPositions(position)
    }

    fun updateDogAvatar(dog: HuntDog) {
        dog.avatarPosition(System.currentTimeMillis())?.let { setDogImage(dog, it.lat, it.lon) }
    }

    fun setDogImage(dog: HuntDog, lat: Double, lon: Double) {
        // Dogs whose unit has no Dog record get no marker.
        val pas = dog.canandiUnit?.dog ?: return
        // The downloaded picture, else the server's; a dog without a photo gets the bundled placeholder (as in the history)
        val url = if (downloadImageManager.isImageExist("dog-${pas.id}")) {
            downloadImageManager.TAG_IMAGE_STORAGE_PATH + "dog-${pas.id}.jpg"
        } else if (pas.picture == null) {
            "android.resource://com.app.canandi/" + R.drawable.dog_placeholder
        } else {
            "https://unitscms.example/storage/${pas.picture}"
        }
        myMapFragment?.createBitmapMarker(dog, url, lat, lon)
    }

    fun drawFakeDog(lat: Double, lon: Double, dog: HuntDog) {
        drawFakeDogPosition(dog, lat, lon)
    }

    fun focusDog(position: Int) {
        // Zoom 16 is closer than the 14 used on the first user fix.
        viewModel.huntDogs[position].avatarPosition(System.currentTimeMillis())?.let {
            myMapFragment?.animateCamera(it.lat, it.lon, 16.0)
        }
    }

    fun onFocusDogClicked(position: Int) {
        // Unlike onDogClicked, which only moves the camera, this previews the dog's layers and
        // redraws its row.
        layerManager.previewDog(viewModel.huntDogs[position])
        focusDogAdapter?.updateDog(position)
    }

    override fun onDogClicked(dog: HuntDog, position: Int) {
        focusDog(position)
    }

    override fun onHideClicked() {
        binding.rvFocusDogs.visibility = View.GONE
        binding.btnShow.expand()
    }

    override fun onPreviewListClicked() {
        FocusDogDialog(downloadImageManager.TAG_IMAGE_STORAGE_PATH, this, R.style.MyDialogTheme, viewModel.huntDogs, FocusDogDialogListener(this)).show()
    }

    override fun onStimulateClicked(dog: HuntDog, stimulation: Stimulation) {
        // Electrical stimulation is not sent from here: ElectricalStimulationAction goes to
        // debounce together with ElectricityDebounceToast.
        if (stimulation.id == STIMULATION_ELECTRICAL) {
            debounce.debounceIt(ElectricalStimulationAction(this, dog, stimulation), ElectricityDebounceToast(this))
            return
        }
        val unit = dog.canandiUnit ?: return
        if (viewModel.shouldUseGsm(dog)) {
            // The GSM payload is T, the id, DUR and the duration, so id 3 for 2 gives "T3DUR2";
            // the other branch sends the serial command built by stimulateDog.
            viewModel.sendGsmCommand(dog, GsmCommandResponse.TYPE_STIM, "T${stimulation.id}DUR${stimulation.duration}")
        } else {
            viewModel.sendCommand(stimulateDog(unit.address, unit.code, stimulation.id, stimulation.duration))
        }
    }

    fun stimulateDogElectrical(dog: HuntDog, stimulation: Stimulation) {
        val unit = dog.canandiUnit ?: return
        // The level comes from the unit's own setting, not from the stimulation; level 5 for a
        // duration of 1 gives the GSM payload "P5DUR1".
        val jacina = unit.handleElectricityLevel()
        if (viewModel.shouldUseGsm(dog)) {
            viewModel.sendGsmCommand(dog, GsmCommandResponse.TYPE_SHK, "P${jacina}DUR${stimulation.duration}")
        } else {
            viewModel.sendCommand(stimulateDogWithElectricity(unit.address, unit.code, jacina, stimulation.duration))
        }
    }

    override fun onLampClicked(dog: HuntDog) {
        val unit = dog.canandiUnit ?: return
        // The adapter flips lightState after this call, so the new state is the opposite one.
        val stanje = if (dog.lightState == LIGHT_STATE_ON) LIGHT_STATE_OFF else LIGHT_STATE_ON
        if (viewModel.shouldUseGsm(dog)) {
            viewModel.sendGsmCommand(dog, GsmCommandResponse.TYPE_LAMP, "S$stanje")
        } else {
            viewModel.sendCommand(turnOnLight(unit.address, unit.code, stanje))
        }
    }

    override fun onSettingsClicked(dog: HuntDog) {
        val unit = dog.canandiUnit ?: return
        // Titles and actions come from the same list in the same order, so the tapped index maps
        // back to its setting. The title when has no else, so a new LiveSetting value must be
        // added there for it to compile.
        val podesavanja = dog.liveSettings()
        val naslovi = podesavanja.map {
            getString(
                when (it) {
                    LiveSetting.RATE -> R.string.change_refresh_rate
                    LiveSetting.GSM_THRESHOLD -> R.string.change_gsm_threshold
                    LiveSetting.GSM_POINT_PERIOD -> R.string.change_gsm_point_period
                    LiveSetting.GSM_POINT_PERIOD_FAST -> R.string.change_gsm_point_period_fast
                    LiveSetting.ELECTRICITY -> R.string.change_electricity_level
                }
            )
        }.toTypedArray()
        MaterialAlertDialogBuilder(this).setItems(naslovi) { _, i ->
            when (podesavanja[i]) {
                LiveSetting.RATE ->
                    DeviceRefreshRateDialog(unit, this, R.style.MyDialogTheme, RefreshRateListener(this, dog)).show()
                LiveSetting.GSM_THRESHOLD ->
                    GsmThresholdDialog(dog.effectiveGsmThresholdS(), this, R.style.MyDialogTheme, null, GsmThresholdDialog.OPTIONS, GsmThresholdAction(this, dog)).show()
                LiveSetting.GSM_POINT_PERIOD ->
                    GsmThresholdDialog(dog.gsmPointPeriod, this, R.style.MyDialogTheme, getString(R.string.gsm_point_period_title), CanandiUnit.GSM_POINT_PERIODS, Gsm32FirstPeriodAction(this, dog)).show()
                LiveSetting.GSM_POINT_PERIOD_FAST ->
                    GsmThresholdDialog(dog.gsmPointPeriodFast, this, R.style.MyDialogTheme, getString(R.string.gsm_point_period_fast_title), CanandiUnit.GSM_POINT_PERIODS_FAST, Gsm32SecondPeriodAction(this, dog)).show()
                LiveSetting.ELECTRICITY ->
                    SetLevelValueDialog(unit, this, R.style.MyDialogTheme, ElectricityLevelListener(this, dog)).show()
            }
        }.show()
    }
    // endregion

    // region Compass
    private fun showCompassFragment() {
        // Without a device fix the compass starts at 0,0; the location reaches the fragment as
        // JSON.
        val lokacija = LatLng(viewModel.deviceLatitude ?: 0.0, viewModel.deviceLongitude ?: 0.0)
        compassFragment = CompassFragment.newInstance(Gson().toJson(lokacija))
        binding.compassContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().add(R.id.compassContainer, compassFragment!!).commit()
    }

    fun cancelCompassFragment() {
        // With no compass shown nothing is removed, but the container is still hidden.
        compassFragment?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
        compassFragment = null
        binding.compassContainer.visibility = View.GONE
    }
    // endregion

    // region Location
    fun userLocation(location: Location) {
        // Taken before updateUserLocation, so it reflects the state before this fix; the camera
        // centres on the user at zoom 14 only on the first fix.
        val prvaLokacija = !viewModel.hasLocation()
        viewModel.updateUserLocation(location)
        userPathManager?.updateUserCircle(MyLatLng(location.latitude, location.longitude, location.accuracy.toDouble()))
        // The hunter path is redrawn only when addHunterPathPoint accepted the fix.
        if (viewModel.addHunterPathPoint(location)) {
            viewModel.currentHunt?.let { layerManager.previewHunterPath(it.hunterPath) }
        }
        compassFragment?.updateUserLocation(location.latitude, location.longitude)
        if (prvaLokacija) myMapFragment?.animateCamera(location.latitude, location.longitude, 14.0)
    }
    // endregion

    // region Hunter unit
    fun hunterProgrammingInit(): String {
        // The channel is derived from the group's combined address, and the network address from
        // both; they go with the hunter unit address as decimal strings to sendHunterUnitMessage.
        val combinedAddress = huntSettings.huntGroup.combinedAddress
        val channel = MathUtils.getChannelNumber(combinedAddress)
        return sendHunterUnitMessage(
            hunterUnit.address.toString(),
            MathUtils.getLoraNetworkAddress(combinedAddress, channel).toString(),
            channel.toString()
        )
    }

    // Collars are programmed with spreading factor 10 (ProgrammingCollarActivity.dogMessage)
    fun hunterProgrammingSpreadingFactor(): String = "BW7SF10CR1"

    fun preparationMode(message: String) {
        // U pripremi lova ogrlica koja se javi postaje aktivna
        if (!(message.contains("hunterAddr") && message.contains("dogAddr"))) return
        // A packet that fails to parse is logged and dropped; the unit check is redrawn even when
        // no collar matched.
        try {
            val paket = Gson().fromJson(message, TemporaryHuntDog::class.java)
            // the hunter unit has an address of its own in the same range, so only collars are matched
            viewModel.huntUnitsPreparation.find { it.canandiUnit?.type == CanandiUnit.TYPE_DC && it.canandiUnit?.address == paket.dogAddr }?.let {
                it.isActive = true
                it.batteryPercent = paket.dogBat
            }
            checkUnitDialog?.updateList(viewModel.huntUnitsPreparation)
        } catch (e: Exception) {
            Log.e(TAG, "preparationMode: ${e.message}")
        }
    }

    fun printData(data: String) {
        Log.d(TAG, "printData: $data")
    }

    fun restartConnection() {
        // the link that just failed is closed first (TerminalFragment.onSerialIoError), then a new one is opened
        lifecycleScope.launch {
            // Each call schedules its own attempt five seconds later, so several calls give
            // several reconnects.
            delay(RECONNECT_MIN_MS)
            restartConnectionTask(this@TerminalActivity)
        }
    }

    fun resetBle() {
        // The fragment's disconnect, bind and connect run in that order on the UI thread, while
        // tryToConnect runs at once on the calling thread.
        runOnUiThread {
            terminalFragment?.disconnect()
            terminalFragment?.bindService()
            terminalFragment?.connect()
        }
        viewModel.tryToConnect()
    }
    // endregion

    // region End of hunt
    fun showStopHuntDialog() {
        StopHuntDialog(this, R.style.MyDialogTheme, StopHuntDialogListener(this)).show()
    }

    fun setTurnOffMode(turnOffMode: Boolean) {
        isTurnOffMode = turnOffMode
    }

    fun setNeedSave(needSave: Boolean) {
        this.needSave = needSave
        // Turning saving off also drops the stored unfinished hunt.
        if (!needSave) viewModel.handleSavingUnfinishedHunt(false)
    }

    fun showCancelHuntDialog(turnOff: Boolean): CancelHuntDialog? {
        val psi = viewModel.getHuntDogsForTurnOff()
        // The copy keeps the loop's indices stable when the view model's list changes, while the
        // dialog gets the original list. ugasiPse is launched at once, and showing the returned
        // dialog is left to the caller.
        psiZaGasenje = ArrayList(psi)
        val dialog = CancelHuntDialog(turnOff, psi, downloadImageManager.TAG_IMAGE_STORAGE_PATH, this, R.style.MyDialogTheme)
        dialog.setCancelable(false)
        lifecycleScope.launch { ugasiPse(turnOff) }
        return dialog
    }

    // Ogrlice se gase redom preko lovacke jedinice; 4.0 ogrlice preko servera
    private suspend fun ugasiPse(turnOff: Boolean) {
        val lovacId = currentUser?.id ?: -1
        val dateId = viewModel.currentHunt?.dateId
        odPsa = 0
        // The loop runs only when turning off with a connected hunter unit; otherwise odPsa stays
        // 0 and every dog goes to KrajLova.bezVeze.
        if (turnOff && saLovackomJedinicom && viewModel.isHunterUnitConnected()) {
            while (odPsa < psiZaGasenje.size) {
                val pas = psiZaGasenje[odPsa]
                val unit = pas.canandiUnit
                // Dogs that KrajLova marks for the server are handed to turnOffV4Dog without
                // waiting. Other dogs are sent a command only when they are active and have a
                // unit; the rest are passed over.
                if (KrajLova.gasiSePrekoServera(pas, lovacId)) {
                    viewModel.turnOffV4Dog(pas)
                } else if (unit != null && pas.activityState == HuntDog.STATE_ACTIVE) {
                    // A fresh deferred is made before the command is sent, so a fast confirmation
                    // completes this dog's wait. The command is SHD, dateId, DA, address, C, code,
                    // OFF and turnOffDevice, so address 12 and code 3 end in "DA12C3OFFN".
                    potvrdaGasenja = CompletableDeferred()
                    viewModel.sendCommand("SHD${dateId}DA${unit.address}C${unit.code}OFF$turnOffDevice")
                    // A timeout after ten seconds gives null and stops the loop with odPsa still
                    // on this dog, so bezVeze receives that index.
                    if (withTimeoutOrNull(GASENJE_PSA_MS) { potvrdaGasenja!!.await() } != true) break
                }
                odPsa++
            }
        }
        // bezVeze gets the list, the index reached, the user and the turn-off flag. Its
        // gasiPrekoServera go to the server and its nisuUgasene to zavrsiLov.
        val bezVeze = KrajLova.bezVeze(psiZaGasenje, odPsa, lovacId, turnOff)
        bezVeze.gasiPrekoServera.forEach { viewModel.turnOffV4Dog(it) }
        zavrsiLov(bezVeze.nisuUgasene)
    }

    fun turnOffUnits(isTurnOff: Boolean) {
        // Without turn-off mode confirmations are ignored. Otherwise the dog at odPsa, if there is
        // one, is marked off and redrawn, and completing the deferred lets ugasiPse move on to the
        // next dog.
        if (!isTurnOffMode) return
        // Potvrda se odnosi na ogrlicu koja se trenutno gasi
        psiZaGasenje.getOrNull(odPsa)?.let {
            it.activityState = HuntDog.STATE_OFF
            osveziUPrekidanju(it)
        }
        Log.d(TAG, "turnOffUnits: $isTurnOff")
        potvrdaGasenja?.complete(true)
    }

    fun osveziUPrekidanju(dog: HuntDog) {
        // Posted to the UI thread because callers may run off it; dogs are found by indexOf, and a
        // missing one is skipped.
        runOnUiThread {
            cancelHuntDialog?.let {
                val i = it.units.indexOf(dog)
                if (i != -1) it.updateItem(i)
            }
            val j = viewModel.huntDogs.indexOf(dog)
            if (j != -1) focusDogAdapter?.updateDog(j)
        }
    }

    fun endHunt() {
        // The end time uses the same format as the start. The hunt is appended to the stored
        // history, the unfinished copy is dropped, and finish() makes isFinishing true so
        // onDestroy stops HuntService.
        viewModel.currentHunt?.let { hunt ->
            hunt.endTime = SimpleDateFormat("MM/dd/yyyy HH:mm").format(Date())
            val istorija = PreferenceUtils.getHuntHistory(this)
            istorija.add(hunt)
            PreferenceUtils.saveHuntHistory(istorija, this)
        }
        viewModel.handleSavingUnfinishedHunt(false)
        cancelHuntDialog?.dismiss()
        finish()
    }
    // endregion
}
