/*
 * Models a device read by Gson and classifies it by firmware. Companion helpers parse a version
 * string into a major.minor Double and compare it with the threshold constants to decide features,
 * GSM-only status and product name. Instance properties apply the same helpers to the unit's own
 * softwareVersion and hardwareVersion.
 */
package com.app.common.models.units

import android.util.Log
import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntGroup
import com.google.gson.annotations.SerializedName

/**
 * Some Gson keys differ from the property names: currentGroup comes from "current_group",
 * currentGroupId from "currentGroup", currentHunterId from "currentHunter" and combinedAddress
 * from "lastGroupAddress".
 */
class CanandiUnit(@SerializedName("id") val id: Int,
                  val code: Int,
                  var name: String,
                  val type: Int,
                  val address:Int,
                  val codePadded:String,
                  val group: HuntGroup?,
                  @SerializedName("currentHunter") val currentHunterId: Int?,
                  @SerializedName("current_group")val currentGroup : CurrentGroup?,
                  @SerializedName("batteryCapacity") val batteryCapacity: String,
                  @SerializedName("swVersion")val softwareVersion: String,
                  @SerializedName("hwVersion")val hardwareVersion: String,
                  val securityCode: String,
                  val mac: String,
                  var dog: Dog?,
                  @SerializedName("currentGroup") var currentGroupId: Int,
                  @SerializedName("lastGroupAddress") var combinedAddress: Int,
                  @SerializedName("lastHunterUnitAddress") var lastHunterUnitAddress: Int,
                  var hunterUnitAddress: Int,
                  @SerializedName("lastHunterUnitMAC") var lastHunterUnitMac: String,
                  @SerializedName("lastAddress") var lastAddress: Int,
                  var rate: Int,
                  @SerializedName("audibility_level") var audibilityLevel: Int = 0,
                  @SerializedName("electricity_level")var electricityLevel: Int = 0
) {
    companion object {
        val GSM_POINT_PERIODS = listOf(30, 60, 90, 120, 150, 180)
        val GSM_POINT_PERIODS_FAST = listOf(10, 15, 20, 30)
        const val GSM_POINT_PERIOD_DEFAULT = 120
        const val GSM_POINT_PERIOD_FAST_DEFAULT = 20
        val TYPE_HU = 1
        val TYPE_DC = 2
        /**
         * Thresholds are major.minor Doubles in the form verzija returns, so "2.4.7" compares as
         * 2.4.
         */
        val BARK = 2.1
        val BARK_STM = 2.2
        val BARK_STM_LED = 2.3
        val BARK_STM_ACC_LED = 2.4
        val BARK_STM_LED_NEW = 2.45
        val BARK_STM_LED_EL = 2.5
        val BARK_STM_ACC_LED_EL = 2.6
        val BARK_STM_LED_GSM = 3.0
        val BARK_STM_LED_EL_GSM = 3.1
        val BARK_STM_LED_EL_GSM_CMD = 3.2

        fun hasElectricityLevel(hardwareVersion: Double): Boolean {
                return hardwareVersion >= BARK_STM_LED_EL
        }

        //misli se i na barkove nove sw verzije
        fun hasSoundAndVibration(version:Double): Boolean{
            // Exact 2.2, 2.3, 2.5 or 3.0, or anything from 3.1 up, gives true; 2.4, 2.45 and 2.6
            // give false.
            return version == BARK_STM ||
                    version == BARK_STM_LED ||
                    version == BARK_STM_LED_EL ||
                    version == BARK_STM_LED_GSM ||
                    version >= BARK_STM_LED_EL_GSM
        }

        fun hasLamp(version:Double): Boolean{
            return version == BARK_STM_LED ||
                    version == BARK_STM_LED_EL ||
                    version == BARK_STM_LED_GSM ||
                    version >= BARK_STM_LED_EL_GSM
        }

        fun hasElectrical(version:Double): Boolean{
            // Exact 2.5 or 2.6, or anything from 3.1 up, gives true; 3.0 gives false.
            return version == BARK_STM_LED_EL ||
                    version == BARK_STM_ACC_LED_EL ||
                version >= BARK_STM_LED_EL_GSM
        }

        // Važi za sve novo: 10.*, 1.4, 1.3.4, 2.2.*, 2.4.*
        private val VERZIJA = Regex("^\\s*(\\d{1,3})(?:\\.(\\d{1,3}))?(?:\\.\\d{1,3})?\\s*$")

        fun verzija(v: String?): Double? {
            // Null, or text other than one to three dot-separated groups of up to three digits,
            // gives null.
            val m = VERZIJA.matchEntire(v ?: return null) ?: return null
            // Only major and minor are kept, and a missing minor becomes 0: "2.4.1" gives 2.4 and
            // "10" gives 10.0.
            return "${m.groupValues[1]}.${m.groupValues[2].ifEmpty{"0"}}".toDoubleOrNull()
        }

        /**
         * Matches a leading digit 4 to 9 that is not followed by another digit: "4.1" matches, but
         * "10.2" and "45" do not.
         */
        private val GSM_ONLY_VERSION = Regex("^\\s*[4-9](?!\\d)")

        fun isGsmOnlyVersion(softwareVersion: String?): Boolean =
            softwareVersion?.let { GSM_ONLY_VERSION.containsMatchIn(it) } == true

        fun nazivProizvoda(softwareVersion: String?):String? = when{
            // The GSM-only check runs first; otherwise the parsed version must equal a constant
            // exactly, so "3.2.9" gives CT25D and "3.0" gives null.
            isGsmOnlyVersion(softwareVersion) -> "CT25G"
            verzija(softwareVersion) == (BARK_STM_LED_EL_GSM_CMD) -> "CT25D"
            verzija(softwareVersion) == (BARK_STM_LED_EL) -> "CT25"
            verzija(softwareVersion) == (BARK_STM_LED) -> "CT23"
            else -> null
        }

        /**
         * Rates of 15 s or more get 120 and lower ones get 60.
         */
        fun defaultGsmThresholdS(loraRateS: Int): Int = if (loraRateS >= 15) 120 else 60

        val GSM_THRESHOLD_OPTIONS = listOf(30, 45, 60, 90, 120, 180)
        private const val GSM_POINT_PERIODS_HW = 3.3
    }

    /**
     * Falls back to the unit's own name when no dog is attached.
     */
    val dogName: String get() = dog?.dogName ?: name
    val dogPicture: String? get() = dog?.picture
    var hunterUnitBattery = -1.0

    fun handleAudibilityLevel(): Int {
        Log.d("DebugTag12354", "handleAudibilityLevel: ${this.audibilityLevel}")
        // Values below 1, such as the default 0, become 1.
        return if(this.audibilityLevel <1) 1 else this.audibilityLevel
    }
    fun handleElectricityLevel(): Int {
        Log.d("DebugTag12354", "handleElectricityLevel: ${this.electricityLevel}")
        // Values below 1, such as the default 0, become 10.
        return if(this.electricityLevel <1) 10 else this.electricityLevel
    }

    inner class CurrentGroup(val name:String,
                             val defaultName: String,
                             val type:String,
                             val address:Int,
                             val combinedAddress:Int
    )

    val isGsmOnly: Boolean get() = isGsmOnlyVersion(softwareVersion)

    /**
     * Needs a software version that is not GSM-only and is at least 3.2; an unparseable version
     * counts as 0.0 and gives false.
     */
    val isLoraGsmHybrid: Boolean get() = !isGsmOnly && (verzija(softwareVersion) ?: 0.0) >= BARK_STM_LED_EL_GSM_CMD

    /**
     * Also needs hardware of at least 3.3: software "3.2" with hardware "3.3.1" gives true, and
     * with hardware "3.2" gives false.
     */
    fun supportsGsmPointPeriods(): Boolean = isLoraGsmHybrid && (verzija(hardwareVersion) ?: 0.0) >= GSM_POINT_PERIODS_HW
}
