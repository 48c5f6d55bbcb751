/*
 * Programs a dog collar through a hunter unit reached over a terminal connection, then reports
 * success or cancellation to the launching screen. The unit data comes from intent extras, either
 * as old and new unit JSON or from an API callback (onGroupUnitSuccess), and is turned into hunter
 * and collar programming records. startProgramming then adds a TerminalFragment and observes the
 * view model, and each message received goes through programmingReceiveData. There,
 * dogProgrammingMessaging acts as a step machine: it sends one-off commands and sets
 * programmingMessage, which a scheduler resends every few seconds until the next step. The run
 * ends with the unit saved and RESULT_OK, or with RESULT_CANCELED on an error reply or when the
 * user cancels.
 */
package com.app.canandi.programming

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.app.canandi.R
import com.app.canandi.adapters.ProgrammingPagerAdapter
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.addUnitToPending
import com.app.canandi.api.extensions.addUnitToPendingOnBoarding
import com.app.canandi.api.interfaces.OnGroupUnitListener
import com.app.canandi.api.response.UnitGroups
import com.app.canandi.databinding.ActivityProgrammingCollarBinding
import com.app.canandi.terminal.TerminalFragment
import com.app.canandi.utils.MathUtils
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.CollarProgrammingData
import com.app.common.models.units.HunterProgrammingData
import com.app.common.models.units.ProgrammingItem
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With the Hilt Gradle plugin, the generated Hilt_ProgrammingCollarActivity base class extends
 * TrackingActivity, so this activity inherits its behaviour.
 */
@AndroidEntryPoint(TrackingActivity::class)
class ProgrammingCollarActivity : Hilt_ProgrammingCollarActivity(), OnGroupUnitListener {
    private lateinit var binding: ActivityProgrammingCollarBinding
    /**
     * Raw JSON from the intent. unitData and oldUnitData are both present only in the third
     * newInit variant.
     */
    private var unitData: String? = null
    private var oldUnitData: String? = null
    private var hunterUnitData: String? = null
    private var terminalFragment: TerminalFragment? = null
    private var macAddress: String? = null
    /**
     * Parsed from hunterUnitData. When present, its mac and address replace the macAddress and
     * hunterAddress extras.
     */
    private var hunterCanandiUnit: CanandiUnit? = null

    private val viewModel: ProgrammingActivityViewModel by viewModels()
    private var canandiUnit: CanandiUnit? = null
    private var oldCanandiUnit: CanandiUnit? = null
    private var newHunterProgrammingData: HunterProgrammingData? = null
    private var oldHunterProgrammingData: HunterProgrammingData? = null
    private var newDogProgrammingData: CollarProgrammingData? = null
    private var oldDogProgrammingData: CollarProgrammingData? = null
    /**
     * The command the scheduler resends on each tick. A null value makes a tick send nothing.
     * Changing it moves the resend loop to the next step.
     */
    private var programmingMessage: String? = null
    private var scheduler: ScheduledExecutorService? = null
    /**
     * Written into every CollarProgrammingData and into the saved unit. It must be non-null before
     * any of those are built.
     */
    private var hunterAddress: Int? = null
    /**
     * -1 when the extra is absent. newLoraNetwork is written into combinedAddress on success and
     * in onGroupUnitSuccess.
     */
    private var newLoraNetwork: Int = -1
    private var oldLoraNetwork: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProgrammingCollarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        // Missing int extras default to -1. groupId is set only by the group variant of newInit.
        val groupId = intent.getIntExtra("groupId", -1)
        val unitId = intent.getIntExtra("unitId", -1)
        hunterUnitData = intent.getStringExtra("hunterUnitData")
        val macTemp = intent.getStringExtra("macAddress")
        val hunterAddTemp = intent.getIntExtra("hunterAddress", -1)

        oldUnitData = intent.getStringExtra("oldUnitData")
        unitData = intent.getStringExtra("unitData")

        newLoraNetwork = intent.getIntExtra("newLoraNetwork",-1)
        oldLoraNetwork = intent.getIntExtra("oldLoraNetwork",-1)

        // The hunter unit JSON takes priority. Otherwise the separate macAddress and hunterAddress
        // extras are used.
        if (hunterUnitData != null) {
            hunterCanandiUnit = Gson().fromJson(hunterUnitData, CanandiUnit::class.java)
            macAddress = hunterCanandiUnit?.mac
            hunterAddress = hunterCanandiUnit?.address
        } else {
            macAddress = macTemp
            hunterAddress = hunterAddTemp
        }

        // Gson returns null for a null JSON string, so both units stay null on the API paths until
        // onGroupUnitSuccess fills them in.
        canandiUnit = Gson().fromJson(unitData, CanandiUnit::class.java)
        oldCanandiUnit = Gson().fromJson(oldUnitData, CanandiUnit::class.java)

        val token = PreferenceUtils.getToken(this)
        // Throws if no token is stored. The API client is needed only on the two pending-unit
        // paths.
        val retrofit = RetrofitClient.get(token!!)
        val api = RetrofitClient.provideApiServices(retrofit)

        initPager()

        // There are three entry paths. With both unit JSONs, programming starts at once. With a
        // hunter unit, the unit is added to a group. Otherwise it goes through onboarding. The
        // last two continue in onGroupUnitSuccess or onGroupUnitError.
        if (oldUnitData != null && unitData != null) {
            prepareUnitDataForProgramming(oldCanandiUnit!!, canandiUnit!!)
        } else if (hunterUnitData != null) {
            api?.addUnitToPending(groupId, unitId, this)
        } else {
            api?.addUnitToPendingOnBoarding(unitId, this)
        }

        // Cancel stays disabled for the first 1.5 seconds, then enableButton turns it on.
        binding.btnCancelAction.isEnabled = false
        CoroutineScope(Dispatchers.Main).launch {
            enableButton()
        }

        binding.btnCancelAction.setOnClickListener {
            failedActivityForResult()
        }
    }

    private suspend fun enableButton() {
        delay(1500)
        binding.btnCancelAction.isEnabled = true
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarProgramming)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarProgramming.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarProgramming.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Page indexes 0, 1 and 2 match showCollarScreen (1) and showProgressScreen (2). Swiping is
     * disabled, so only those calls change the page.
     */
    private fun initPager() {
        val pagerImageList: ArrayList<ProgrammingItem> = arrayListOf()
        var imageContent = getString(R.string.programming_screen_1)
        pagerImageList.add(
            ProgrammingItem(
                imageId = R.drawable.hunter_unit_on, imageContent
            )
        )
        imageContent = getString(R.string.programming_screen_2)
        pagerImageList.add(
            ProgrammingItem(
                imageId = R.drawable.dog_unit_image, imageContent
            )
        )
        imageContent = getString(R.string.programming_screen_3)
        pagerImageList.add(
            ProgrammingItem(
                imageId = R.drawable.programming_view, imageContent
            )
        )

        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = ProgrammingPagerAdapter(pagerImageList)
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1
    }


    /**
     * Receives every message from the terminal. Reconnect handling runs first, then the same text
     * goes into the programming step machine.
     */
    fun programmingReceiveData(message: String) {
        errorMessaging(message)
        dogProgrammingMessaging(message)
    }

    /**
     * Reacts to connection failures by reconnecting the terminal. For "status 8" it also rebinds
     * the service on the UI thread, and any exception is only logged. Other messages pass through
     * untouched.
     */
    private fun errorMessaging(message: String) {
        if (message.contains("not connected")) {
            terminalFragment?.disconnect()
            terminalFragment?.connect()
        } else if (message.contains("status 133")) {
            terminalFragment?.disconnect()
            terminalFragment?.connect()
        } else if (message.contains("status 8")) {
            runOnUiThread {
                try {
                    terminalFragment?.disconnect()
                    terminalFragment?.bindService()
                    terminalFragment?.connect()
                } catch (e: Exception) {
                    Log.e(TAG, "errorMessaging exception: ${e.message}")
                }
            }
        }

    }

    /**
     * Builds the address command for the old group, e.g. address 5, channel 3, network 12 gives
     * "HA5FR3LN12". A null field prints as "null". The same string is also compared against the
     * echo in dogProgrammingMessaging.
     */
    fun progHunterToOldGroup(): String {
        val oldCollarAddress = oldHunterProgrammingData?.address
        val oldCollarFreq: Int? = oldHunterProgrammingData?.channel
        val oldCombinedAddress: Int? = oldHunterProgrammingData?.loraNetwork
        return """HA${oldCollarAddress}FR${oldCollarFreq}LN${oldCombinedAddress}"""
    }

    // The old group is always addressed with spreading factor 10.
    private fun progHunterToOldGroupSpreadingFactor(sFactor: Int?): String {
        return """BW7SF10CR1"""
    }

    /**
     * Builds the reset command for the collar's previous identity, e.g. lastDogAddress 7 and code
     * 1234 give "RST7C1234". It becomes programmingMessage once the old group address is echoed.
     */
    fun resetDogUnit(): String {
        val oldDogAddress = oldDogProgrammingData?.lastDogAddress
        val oldCombinedAddress: Int? = oldDogProgrammingData?.code
        return """RST${oldDogAddress}C${oldCombinedAddress}"""
    }

    /**
     * The !! throws if newDogProgrammingData is null. That is safe here only because
     * startProgramming registers the observer after the data is built. The result is rebuilt for
     * every received message.
     */
    private fun programmingDog(): String {
        val code = newDogProgrammingData!!.code
        val dAddress = newDogProgrammingData!!.dogAddress
        val hAddress = newDogProgrammingData!!.hunterAddress
        val loraNetwork = newDogProgrammingData!!.loraNetwork
        val channel = newDogProgrammingData!!.channel
        val spreadingFactor = newDogProgrammingData!!.spreadingFactor
        return dogMessage(
            code, dAddress, hAddress, loraNetwork, channel, spreadingFactor
        )
    }

    /**
     * Each branch matches one terminal reply and triggers the next command. A reply with no
     * matching branch changes nothing.
     */
    private fun dogProgrammingMessaging(message: String) {
        var rcvMessage = message
        val progDogCommand = programmingDog()
        Log.d(TAG, "dogProgrammingMessaging: $message")
        // Spaces and commas are removed only when the text contains ", ". So "Ok_, PR1" becomes
        // "Ok_PR1", while "Terminal connection successful" keeps its spaces and still matches
        // below.
        if (message.contains(", ")) {
            rcvMessage = rcvMessage.replace(" ", "")
            rcvMessage = rcvMessage.replace(",", "")
        }
        // On connect, a collar with old data gets "DEFN" plus the old-group radio settings. A
        // first-time collar gets only "DEFY".
        if (rcvMessage == "Terminal connection successful") {
            if (oldDogProgrammingData != null) {
                viewModel.sendCommand("DEFN")
                viewModel.sendCommand(progHunterToOldGroupSpreadingFactor(oldDogProgrammingData?.spreadingFactor))
            } else {
                viewModel.sendCommand("DEFY")
            }
        } else if (rcvMessage == progHunterToOldGroupSpreadingFactor(oldDogProgrammingData?.spreadingFactor)) {
            viewModel.sendCommand(progHunterToOldGroup())
        } else if (rcvMessage == progHunterToOldGroup()) {
            showCollarScreen()
            programmingMessage = resetDogUnit()
            startScheduler()
        } else if (rcvMessage == "ProgrammingSettings") {
            showCollarScreen()
        } else if (rcvMessage.contains("Connected")) {
            showProgressScreen()
            programmingMessage = progDogCommand
        } else if (rcvMessage.contains("Ok_")) {
            // Compared against the stripped message, so only an echo of the programming
            // command moves on to sending "OK".
            if (rcvMessage == """Ok_$progDogCommand""") {
                programmingMessage = "OK"
            }
        } else if (rcvMessage == "Success") {
            viewModel.sendCommand("DEFN")
            cancelScheduler()
            completeActivityForResult()
        } else if (rcvMessage.contains("backERROR")) {
            cancelScheduler()
            failedActivityForResult()
        } else if (message.contains("progERROR")) {
            cancelScheduler()
            failedActivityForResult()
        }
    }

    /**
     * Any earlier executor is shut down first, so only one resend loop runs. The first send
     * happens after 3 seconds, then 4 seconds after each send ends. It runs on the executor thread
     * and reads programmingMessage at each tick.
     */
    private fun startScheduler() {
        cancelScheduler()
        scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler?.scheduleWithFixedDelay({
            programmingMessage?.let {
                viewModel.sendCommand(it)
            }
        }, 3, 4, TimeUnit.SECONDS)
    }

    /**
     * shutdownNow also interrupts a send in progress. A later startScheduler creates a fresh
     * executor.
     */
    private fun cancelScheduler() {
        scheduler?.shutdownNow()
    }

    /**
     * Builds "SHD" followed by the code, e.g. "SHD1234". turnOffDogUnit adds "DA" and the dog
     * address.
     */
    private fun turnOffDog(prCode: String): String {
        return """SHD$prCode"""
    }

    private fun turnOffDogUnit(prCode: String, dogAddress: String): String {
        return """SHD${prCode}DA${dogAddress}"""
    }

    // Bandwidth and spreading factor are sent as fixed values.
    private fun dogMessage(
        prCode: Int,
        dogAddress: Int,
        hunterAddress: Int,
        groupAddress: Int,
        channel: Int,
        spreadingFactor: Int,
    ): String {
        // Example: code 1234, dog 7, hunter 2, channel 3, group 12 give
        // "PR1234ST10000DA7HA2FR3BW7SF10CR1LN12LP3". The collar echoes this with an "Ok_" prefix.
        return """PR${prCode}ST10000DA${dogAddress}HA${hunterAddress}FR${channel}BW7SF10CR1LN${groupAddress}LP3"""
    }

    /**
     * Local wall-clock time of now as hours, minutes and seconds, using the default locale.
     */
    private fun getTimestamp(): String {
        val sdf = SimpleDateFormat("HH:mm:ss")
        return sdf.format(Date())
    }

    /**
     * The log prints the unit before its network, hunter address and MAC are overwritten. The !!
     * on hunterAddress and macAddress throws if either was never set.
     */
    private fun completeActivityForResult() {
        Log.e(TAG, "completeActivityForResult: saved ${printObject(canandiUnit!!)}")
        canandiUnit?.combinedAddress = newLoraNetwork
        canandiUnit?.lastHunterUnitAddress = hunterAddress!!
        canandiUnit?.lastHunterUnitMac = macAddress!!
        PreferenceUtils.saveUnitData(canandiUnit!!, this)
        setResult(RESULT_OK)
        finish()
    }

    private fun failedActivityForResult() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Page 1 shows the collar image, and the progress widget switches to its collar view.
     */
    private fun showCollarScreen() {
        binding.pager.setCurrentItem(1, true)
        binding.programmingProgressWidget.previewCollarView()
    }

    private fun showProgressScreen() {
        binding.pager.setCurrentItem(2, true)
        binding.programmingProgressWidget.previewProgrammingView()
    }

    /**
     * Channel and LoRa network address both come from the unit's combinedAddress via MathUtils.
     * The hunter record keeps the unit's last hunter address.
     */
    private fun getHunterUnitData(canandiUnit: CanandiUnit): HunterProgrammingData {
        val hunterUnitAddress = canandiUnit.lastHunterUnitAddress
        val combinedAddress = canandiUnit.combinedAddress
        val channel = MathUtils.getChannelNumber(combinedAddress)
        val newCombinedAddress = MathUtils.getLoraNetworkAddress(combinedAddress, channel)
        return HunterProgrammingData(hunterUnitAddress, channel, newCombinedAddress)
    }

    /**
     * Uses the unit's own combinedAddress and lastAddress as the previous collar address.
     * hunterAddress must already be set.
     */
    private fun getDogUnitData(canandiUnit: CanandiUnit): CollarProgrammingData {
        val buildCode = canandiUnit.code
        val collarAddress = canandiUnit.address
        val oldCollarAddress = canandiUnit.lastAddress
        val combinedAddress = canandiUnit.combinedAddress
        val channel = MathUtils.getChannelNumber(combinedAddress)
        val newCombinedAddress = MathUtils.getLoraNetworkAddress(combinedAddress, channel)
        val sFactor: Int = getSpreadingFactor(canandiUnit)
        return CollarProgrammingData(
            buildCode, collarAddress, hunterAddress!!, newCombinedAddress, channel, oldCollarAddress, sFactor
        )
    }

    /**
     * Unlike getDogUnitData, the network comes from the oldLoraNetwork extra, and the previous
     * collar address is the old unit's current address. Code, address and spreading factor come
     * from the new unit.
     */
    private fun getOldSavedDogUnitData(
        newCanandiUnit: CanandiUnit,
        oldCanandiUnit: CanandiUnit
    ): CollarProgrammingData {
        val buildCode = newCanandiUnit.code
        val collarAddress = newCanandiUnit.address
        val oldCollarAddress = oldCanandiUnit.address
        val combinedAddress = oldLoraNetwork
        val channel = MathUtils.getChannelNumber(combinedAddress)
        val newCombinedAddress = MathUtils.getLoraNetworkAddress(combinedAddress, channel)
        val sFactor: Int = getSpreadingFactor(newCanandiUnit)
        return CollarProgrammingData(
            buildCode, collarAddress, hunterAddress!!, newCombinedAddress, channel, oldCollarAddress, sFactor
        )
    }

    /**
     * Same as getOldSavedDogUnitData, except the network comes from the newLoraNetwork extra.
     */
    private fun getNewSavedDogUnitData(
        newCanandiUnit: CanandiUnit,
        oldCanandiUnit: CanandiUnit
    ): CollarProgrammingData {
        val buildCode = newCanandiUnit.code
        val collarAddress = newCanandiUnit.address
        val oldCollarAddress = oldCanandiUnit.address
        val combinedAddress = newLoraNetwork
        val channel = MathUtils.getChannelNumber(combinedAddress)
        val newCombinedAddress = MathUtils.getLoraNetworkAddress(combinedAddress, channel)
        val sFactor: Int = getSpreadingFactor(newCanandiUnit)
        return CollarProgrammingData(
            buildCode, collarAddress, hunterAddress!!, newCombinedAddress, channel, oldCollarAddress, sFactor
        )
    }

    /**
     * Elvis binds tighter than the comparison, so a null version counts as 0.0. Values of 2.5 and
     * up give 9, while 2.4 or null give 10.
     */
    private fun getSpreadingFactor(canandiUnit: CanandiUnit):Int {
        return if (CanandiUnit.verzija(canandiUnit.softwareVersion) ?: 0.0 >= 2.5) {
            9
        } else {
            10
        }
    }

    /**
     * Used only when both unit JSONs were passed. Here oldDogProgrammingData is always set, so the
     * terminal opens in mode 4. macAddress must come from the hunter JSON or the extra.
     */
    private fun prepareUnitDataForProgramming(
        oldCanandiUnit: CanandiUnit,
        newCanandiUnit: CanandiUnit
    ) {
        oldHunterProgrammingData = getHunterUnitData(oldCanandiUnit)
        newHunterProgrammingData = getHunterUnitData(newCanandiUnit)
        newDogProgrammingData = getNewSavedDogUnitData(newCanandiUnit, oldCanandiUnit)
        oldDogProgrammingData = getOldSavedDogUnitData(newCanandiUnit, oldCanandiUnit)

        Log.d(TAG, "prepareUnitDataForProgramming: old ${printObject(oldDogProgrammingData!!)}")
        Log.d(TAG, "prepareUnitDataForProgramming: new ${printObject(newDogProgrammingData!!)}")

        startProgramming(macAddress!!)
    }

    /**
     * Fragment mode 4 is used when old collar data exists and 0 otherwise. The observer is
     * attached before viewModel.init so that early messages reach programmingReceiveData.
     */
    private fun startProgramming(macDeviceAddress: String): Unit {
        if (oldDogProgrammingData != null) {
            terminalFragment = TerminalFragment.newInstance(
                macDeviceAddress,
                4
            )
            Log.d(TAG, "startProgramming: dog programming")
        } else {
            terminalFragment = TerminalFragment.newInstance(
                macDeviceAddress,
                0
            )
            Log.d(TAG, "startProgramming: dog programming first time")
        }
        viewModel.receivedDataMutableLiveData.observe(this) {
            programmingReceiveData(it)
        }
        viewModel.init()

        // After recreation the restored fragment is kept, so no second connection is opened.
        (supportFragmentManager.findFragmentById(R.id.progContainer) as? TerminalFragment)?.let { terminalFragment = it }
            ?: supportFragmentManager.beginTransaction()
                .add(R.id.progContainer, terminalFragment!!)
                .commit()
    }

    /**
     * Stops the resend thread so commands are not sent after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelScheduler()
    }

    /**
     * newLoraNetwork replaces the new unit's combinedAddress before any programming data is
     * derived from it.
     */
    override fun onGroupUnitSuccess(unitGroups: UnitGroups) {
        Log.e(TAG, "onGroupUnitSuccess: ${printObject(unitGroups)}")
        canandiUnit = unitGroups.newCanandiUnitGroup
        canandiUnit!!.combinedAddress = newLoraNetwork
        val oldCanandiUnit = unitGroups.oldCanandiUnitGroup

        // A lastAddress of 0 takes the first-time path with no old records. The scheduler starts
        // with a null message, so it is idle until "Connected" sets the programming command.
        if (oldCanandiUnit.lastAddress == 0) {
            Log.d(TAG, "prepareUnitDataForProgramming: 0")
            newHunterProgrammingData = getHunterUnitData(canandiUnit!!)
            newDogProgrammingData = getDogUnitData(canandiUnit!!)
            programmingMessage = null
            startScheduler()
        } else {
            oldHunterProgrammingData = getHunterUnitData(oldCanandiUnit)
            newHunterProgrammingData = getHunterUnitData(canandiUnit!!)

            newDogProgrammingData = getDogUnitData(canandiUnit!!)
            oldDogProgrammingData = getDogUnitData(oldCanandiUnit)
        }
        // With hunter unit JSON, its MAC is used. If that JSON failed to parse into a unit,
        // programming never starts.
        if (hunterUnitData != null) {
            hunterCanandiUnit?.let { startProgramming(it.mac) }
        } else {
            startProgramming(macAddress!!)
        }
    }

    /**
     * The activity stays open after the toast, and the user leaves via cancel or back.
     */
    override fun onGroupUnitError(message: String) {
        showToast(message)
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
        //Do nothing
    }

    companion object {
        /**
         * Not read anywhere in this class. Results are delivered through the
         * ActivityResultLauncher.
         */
        val UNIT_SETUP_RESULT = 1001

        /**
         * Onboarding launch. Without groupId or unit JSON, onCreate takes the
         * addUnitToPendingOnBoarding path and uses the MAC and hunter address extras directly.
         */
        @JvmStatic
        fun newInit(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            unitId: Int,
            macAddress: String,
            hunterAddress: Int,
            newLoraNetwork: Int
        ) {
            val intent = Intent(activity, ProgrammingCollarActivity::class.java)
            intent.putExtra("unitId", unitId)
            intent.putExtra("macAddress", macAddress)
            intent.putExtra("hunterAddress", hunterAddress)
            intent.putExtra("newLoraNetwork", newLoraNetwork)
            resultLauncher.launch(intent)
        }

        /**
         * Group launch. hunterUnitData supplies the MAC and hunter address, and onCreate calls
         * addUnitToPending with groupId.
         */
        @JvmStatic
        fun newInit(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            groupId: Int,
            unitId: Int,
            hunterUnitData: String,
            newLoraNetwork: Int
        ) {
            val intent = Intent(activity, ProgrammingCollarActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("unitId", unitId)
            intent.putExtra("hunterUnitData", hunterUnitData)
            intent.putExtra("newLoraNetwork", newLoraNetwork)
            resultLauncher.launch(intent)
        }

        /**
         * Direct launch with both unit JSONs. No API call is made and programming starts in
         * onCreate. oldLoraNetwork feeds the old collar record.
         */
        @JvmStatic
        fun newInit(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            oldUnitData: String,
            unitData: String,
            hunterUnitData: String,
            newLoraNetwork: Int,
            oldLoraNetwork: Int
        ) {

            val intent = Intent(activity, ProgrammingCollarActivity::class.java)
            intent.putExtra("unitData", unitData)
            intent.putExtra("oldUnitData", oldUnitData)
            intent.putExtra("hunterUnitData", hunterUnitData)
            intent.putExtra("newLoraNetwork", newLoraNetwork)
            intent.putExtra("oldLoraNetwork", oldLoraNetwork)
            resultLauncher.launch(intent)

        }
    }
}
