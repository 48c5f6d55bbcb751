/*
 * Switches off one dog collar through its hunter unit. It reads a unit passed as JSON, prefers a
 * locally saved copy of that unit, and opens a terminal fragment to the hunter unit's MAC address.
 * Terminal replies come through the view model's LiveData into messaging, which moves through
 * three steps. On connection it keeps resending the hunter programming string. When that string
 * comes back, the resent command becomes the turn-off command. When an "Off" reply for this collar
 * arrives, it stops sending, shows the done view and closes. The scheduler, schedulerMessage and
 * collarAddress hold the state these steps share.
 */
package com.app.canandi.turnOff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.app.canandi.activities.BaseActivity
import com.app.canandi.R
import com.app.canandi.adapters.ProgrammingPagerAdapter
import com.app.canandi.api.interfaces.OnUnitGroupInfoCallbackListener
import com.app.canandi.databinding.ActivityTurnOffBinding
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.terminal.TerminalFragment
import com.app.canandi.utils.DateUtils
import com.app.canandi.utils.MathUtils
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterProgrammingData
import com.app.common.models.units.ProgrammingItem
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class TurnOffActivity : Hilt_TurnOffActivity(), OnUnitGroupInfoCallbackListener {
    private lateinit var binding: ActivityTurnOffBinding
    /**
     * Set by turnOff from the unit's combined address and read by progHunterToCurrentGroup, which
     * writes "null" for each part while this is still unset.
     */
    private var currentGroupHunterData: HunterProgrammingData? = null
    /**
     * Turn-off command built by turnOff; it becomes the resent command only after the hunter
     * string has come back.
     */
    private var message: String? = null
    /**
     * Command the scheduler resends on each tick; read on the scheduler thread and replaced by
     * messaging as replies arrive.
     */
    private var schedulerMessage: String? = null
    private var scheduler: ScheduledExecutorService? = null
    private var terminalFragment: TerminalFragment? = null
    private val viewModel: TurnOffActivityViewModel by viewModels()
    /**
     * Stays -1 until turnOff runs; messaging matches it against the "Off" reply so only this
     * collar's confirmation ends the flow.
     */
    private var collarAddress = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTurnOffBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val unitData = intent.getStringExtra("unit")
        initToolbar()

        initPager()
        viewModel.init()
        // The view model relays repository messages here on the main thread, so messaging runs on
        // the UI thread.
        viewModel.receivedDataMutableLiveData.observe(this) {
            Log.d("TerminalViewModel", "received: $it")
            this.messaging(it)
        }
        if (unitData != null) {
            Log.d(TAG, "unitData: $unitData")
            val unit = Gson().fromJson(unitData, CanandiUnit::class.java)
            // A copy saved under PREFIX_DU with the same id takes precedence over the unit passed
            // in the intent.
            val savedUnit = PreferenceUtils.getUnit(PREFIX_DU, unit.id, this)
            if (savedUnit != null) {
                Log.d(TAG, "savedUnit: ${printObject(savedUnit)}")
                turnOff(savedUnit)
            } else {
                turnOff(unit)
            }
        }
        binding.btnCancelAction.setOnClickListener { finish() }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarTurningOff)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarTurningOff.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarTurningOff.setNavigationOnClickListener { finish() }
    }

    private fun initPager() {
        val pagerList = ArrayList<ProgrammingItem>()
        pagerList.add(
            ProgrammingItem(
                R.drawable.hunter_unit,
                getString(R.string.programming_screen_1)
            )
        )
        pagerList.add(
            ProgrammingItem(
                R.drawable.programming_view,
                getString(R.string.turn_off_dog_collar)
            )
        )
        // 0 is ViewPager2's horizontal orientation.
        binding.viewPager.orientation = 0
        binding.viewPager.adapter = ProgrammingPagerAdapter(pagerList)
        // Swiping is off, so only showTurnOffScreen moves to the second page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1
    }

    private fun startScheduler() {
        // Shutting down any earlier executor first keeps only one repeating sender alive.
        cancelScheduler()
        scheduler = Executors.newSingleThreadScheduledExecutor()
        // First send comes 3 seconds after start, then one every 4 seconds (3 s, 7 s, 11 s, and so
        // on) until cancelScheduler; a null schedulerMessage skips the tick.
        scheduler?.scheduleAtFixedRate({
            Log.d(TAG, "startScheduler: $schedulerMessage")
            schedulerMessage?.let { viewModel.sendCommand(it) }
        }, 3, 4, TimeUnit.SECONDS)
    }

    private fun cancelScheduler() {
        if (scheduler != null) {
            // shutdownNow stops further ticks, and the field keeps the stopped executor until
            // startScheduler replaces it.
            scheduler!!.shutdownNow()
        }
    }

    private fun startTerminal(macAddress: String) {
        // After recreation the fragment manager has already restored the terminal, so it is reused
        // rather than adding a second one.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.turnOffContainer) as? TerminalFragment
        if (restoredFragment != null) {
            terminalFragment = restoredFragment
            return
        }
        terminalFragment = TerminalFragment.newInstance(macAddress, 5)
        Log.d(TAG, "startTerminal: turn off collar")
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(R.id.turnOffContainer, terminalFragment!!).commit()

    }

    private fun messaging(message: String) {
        // On connection, start resending the hunter programming string and move to the turning-off
        // page.
        if (message == "Terminal connection successful") {
            schedulerMessage = progHunterToCurrentGroup()
            turnOffMessage()
            showTurnOffScreen()

        } else if (message == progHunterToCurrentGroup()) {
            schedulerMessage = this.message
        } else if (message.contains("Off$collarAddress")) {
            cancelScheduler()
            showProgressScreen()
            val turnOffMsg = getString(R.string.turned_off_collar)
            showToast(turnOffMsg)
            CoroutineScope(Dispatchers.Main).launch {
                delay(1500)
                complete()
            }

        }
    }

    private fun turnOffMessage() {
        if (schedulerMessage != null) {
            startScheduler()
        }
    }

    private fun showTurnOffScreen() {
        binding.viewPager.setCurrentItem(1, true)
        binding.turningOffProgressWidget.previewTurningOffView()
    }

    private fun showProgressScreen() {
        binding.turningOffProgressWidget.previewAllDoneView()
    }

    private fun complete() {
        finish()
    }

    private fun progHunterToCurrentGroup(): String {
        val hunterAddress = currentGroupHunterData?.address
        val hunterFrequency = currentGroupHunterData?.channel
        val hunterLoRa = currentGroupHunterData?.loraNetwork
        // Example: address 7, channel 3 and LoRa network 2 give "HA7FR3LN2".
        return "HA" + hunterAddress + "FR" + hunterFrequency + "LN" + hunterLoRa
    }

    /**
     * MathUtils derives both the channel and the LoRa network from the unit's combined address,
     * and the LoRa value also depends on the channel.
     */
    private fun getHunterUnitData(unit: CanandiUnit): HunterProgrammingData {
        val unitHunterAddress: Int = unit.lastHunterUnitAddress
        val combinedAddress: Int = unit.combinedAddress
        val channelNumberInt: Int = MathUtils.getChannelNumber(combinedAddress)
        val loraNetwork: Int = MathUtils.getLoraNetworkAddress(combinedAddress, channelNumberInt)
        return HunterProgrammingData(unitHunterAddress, channelNumberInt, loraNetwork)
    }

    private fun turnOff(unit: CanandiUnit) {
        Log.e(TAG, "turnOff: ${printObject(unit)}")
        collarAddress = unit.lastAddress
        // An address of 0 means no collar is in the group, so it only shows a toast; -1 still
        // starts the terminal but builds no turn-off command.
        if (collarAddress != 0) {
            currentGroupHunterData = getHunterUnitData(unit)
            if (collarAddress != -1) {
                // Example: collar address 12 and code 4 give "SHD", then the hunt-id date, then
                // "DA12C4OFFY".
                message = "SHD" + DateUtils.dateForHuntId(System.currentTimeMillis()) + "DA" + collarAddress + "C" + unit.code + "OFFY"
            }
            startTerminal(unit.lastHunterUnitMac)
        } else {
            val collarNotAdded = getString(R.string.add_unit_in_group)
            showToast(collarNotAdded)
        }

    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the resend loop so its thread does not keep sending after the screen is destroyed.
        cancelScheduler()
        viewModel.receivedDataMutableLiveData.removeObservers(this)
    }

    /**
     * Takes the same path as the intent unit, but without the saved-copy lookup.
     */
    override fun onUnitGroupInfoSuccess(canandiUnit: CanandiUnit) {
        hideProgressBar()
        Log.e(TAG, "onUnitGroupInfoSuccess: ${printObject(canandiUnit)}")
        turnOff(canandiUnit)

    }

    override fun onUnitGroupInfoFailure(message: String) {
        hideProgressBar()

    }

    companion object {
        fun newInit(activity: Activity, unitId: Int) {
            val intent = Intent(activity, TurnOffActivity::class.java)
            intent.putExtra("unitId", unitId)
            activity.startActivity(intent)
        }

        /**
         * unit is the JSON of a CanandiUnit, which onCreate parses with Gson.
         */
        fun newInit(activity: Activity, unit: String) {
            val intent = Intent(activity, TurnOffActivity::class.java)
            intent.putExtra("unit", unit)
            activity.startActivity(intent)
        }
    }

}
