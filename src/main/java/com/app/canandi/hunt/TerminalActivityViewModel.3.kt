package com.app.canandi.hunt

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.canandi.map.getLineInM
import com.app.canandi.utils.getDogTimeAgo
import com.app.canandi.utils.measureDistance
import com.app.canandirepository.AppRepository
import com.app.canandirepository.Resource
import com.app.common.models.map.DogPosition
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.util.RedDogadjaja
import com.google.gson.Gson
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfJoins
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TerminalActivityViewModel(val repository: AppRepository) : ViewModel() {

    private var isHuntPreparationMode: Boolean = false
    lateinit var TAG: String
    var currentHunt: Hunt? = null
    private lateinit var redDogadjaja: RedDogadjaja<TerminalMessage>

    fun updateDogsOnSchedule() {
        CoroutineScope(Dispatchers.IO).launch {
            // The dog count is taken once, before the loop starts
            val size = currentHunt!!.huntDogs.size
            for (i in 0 until size) {
                val dog = currentHunt!!.huntDogs[i]
                // Dogs with timeAgo of -1 are skipped and get no card update.
                if (dog.timeAgo != -1L) {
                    dog.timeAgo = getDogTimeAgo(dog.latestCallTime)
                    redDogadjaja.posalji(TerminalMessage.UpdateDogCard(i))
                    // Card updates go out at least 200 ms apart.
                    delay(200)
                }
            }
        }
    }

    /**
     * Returns the index of the first dog whose unit has this address, or -1 if none does.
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
     * Read from the executor thread and from coroutines, so writes must be visible across threads.
     */
    @Volatile
    var lovSeZavrsava: Boolean = false
    private var proveraNovihPasa: Job? = null

    private fun handleDogGeofence(latitude: Double, longitude: Double, huntDog: HuntDog) {
        val dog = huntDog.canandiUnit!!.dog ?: return

        repository.userHuntData.geofenceList.forEach { geofence ->
            if (geofence.selected) {
                val isInside: Boolean
                if (geofence.type == 1) {
                    // Type 1 is a circle whose radius is stored as an edge point. The dog is
                    // inside when its distance from the center is at most the center-to-edge
                    // distance, so the boundary counts as inside.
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
                    // With no earlier state the first reading only records inGeofence and never
                    // sets needNotify.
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
                        redDogadjaja.posalji(TerminalMessage.DogGeofence(dog))
                    } else {
                        // This return leaves handleDogGeofence, not just the lambda, so a selected
                        // polygon with no points stops checks of the geofences after it.
                        return
                    }
                }
                redDogadjaja.posalji(TerminalMessage.DogGeofence(dog))
            }
        }
    }

    private fun handleDogWithoutFix(dogIndex: Int) {
        redDogadjaja.posalji(TerminalMessage.UpdateDogCard(position = dogIndex))
    }

    private fun handleDogDistance(
        text: String,
        huntDog: HuntDog,
        currentLat: Double,
        currentLon: Double,
        dogIndex: Int,
        currentTime: Long,
        isGap: Boolean
    ) {
        // last() throws on an empty list, so dogPositionList must already hold a position.
        val lastPosition = huntDog.dogPositionList.last()

        val distance = measureDistance(
            lastPosition.lat,
            lastPosition.lon,
            currentLat,
            currentLon
        )

        // Moves of 4 m or less add no point and only raise onSpotCounter. Moves over 4 m add a
        // point and the distance. For example, 8 m adds 8 to totalDistance and keeps the counter,
        // while only moves over 12 m reset it.
        if (distance <= 4.0) {
            huntDog.onSpotCounter++
        } else {
            huntDog.dogPositionList.add(
                DogPosition(
                    currentLat,
                    currentLon,
                    huntDog.signal,
                    time = currentTime,
                    isGap = isGap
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

    fun handleDogPathAfterRestart(styleLoaded: Boolean) {
        if (isHuntPreparationMode) return
        viewModelScope.launch {
            currentHunt?.huntDogs?.forEach { dog ->
                Log.e("DogPreview", "handleDogPathAfterRestart: ${dog.canandiUnit!!.id}")
                Log.e("DogPreview", "handleDogPathAfterRestart: ${Gson().toJson(dog.gsmDogPositionList)}")
                Log.e("DogPreview", "handleDogPathAfterRestart: style loaded $styleLoaded")
                if (dog.dogPositionList.isNotEmpty() || dog.gsmDogPositionList.isNotEmpty()) {
                    if (!styleLoaded) {
                        // Style and path ids both come from the unit address. They are set only
                        // when the map style is not yet loaded.
                        dog.styleId = dog.canandiUnit!!.address.toString()
                        dog.stylePathId = dog.canandiUnit!!.address.toString()
                        redDogadjaja.posalji(TerminalMessage.CreateDog(dog))
                    } else {
                        redDogadjaja.posalji(TerminalMessage.UpdateAfterRestart(dog))
                    }
                }
                // Spaces dog messages 100 ms apart, including dogs with no positions.
                delay(100)
            }
        }
    }

    fun sendCommand(command: String) {
        Log.d(TAG, "Hunt sendCommand: $command")
        repository.sendMessage(command)
    }

    fun getHuntDogsForTurnOff(): ArrayList<HuntDog> {
        val dogsToStop = ArrayList<HuntDog>()
        currentHunt?.huntDogs?.forEach { huntDog ->
             if (huntDog.isDogFromCurrentHunter(currentHunt!!.userId)) {
                 dogsToStop.add(huntDog)
             }
        }
        return dogsToStop
    }

    fun getHuntDogs(): ArrayList<HuntDog> = currentHunt!!.huntDogs

    private var fetchDogSchedulerStarted = false
    private var noviPsiLoopStarted = false
    private val gsmDeviceCodeList = ArrayList<Int>()

    private fun initSchedulerIfNeeded() {
        // Demo access starts no loops at all.
        if (repository.isDemoAccess()) return

        startV4Loop()
        startGsm32Loop()
        startRazmenaLoop()
        startNoviPsiLoop()
        gsmDeviceCodeList.clear()
        gsmDeviceCodeList.addAll(getGsmDevices())
        // The fetch scheduler starts only when GSM devices are present. The other loops start
        // regardless.
        if (gsmDeviceCodeList.isEmpty()) return

        initFetchDogScheduler()
    }

    private fun initFetchDogScheduler() {
        // The flag keeps repeated calls from creating more than one executor.
        if (fetchDogSchedulerStarted) return
        fetchDogSchedulerStarted = true
        val executor = Executors.newScheduledThreadPool(2)
        // The first run comes after 30 s. Each run only launches a coroutine and returns, so
        // fetches start about every second whatever their duration.
        executor?.scheduleWithFixedDelay({
            try {
                if (!lovSeZavrsava) {
                    viewModelScope.launch {
                        fetchDogsOnSchedule()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "scheduled exception: ${e.message}")
            }
        }, 30, 1, TimeUnit.SECONDS)
    }

    private fun startNoviPsiLoop() {
        if (noviPsiLoopStarted) return
        noviPsiLoopStarted = true
        viewModelScope.launch {
            // The first check comes 30 s after start. The loop stops only when viewModelScope is
            // cancelled.
            while (true) {
                delay(30_000)
                proveriNovePse()
            }
        }
    }

    fun proveriNovePse() {
        if (lovSeZavrsava || isHuntPreparationMode || repository.isDemoAccess()) return
        // A check still in flight is not duplicated.
        if (proveraNovihPasa?.isActive == true) return

        // The hunt's group is preferred, then the selected group. With neither there is nothing to
        // check.
        val grupa = currentHunt?.huntGroup ?: repository.selectedGroup ?: return
        val groupId = grupa.id

        proveraNovihPasa = viewModelScope.launch {
            val token = repository.token ?: return@launch
            val resource = repository.getGroupById(groupId, token)
            if (resource !is Resource.Success) return@launch
            val svezaGrupa = resource.data ?: return@launch
            // Checked again after the network call, since the hunt may have ended while it was
            // suspended.
            if (!lovSeZavrsava && currentHunt != null) {
                try {
                    dodajNovePse(svezaGrupa)
                } catch (e: Exception) {
                    Log.e(TAG, "Novi psi: ${e.message}")
                }
            }
        }
    }

}
