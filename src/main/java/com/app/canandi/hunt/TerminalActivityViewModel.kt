/*
 * Drives the hunt terminal screen. Raw lines from the hunter unit's message flow are routed either
 * to connection state or parsed as LoRa dog packets, and server data (shared LoRa points, GSM
 * positions, GSM-only V4 points and hybrid GSM32 state) is merged into the HuntDog objects of
 * currentHunt. Results reach the activity as TerminalMessage events through redDogadjaja, plus
 * LiveData for the hunter widget and the automatic GSM display. init() starts message collection,
 * and currentHunt must be set before initHunterUnitState, which starts the loops: a 1 s executor
 * tick running gsmTick, a 2 s exchange, 5 s V4 and GSM32 polls and a 30 s new-dog check.
 * lovSeZavrsava and isHuntPreparationMode pause or reroute most of this work.
 */
package com.app.canandi.hunt

import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandi.bluetooth.helpers.changeAudibilityLevel
import com.app.canandi.bluetooth.helpers.changeRefreshRateForUnit
import com.app.canandi.hunt.data.HunterWidgetData
import com.app.canandi.main.units.getAudioValueByLevel
import com.app.canandi.map.getLineInM
import com.app.canandi.models.hunt.HuntUnit
import com.app.canandi.utils.getDogTimeAgo
import com.app.canandi.utils.measureDistance
import com.app.canandi.utils.palette.PaletteColorData
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntGroup
import com.app.common.models.map.CekajuSaServera
import com.app.common.models.map.DogPosition
import com.app.common.models.map.DogPositionFromApi
import com.app.common.models.map.Gsm32CfgResponse
import com.app.common.models.map.Gsm32StateResponse
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.HunterUnitInfo
import com.app.common.models.map.LoraPoint
import com.app.common.models.map.LoraTacka
import com.app.common.models.map.OdlukaTacke
import com.app.common.models.map.PorukaGsmKomande
import com.app.common.models.map.PutKomande
import com.app.common.models.map.PutanjaLovca
import com.app.common.models.map.RedZaPrenos
import com.app.common.models.map.RutaNePostoji
import com.app.common.models.map.TemporaryHuntDog
import com.app.common.models.map.UnfinishedHunt
import com.app.common.models.map.V4Point
import com.app.common.models.map.V4SinceResponse
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.applyGsm32State
import com.app.common.models.map.bojaNovogPsa
import com.app.common.models.map.gsmVracaZvonce
import com.app.common.models.map.isSourceGap
import com.app.common.models.map.kasniMojojJedinici
import com.app.common.models.map.komandaMozdaNeStize
import com.app.common.models.map.loraIkonica
import com.app.common.models.map.noviPsiZaLov
import com.app.common.models.map.novoGsmJavljanje
import com.app.common.models.map.odlukaZaTackuSaServera
import com.app.common.models.map.porukaGsmKomande
import com.app.common.models.map.prestaraTacka
import com.app.common.models.map.putKomande
import com.app.common.models.map.smePodesavanjeOgrlice
import com.app.common.models.map.trebaBrziRezim
import com.app.common.models.map.trebaRazmena
import com.app.common.models.map.vremeTackeNaTelefonu
import com.app.common.models.map.zabeleziLoRaSaMojeJedinice
import com.app.common.models.map.zabeleziLoRaSaServera
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.RefreshRate
import com.app.common.models.units.UpdateUnit
import com.app.common.models.utils.handleDogBarking
import com.app.common.util.RedDogadjaja
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfJoins
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Timing and limit constants for the loops below: names ending in _MS are milliseconds, names
 * ending in _SECONDS are seconds, and GSM_TICK_S is the scheduler period in seconds.
 */
private const val GSM_FAST_END_SECONDS = 1
private const val GSM_ACK_CHECKS = 5
private const val GSM_ACK_CHECK_MS = 2_000L
private const val NOVI_PSI_MS = 30_000L
private const val GSM32_FETCH_MS = 5_000L
/**
 * State codes carried by TerminalMessage.GsmCommand: sendGsmCommand emits one of the three SENT
 * codes after a successful send, then ACKED, or NOT_ACKED after ten unanswered polls; FAILED means
 * the send itself returned an error.
 */
const val GSM_COMMAND_ACKED = 1
const val GSM_COMMAND_FAILED = 3
const val GSM_COMMAND_NOT_ACKED = 2
const val GSM_COMMAND_SENT = 0
const val GSM_COMMAND_SENT_PRENOS = 5
const val GSM_COMMAND_SENT_V4 = 4
private const val GSM_FAST_END_TRIES = 3
private const val GSM_FAST_RENEW_MS = 60_000L
private const val GSM_FAST_SECONDS = 180
private const val GSM_FETCH_MS = 10_000L
private const val GSM_TICK_S = 1L
private const val PRENOS_MS = 5_000L
private const val PRENOS_NAJVISE = 100
private const val RAZMENA_MS = 2_000L
private const val RAZMENA_PAUZA_MS = 10_000L
private const val V4_FETCH_MS = 5_000L

@HiltViewModel
class TerminalActivityViewModel @Inject constructor(
    internal val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
    var currentHunt: Hunt? = null
    var unfinishedHunt: UnfinishedHunt? = null
    var huntData: Hunt? = null
        private set
    var deviceLatitude: Double? = null
    var deviceLongitude: Double? = null
    var deviceAltitude: Double? = null
    var deviceLocationAccuracy: Double? = null
    var hunterUnitData: CanandiUnit? = null

    private var fetchDogSchedulerStarted = false
    private var fetchDogExecutor: ScheduledExecutorService? = null
    /**
     * Time of the last GSM position fetch; gsmTick compares against it so fetchHuntDogs runs at
     * most once every GSM_FETCH_MS.
     */
    private var lastGsmFetchMs = 0L
    /**
     * Highest server id of received LoRa points. It is sent as the cursor on every exchange or
     * read and only ever raised with maxOf, so points already received are not asked for again.
     */
    private var loraAfterId = 0L
    private var noviPsiLoopStarted = false
    private var porukeJob: Job? = null
    private var proveraNovihPasa: Job? = null
    private var razmenaLoopStarted = false
    /**
     * Until this time the exchange step skips the network; it is set after a 429 answer.
     */
    private var razmenaPauzaDoMs = 0L
    /**
     * Time of the last fallback transfer; it spaces fallback calls PRENOS_MS apart while the
     * exchange route is marked missing.
     */
    private var staroJavljanjeMs = 0L
    private var v4LoopStarted = false

    /**
     * Every raw line from the hunter unit passes here. Battery lines are read first, then the same
     * line is routed by messageHandle, so one line can feed both paths.
     */
    internal var messageObserver: Observer<String> = Observer { message ->
        Log.d(TAG, "Hunt message: $message")
        readHunterUnitInfo(message)
        messageHandle(message)
    }

    // Događaji ka Activity-ju.
    private val redDogadjaja = RedDogadjaja<TerminalMessage>()
    /**
     * Widget state is one HunterWidgetData object that is changed in place and posted again; most
     * update methods read the current value, so initHunterUnitState has to post it first.
     */
    private val _hunterUnitStateMutableLiveData = MutableLiveData<HunterWidgetData>()
    val dogadjaji: Flow<TerminalMessage> = redDogadjaja.dogadjaji
    val hunterUnitStateMutableLiveData: LiveData<HunterWidgetData> = _hunterUnitStateMutableLiveData
    /**
     * Only the switch from preparation to hunt (true to false) stamps pocetakLovaMs. Setting false
     * twice, or going back to true, leaves it unchanged.
     */
    var isHuntPreparationMode: Boolean = true
        set(value) {
            if (field && !value) {
                pocetakLovaMs = System.currentTimeMillis()
            }
            field = value
        }
    /**
     * Starts at construction time and is reset only by the isHuntPreparationMode setter; gsmTick,
     * applyGsm32, updateHuntDogFromApi and the command route checks measure from it.
     */
    @Volatile private var pocetakLovaMs = System.currentTimeMillis()
    var huntUnitsPreparation: ArrayList<HuntUnit> = ArrayList()
    /**
     * Codes of dogs that have GSM and are not GSM-only. If this list is non-empty, the 1 s
     * scheduler starts, and fetchHuntDogs sends the whole list to the server.
     */
    val gsmDeviceCodeList = ArrayList<Int>()

    private var demoLat = 43.3194
    private var demoLong = 21.8963

    /**
     * Unit id mapped to the time of the last fast-mode request. An entry means fast mode was asked
     * for; endGsmFast removes it and sends the end command only when an entry was there.
     */
    private val lastGsmFastMs = HashMap<Int, Long>()
    /**
     * At most one pending OFF job per dog, in insertion order; it is only touched inside the
     * synchronized methods below.
     */
    private val gasenja4_0 = LinkedHashMap<HuntDog, Deferred<Boolean>>()
    /**
     * Server points that odlukaZaTackuSaServera chose to hold back; primeniSacuvane applies them
     * later.
     */
    private val cekajuSaServera = CekajuSaServera()
    /**
     * Tracks 404 answers of the read route; citajPrenos skips while this reports the route as
     * missing.
     */
    private val citanjeRuta = RutaNePostoji()
    /**
     * Fixed at construction, unlike pocetakLovaMs; the server-point decisions and the late-dog
     * check measure from this one.
     */
    private val huntSessionStartMs = System.currentTimeMillis()
    /**
     * Posts true when gsmTick finds a hybrid dog whose LoRa is lost and false when there is none;
     * only changes are posted.
     */
    private val _gsmPointsAuto = MutableLiveData<Boolean>()
    val gsmPointsAuto: LiveData<Boolean> = _gsmPointsAuto

    private var gsmAutoOn = false

    /**
     * Starts collecting the repository's message flow only once, because porukeJob guards repeat
     * calls until clear() resets it. The unfinished hunt is reloaded on every call.
     */
    fun init() {
        if (porukeJob == null) {
            porukeJob = viewModelScope.launch {
                repository.tokPoruka.poruke.collect { messageObserver.onChanged(it) }
            }
        }
        unfinishedHunt = repository.getUnfinishedHunt()
    }

    /**
     * Requires currentHunt to be set. It builds fresh widget data: a private group shows
     * defaultName, other groups show name, and no group shows the unnamed string. It then copies
     * the stored GSM thresholds onto each dog and starts the loops.
     */
    fun initHunterUnitState(hunterUnitData: CanandiUnit) {
        val selectedGroup = repository.getSelectedGroup()
        this.hunterUnitData = hunterUnitData
        Log.e(TAG, "initHunterUnitState: ${hunterUnitData.combinedAddress}")

        val hunterWidgetData = HunterWidgetData()
        if (selectedGroup != null) {
            if (selectedGroup.isPrivate) {
                hunterWidgetData.groupName = selectedGroup.defaultName
            } else {
                hunterWidgetData.groupName = selectedGroup.name
            }
        } else {
            hunterWidgetData.groupName = resourcesProvider.getString(R.string.map_group_unnamed)
        }

        if (repository.isDemoAccess()) { //za demo se testira
            hunterWidgetData.battery = 40.0
        }
        hunterWidgetData.dogsSize = currentHunt!!.huntDogs.size
        hunterWidgetData.isConnected = true
        for (i in currentHunt!!.huntDogs) {
            val jedinica = i.canandiUnit
            jedinica?.let {
                i.gsmThresholdS = repository.getGsmThreshold(it.id)
            }
        }
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData)
        initSchedulerIfNeeded()
    }

    /**
     * Does nothing until widget data has been posted.
     */
    fun updateHunterUnitDogs(size: Int) {
        val hunterWidgetData = _hunterUnitStateMutableLiveData.value ?: return
        hunterWidgetData.dogsSize = size
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData)
    }

    /**
     * Also writes the battery into hunterUnitData and serializes that unit into unfinishedHunt, so
     * a saved unfinished hunt carries the latest battery.
     */
    fun updateHunterUnitBattery(battery: Double) {
        val hunterWidgetData = _hunterUnitStateMutableLiveData.value
        hunterWidgetData?.battery = battery
        hunterWidgetData?.isConnected = true
        hunterUnitData?.hunterUnitBattery = battery

        unfinishedHunt?.hunterUnitData = Gson().toJson(hunterUnitData)
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData!!)
    }

    fun updateHunterUnitTime(time: String) {
        val hunterWidgetData = _hunterUnitStateMutableLiveData.value
        hunterWidgetData?.time = time
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData!!)
    }

    /**
     * Acts only once a hunter unit is known. The widget's connected flag is kept separately from
     * connectionState.
     */
    private fun updateHunterUnitConnection(isConnected: Boolean) {
        if (hunterUnitData != null) {
            val hunterWidgetData = _hunterUnitStateMutableLiveData.value
            hunterWidgetData?.isConnected = isConnected
            _hunterUnitStateMutableLiveData.postValue(hunterWidgetData!!)
        }
    }

    /**
     * Handles a LoRa packet relayed by the hunter unit. The line must contain both hunterAddr and
     * dogAddr and parse as TemporaryHuntDog, and the dog is found by unit address; unknown
     * addresses are ignored. Any exception inside is logged and the packet is dropped.
     */
    private fun handleTemporaryDog(message: String) {
        currentHunt?.let {
            // The dog count is refreshed for every line routed here, even lines that turn out not
            // to be dog packets.
            updateHunterUnitDogs(it.huntDogs.size)
            if (message.contains("hunterAddr") && message.contains("dogAddr")) {
                try {
                    val jsonObject = Gson().fromJson(message, TemporaryHuntDog::class.java)
                    val dogPosition: Int = getDogPosition(jsonObject.dogAddr, currentHunt!!.huntDogs)
                    val latitude = jsonObject.lat
                    val longitude = jsonObject.lon
                    if (dogPosition == -1) return
                    val huntDog = currentHunt!!.huntDogs[dogPosition]

                    val nowMs = System.currentTimeMillis()
                    // Computed before the contact is recorded, so it is measured against the
                    // previous LoRa contact time.
                    val isGap = isSourceGap(huntDog.lastLoraContactMs, nowMs, huntDog.loraGapMs())
                    huntDog.zabeleziLoRaSaMojeJedinice(
                        nowMs,
                        // samo prava pozicija (obe koordinate) nosi svoj timestamp; ping bez GPS-a ne
                        if (latitude != 0.0 && longitude != 0.0) jsonObject.time else null
                    )
                    // Any packet from my own unit ends a requested fast GSM mode; if no request is
                    // pending, endGsmFast returns at once.
                    endGsmFast(huntDog)

                    handleDogGeofence(latitude, longitude, huntDog)

                    // timeAgo is computed from the previous call time before latestCallTime is
                    // overwritten, so it holds the time since the last report.
                    huntDog.timeAgo = getDogTimeAgo(huntDog.latestCallTime)
                    huntDog.latestCallTime = nowMs
                    huntDog.battery = jsonObject.dogBat
                    huntDog.signal = jsonObject.rssi
                    huntDog.time = jsonObject.time
                    huntDog.lightState = jsonObject.lamp
                    huntDog.activityState = HuntDog.STATE_ACTIVE
                    huntDog.barkInMin = huntDog.handleDogBarking(jsonObject.ba)

                    // A zero in either coordinate counts as no fix. In that case only the card is
                    // refreshed, and no path point or transfer entry is made.
                    if (latitude == 0.0 || longitude == 0.0) {
                        huntDog.hasFix = false //pas je u zoni ali nahvata samo keep-alive pakete
                        handleDogWithoutFix(dogPosition)
                    } else {
                        huntDog.hasFix = true
                        // Fixed positions are queued for the server exchange, which sends queued
                        // points to the server.
                        dodajUPrenos(huntDog, jsonObject, latitude, longitude)
                        if (hasLocation()) {
                            huntDog.distance =
                                measureDistance(deviceLatitude!!, deviceLongitude!!, latitude, longitude)
                        }
                        huntDog.checkGpsAlertCoordinate(MyLatLng(latitude, longitude))
                        // The first fixed point creates or places the dog; later points go through
                        // the distance filter in handleDogDistance.
                        if (huntDog.dogPositionList.isEmpty()) {
                            handleDogPosition(message, huntDog, latitude, longitude, dogPosition, nowMs)
                        } else {
                            handleDogDistance(message, huntDog, latitude, longitude, dogPosition, nowMs, isGap)
                        }
                    }
                    updateHunterUnitBattery(jsonObject.hunterBat)
                    // st is the rate the collar reports; updateRefreshRate reconciles it with the
                    // configured rate.
                    updateRefreshRate(huntDog, jsonObject.st)
                    osveziLoraIkonicu(huntDog, dogPosition, nowMs)
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "huntDog e: ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * Adds the first point to both the position history and the map geometry (Point takes
     * longitude first). A dog with no map style yet gets a CreateDog event; any other dog gets a
     * HuntMode update.
     */
    private fun handleDogPosition(message: String, dog: HuntDog, lat: Double, lon: Double, position: Int, nowMs: Long) {
        dog.dogPositionList.add(DogPosition(lat, lon, dog.signal, dog.time, nowMs))
        dog.mapPositionList.add(Point.fromLngLat(lon, lat))
        Log.e(TAG, "handleDogPosition: ${dog.styleId}")
        Log.e("DogPreview", "handleDogPosition styleId: ${dog.styleId}")
        Log.e("DogPreview", "handleDogPosition pathId: ${dog.stylePathId}")
        // Pas bez stila na mapi se prvo kreira, ostali idu u hunt mod
        if (dog.styleId == null && dog.stylePathId == null) {
            redDogadjaja.posalji(TerminalMessage.CreateDog(dog))
        } else {
            redDogadjaja.posalji(TerminalMessage.HuntMode(message, dog, position))
        }
    }

    /**
     * Refreshes the elapsed time on the cards on an IO coroutine. Dogs whose timeAgo is -1 are
     * skipped, and there is a 200 ms pause after each card event. The coroutine is not bound to
     * viewModelScope, so it is not cancelled with the view model.
     */
    fun updateDogsOnSchedule() {
        CoroutineScope(Dispatchers.IO).launch {
            // The dog count is taken once, before the loop starts
            val size = currentHunt!!.huntDogs.size
            for (i in 0 until size) {
                val dog = currentHunt!!.huntDogs[i]
                if (dog.timeAgo != -1L) {
                    dog.timeAgo = getDogTimeAgo(dog.latestCallTime)
                    redDogadjaja.posalji(TerminalMessage.UpdateDogCard(i))
                    delay(200)
                }
            }
        }
    }

    /**
     * Returns the index of the first dog whose unit address matches, or -1.
     */
    private fun getDogPosition(address: Int, dogList: ArrayList<HuntDog>): Int {
        var position = -1
        for ((i, dog) in dogList.withIndex()) {
            if (dog.canandiUnit?.address == address) {
                position = i
                break
            }
        }
        return position
    }

    /**
     * Set while the hunt is ending. The scheduler tick, the V4 and GSM32 polls, the exchange loop
     * and the new-dog check all skip their work while it is true.
     */
    @Volatile
    var lovSeZavrsava: Boolean = false

    /**
     * Checks the point against each selected geofence. Type 1 is a circle: the point is inside
     * when its distance from the center is at most the distance from the center to the radius
     * point. Other types are polygons tested with TurfJoins.inside. needNotify is set only once a
     * previous state exists, so the first check never flags a change. With several selected
     * geofences, the last one checked decides inGeofence. One DogGeofence event is sent for each
     * geofence evaluated.
     */
    private fun handleDogGeofence(latitude: Double, longitude: Double, huntDog: HuntDog) {
        val dog = huntDog.canandiUnit!!.dog ?: return

        repository.getUserHuntData().geofenceList.forEach { geofence ->
            if (geofence.selected) {
                val isInside: Boolean
                if (geofence.type == 1) {
                    isInside = (abs(
                        getLineInM(
                            MyLatLng.convertToLatLng(geofence.center!!),
                            MyLatLng.convertToLatLng(geofence.radius!!)
                        )
                    ) >= abs(
                        getLineInM(
                            MyLatLng.convertToLatLng(geofence.center!!),
                            MyLatLng.convertToLatLng(MyLatLng(latitude, longitude))
                        )
                    ))
                    if (dog.inGeofence != null) {
                        dog.needNotify = dog.inGeofence != isInside
                    }
                    dog.inGeofence = isInside
                } else {
                    if (!geofence.points.isNullOrEmpty()) {
                        val list: MutableList<Point> = ArrayList()
                        geofence.points?.forEach { mapPosition ->
                            list.add(Point.fromLngLat(mapPosition.longitude, mapPosition.latitude))
                        }
                        val polygon: MutableList<List<Point>> = ArrayList()
                        polygon.add(list)
                        val polygonGeometry = Polygon.fromLngLats(polygon)
                        isInside = TurfJoins.inside(
                            Point.fromLngLat(longitude, latitude),
                            polygonGeometry
                        )
                        if (dog.inGeofence != null) {
                            dog.needNotify = dog.inGeofence != isInside
                        }
                        dog.inGeofence = isInside
                    } else {
                        // This return leaves only the lambda, so a selected polygon with no points
                        // is skipped and the geofences after it are still checked.
                        return@forEach
                    }
                }
                redDogadjaja.posalji(TerminalMessage.DogGeofence(dog))
            }
        }
    }

    private fun handleDogWithoutFix(dogIndex: Int) {
        redDogadjaja.posalji(TerminalMessage.UpdateDogCard(position = dogIndex))
    }

    /**
     * Filters jitter by the distance from the last stored point. Example: at 3 m the dog counts as
     * staying on the spot (onSpotCounter goes up by 1 and nothing is stored). At 8 m the point is
     * stored and added to totalDistance, but the counter is kept. At 15 m the point is stored and
     * the counter is reset. A HuntMode event is sent in every case, so the card refreshes even
     * when no point is stored.
     */
    private fun handleDogDistance(
        text: String,
        huntDog: HuntDog,
        currentLat: Double,
        currentLon: Double,
        dogIndex: Int,
        currentTime: Long,
        isGap: Boolean
    ) {
        val lastPosition = huntDog.dogPositionList.last()

        val distance = measureDistance(
            lastPosition.lat,
            lastPosition.lon,
            currentLat,
            currentLon
        )

        if (distance <= 4.0) {
            huntDog.onSpotCounter++
        } else {
            // The stored point carries the dog's current signal and starts a new path segment when
            // the source had a gap.
            huntDog.dogPositionList.add(
                DogPosition(
                    currentLat,
                    currentLon,
                    huntDog.signal,
                    timestampMs = currentTime,
                    startsSegment = isGap
                )
            )
            huntDog.mapPositionList.add(Point.fromLngLat(currentLon, currentLat))
            huntDog.totalDistance += distance
            if (distance > 12.0) {
                huntDog.onSpotCounter = 0
            }
        }

        redDogadjaja.posalji(TerminalMessage.HuntMode(text, huntDog, dogIndex))
    }

    /**
     * Redraws dogs that already have LoRa or GSM points. Without a loaded map style, the style ids
     * are set to the unit address and the dog is created again; otherwise an UpdateAfterRestart
     * event is sent. Dogs are spaced 100 ms apart, including dogs that are skipped.
     */
    fun handleDogPathAfterRestart(styleLoaded: Boolean) {
        if (isHuntPreparationMode) return
        viewModelScope.launch {
            currentHunt?.huntDogs?.forEach { dog ->
                Log.e("DogPreview", "handleDogPathAfterRestart: ${dog.canandiUnit!!.id}")
                Log.e("DogPreview", "handleDogPathAfterRestart: ${Gson().toJson(dog.gsmDogPositionList)}")
                Log.e("DogPreview", "handleDogPathAfterRestart: style loaded $styleLoaded")
                if (dog.dogPositionList.isNotEmpty() || dog.gsmDogPositionList.isNotEmpty()) {
                    if (!styleLoaded) {
                        dog.styleId = dog.canandiUnit!!.address.toString()
                        dog.stylePathId = dog.canandiUnit!!.address.toString()
                        redDogadjaja.posalji(TerminalMessage.CreateDog(dog))
                    } else {
                        redDogadjaja.posalji(TerminalMessage.UpdateAfterRestart(dog))
                    }
                }
                delay(100)
            }
        }
    }

    fun sendCommand(command: String) {
        Log.d(TAG, "Hunt sendCommand: $command")
        repository.sendMessage(command)
    }

    /**
     * Returns only the dogs that belong to the hunt's own user.
     */
    fun getHuntDogsForTurnOff(): ArrayList<HuntDog> {
        val dogsToStop = ArrayList<HuntDog>()
        currentHunt?.huntDogs?.forEach { huntDog ->
             if (huntDog.isDogFromCurrentHunter(currentHunt!!.userId)) {
                 dogsToStop.add(huntDog)
             }
        }
        return dogsToStop
    }

    /**
     * Throws when no hunt is set, so every loop and handler that reads huntDogs needs currentHunt
     * first.
     */
    val huntDogs: ArrayList<HuntDog> get() = currentHunt!!.huntDogs

    /**
     * Demo access runs none of the network loops. Each start call checks its own flag and dog
     * types, so calling this again only starts what is not yet running. The tick that drives
     * gsmTick starts only when some dog has GSM without being GSM-only.
     */
    private fun initSchedulerIfNeeded() {
        if (repository.isDemoAccess()) return

        startV4Loop()
        startGsm32Loop()
        startRazmenaLoop()
        startNoviPsiLoop()
        gsmDeviceCodeList.clear()
        gsmDeviceCodeList.addAll(getGsmDevices())
        if (gsmDeviceCodeList.isEmpty()) return

        initFetchDogScheduler()
    }

    /**
     * The first tick comes after 30 s, then one every GSM_TICK_S counted from the end of the
     * previous run. The executor thread only reads lovSeZavrsava and launches the tick on
     * viewModelScope. The flag makes later calls do nothing, and onCleared shuts the executor
     * down.
     */
    private fun initFetchDogScheduler() {
        if (fetchDogSchedulerStarted) return
        fetchDogSchedulerStarted = true
        val executor = Executors.newScheduledThreadPool(2)
        fetchDogExecutor = executor
        executor.scheduleWithFixedDelay({
            try {
                if (!lovSeZavrsava) {
                    viewModelScope.launch {
                        fetchDogsOnSchedule()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "scheduled exception: ${e.message}")
            }
        }, 30, GSM_TICK_S, TimeUnit.SECONDS)
    }

    suspend fun fetchDogsOnSchedule() {
        TerminalActivityViewModelFetchDogTick(this)()
    }

    /**
     * Every NOVI_PSI_MS it asks proveriNovePse for dogs added to the group. The loop runs until
     * viewModelScope is cancelled.
     */
    private fun startNoviPsiLoop() {
        if (noviPsiLoopStarted) return
        noviPsiLoopStarted = true
        viewModelScope.launch {
            while (true) {
                delay(NOVI_PSI_MS)
                proveriNovePse()
            }
        }
    }

    /**
     * Skipped while the hunt is ending, in preparation or in demo mode, and also while the
     * previous check is still running. The group is the hunt's own, falling back to the selected
     * group.
     */
    fun proveriNovePse() {
        if (lovSeZavrsava || isHuntPreparationMode || repository.isDemoAccess()) return
        if (proveraNovihPasa?.isActive == true) return

        val grupa = currentHunt?.huntGroup ?: repository.getSelectedGroup() ?: return
        val groupId = grupa.id

        proveraNovihPasa = viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            val resource = repository.getGroupById(groupId, token)
            if (resource !is Resource.Success) return@launch
            val svezaGrupa = resource.data ?: return@launch
            // The state is checked again after the network call, because the hunt may have started
            // ending meanwhile.
            if (!lovSeZavrsava && currentHunt != null) {
                try {
                    dodajNovePse(svezaGrupa)
                } catch (e: Exception) {
                    Log.e(TAG, "Novi psi: ${e.message}")
                }
            }
        }
    }

    /**
     * Queue of my own LoRa points waiting to go to the server. dodajUPrenos fills it, and the
     * exchange or the fallback send drains it.
     */
    private val redZaPrenos: RedZaPrenos = repository.redZaPrenos()

    /**
     * Two separate trackers with the same arguments: a 404 on the exchange marks only razmenaRuta,
     * and a 404 on the fallback send marks only slanjeRuta.
     */
    private val razmenaRuta: RutaNePostoji = repository.rutaNePostoji("map.example", "lov")
    private val slanjeRuta: RutaNePostoji = repository.rutaNePostoji("map.example", "lov")

    internal val TAG: String = "TerminalActivityViewModel"

    /**
     * When true, nothing is queued or sent, and the exchange and fallback paths only read points
     * from the server.
     */
    var withoutHunterUnit: Boolean = false

    /**
     * Adds the units that noviPsiZaLov reports as new. Each unit gets its stored rate and
     * audibility (the last matching entry wins). Each also gets a colour chosen against the
     * colours already in use. Each dog is added before the next one is coloured, so two new dogs
     * in one batch also avoid each other's colours.
     */
    private fun dodajNovePse(grupa: HuntGroup) {
        val novi = noviPsiZaLov(grupa, huntDogs)
        if (novi.isEmpty()) return
        val sveGrane = repository.getUnitsRefreshRate()
        val boje = repository.colors.ifEmpty { PaletteColorData.list }

        for (cu in novi) {
            for (grana in sveGrane) {
                if (grana.id == cu.id) {
                    cu.rate = grana.rate
                    cu.audibilityLevel = grana.audibilityLevel
                }
            }

            cu.dog?.let { dog ->
                val usedColors = huntDogs.mapNotNull { it.canandiUnit?.dog?.color }.toSet()
                dog.color = bojaNovogPsa(dog.id, dog.color, boje, usedColors)
            }

            val hd = HuntDog(cu)
            hd.gsmThresholdS = repository.getGsmThreshold(cu.id)
            huntDogs.add(hd)
            Log.d(
                TAG,
                "Novi pas u lovu: ogrlica ${cu.id}, kod ${cu.code}, adresa ${cu.address}",
            )
        }

        // The start calls only start loops that are not yet running, so the first GSM-only or
        // hybrid dog added here starts its poll.
        startV4Loop()
        startGsm32Loop()
        startRazmenaLoop()
        // Only codes not already listed are appended, so repeated checks do not duplicate devices.
        for (d in getGsmDevices()) if (d !in gsmDeviceCodeList) gsmDeviceCodeList.add(d)
        if (gsmDeviceCodeList.isNotEmpty()) initFetchDogScheduler()

        updateHunterUnitDogs(huntDogs.size)
        redDogadjaja.posalji(TerminalMessage.NoviPsi(novi.size))
    }

    /**
     * Starts at most one OFF job per dog; a second call while a job is stored returns at once. The
     * job runs on its own IO scope rather than viewModelScope, with a 32 s limit. A timeout, an
     * exception or a failed send all resolve to false. Callers read the results through
     * gasenja4_0().
     */
    @Synchronized
    fun turnOffV4Dog(dog: HuntDog) {
        if (gasenja4_0.containsKey(dog)) return
        val code = dog.canandiUnit?.id ?: return
        val posao = CoroutineScope(Dispatchers.IO).async {
            try {
                val potvrdjeno = withTimeoutOrNull(32_000) { gasenje(code) } ?: false
                Log.d(TAG, "Gasenje ogrlice 4.0 $code: potvrda $potvrdjeno")
                potvrdjeno
            } catch (e: Exception) {
                Log.e(TAG, "Gasenje ogrlice 4.0 $code: ${e.message}")
                false
            }
        }
        gasenja4_0[dog] = posao
    }

    /**
     * Returns a copy taken under the same lock, so callers can await the jobs without holding the
     * lock.
     */
    @Synchronized
    fun gasenja4_0(): List<Pair<HuntDog, Deferred<Boolean>>> = gasenja4_0.toList()

    suspend fun gasenje(unitId: Int): Boolean = TurnOffV4DogBlock(this, unitId)()

    /**
     * Only non-GSM-only dogs with a code and a packet time are queued. Nothing is queued without a
     * hunter unit or in demo mode. Battery is rounded to an int for the transfer.
     */
    private fun dodajUPrenos(dog: HuntDog, t: TemporaryHuntDog, lat: Double, lon: Double) {
        if (withoutHunterUnit || repository.isDemoAccess() || dog.isGsmOnly) return
        val kod = dog.canandiUnit?.code ?: return
        val vreme = t.time ?: return
        redZaPrenos.dodaj(
            LoraTacka(kod, vreme, lat, lon, t.dogBat.roundToInt(), t.ba, t.lamp),
            System.currentTimeMillis(),
        )
    }

    // Distinct LoRa codes of the non-GSM dogs, at most 50.
    private fun loraKodovi(): List<Int> = huntDogs
        .filter { !it.isGsmOnly }
        .mapNotNull { it.canandiUnit?.code }
        .distinct()
        .take(50)

    /**
     * Once any LoRa code exists, it runs one exchange step every RAZMENA_MS; the step is skipped
     * in preparation or while the hunt is ending. Cancellation is rethrown so the loop stops with
     * viewModelScope; other errors are logged and the loop goes on.
     */
    private fun startRazmenaLoop() {
        if (razmenaLoopStarted || loraKodovi().isEmpty()) return
        razmenaLoopStarted = true
        viewModelScope.launch {
            while (true) {
                try {
                    if (!lovSeZavrsava && !isHuntPreparationMode) korakRazmene()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e(TAG, "Razmena: ${e.message}")
                }
                delay(RAZMENA_MS)
            }
        }
    }

    // One exchange step: falls back to the old transfer while the server lacks the route,
    // otherwise sends queued points and receives the points of the other hunters.
    private suspend fun korakRazmene() {
        val sada = System.currentTimeMillis()

        // Held-back points and icons are refreshed on every step, even when nothing is sent.
        primeniSacuvane(sada)
        osveziLoraIkonice(sada)

        // While the route is marked missing, the older calls are used instead, at most once every
        // PRENOS_MS: read-only without a hunter unit, send otherwise.
        if (razmenaRuta.nePostoji(sada)) {
            if (sada - staroJavljanjeMs < PRENOS_MS) return
            staroJavljanjeMs = sada
            if (withoutHunterUnit) citajPrenos() else posaljiPrenos()
            return
        }
        if (sada < razmenaPauzaDoMs) return

        // Takes up to PRENOS_NAJVISE queued points, or none when there is no hunter unit.
        val zaSlanje = if (withoutHunterUnit) emptyList() else redZaPrenos.zaSlanje(PRENOS_NAJVISE, sada)
        val kodovi = loraKodovi()
        val nekoKasni =
            huntDogs.any { !it.isGsmOnly && kasniMojojJedinici(it, sada, huntSessionStartMs) }

        // trebaRazmena decides from three inputs: whether there is something to send, whether a
        // LoRa dog is late, and the no-unit flag. When it says no, no request is made.
        if (!trebaRazmena(zaSlanje.isNotEmpty(), nekoKasni, withoutHunterUnit)) return
        val token = repository.getToken() ?: return

        when (val r = repository.razmenaLoraTacaka(token, zaSlanje, kodovi, loraAfterId)) {
            is Resource.Success -> {
                val body = r.data ?: return
                // Points are marked sent only on success, so after an error they stay queued for
                // the next step.
                redZaPrenos.poslato(zaSlanje)
                // The cursor only moves forward. serverMs is passed on as the server clock for
                // mapping point times.
                loraAfterId = maxOf(loraAfterId, body.lastId)
                primeniTackeSaServera(body.data.orEmpty(), body.serverMs)
            }

            is Resource.Error -> {
                when (r.code) {
                    404 -> {
                        razmenaRuta.zabelezi(sada)
                        Log.d(TAG, "Razmena: server nema rutu, minut kao ranije, pa ponovo")
                    }

                    // A 429 pauses the exchange for RAZMENA_PAUZA_MS; any other error is simply
                    // retried on the next step.
                    429 -> {
                        razmenaPauzaDoMs = sada + RAZMENA_PAUZA_MS
                        Log.d(TAG, "Razmena: server je odbio zbog granice, pauza")
                    }

                    else -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * Fallback send of up to PRENOS_NAJVISE queued points. It is skipped while its own route is
     * marked missing, and points are marked sent only on success.
     */
    private suspend fun posaljiPrenos() {
        val sada = System.currentTimeMillis()
        if (slanjeRuta.nePostoji(sada)) return
        val paket = redZaPrenos.zaSlanje(PRENOS_NAJVISE, sada)
        if (paket.isEmpty()) return
        val token = repository.getToken() ?: return
        when (val r = repository.posaljiLoraTacke(token, paket)) {
            is Resource.Success -> redZaPrenos.poslato(paket)
            is Resource.Error -> if (r.code == 404) {
                slanjeRuta.zabelezi(sada)
                Log.d(TAG, "Prenos tacaka: server nema rutu, minut se preskace")
            }
            else -> Unit
        }
    }

    // Cita prenete LoRa tacke sa servera; ako server nema rutu (404), taj minut se preskace
    private suspend fun citajPrenos() {
        val sada = System.currentTimeMillis()
        if (citanjeRuta.nePostoji(sada)) return
        val kodovi = loraKodovi()
        if (kodovi.isEmpty()) return
        val token = repository.getToken() ?: return
        when (val rezultat = repository.loraTackeSince(token, kodovi, loraAfterId)) {
            is Resource.Success -> {
                val odgovor = rezultat.data ?: return
                loraAfterId = maxOf(loraAfterId, odgovor.lastId)
                // There is no server clock here, so each point takes the ten-minute age branch in
                // primeniTackuSaServera.
                primeniTackeSaServera(odgovor.data ?: emptyList(), nasihSati = null)
            }
            is Resource.Error -> if (rezultat.code == 404) {
                citanjeRuta.zabelezi(sada)
                Log.d(TAG, "Citanje prenetih tacaka: server nema rutu, minut se preskace")
            }
            else -> Unit
        }
    }

    /**
     * Applies each point under its own try, so one bad point does not stop the rest; all points
     * share the same current time.
     */
    private fun primeniTackeSaServera(tacke: List<LoraPoint>, nasihSati: Long?) {
        val sada = System.currentTimeMillis()
        tacke.forEach { tackaServera ->
            try {
                primeniTackuSaServera(tackaServera, nasihSati, sada)
            } catch (e: Exception) {
                Log.e(TAG, "Tacka sa servera ${tackaServera.unitCode}: ${e.message}")
            }
        }
    }

    /**
     * Converts the server creation time to phone time. It then finds the dog by code and lets
     * odlukaZaTackuSaServera choose: apply now, hold back, or drop. If the creation time can't be
     * parsed, the point is taken as happening now.
     */
    private fun primeniTackuSaServera(tackaServera: LoraPoint, nasihSati: Long?, sada: Long) {
        val serverMs = vremeServeraMs(tackaServera.createdAt)
        // Racuna vreme tacke na satu telefona; prestare tacke se odbacuju
        val vremeNaTelefonu: Long
        if (serverMs == null) {
            vremeNaTelefonu = sada
        } else if (nasihSati != null && nasihSati > 0) {
            if (prestaraTacka(nasihSati, serverMs, tackaServera.starost)) return
            vremeNaTelefonu = vremeTackeNaTelefonu(sada, nasihSati, serverMs, tackaServera.starost)
        } else {
            // Bez serverskog sata: tacka starija od 10 minuta se odbacuje
            val starostMs = maxOf(0, tackaServera.starost ?: 0) * 1000L
            if (sada - serverMs + starostMs > 600_000L) return
            // A missing or negative age counts as zero. Example: a point created 2 min ago by the
            // phone clock, with an age of 30 s, gives 150 s. That is under the limit, and the time
            // becomes the creation time minus 30 s. If the server time is ahead of the phone,
            // minOf uses the phone time instead.
            vremeNaTelefonu = minOf(sada, serverMs) - starostMs
        }

        // Points for codes that are not in this hunt are ignored.
        val i = huntDogs.indexOfFirst { dog -> dog.canandiUnit?.code == tackaServera.unitCode }
        if (i < 0) return
        val dog = huntDogs[i]

        when (odlukaZaTackuSaServera(
            dog, tackaServera.vreme, sada, huntSessionStartMs, withoutHunterUnit
        )) {
            OdlukaTacke.PRIMENI -> applyLoraPoint(dog, tackaServera, i, vremeNaTelefonu)
            OdlukaTacke.SACUVAJ -> cekajuSaServera.stavi(tackaServera, vremeNaTelefonu)
            else -> Unit
        }
    }

    // Primenjuje sacuvane tacke koje su sada spremne za primenu
    private fun primeniSacuvane(sada: Long) {
        cekajuSaServera.zaPrimenu(sada, huntSessionStartMs, withoutHunterUnit) { unitCode ->
            huntDogs.firstOrNull { it.canandiUnit?.code == unitCode }
        }.forEach { (tackaServera, vremeNaTelefonu) ->
            try {
                // zaPrimenu returns only the point and its time, so the index is searched again;
                // applyLoraPoint needs it for the card events.
                val j = huntDogs.indexOfFirst { it.canandiUnit?.code == tackaServera.unitCode }
                if (j >= 0) applyLoraPoint(huntDogs[j], tackaServera, j, vremeNaTelefonu)
            } catch (e: Exception) {
                Log.e(TAG, "Tacka koja je cekala ${tackaServera.unitCode}: ${e.message}")
            }
        }
    }

    /**
     * Parses ISO-8601 text with an offset to epoch ms; null input or a parse failure gives null.
     */
    private fun vremeServeraMs(iso: String?): Long? =
        try { iso?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() } } catch (e: Exception) { null }

    /**
     * Applies a server LoRa point the same way as a packet from my unit, but using the point's
     * time mapped to the phone clock.
     */
    private fun applyLoraPoint(dog: HuntDog, tacka: LoraPoint, position: Int, vremeMs: Long) {
        // Vreme poziva ne ide unazad u odnosu na poslednju poznatu poziciju
        val poslednjaTacka = dog.dogPositionList.lastOrNull()
        // Example: the last stored point is at t=100000 ms and the mapped time is 98000, so 100000
        // is used and stored timestamps never go backwards.
        val stvarnoVreme = maxOf(vremeMs, poslednjaTacka?.timestampMs ?: 0L)
        val sourceGap = isSourceGap(dog.lastLoraContactMs, stvarnoVreme, dog.loraGapMs())
        dog.zabeleziLoRaSaServera(vremeMs, tacka.vreme)
        // Fast GSM mode ends here only if LoRa counts as alive now, whereas packets from my own
        // unit end it every time.
        if (dog.isLoraAlive(System.currentTimeMillis())) endGsmFast(dog)

        dog.timeAgo = getDogTimeAgo(dog.latestCallTime)
        dog.latestCallTime = stvarnoVreme

        tacka.bat?.let { dog.battery = it.toDouble() }
        tacka.lamp?.let { dog.lightState = it }
        tacka.vreme?.let { dog.time = it }
        tacka.brk?.let { dog.barkInMin = dog.handleDogBarking(it) }

        dog.activityState = HuntDog.STATE_ACTIVE

        val lat = tacka.lat
        val lon = tacka.lon
        dog.hasFix = true
        if (hasLocation()) dog.distance =
            measureDistance(deviceLatitude!!, deviceLongitude!!, lat, lon)

        dog.checkGpsAlertCoordinate(MyLatLng(lat, lon))
        handleDogGeofence(lat, lon, dog)

        // An empty message is passed because these events carry no raw line.
        if (dog.dogPositionList.isEmpty()) handleDogPosition("", dog, lat, lon, position, stvarnoVreme)
        else handleDogDistance("", dog, lat, lon, position, stvarnoVreme, sourceGap)

        osveziLoraIkonicu(dog, position, System.currentTimeMillis())
    }

    /**
     * A card update is sent only when the icon changes, so the repeated refreshes from the
     * exchange loop and gsmTick do not flood the UI.
     */
    private fun osveziLoraIkonicu(dog: HuntDog, index: Int, sada: Long) {
        val ikonica = loraIkonica(dog, sada, isHunterUnitConnected())
        if (ikonica != dog.loraIkonica) {
            dog.loraIkonica = ikonica
            redDogadjaja.posalji(TerminalMessage.UpdateDogCard(index))
        }
    }

    private fun osveziLoraIkonice(sada: Long) =
        huntDogs.forEachIndexed { i, dog -> osveziLoraIkonicu(dog, i, sada) }

    /**
     * Runs on each scheduler tick outside preparation. It refreshes the LoRa icons and toggles the
     * automatic GSM display. It fetches GSM positions at most every GSM_FETCH_MS and requests fast
     * GSM mode for the dogs trebaBrziRezim selects.
     */
    internal fun gsmTick() {
        if (isHuntPreparationMode) return

        val sada = System.currentTimeMillis()
        osveziLoraIkonice(sada)
        // Automatski GSM prikaz kad se nekom hibridnom psu izgubi LoRa
        val trebaAuto = huntDogs.any { it.isLoraGsmHybrid() && it.isLoraLost(sada, pocetakLovaMs) }
        // Posted only on change, so observers see each switch once.
        if (trebaAuto != gsmAutoOn) {
            gsmAutoOn = trebaAuto
            _gsmPointsAuto.value = trebaAuto
        }

        if (sada - lastGsmFetchMs >= GSM_FETCH_MS && gsmDeviceCodeList.isNotEmpty()) {
            lastGsmFetchMs = sada
            fetchHuntDogs()
        }

        val hunt = currentHunt ?: return
        val sumracno = huntDogs.filter {
            trebaBrziRezim(it, sada, pocetakLovaMs, hunt.userId)
        }
        for (dog in sumracno) {
            val device = dog.canandiUnit ?: continue
            val zadnji = lastGsmFastMs[device.id]

            // Brzi GSM rezim se trazi najvise jednom u minuti po jedinici
            if (zadnji != null && sada - zadnji < GSM_FAST_RENEW_MS) continue

            // Logged only on the first request since the last end. Example: requested at t=0,
            // skipped at t=30 s and renewed at t=60 s; since each request asks for
            // GSM_FAST_SECONDS, the renewals overlap.
            if (zadnji == null) {
                val koliko = if (dog.lastLoraContactMs == 0L) "nije se javila"
                else "cuti ${(sada - dog.lastLoraContactMs) / 1000} s"
                Log.d(TAG, "GSM rezim ${device.id}: LoRa $koliko (prag ${dog.loraGapMs() / 1000} s)")
            }
            lastGsmFastMs[device.id] = sada
            sendGsmFast(device.id)
        }
    }

    // Trazi od servera brzi GSM rezim za jedinicu
    private fun sendGsmFast(unitId: Int) {
        // The result is only logged. The time in lastGsmFastMs is already stored, so a failed
        // request is sent again after GSM_FAST_RENEW_MS.
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            val rezultat = repository.sendGsmFast(token, unitId, GSM_FAST_SECONDS)
            Log.d(TAG, "GSM brzi rezim $unitId: ${rezultat is Resource.Success}")
        }
    }

    // Kada se LoRa vrati posle brzog GSM rezima, salje uredjaju psa kraj brzog rezima:
    // do 3 pokusaja, a posle svakog poslatog zahteva do 5 provera potvrde na svake 2 sekunde.
    private fun endGsmFast(dog: HuntDog) {
        val unit = dog.canandiUnit ?: return
        val id = unit.id
        // Removing the entry both detects a pending fast mode and lets gsmTick request it again at
        // once if LoRa is lost again; the loop below then stops.
        if (lastGsmFastMs.remove(id) == null) {
            return
        }
        Log.d(TAG, "Normalni rezim ${id}: LoRa se vratila, saljem kraj brzog rezima")
        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch
            for (put in 1..GSM_FAST_END_TRIES) {

                // Brzi rezim je u meduvremenu ponovo ukljucen
                if (lastGsmFastMs.containsKey(id))
                {
                    return@launch
                }

                // Ending means asking for fast mode again with a duration of GSM_FAST_END_SECONDS.
                val result = repository.sendGsmFast(token, id, GSM_FAST_END_SECONDS)
                // A failed send waits 2 s and moves to the next attempt. In the worst case there
                // are three sends, each followed by up to 10 s of checks.
                if (result !is Resource.Success) {
                    delay(2000)
                    Log.d(TAG, "GSM kraj brzog rezima ${id}: bez potvrde ($put. put)")
                    continue
                }
                for (i in 1..GSM_ACK_CHECKS) {
                    delay(GSM_ACK_CHECK_MS)
                    val status = repository.getGsmCommand(token, id, result.data!!.commandId)
                    if (status is Resource.Success && status.data!!.isAcked) {
                        Log.d(TAG, "GSM kraj brzog rezima ${id}: potvrdjen ($put. put)")
                        return@launch
                    }
                }
                Log.d(TAG, "GSM kraj brzog rezima ${id}: bez potvrde ($put. put)")
            }
        }
    }

    // Da li komandu za psa slati preko GSM-a umesto preko LoRa.
    fun shouldUseGsm(dog: HuntDog): Boolean {
        return putKomande(
            dog,
            isHunterUnitConnected(),
            System.currentTimeMillis(),
            pocetakLovaMs,
            repository.isDemoAccess()
        ) == PutKomande.GSM
    }

    // Da li komanda poslata preko moje jedinice (LoRa) mozda nece stici do psa
    fun komandaPrekoMojeJediniceMozdaNeStize(dog: HuntDog): Boolean {
        return komandaMozdaNeStize(
            loraIkonica(dog, System.currentTimeMillis(), isHunterUnitConnected()),
            PutKomande.LORA
        )
    }

    // Salje komandu preko servera (GSM), pa prati potvrdu od uredjaja psa.
    fun sendGsmCommand(dog: HuntDog, type: String, params: String) {
        val unit = dog.canandiUnit ?: return
        val gsmOnly = dog.isGsmOnly
        // Stanje koje se javlja kada je komanda uspesno poslata
        val porukaPoslato = when (porukaGsmKomande(gsmOnly, loraIkonica(dog, System.currentTimeMillis(), isHunterUnitConnected()))) {
            PorukaGsmKomande.LORA_NE_RADI -> GSM_COMMAND_SENT
            PorukaGsmKomande.CT25G -> GSM_COMMAND_SENT_V4
            PorukaGsmKomande.PREKO_DRUGOG_LOVCA -> GSM_COMMAND_SENT_PRENOS
        }

        viewModelScope.launch {
            val token = repository.getToken() ?: return@launch

            // Dogs that are not GSM-only go through the regular GSM endpoint, while GSM-only
            // collars use the V4 one; polling below uses the matching status call.
            val result = if (!gsmOnly)
                repository.sendGsmCommand(token, unit.id, type, params)
            else
                repository.sendGsmV4Command(token, unit.id, type, params)

            // A Loading result sends no event at all; only an Error emits FAILED.
            if (result !is Resource.Success) {
                if (result is Resource.Error) {
                    Log.d(TAG, "GSM komanda nije poslata: ${result.message}")
                    redDogadjaja.posalji(TerminalMessage.GsmCommand(GSM_COMMAND_FAILED))
                }
                return@launch
            }

            redDogadjaja.posalji(TerminalMessage.GsmCommand(porukaPoslato))

            // Do 10 provera potvrde, na svake 2 sekunde
            for (poll in 1..10) {
                delay(2000)
                val commandId = result.data!!.commandId
                val status = if (gsmOnly)
                    repository.getGsmV4Command(token, unit.id, commandId)
                else
                    repository.getGsmCommand(token, unit.id, commandId)

                // Example: an ack seen on the third poll, about 6 s after sending, emits ACKED.
                // After ten misses, about 20 s, NOT_ACKED is emitted.
                if (status is Resource.Success && status.data!!.isAcked) {
                    redDogadjaja.posalji(TerminalMessage.GsmCommand(GSM_COMMAND_ACKED))
                    return@launch
                }
            }

            redDogadjaja.posalji(TerminalMessage.GsmCommand(GSM_COMMAND_NOT_ACKED))
        }
    }

    // Dobija sve lokacije pasa sa vezom od servera
    private fun fetchHuntDogs() {
        Log.d("HuntLog12354", "Fetch positions")
        viewModelScope.launch {

            val token = repository.getToken() ?: return@launch

            val result = repository.getDogsPosition(
                token = token,
                gsmDeviceCodeList.toTypedArray()
            )

            when (result) {
                is Resource.Success -> {
                    val dogs = result.data

                    if (dogs != null) {

                        Log.d("Fetch12354", "Fetch positions: ${Gson().toJson(dogs)}")

                        // Reports with a zero coordinate are dropped; the rest are matched to dogs
                        // by unit code.
                        val filteredDogs = dogs.filter { it.lat != 0.0 && it.lon != 0.0 }
                        var dogsChanged = arrayListOf<Int>()
                        filteredDogs.forEach { dog ->
                            val index = huntDogs.indexOfFirst { it.canandiUnit?.code == dog.code }
                            if (index != -1) {

                                var huntDog = huntDogs[index]

                                val staroGsmOnline = huntDog.gsmOnline
                                val updated = updateHuntDogFromApi(dog, huntDog)

                                if (updated) {
                                    // Pozicija se promenila - dodaj u listu za batch update
                                    dogsChanged.add(index)
                                } else if (huntDog.gsmOnline != staroGsmOnline) {
                                    // GSM status se promenio - osvezi karticu
                                    redDogadjaja.posalji(TerminalMessage.UpdateDogCard(index))
                                }
                            }
                        }

                        // All dogs that moved go into one GsmUpdated event instead of one event
                        // per dog.
                        if (dogsChanged.isNotEmpty()) {
                            redDogadjaja.posalji(TerminalMessage.GsmUpdated(dogsChanged))
                        }
                    }
                }

                is Resource.Loading -> {

                }

                is Resource.Error -> {
                    val errorMessage = result.message
                    if (errorMessage != null) {
                        Log.d("HuntLog12354", "Fetch hunt dogs error: $errorMessage")
                    }
                }
            }
        }
    }

    private fun getGsmDevices(): ArrayList<Int> {
        // Kodovi uređaja pasa koji imaju GSM, a nisu samo-GSM.
        val devices = ArrayList<Int>()
        currentHunt?.huntDogs?.forEach { hd ->
            hd.canandiUnit?.let { unit ->
                if (hd.hasGsm() && !hd.isGsmOnly) devices.add(unit.code)
            }
        }
        return devices
    }

    // LoRa+GSM hibride periodično pitamo za stanje na serveru (svakih 5 s,
    // osim dok se lov završava).
    private var gsm32LoopStarted = false
    /**
     * Prevents overlapping requests. It is reset in finally, which also runs on the early return
     * when the token is missing.
     */
    private var gsm32FetchRunning = false

    private fun startGsm32Loop() {
        if (gsm32LoopStarted) return
        // Starts only when a hybrid dog exists; dodajNovePse calls it again after adding dogs.
        if (huntDogs.none { it.isLoraGsmHybrid() }) return
        gsm32LoopStarted = true
        viewModelScope.launch {
            while (true) {
                if (!lovSeZavrsava) fetchGsm32State()
                delay(GSM32_FETCH_MS)
            }
        }
    }

    private fun fetchGsm32State() {
        if (gsm32FetchRunning) return
        val codes = huntDogs.filter { it.isLoraGsmHybrid() }.mapNotNull { it.canandiUnit?.code }
        if (codes.isEmpty()) return
        gsm32FetchRunning = true
        viewModelScope.launch {
            try {
                val token = repository.getToken() ?: return@launch
                val result = repository.getGsm32State(token, codes)
                if (result is Resource.Success) result.data?.let { applyGsm32(it) }
            } finally {
                gsm32FetchRunning = false
            }
        }
    }

    /**
     * A report counts as new only when novoGsmJavljanje and gsmVracaZvonce both agree, and the
     * call time is then reset to now. The card refreshes when applyGsm32State reports a change, or
     * when there is a new report.
     */
    private fun applyGsm32(resp: Gsm32StateResponse) {
        for (unit in resp.units) {
            val idx = huntDogs.indexOfFirst { it.isLoraGsmHybrid() && it.canandiUnit?.code == unit.code }
            if (idx == -1) continue
            val dog = huntDogs[idx]
            val now = System.currentTimeMillis()
            val novoJavljanje = dog.novoGsmJavljanje(unit) && dog.gsmVracaZvonce(now, pocetakLovaMs)
            if (novoJavljanje) {
                dog.latestCallTime = now
                dog.timeAgo = 0L
            }
            if (dog.applyGsm32State(unit) || novoJavljanje) {
                redDogadjaja.posalji(TerminalMessage.UpdateDogCard(idx))
            }
            dog.canandiUnit?.id?.let { unitId ->
                val ceka = cekaGsm32[unitId]
                // Example: waiting for version 7, a cfgApplied of 6 keeps waiting. A value of 7 or
                // more sends the applied message once, because remove succeeds for only one
                // caller.
                if (ceka != null && (unit.cfgApplied ?: 0) >= ceka && cekaGsm32.remove(unitId) != null) {
                    javi(resourcesProvider.getString(R.string.dog_settings_gsm_points_applied, dog.name, unit.gsmPointPeriod, unit.gsmPointPeriodFast))
                }
            }
        }
    }

    // ---- GSM32 — promjena perioda (CFG) ----

    // cfgVersion koji čekamo da firmware primi (poll ovo gasi).
    private val cekaGsm32: ConcurrentHashMap<Int, Int> = ConcurrentHashMap()

    /**
     * Sends new periods; on success the dog takes the periods the server echoes. If the applied
     * version lags the new version (for example applied 3, version 4), the wait is recorded and
     * applyGsm32 confirms it later; otherwise the change is reported as already in place. Errors
     * other than 503 show the failure text.
     */
    fun changeGsm32Periods(dog: HuntDog, pointPeriod: Int?, pointPeriodFast: Int?) {
        val unit = dog.canandiUnit ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken() ?: return@launch
            when (val result = repository.setGsm32Periods(token, unit.id, pointPeriod, pointPeriodFast)) {
                is Resource.Success -> {
                    val resp: Gsm32CfgResponse = result.data ?: return@launch
                    dog.gsmPointPeriod = resp.gsmPointPeriod
                    dog.gsmPointPeriodFast = resp.gsmPointPeriodFast
                    if ((resp.cfgApplied ?: 0) < resp.cfgVersion) {
                        cekaGsm32[unit.id] = resp.cfgVersion
                        javi(resourcesProvider.getString(R.string.dog_settings_gsm_points_sent, dog.name, resp.gsmPointPeriod, resp.gsmPointPeriodFast))
                    } else {
                        javi(resourcesProvider.getString(R.string.dog_settings_gsm_points_same, dog.name, resp.gsmPointPeriod, resp.gsmPointPeriodFast))
                    }
                }
                is Resource.Error -> {
                    // 503: tražene periode se ipak upišu psu, a poruka servera
                    // se prikaže kakva jest.
                    if (result.code == 503) {
                        pointPeriod?.let { dog.gsmPointPeriod = it }
                        pointPeriodFast?.let { dog.gsmPointPeriodFast = it }
                        javi(result.message ?: "")
                    } else {
                        javi(resourcesProvider.getString(R.string.dog_settings_failed, result.message ?: ""))
                    }
                }
                else -> {}
            }
        }
    }

    // ---- V4 — tekuće pozicije (poll) ----

    private fun startV4Loop() {
        if (v4LoopStarted) return
        // Only GSM-only dogs are polled here, every V4_FETCH_MS except while the hunt is ending.
        if (huntDogs.none { it.isGsmOnly }) return
        v4LoopStarted = true
        viewModelScope.launch {
            while (true) {
                if (!lovSeZavrsava) fetchV4Points()
                delay(V4_FETCH_MS)
            }
        }
    }

    // Poslednji id od kog se traze tacke 4.0; null dok se ne odredi pocetni
    private var v4AfterId: Long? = null

    // Jedinice koje cekaju da uredjaj primeni novu konfiguraciju: id -> (verzija, ucestalost)
    private val cekaPotvrdu = ConcurrentHashMap<Int, Pair<Int, Int>>()

    // Ucestalost LoRa poslata jedinici: id -> ucestalost
    private val cekaLoraUcestalost = ConcurrentHashMap<Int, Int>()

    // Sprecava da se dva preuzimanja tacaka 4.0 preklope
    private var v4FetchRunning = false

    /**
     * v4FetchRunning skips a tick while the previous request is still open, and finally clears it
     * on every path.
     */
    private fun fetchV4Points() {
        if (v4FetchRunning) return
        // Tacke 4.0 se traze samo za pse koji su samo na GSM-u
        val pseCanandi = huntDogs
            .filter { it.isGsmOnly }
            .mapNotNull { it.canandiUnit?.code }
        if (pseCanandi.isEmpty()) return
        v4FetchRunning = true
        viewModelScope.launch {
            try {
            val token = repository.getToken() ?: return@launch
            // The cursor is computed once from known positions on the first fetch and cached;
            // after that, applyV4 advances it from each answer's lastId.
            val after = v4AfterId ?: v4StartId(token, pseCanandi).also { v4AfterId = it }
            val res = repository.getV4PointsSince(token, pseCanandi, after)
            if (res is Resource.Success) {
                res.data?.let { applyV4(it) }
            } else if (res is Resource.Error) {
                Log.d(TAG, "Tacke 4.0 nisu stigle: ${res.message}")
            }
            } finally { v4FetchRunning = false }
        }
    }

    /** Pocetni id: najveci `id` poznatih pozicija pasa, ili 0 ako ih nema ili poziv ne uspe. */
    private suspend fun v4StartId(token: String, pseCanandi: List<Int>): Long {
        val resPoz = repository.getDogsPosition(token, pseCanandi.toTypedArray())
        return if (resPoz is Resource.Success)
            resPoz.data?.maxOfOrNull { it.id } ?: 0L
        else 0L
    }

    /**
     * On success the rate is kept locally. If the collar still has an older config, the version
     * and rate are remembered, and javiPrimenjenaPodesavanja reports it once applyV4 sees it
     * applied. A success with no body is reported as unchanged.
     */
    fun changeV4Rate(dog: HuntDog, rate: Int) {
        val cu = dog.canandiUnit ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken() ?: return@launch
            when (val res = repository.setGsmV4Rate(token, cu.id, rate)) {
                is Resource.Success -> {
                    cu.rate = rate
                    val data = res.data
                    data?.let {
                        // Uredjaj jos nije primenio novu verziju konfiguracije
                        if ((it.cfgApplied ?: 0) < it.cfgVersion) {
                            cekaPotvrdu[cu.id] = Pair(it.cfgVersion, rate)
                            javi(resourcesProvider.getString(R.string.dog_settings_rate_sent, dog.name, rate))
                        } else
                            javi(resourcesProvider.getString(R.string.dog_settings_rate_same, dog.name, rate))
                    } ?: javi(resourcesProvider.getString(R.string.dog_settings_rate_same, dog.name, rate))
                }
                is Resource.Error -> {
                    // Kod 503 se vrednost ipak pamti lokalno, a poruka servera ide bez prefiksa
                    if (res.code == 503) cu.rate = rate
                    val msg = res.message ?: ""
                    javi(if (res.code == 503) msg else resourcesProvider.getString(R.string.dog_settings_failed, msg))
                }
                else -> Unit
            }
        }
    }

    /**
     * The level is set locally before the request, so it stays even if saving fails. The current
     * audibility is sent along with it, and without a token the local-only message is shown with
     * an empty reason.
     */
    fun changeElectricityLevel(dog: HuntDog, level: Int) {
        val cu = dog.canandiUnit ?: return
        cu.electricityLevel = level
        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken()
            val novo = UpdateUnit(audibilityLevel = cu.audibilityLevel, electricityLevel = level)
            val res = if (token == null) null else repository.updateDogUnit(token, cu.id, novo)
            if (res is Resource.Success)
                javi(resourcesProvider.getString(R.string.dog_settings_electricity_saved, dog.name, level))
            else
                javi(resourcesProvider.getString(R.string.dog_settings_electricity_local, dog.name, level, res?.message ?: ""))
        }
    }

    /**
     * Sets the rate locally and records it as pending. The server update runs afterwards and its
     * result is ignored. The confirmation comes from updateRefreshRate once the collar reports the
     * same st. Hybrid dogs also get the default threshold for the new rate.
     */
    fun changeLoraRate(dog: HuntDog, rate: Int) {
        val cu = dog.canandiUnit ?: return
        cu.rate = rate
        cekaLoraUcestalost[cu.id] = rate

        javi(resourcesProvider.getString(R.string.dog_settings_rate_sent_lora, dog.name, rate))
        // Hibridni LoRa+GSM pas dobija automatski prag prelaska na GSM za novu ucestalost
        if (dog.isLoraGsmHybrid()) {
            val pragS = CanandiUnit.defaultGsmThresholdS(rate)
            repository.setGsmThreshold(cu.id, pragS)
            dog.gsmThresholdS = pragS
            javi(resourcesProvider.getString(R.string.dog_settings_threshold_auto, dog.name, pragS, rate))
        }

        viewModelScope.launch(Dispatchers.IO) {
            val token = repository.getToken() ?: return@launch
            val ress = arrayListOf(RefreshRate(cu.id, rate, cu.handleAudibilityLevel()))
            repository.updateUnitsRate(token, ress)
        }
    }

    /**
     * Stored both in the repository and on the dog; initHunterUnitState and dodajNovePse read it
     * back from the repository.
     */
    fun changeGsmThreshold(dog: HuntDog, seconds: Int) {
        val cu = dog.canandiUnit ?: return
        repository.setGsmThreshold(cu.id, seconds)
        dog.gsmThresholdS = seconds
        javi(resourcesProvider.getString(R.string.dog_settings_threshold_saved, dog.name, gsmThresholdText(seconds)))
    }

    // Vrednost 0 ili manja znaci podrazumevani prag
    fun gsmThresholdText(seconds: Int): String =
        if (seconds <= 0) resourcesProvider.getString(R.string.gsm_threshold_default)
        else resourcesProvider.getString(R.string.gsm_threshold_seconds, seconds)

    // Kad prijavljeni cfg dostigne traženi, podešavanje je primenjeno na jedinici — javi to.
    private fun javiPrimenjenaPodesavanja(dog: HuntDog, cfgApplied: Int?) {
        val unitId = dog.canandiUnit?.id ?: return
        val (zahtevano, rate) = cekaPotvrdu[unitId] ?: return
        if ((cfgApplied ?: 0) < zahtevano) return
        // `remove` vraća ne-null samo jednom, pa se potvrda javlja samo jednom.
        if (cekaPotvrdu.remove(unitId) != null) {
            javi(resourcesProvider.getString(R.string.dog_settings_rate_applied, dog.name, rate))
        }
    }

    /**
     * Empty texts are dropped, so a 503 without a server message shows nothing.
     */
    private fun javi(tekst: String) {
        if (tekst.isNotEmpty()) {
            redDogadjaja.posalji(TerminalMessage.SettingsMessage(tekst))
        }
    }

    /**
     * Unit states go first, so online flags and settings confirmations are current before points
     * are applied. In preparation, any point also marks its unit as alive.
     */
    private fun applyV4(response: V4SinceResponse) {
        // The cursor only moves forward.
        v4AfterId = maxOf(v4AfterId ?: 0L, response.lastId)

        // Stanje jedinica (online, primenjena podešavanja), pa zatim nove tačke.
        for (unit in response.units) {
            val index = huntDogs.indexOfFirst { it.isGsmOnly && it.canandiUnit?.code == unit.code }
            if (index == -1) continue
            val dog = huntDogs[index]
            if (dog.gsmOnline != unit.gsmOnline) {
                dog.gsmOnline = unit.gsmOnline
                redDogadjaja.posalji(TerminalMessage.UpdateDogCard(index))
            }
            markV4Preparation(dog, unit.gsmOnline)
            javiPrimenjenaPodesavanja(dog, unit.cfgApplied)
        }

        for (point in response.data) {
            val index = huntDogs.indexOfFirst { it.isGsmOnly && it.canandiUnit?.code == point.unitCode }
            if (index == -1) continue
            applyV4Point(huntDogs[index], point, index)
            markV4Preparation(huntDogs[index], true)
        }
    }

    // U pripremi lova označava jedinicu (po canandiUnit?.id) kao aktivnu ili neaktivnu.
    private fun markV4Preparation(dog: HuntDog, alive: Boolean) {
        if (!isHuntPreparationMode) return
        val unitId = dog.canandiUnit?.id
        // Units missing from the preparation list are ignored, and an event is sent only when the
        // state changes.
        val huntUnit = huntUnitsPreparation.find { it.canandiUnit?.id == unitId } ?: return
        if (huntUnit.isActive != alive) {
            huntUnit.isActive = alive
            redDogadjaja.posalji(TerminalMessage.V4PreparationChanged)
        }
    }

    /**
     * The gap is judged against the previous GSM report before that time is overwritten. Optional
     * fields overwrite only when present. A point without a position refreshes the card and stops
     * there.
     */
    private fun applyV4Point(dog: HuntDog, point: V4Point, position: Int) {
        val now = System.currentTimeMillis()
        val afterGap = isSourceGap(dog.lastGsmReportMs, now, dog.loraGapMs())
        dog.lastGsmReportMs = now
        dog.gsmOnline = true
        dog.timeAgo = getDogTimeAgo(dog.latestCallTime)
        dog.latestCallTime = now
        point.bat?.let { dog.battery = it }
        point.rssi?.let { dog.gsmRssi = it }
        point.lamp?.let { dog.lightState = it }
        point.time?.let { dog.time = it }
        point.brk?.let { dog.barkInMin = dog.handleDogBarking(it) }
        dog.activityState = HuntDog.STATE_ACTIVE
        if (!point.hasPosition()) {
            dog.hasFix = false
            handleDogWithoutFix(position)
            return
        }
        val lat = point.lat!!
        val lon = point.lon!!

        dog.hasFix = true
        if (hasLocation()) dog.distance = measureDistance(deviceLatitude!!, deviceLongitude!!, lat, lon)
        dog.checkGpsAlertCoordinate(MyLatLng(lat, lon))
        handleDogGeofence(lat, lon, dog)

        // Prva tačka postavlja poziciju, ostale se obrađuju kao pomeraj.
        if (dog.dogPositionList.isEmpty()) {
            handleDogPosition("", dog, lat, lon, position, now)
        } else {
            handleDogDistance("", dog, lat, lon, position, now, afterGap)
        }
    }

    /**
     * gsmOnline is copied on every call. A report is handled only when its date-time text differs
     * from the last one and is after the hunt start. It then refreshes battery, signal and
     * geofence, but adds a path point only when the position moved. Returns true only when a point
     * was added.
     */
    private fun updateHuntDogFromApi(positionData: DogPositionFromApi, huntDog: HuntDog): Boolean {
        huntDog.gsmOnline = positionData.gsmOnline

        val newTime = "${positionData.date} ${positionData.time}"
        if (newTime != huntDog.lastGsmReportTime && isAfterHuntStart(positionData)) {
            val now = System.currentTimeMillis()
            // GSM reports use a fixed gap threshold of 300000 ms (five minutes) instead of the
            // dog's LoRa threshold.
            val afterGap = isSourceGap(huntDog.lastGsmReportMs, now, 300_000L)
            huntDog.lastGsmReportTime = newTime
            huntDog.lastGsmReportMs = now
            if (huntDog.gsmVracaZvonce(now, pocetakLovaMs)) {
                huntDog.timeAgo = getDogTimeAgo(huntDog.latestCallTime)
                huntDog.latestCallTime = now
            }

            huntDog.battery = positionData.bat
            huntDog.gsmRssi = positionData.rssi
            huntDog.activityState = HuntDog.STATE_ACTIVE
            huntDog.onSpotCounter = 0
            huntDog.hasFix = true
            // Geofence se proverava za svaki izveštaj, i kad se tačka ponavlja.
            handleDogGeofence(positionData.lat, positionData.lon, huntDog)

            val lastPoint = huntDog.gsmDogPositionList.lastOrNull()
            // Exact equality of the coordinates counts as no movement. The report time is already
            // stored, so the same report is not handled again.
            if (lastPoint != null && lastPoint.lat == positionData.lat && lastPoint.lon == positionData.lon ) {
                return false
            }

            val pozicija = positionData.toDogPosition(now, afterGap)
            huntDog.gsmDogPositionList.add(pozicija)
            // Distance is updated only when this GSM point is the position shown for the dog.
            if (hasLocation() && huntDog.avatarPosition(now) == pozicija) {
                huntDog.distance = measureDistance(
                    deviceLatitude!!,
                    deviceLongitude!!,
                    positionData.lat,
                    positionData.lon
                )
            }

            Log.d("Fetch12354", "Fetch positions- gsmList: ${Gson().toJson(huntDog.gsmDogPositionList)}")
            return true
        }
        return false
    }

    /**
     * Reads the date and time as dd/MM/yyyy HH:mm:ss in the phone's zone. Unparseable text or a
     * missing hunt gives false, and a report exactly at the start does not count.
     */
    private fun isAfterHuntStart(positionData: DogPositionFromApi): Boolean {
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
        val dateTime: LocalDateTime
        try {
            dateTime = LocalDateTime.parse("${positionData.date} ${positionData.time}", formatter)
        } catch (e: Exception) {
            Log.e(TAG, "isAfterHuntStart: ${e.message}")
            return false
        }
        val millis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        val start = currentHunt?.startTimeMillisecond ?: return false
        return millis > start
    }

    /**
     * Waits 500 ms before sending, so callers that send one after another get that spacing between
     * commands; empty messages are skipped without a delay.
     */
    suspend fun sendSuspendMessage(message: String) {
        if (message.isNotEmpty()) {
            delay(500)
            sendCommand(message)
        }
    }

    /**
     * Saving needs unfinishedHunt to be set; not saving also deletes the stored copy.
     */
    fun handleSavingUnfinishedHunt(needSave: Boolean) {
        if (needSave) {
            repository.saveUnfinishedHunt(unfinishedHunt!!)
        } else {
            unfinishedHunt = null
            repository.deleteUnfinishedHunt()
        }
    }

    /**
     * Accuracy is capped, so a reported 350 m is stored as 200.
     */
    fun updateUserLocation(location: Location) {
        deviceLatitude = location.latitude
        deviceLongitude = location.longitude
        deviceAltitude = location.altitude
        deviceLocationAccuracy = location.accuracy.toDouble()
        if (deviceLocationAccuracy!! > 200)
            deviceLocationAccuracy = 200.0
    }

    /**
     * Returns false in preparation or without a hunt; otherwise PutanjaLovca.dodaj decides whether
     * the point is added.
     */
    fun addHunterPathPoint(location: Location): Boolean {
        if (isHuntPreparationMode) return false
        return PutanjaLovca.dodaj(
            currentHunt?.hunterPath ?: return false,
            location.latitude,
            location.longitude,
            location.accuracy.toDouble(),
        )
    }

    fun hasLocation(): Boolean = deviceLatitude != null && deviceLongitude != null

    /**
     * Only lines containing BatPercent are parsed; parse failures are ignored silently.
     */
    private fun readHunterUnitInfo(message: String) {
        if (!message.contains("BatPercent")) return

        try {
            val hunterUnitInfo = Gson().fromJson(message, HunterUnitInfo::class.java)
            hunterUnitInfo.batteryPercent?.let {
                updateHunterUnitBattery(it)
            }
        } catch (_: Exception) {}
    }

    /**
     * Runs for each LoRa packet, and only the values 5, 10 and 15 are acted on. Example: with a
     * unit rate of 10 and a collar reporting 5, the change command is sent again with every packet
     * until the collar reports 10. Once it matches, a pending rate confirmation is shown, and any
     * queued audibility change is sent once and cleared.
     */
    private fun updateRefreshRate(dog: HuntDog, st: Int?) {
        if (!smePodesavanjeOgrlice(dog, currentHunt?.userId)) return

        if (st == null) {
            return
        }

        if (st == 5 || st == 10 || st == 15) {
            if (dog.canandiUnit!!.rate != st) {
                val changeRateCommand = changeRefreshRateForUnit(
                    dog.canandiUnit!!.address,
                    dog.canandiUnit!!.rate,
                    dog.canandiUnit!!.code,
                )
                sendCommand(changeRateCommand)
            } else {
                val id = dog.canandiUnit!!.id
                // Jedinica javlja traženu LoRa učestalost — potvrda se javlja samo jednom.
                if (cekaLoraUcestalost[id] == st && cekaLoraUcestalost.remove(id) != null) {
                    javi(resourcesProvider.getString(R.string.dog_settings_rate_applied, dog.name, st))
                }

                if (repository.isAudibilityLevelNeedUpdate(dog.canandiUnit!!.id)) {

                    val changeAudibilityLevelCommand = changeAudibilityLevel(
                        dog.canandiUnit!!.address,
                        getAudioValueByLevel(dog.canandiUnit!!.handleAudibilityLevel()),
                        dog.canandiUnit!!.rate,
                        dog.canandiUnit!!.code,)
                    sendCommand(changeAudibilityLevelCommand)
                    repository.setLastAudibilityValue(
                        dog.canandiUnit!!.id,
                        dog.canandiUnit!!.handleAudibilityLevel()
                    )
                    repository.deleteAudibilityLevel(dog.canandiUnit!!.id)
                }
            }
        }
    }

    /**
     * Last state posted by postConnectionState; the three is* checks read it.
     */
    @Volatile
    private var connectionState: TerminalMessage? = null

    // Routes a raw terminal line either to the connection state or to a UI event.
    private fun messageHandle(message: String) {
        // Branches are tested in order and the first match wins, so a line containing both a
        // status text and Off counts as a connection error. Remaining lines go to PreparationMode
        // only in preparation; during a hunt they are parsed as dog packets.
        when {
            message.contains("status 133") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("status 0") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("status 8") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("status 257") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("not connected") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("write failed") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("connectGatt failed") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("disconnected") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("Terminal serial io error not connected") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("Terminal serial io error write failed") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            message.contains("unknown write descriptor") -> {
                postConnectionState(TerminalMessage.Error)
                updateHunterUnitConnection(false)
            }
            // The text must match exactly, not just be contained in the line.
            message == "Terminal connection successful" -> {
                updateHunterUnitConnection(true)
                postConnectionState(TerminalMessage.Connected(message))
            }

            message.contains("Off") -> redDogadjaja.posalji(TerminalMessage.TurnOffUnits(true))
            message.contains("Restart") -> {
                redDogadjaja.posalji(TerminalMessage.TurnOffUnits(false))
            }

            message.contains("PN") -> {
                Log.e("TerminalView", "messageHandle: " + message)
                redDogadjaja.posalji(TerminalMessage.POI(message))
            }

            isHuntPreparationMode -> {
                redDogadjaja.posalji(TerminalMessage.PreparationMode(message))
            }

            else -> handleTemporaryDog(message)
        }
    }

    /**
     * Stops the scheduler thread pool, which viewModelScope does not cover.
     */
    override fun onCleared() {
        fetchDogExecutor?.shutdownNow()
        fetchDogExecutor = null
        super.onCleared()
    }

    /**
     * Cancels message collection and clears porukeJob, so a later init() starts collecting again.
     */
    fun clear() {
        porukeJob?.cancel()
        porukeJob = null
        super.onCleared()
    }

    fun tryToConnect() {
        postConnectionState(TerminalMessage.Connection)
    }
    
    /**
     * The state is stored before the event is sent, so a receiver asking isHunterUnitConnected
     * already sees it.
     */
    private fun postConnectionState(state: TerminalMessage) {
        connectionState = state
        redDogadjaja.posalji(state)
    }

    fun isHunterUnitConnected(): Boolean {
        return connectionState is TerminalMessage.Connected
    }
    
    fun isConnectionError(): Boolean {
        return connectionState == TerminalMessage.Error
    }
    
    fun isConnectionTrying(): Boolean {
        return connectionState == TerminalMessage.Connection
    }

    /**
     * Events sent to the activity through dogadjaji; the position and index fields are indexes
     * into huntDogs.
     */
    sealed class TerminalMessage {
        object Connection : TerminalMessage()
        object Error : TerminalMessage()
        data class Connected(val message: String) : TerminalMessage()
        data class PreparationMode(val message: String) : TerminalMessage()
        data class HuntMode(val message: String, val dog: HuntDog, val position: Int) : TerminalMessage()
        data class UpdateAfterRestart(val dog: HuntDog) : TerminalMessage()
        data class CreateDog(val dog: HuntDog) : TerminalMessage()
        data class GsmUpdated(val positions: List<Int>) : TerminalMessage()
        data class GsmCommand(val state: Int) : TerminalMessage()
        data class UpdateDogCard(val position: Int) : TerminalMessage()
        data class TurnOffUnits(val isTurnOff: Boolean) : TerminalMessage()
        data class NoviPsi(val broj: Int) : TerminalMessage()
        data class DogGeofence(val dog: Dog) : TerminalMessage()
        object V4PreparationChanged : TerminalMessage()

        data class POI(val message: String) : TerminalMessage()

        data class SettingsMessage(val text: String) : TerminalMessage()
    }
}
