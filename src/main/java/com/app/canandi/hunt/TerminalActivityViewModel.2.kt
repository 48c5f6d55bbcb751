package com.app.canandi.hunt

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.R
import com.app.canandi.hunt.data.HunterWidgetData
import com.app.canandi.models.hunt.HuntUnit
import com.app.canandi.utils.getDogTimeAgo
import com.app.canandi.utils.measureDistance
import com.app.canandirepository.AppRepository
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.map.CekajuSaServera
import com.app.common.models.map.DogPosition
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.RedZaPrenos
import com.app.common.models.map.RutaNePostoji
import com.app.common.models.map.TemporaryHuntDog
import com.app.common.models.map.UnfinishedHunt
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.isSourceGap
import com.app.common.models.map.zabeleziLoRaSaMojeJedinice
import com.app.common.models.units.CanandiUnit
import com.app.common.models.utils.handleDogBarking
import com.app.common.util.RedDogadjaja
import com.google.gson.Gson
import com.mapbox.geojson.Point
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TerminalActivityViewModel @Inject constructor(
    private val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider
) : ViewModel() {
    private val TAG = "ITCentar"

    var currentHunt: Hunt? = null
    var unfinishedHunt: UnfinishedHunt? = null
    var huntData: Hunt? = null
        private set
    var deviceLatitude: Double? = null
    var deviceLongitude: Double? = null
    var deviceAltitude: Double? = null
    var deviceLocationAccuracy: Double? = null
    var hunterUnitData: CanandiUnit? = null
    private var withoutHunterUnit: Boolean = false

    @Volatile private var connectionState: TerminalMessage? = null
    private var fetchDogSchedulerStarted = false
    private var gsm32FetchRunning = false
    private var gsm32LoopStarted = false
    private var lastGsmFetchMs = 0L
    private var loraAfterId = 0L
    private var noviPsiLoopStarted = false
    private var porukeJob: Job? = null
    private var proveraNovihPasa: Job? = null
    private var razmenaLoopStarted = false
    private var razmenaPauzaDoMs = 0L
    private var staroJavljanjeMs = 0L
    private var v4AfterId: Long? = null
    private var v4FetchRunning = false
    private var v4LoopStarted = false

    private var messageObserver: Observer<String> = Observer { message ->
        Log.d(TAG, "Hunt message: $message")
        // Each message goes to both handlers in this order.
        readHunterUnitInfo(message)
        messageHandle(message)
    }

    private val redDogadjaja = RedDogadjaja<TerminalMessage>()
    private val _hunterUnitStateMutableLiveData = MutableLiveData<HunterWidgetData>()
    val dogadjaji: Flow<TerminalMessage> = redDogadjaja.getDogadjaji()
    val hunterUnitStateMutableLiveData: LiveData<HunterWidgetData> = _hunterUnitStateMutableLiveData
    var isHuntPreparationMode: Boolean = true
        set(value) {
            // The hunt start time is reset only on the switch from preparation to active. Setting
            // false again, or going back to true, leaves pocetakLovaMs unchanged.
            if (field && !value) {
                pocetakLovaMs = System.currentTimeMillis()
            }
            field = value
        }
    @Volatile private var pocetakLovaMs = System.currentTimeMillis()
    var huntUnitsPreparation: ArrayList<HuntUnit> = ArrayList()
    val gsmDeviceCodeList = ArrayList<Int>()

    private var demoLat = 43.3194
    private var demoLong = 21.8963

    private val lastGsmFastMs = HashMap<Int, Long>()
    private val gasenja4_0 = LinkedHashMap<HuntDog, Deferred<Boolean>>()
    private val redZaPrenos = RedZaPrenos()
    private val cekajuSaServera = CekajuSaServera()
    private val razmenaRuta = RutaNePostoji()
    private val slanjeRuta = RutaNePostoji()
    private val citanjeRuta = RutaNePostoji()
    private val huntSessionStartMs = System.currentTimeMillis()
    private val _gsmPointsAuto = MutableLiveData<Boolean>()
    val gsmPointsAuto: LiveData<Boolean> = _gsmPointsAuto
    private val cekaGsm32 = ConcurrentHashMap<Int, Int>()
    private val cekaPotvrdu = ConcurrentHashMap<Int, Pair<Int, Int>>()
    private val cekaLoraUcestalost = ConcurrentHashMap<Int, Int>()

    private var gsmAutoOn = false

    @Volatile private var lovSeZavrsava = false

    fun init() {
        // The guard keeps repeated init() calls from starting a second collector, which would run
        // every message through both handlers twice.
        if (porukeJob == null) {
            porukeJob = viewModelScope.launch {
                repository.getTokPoruka().getPoruke().collect { messageObserver.onChanged(it) }
            }
        }
        unfinishedHunt = repository.getUnfinishedHunt()
    }

    fun initHunterUnitState(hunterUnitData: CanandiUnit) {
        val selectedGroup = repository.getSelectedGroup()
        this.hunterUnitData = hunterUnitData
        Log.e(TAG, "initHunterUnitState: ${hunterUnitData.getCombinedAddress()}")

        val hunterWidgetData = HunterWidgetData()
        if (selectedGroup != null) {
            if (selectedGroup.isPrivate()) {
                hunterWidgetData.setGroupName(selectedGroup.getDefaultName())
            } else {
                hunterWidgetData.setGroupName(selectedGroup.getName())
            }
        } else {
            hunterWidgetData.setGroupName(resourcesProvider.getString(R.string.map_group_unnamed))
        }

        // Demo access shows a fixed 40.0 battery level.
        if (repository.isDemoAccess()) { //za demo se testira
            hunterWidgetData.setBattery(40.0)
        }
        // currentHunt must be set before this call, or the !! throws.
        hunterWidgetData.setDogsSize(currentHunt!!.getHuntDogs().size)
        hunterWidgetData.setConnected(true)
        for (i in currentHunt!!.getHuntDogs()) {
            val jedinica = i.getCanandiUnit()
            // Dogs without a unit keep whatever GSM threshold they already had.
            jedinica?.let {
                i.setGsmThresholdS(repository.getGsmThreshold(it.getId()))
            }
        }
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData)
        initSchedulerIfNeeded()
    }

    fun updateHunterUnitDogs(size: Int) {
        // This does nothing until widget data exists. The battery, time and connection updates
        // below use !! instead and throw in that case.
        val hunterWidgetData = _hunterUnitStateMutableLiveData.value ?: return
        hunterWidgetData.setDogsSize(size)
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData)
    }

    fun updateHunterUnitBattery(battery: Double) {
        val hunterWidgetData = _hunterUnitStateMutableLiveData.value
        hunterWidgetData?.setBattery(battery)
        hunterWidgetData?.setConnected(true)
        hunterUnitData?.setHunterUnitBattery(battery)

        // The unfinished hunt keeps a JSON copy of the hunter unit, so it is rewritten after each
        // battery change to stay current.
        unfinishedHunt?.setHunterUnitData(Gson().toJson(hunterUnitData))
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData!!)
    }

    fun updateHunterUnitTime(time: String) {
        val hunterWidgetData = _hunterUnitStateMutableLiveData.value
        hunterWidgetData?.setTime(time)
        _hunterUnitStateMutableLiveData.postValue(hunterWidgetData!!)
    }

    private fun updateHunterUnitConnection(isConnected: Boolean) {
        if (hunterUnitData != null) {
            val hunterWidgetData = _hunterUnitStateMutableLiveData.value
            hunterWidgetData?.setConnected(isConnected)
            _hunterUnitStateMutableLiveData.postValue(hunterWidgetData!!)
        }
    }

    private fun handleTemporaryDog(message: String) {
        currentHunt?.let {
            updateHunterUnitDogs(it.getHuntDogs().size)
            // This cheap text check skips the JSON parse for messages that are not dog packets.
            if (message.contains("hunterAddr") && message.contains("dogAddr")) {
                try {
                    val jsonObject = Gson().fromJson(message, TemporaryHuntDog::class.java)
                    val dogPosition: Int = getDogPosition(jsonObject.getDogAddr(), currentHunt!!.getHuntDogs())
                    val latitude = jsonObject.getLat()
                    val longitude = jsonObject.getLon()
                    // The dog address is not in the current hunt, so the packet is dropped after
                    // parsing and no state changes.
                    if (dogPosition == -1) return
                    val huntDog = currentHunt!!.getHuntDogs()[dogPosition]

                    val nowMs = System.currentTimeMillis()
                    // This is evaluated before the packet is recorded below, so nowMs is compared
                    // with the contact time from before this packet.
                    val isGap = isSourceGap(huntDog.getLastLoraContactMs(), nowMs, huntDog.loraGapMs())
                    zabeleziLoRaSaMojeJedinice(
                        huntDog, nowMs,
                        // samo prava pozicija (obe koordinate) nosi svoj timestamp; ping bez GPS-a ne
                        if (latitude != 0.0 && longitude != 0.0) jsonObject.getTime() else null
                    )
                    endGsmFast(huntDog)

                    handleDogGeofence(latitude, longitude, huntDog)

                    // The time-ago must be computed before the next line overwrites the latest
                    // call time, so it shows the span since the previous packet.
                    huntDog.setTimeAgo(getDogTimeAgo(huntDog.getLatestCallTime()))
                    huntDog.setLatestCallTime(nowMs)
                    huntDog.setBattery(jsonObject.getDogBat())
                    huntDog.setSignal(jsonObject.getRssi())
                    huntDog.setTime(jsonObject.getTime())
                    huntDog.setLightState(jsonObject.getLamp())
                    huntDog.setActivityState(0)
                    huntDog.setBarkInMin(handleDogBarking(huntDog, jsonObject.getBa()))

                    // A coordinate that is exactly 0.0 on either axis counts as no fix, so the
                    // packet only refreshes status fields and adds no position.
                    if (latitude == 0.0 || longitude == 0.0) {
                        huntDog.setHasFix(false) //pas je u zoni ali nahvata samo keep-alive pakete
                        handleDogWithoutFix(dogPosition)
                    } else {
                        huntDog.setHasFix(true)
                        dodajUPrenos(huntDog, jsonObject, latitude, longitude)
                        // Distance is set only when the device location is known. The !! below
                        // relies on hasLocation() covering both coordinates.
                        if (hasLocation()) {
                            huntDog.setDistance(
                                measureDistance(deviceLatitude!!, deviceLongitude!!, latitude, longitude)
                            )
                        }
                        huntDog.checkGpsAlertCoordinate(MyLatLng(latitude, longitude))
                        // A dog's first fix starts its track through handleDogPosition. Later
                        // fixes go through handleDogDistance with the gap flag.
                        if (huntDog.getDogPositionList().isEmpty()) {
                            handleDogPosition(message, huntDog, latitude, longitude, dogPosition, nowMs)
                        } else {
                            handleDogDistance(message, huntDog, latitude, longitude, dogPosition, nowMs, isGap)
                        }
                    }
                    // The hunter unit battery is refreshed from every dog packet, including
                    // packets without a fix.
                    updateHunterUnitBattery(jsonObject.getHunterBat())
                    updateRefreshRate(huntDog, jsonObject.getSt())
                    osveziLoraIkonicu(huntDog, dogPosition, nowMs)
                } catch (e: java.lang.Exception) {
                    Log.e(TAG, "huntDog e: ${e.localizedMessage}")
                }
            }
        }
    }

    private fun handleDogPosition(message: String, dog: HuntDog, lat: Double, lon: Double, position: Int, nowMs: Long) {
        // The entry keeps the dog-reported time and the local receive time nowMs side by side.
        dog.getDogPositionList().add(DogPosition(lat, lon, dog.getSignal(), dog.getTime(), nowMs))
        // Point.fromLngLat takes longitude first, the reverse of DogPosition.
        dog.getMapPositionList().add(Point.fromLngLat(lon, lat))
        Log.e(TAG, "handleDogPosition: ${dog.getStyleId()}")
        Log.e("DogPreview", "handleDogPosition styleId: ${dog.getStyleId()}")
        Log.e("DogPreview", "handleDogPosition pathId: ${dog.getStylePathId()}")
        // Pas bez stila na mapi se prvo kreira, ostali idu u hunt mod
        if (dog.getStyleId() == null && dog.getStylePathId() == null) {
            redDogadjaja.posalji(TerminalMessage.CreateDog(dog))
        } else {
            redDogadjaja.posalji(TerminalMessage.HuntMode(message, dog, position))
        }
    }
}
