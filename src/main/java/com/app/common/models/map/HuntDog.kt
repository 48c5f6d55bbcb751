/*
 * Holds the live state of one tracked dog, backed by an optional unit whose rate and version
 * strings drive the derived values. The rate sets the LoRa interval, and together with the GSM
 * threshold that interval sets how long LoRa may stay silent before the dog counts as lost. The
 * version decides GSM support and hybrid mode. LoRa and GSM positions are kept in separate lists,
 * and avatarPosition chooses between their newest entries.
 */
package com.app.common.models.map

import com.app.common.models.map.activeHunt.MyLatLng
import com.app.common.models.units.CanandiUnit
import com.app.common.models.utils.defaultSlot
import com.app.common.models.utils.getBarkingSlot
import com.mapbox.geojson.Point
import com.app.common.models.hunt.LIGHT_STATE_OFF

class HuntDog(
    val canandiUnit: CanandiUnit?
) {

    companion object {
        const val STATE_ACTIVE = 0
        const val STATE_OFF = 1
        const val STATE_UNAVAILABLE = 2
        const val STATE_TURNING_OFF = 3
        const val STATE_FORWARDED = 4

        const val MOVING_STATE_STOP = 0
        const val MOVING_STATE_WALKING = 1
        const val MOVING_STATE_RUNNING = 2

        const val MAX_RADIUS_FOR_ON_SPOT = 12
        const val MIN_DISTANCE = 4
        const val ON_SPOT_COUNTER = 3

        const val SIGNAL_STRONG = -65
        const val SIGNAL_GOOD = -90
        const val SIGNAL_WEAK = -105

        fun initEmptyDog(): HuntDog {
            return HuntDog(null)
        }
    }

    var activityState = STATE_OFF
    var signal = 1
    var barkInMin = 0
    var time = ""
    var hasFix = false
    var timeAgo = -1L
    var battery = 0.0
    var latestCallTime: Long? = null
    var totalDistance = 0.0
    var onSpotCounter = 0
    var styleId: String? = null
    var stylePathId: String? = null
    var inFocus = true
    val dogPositionList = ArrayList<DogPosition>()
    val cachedDogPositionList = ArrayList<DogPosition>()
    val mapPositionList = ArrayList<Point>()
    var dogBarkingIntervalList = arrayListOf<Int>()
    var movingState: Int = 0
    var distance: Double = 0.0
    var lightState = LIGHT_STATE_OFF
    @Transient
    var loraIkonica: LoraIkonica? = null
    var poslednjeLoRaVreme: String? = null
    var gpsAlertCoordinates = arrayListOf<MyLatLng>()
    var gsmRssi = 0
    var gsmOnline = false
    val gsmDogPositionList = ArrayList<DogPosition>()
    @Transient
    var gsmThresholdS = 0
    @Transient
    var loraSaServera = false
    @Transient
    var gsmStatusAt: String? = null
    @Transient
    var gsmPointPeriod = 120
    @Transient
    var gsmPointPeriodFast = 20
    var lastGsmReportMs = 0L
    var lastGsmReportTime: String? = null
    var lastLoraContactMs = 0L
    @Transient
    var lastOwnLoraMs = 0L
    var url: String = ""

    /**
     * Must stay below the declaration of dogBarkingIntervalList, because Kotlin runs initializers
     * in source order and the list would otherwise still be null here.
     */
    init {
        dogBarkingIntervalList.addAll(getBarkingSlot(defaultSlot))
    }

    /**
     * Needs a non-null unit, or the !! throws. Rate times slot count is 60, so rate 10 gives 6;
     * unknown rates also give 6.
     */
    val unitSlotType: Int get() {
        return when (canandiUnit!!.rate) {
            5 -> {
                12
            }
            10 -> {
                6
            }
            15 -> {
                4
            }
            else -> {
                6
            }
        }
    }

    /**
     * Counts repeats of the same coordinate in a row: A, A, B returns 1, 2, 1, because any exact
     * latitude or longitude difference clears the run first. Without a unit it stores nothing and
     * returns 0.
     */
    fun checkGpsAlertCoordinate(myLatLng: MyLatLng): Int {
        if (canandiUnit != null) {
            if (gpsAlertCoordinates.isEmpty()) {
                gpsAlertCoordinates.add(myLatLng)
            } else {
                if (gpsAlertCoordinates.last().latitude != myLatLng.latitude ||
                    gpsAlertCoordinates.last().longitude != myLatLng.longitude
                ) {
                    gpsAlertCoordinates.clear()
                }
                gpsAlertCoordinates.add(myLatLng)
            }
            return gpsAlertCoordinates.size
        }
        return 0
    }

    fun setFakeDogData() {
        signal = 25
        hasFix = true
        barkInMin = 4
        timeAgo = 5
        battery = 70.0
        latestCallTime = System.currentTimeMillis()
    }

    fun isDogFromCurrentHunter(currentHunterId: Int): Boolean {
        return canandiUnit?.currentHunterId == currentHunterId
    }

    fun hasLiveSettings(currentHunterId: Int): Boolean {
        return canandiUnit != null && isDogFromCurrentHunter(currentHunterId)
    }

    /**
     * RATE is listed for every dog with a unit. The other settings depend on hybrid mode,
     * point-period support and the hardware version, which becomes 0.0 when verzija returns null.
     */
    fun liveSettings(): List<LiveSetting> {
        val unit = canandiUnit ?: return emptyList()
        val settings = mutableListOf<LiveSetting>()
        settings.add(LiveSetting.RATE)
        if (isLoraGsmHybrid()) settings.add(LiveSetting.GSM_THRESHOLD)
        if (unit.supportsGsmPointPeriods()) {
            settings.add(LiveSetting.GSM_POINT_PERIOD)
            settings.add(LiveSetting.GSM_POINT_PERIOD_FAST)
        }
        val verzija = CanandiUnit.verzija(unit.hardwareVersion) ?: 0.0
        if (CanandiUnit.hasElectricityLevel(verzija)) settings.add(LiveSetting.ELECTRICITY)
        return settings
    }

    val name: String get() {
        return canandiUnit?.dog?.name ?: ""
    }

    /**
     * True only at exactly ON_SPOT_COUNTER, not above it.
     */
    fun isOnSpot(): Boolean = onSpotCounter == ON_SPOT_COUNTER

    /**
     * A null verzija result counts as 2.0 in the hasGsm checks.
     */
    fun unitVersion(): Double = CanandiUnit.verzija(canandiUnit?.softwareVersion) ?: 2.0

    fun hasGsm(): Boolean = unitVersion() >= CanandiUnit.BARK_STM_LED_GSM

    fun hasGsmCommands(): Boolean = unitVersion() >= CanandiUnit.BARK_STM_LED_EL_GSM_CMD

    val isGsmOnlineWithoutPoint: Boolean get() = hasGsm() && gsmOnline && gsmRssi == 0

    /**
     * A missing, zero or negative rate falls back to 10, so rate 5 gives 5000 ms.
     */
    fun loraIntervalMs(): Long = (canandiUnit?.rate?.takeIf { it > 0 } ?: 10) * 1000L

    val isGsmOnly: Boolean get() = CanandiUnit.isGsmOnlyVersion(canandiUnit?.softwareVersion)

    fun isLoraGsmHybrid(): Boolean = !isGsmOnly && hasGsmCommands()

    fun effectiveGsmThresholdS(): Int {
        // A positive stored value overrides the default derived from the interval.
        if (gsmThresholdS > 0) return gsmThresholdS
        return CanandiUnit.defaultGsmThresholdS((loraIntervalMs() / 1000).toInt())
    }

    // Longest allowed gap without LoRa contact before the unit counts as lost.
    fun loraGapMs(): Long {
        // At rate 10 this is (10000 + 1000) * 6 + 4000 = 70000 ms. Hybrids instead use the GSM
        // threshold, but never less than the interval plus 5 s (15000 ms).
        val fallback = (loraIntervalMs() + 1000L) * 6 + 4000L
        if (!isLoraGsmHybrid()) return fallback
        return maxOf(effectiveGsmThresholdS() * 1000L, loraIntervalMs() + 5000L)
    }

    /**
     * A zero timestamp means no contact yet, so the dog is not alive.
     */
    fun isLoraAlive(nowMs: Long): Boolean =
        lastLoraContactMs != 0L && nowMs - lastLoraContactMs <= loraGapMs()

    /**
     * Before the first contact the gap counts from sinceMs, so a dog can be neither alive nor
     * lost. For example, a non-hybrid unit at rate 10 is lost 80000 ms after sinceMs.
     */
    fun isLoraLost(nowMs: Long, sinceMs: Long): Boolean =
        nowMs - (if (lastLoraContactMs != 0L) lastLoraContactMs else sinceMs) > loraGapMs()

    // Uses the newer GSM position only while LoRa contact is down.
    fun avatarPosition(nowMs: Long): DogPosition? {
        val poslednjiLora = dogPositionList.lastOrNull()
        val poslednjiGsm = if (hasGsm()) gsmDogPositionList.lastOrNull() else null
        // With no LoRa position, the GSM one (or null) is returned whatever its time.
        if (poslednjiLora == null) return poslednjiGsm
        if (poslednjiGsm != null &&
            !isLoraAlive(nowMs) &&
            poslednjiGsm.timestampMs > poslednjiLora.timestampMs
        ) return poslednjiGsm
        return poslednjiLora
    }

}
