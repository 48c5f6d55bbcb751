package com.app.canandi.hunt

import android.location.Location
import android.util.Log
import androidx.lifecycle.ViewModel
import com.app.canandi.R
import com.app.canandi.bluetooth.helpers.changeAudibilityLevel
import com.app.canandi.bluetooth.helpers.changeRefreshRateForUnit
import com.app.canandi.main.units.getAudioValueByLevel
import com.app.canandi.models.hunt.HuntUnit
import com.app.canandi.utils.getDogTimeAgo
import com.app.canandi.utils.measureDistance
import com.app.canandirepository.AppRepository
import com.app.canandirepository.ResourcesProvider
import com.app.common.models.map.DogPositionFromApi
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.app.common.models.map.HunterUnitInfo
import com.app.common.models.map.PutanjaLovca
import com.app.common.models.map.UnfinishedHunt
import com.app.common.models.map.V4Point
import com.app.common.models.map.V4SinceResponse
import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.map.gsmVracaZvonce
import com.app.common.models.map.isSourceGap
import com.app.common.models.map.smePodesavanjeOgrlice
import com.app.common.models.utils.handleDogBarking
import com.app.common.util.RedDogadjaja
import com.google.gson.Gson
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.delay

class TerminalActivityViewModel(
    internal val repository: AppRepository,
    private val resourcesProvider: ResourcesProvider,
) : ViewModel() {

    internal val TAG: String = TerminalActivityViewModel::class.java.simpleName

    // Događaji ka Activity-ju.
    private val redDogadjaja = RedDogadjaja<TerminalMessage>()

    // Podešavanja čija se primena čeka: id jedinice → (traženi cfg broj, učestalost za poruku).
    private val cekaPotvrdu = ConcurrentHashMap<Int, Pair<Int, Int>>()

    // LoRa učestalost čija se potvrda čeka: id jedinice → tražena učestalost.
    private val cekaLoraUcestalost = ConcurrentHashMap<Int, Int>()

    private var currentHunt: Hunt? = null

    private var deviceLatitude: Double? = null
    private var deviceLongitude: Double? = null
    private var deviceAltitude: Double? = null
    private var deviceLocationAccuracy: Double? = null

    private var isHuntPreparationMode = false

    @Volatile
    private var pocetakLovaMs = 0L

    private var huntUnitsPreparation = ArrayList<HuntUnit>()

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

    private fun javi(tekst: String) {
        if (tekst.isNotEmpty()) {
            redDogadjaja.posalji(TerminalMessage.SettingsMessage(tekst))
        }
    }

    private var unfinishedHunt: UnfinishedHunt? = null

    private var v4AfterId: Long? = null
    private fun applyV4(response: V4SinceResponse) {
        // The cursor only moves forward. A response with a lower lastId never rewinds it, and a
        // null cursor starts from 0.
        v4AfterId = maxOf(v4AfterId ?: 0L, response.lastId)

        // Stanje jedinica (online, primenjena podešavanja), pa zatim nove tačke.
        for (unit in response.units) {
            // Only GSM-only dogs are matched, by unit code. Unknown codes are skipped.
            val index = getHuntDogs().indexOfFirst { it.isGsmOnly && it.canandiUnit?.code == unit.code }
            if (index == -1) continue
            val hunt = getHuntDogs()[index]
            if (hunt.gsmOnline != unit.gsmOnline) {
                hunt.gsmOnline = unit.gsmOnline
                redDogadjaja.posalji(TerminalMessage.UpdateDogCard(index))
            }
            markV4Preparation(hunt, unit.gsmOnline)
            javiPrimenjenaPodesavanja(hunt, unit.cfgApplied)
        }

        for (point in response.data) {
            val index = getHuntDogs().indexOfFirst { it.isGsmOnly && it.canandiUnit?.code == point.unitCode }
            if (index == -1) continue
            applyV4Point(getHuntDogs()[index], point, index)
            markV4Preparation(getHuntDogs()[index], true)
        }
    }

    // U pripremi lova označava jedinicu (po canandiUnit?.id) kao aktivnu ili neaktivnu.
    private fun markV4Preparation(hunt: HuntDog, alive: Boolean) {
        if (!isHuntPreparationMode) return
        val unitId = hunt.canandiUnit?.id
        val huntUnit = huntUnitsPreparation.find { it.canandiUnit?.id == unitId } ?: return
        if (huntUnit.isActive != alive) {
            huntUnit.isActive = alive
            redDogadjaja.posalji(TerminalMessage.V4PreparationChanged)
        }
    }

    private fun applyV4Point(hunt: HuntDog, point: V4Point, position: Int) {
        val now = System.currentTimeMillis()
        // The gap is measured against the previous report time, so it must run before
        // lastGsmReportMs is overwritten.
        val afterGap = isSourceGap(hunt.lastGsmReportMs, now, hunt.loraGapMs())
        hunt.lastGsmReportMs = now
        hunt.gsmOnline = true
        // timeAgo is computed from the previous call time before latestCallTime is replaced.
        hunt.timeAgo = getDogTimeAgo(hunt.latestCallTime)
        hunt.latestCallTime = now
        point.bat?.let { hunt.battery = it }
        point.rssi?.let { hunt.gsmRssi = it }
        point.lamp?.let { hunt.lightState = it }
        point.time?.let { hunt.time = it }
        point.brk?.let { hunt.barkInMin = handleDogBarking(hunt, it) }
        hunt.activityState = 0
        // Without a position, hasFix is cleared and the distance, geofence and path updates are
        // skipped. Battery and the other fields above are still applied.
        if (!point.hasPosition()) {
            hunt.hasFix = false
            handleDogWithoutFix(position)
            return
        }
        // The `!!` assume hasPosition() implies both lat and lon are set.
        val lat = point.lat!!
        val lon = point.lon!!

        hunt.hasFix = true
        // hasLocation() guarantees both device coordinates are non-null for the `!!`.
        if (hasLocation()) hunt.distance = measureDistance(deviceLatitude!!, deviceLongitude!!, lat, lon)
        hunt.checkGpsAlertCoordinate(MyLatLng(lat, lon))
        handleDogGeofence(lat, lon, hunt)

        // Prva tačka postavlja poziciju, ostale se obrađuju kao pomeraj.
        if (hunt.dogPositionList.isEmpty()) {
            handleDogPosition("", hunt, lat, lon, position, now)
        } else {
            handleDogDistance("", hunt, lat, lon, position, now, afterGap)
        }
    }

    private fun updateHuntDogFromApi(positionData: DogPositionFromApi, huntDog: HuntDog): Boolean {
        huntDog.gsmOnline = positionData.gsmOnline

        val newTime = "${positionData.date} ${positionData.time}"
        // A report is processed once per distinct "date time" string. Reports that are unparsable
        // or not after the hunt start are ignored entirely.
        if (newTime != huntDog.lastGsmReportTime && isAfterHuntStart(positionData)) {
            val now = System.currentTimeMillis()
            // API reports use a fixed 300_000 ms (5 min) gap threshold.
            val afterGap = isSourceGap(huntDog.lastGsmReportMs, now, 300_000L)
            huntDog.lastGsmReportTime = newTime
            huntDog.lastGsmReportMs = now
            // The call time advances only when gsmVracaZvonce allows it.
            if (gsmVracaZvonce(huntDog, now, pocetakLovaMs)) {
                huntDog.timeAgo = getDogTimeAgo(huntDog.latestCallTime)
                huntDog.latestCallTime = now
            }

            huntDog.battery = positionData.bat
            huntDog.gsmRssi = positionData.rssi
            huntDog.activityState = 0
            huntDog.onSpotCounter = 0
            huntDog.hasFix = true
            // Geofence se proverava za svaki izveštaj, i kad se tačka ponavlja.
            handleDogGeofence(positionData.lat, positionData.lon, huntDog)

            val lastPoint = huntDog.gsmDogPositionList.lastOrNull()
            // A report at the same coordinates as the last stored point adds no point and returns
            // false. Its battery, RSSI and state are already applied, and its time string is
            // recorded, so it is not reprocessed.
            if (lastPoint != null && lastPoint.lat == positionData.lat && lastPoint.lon == positionData.lon ) {
                return false
            }

            val pozicija = positionData.toDogPosition(now, afterGap)
            huntDog.gsmDogPositionList.add(pozicija)
            // Distance is refreshed only when the new point is the one the avatar shows now.
            if (hasLocation() && huntDog.avatarPosition(now) == pozicija) {
                huntDog.distance = measureDistance(
                    deviceLatitude!!,
                    deviceLongitude!!,
                    positionData.lat,
                    positionData.lon
                )
            }


            Log.d("Fetch12354", "Fetch positions- gsmList: ${Gson().toJson(huntDog.gsmDogPositionList)}")
            // true only when a new point was appended.
            return true
        }
        return false
    }

    private fun isAfterHuntStart(positionData: DogPositionFromApi): Boolean {
        // The date and time must match "dd/MM/yyyy HH:mm:ss" exactly. Otherwise parsing fails and
        // the report counts as not after the start.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
        val dateTime: LocalDateTime
        try {
            dateTime = LocalDateTime.parse("${positionData.date} ${positionData.time}", formatter)
        } catch (e: Exception) {
            Log.e(TAG, "isAfterHuntStart: ${e.message}")
            return false
        }
        // The report time is read in the device's default time zone.
        val millis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

        val start = currentHunt?.startTimeMillisecond ?: return false
        // Strictly after: a report stamped exactly at the start is rejected. With no current hunt,
        // every report is rejected.
        return millis > start
    }

    suspend fun sendSuspendMessage(message: String) {
        if (message.isNotEmpty()) {
            // Non-empty messages are sent 500 ms after the call. Empty ones are dropped.
            delay(500)
            sendCommand(message)
        }
    }

    fun handleSavingUnfinishedHunt(needSave: Boolean) {
        if (needSave) {
            // Saving requires unfinishedHunt to be set; the `!!` throws otherwise.
            repository.saveUnfinishedHunt(unfinishedHunt!!)
        } else {
            unfinishedHunt = null
            repository.deleteUnfinishedHunt()
        }
    }

    fun updateUserLocation(location: Location) {
        deviceLatitude = location.latitude
        deviceLongitude = location.longitude
        deviceAltitude = location.altitude
        deviceLocationAccuracy = location.accuracy.toDouble()
        // Accuracy is capped at 200. A reported 350 m is stored as 200.0.
        if (deviceLocationAccuracy!! > 200)
            deviceLocationAccuracy = 200.0
    }

    fun addHunterPathPoint(location: Location): Boolean {
        // No path is recorded during preparation or without a current hunt.
        if (isHuntPreparationMode) return false
        return PutanjaLovca.dodaj(
            currentHunt?.hunterPath ?: return false,
            location.latitude,
            location.longitude,
            location.accuracy,
        )
    }

    fun hasLocation(): Boolean = deviceLatitude != null && deviceLongitude != null

    private fun readHunterUnitInfo(message: String) {
        // A cheap substring check runs before Gson parsing. Malformed JSON is silently ignored.
        if (!message.contains("BatPercent")) return

        try {
            val hunterUnitInfo = Gson().fromJson(message, HunterUnitInfo::class.java)
            hunterUnitInfo.batteryPercent?.let {
                updateHunterUnitBattery(it)
            }
        } catch (_: Exception) {}
    }

    private fun updateRefreshRate(dog: HuntDog, st: Int?) {
        if (!dog.smePodesavanjeOgrlice(currentHunt?.userId)) return

        if (st == null) {
            return
        }

        // Only 5, 10 and 15 are accepted as reported rates. Any other value is ignored.
        if (st == 5 || st == 10 || st == 15) {
            // If the unit reports a rate other than the stored one, the stored rate is sent again.
            // Confirmation and audibility wait until they match.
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

                // Once the audibility command is sent, the sent level is recorded and the pending
                // level is deleted, so it is sent only once.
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
}
