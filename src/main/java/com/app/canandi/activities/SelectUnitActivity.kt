/*
 * Lists units for a hunt group and either adds the tapped unit to the group or makes it the
 * group's lead dog, depending on the "type" extra set by one of the two launchers. onCreate reads
 * the extras, builds the API client with the stored token and requests the unit list, passing this
 * activity as the callback, so responses return through the listener overrides below. A tap either
 * adds the unit at once or, for collars that need programming, launches ProgrammingCollarActivity.
 * When that screen returns, the unit is added or removed from pending. The unitId set on the tap
 * is the only link between the tap and that later result. A successful add stores the unit in
 * preferences and closes the screen with RESULT_OK.
 */
package com.app.canandi.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bluetooth.isBluetoothPermissionGranted
import com.app.canandi.R
import com.app.canandi.adapters.group.SelectUnitAdapter
import com.app.canandi.api.Api
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.addLeadDog
import com.app.canandi.api.extensions.addUnit
import com.app.canandi.api.extensions.getUnits
import com.app.canandi.api.extensions.getUnitsFromGroup
import com.app.canandi.api.extensions.removeUnitFromPending
import com.app.canandi.api.interfaces.OnGroupByIdCallbackListener
import com.app.canandi.api.interfaces.OnHunterUnitsCallbackListener
import com.app.canandi.api.interfaces.OnUnitCallbackListener
import com.app.canandi.databinding.ActivitySelectUnitBinding
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.main.data.PREFIX_HU
import com.app.canandi.programming.ProgrammingCollarActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.group.HuntGroup
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.HunterDevices
import com.app.common.models.units.unitsToAddToGroup

class SelectUnitActivity : BaseActivity(),
    OnGroupByIdCallbackListener, SelectUnitAdapter.OnUnitListener, OnUnitCallbackListener, OnHunterUnitsCallbackListener {
    companion object {
        private const val TAG_ADD_UNITS = "add units"
        private const val TAG_LEAD_UNIT = "lead unit"
        /**
         * Request code for the add-units launcher, so the calling activity can match the result
         * this screen sets.
         */
        val TAG_UPDATED = 1002

        /**
         * Add-units entry, started for a result, and the only entry that supplies hunterUnitData,
         * which the programming branch of onUnitClick force-unwraps.
         */
        @JvmStatic
        fun newInit(
            activity: Activity,
            groupId: Int,
            showHunterUnit: Boolean,
            hunterUnitData: String,
            newLoraNetwork: Int
        ) {
            val intent = Intent(activity, SelectUnitActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("showHunterUnit", showHunterUnit)
            intent.putExtra("hunterUnitData", hunterUnitData)
            intent.putExtra("type", TAG_ADD_UNITS)
            intent.putExtra("newLoraNetwork", newLoraNetwork)
            activity.startActivityForResult(intent, TAG_UPDATED)
        }

        /**
         * Lead-dog entry, started without a result; hunterUnitData is never put, so it reads back
         * as null, which is harmless because the lead path never touches it.
         */
        @JvmStatic
        fun newInit(activity: Activity, groupId: Int, newLoraNetwork: Int) {
            val intent = Intent(activity, SelectUnitActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("type", TAG_LEAD_UNIT)
            intent.putExtra("showHunterUnit", false)
            intent.putExtra("newLoraNetwork", newLoraNetwork)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySelectUnitBinding
    private var api: Api? = null
    private var type: String? = null
    private var groupId = -1
    /**
     * Set on each add-units tap and read later by the programming result callback to know which
     * unit was programmed; stays -1 until a tap.
     */
    private var unitId = -1
    private var showHunterUnit: Boolean? = null
    private var hunterUnitData: String? = null
    private var newLoraNetwork: Int? = null
    private val canandiUnits = ArrayList<CanandiUnit>()
    /**
     * The adapter holds the same list instance that onHunterUnitsSuccess clears and refills.
     */
    private val selectUnitAdapter: SelectUnitAdapter = SelectUnitAdapter(this, canandiUnits, this)

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val programmingCanandiUnitResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // RESULT_OK is set before the add request; if the request later fails, onAddUnitFail
            // overwrites it with RESULT_CANCELED.
            setResult(RESULT_OK)
            // Always sent as TYPE_DC, whatever type the tapped unit had.
            api?.addUnit(groupId, unitId, CanandiUnit.TYPE_DC, this)
        }
        // Result codes other than OK and CANCELED fall through both checks and do nothing.
        if (result.resultCode == RESULT_CANCELED) {
            // The loop only finds the tapped unit's code for logging; with no matching id, nothing
            // is logged but the toast and pending removal still happen.
            for (unit in canandiUnits) {
                if (unit.id == unitId) {
                    logEvent("unit_programming", "unsuccessfully", unit.codePadded)
                }
            }
            Toast.makeText(
                this, getString(R.string.not_successful_try_again),
                Toast.LENGTH_SHORT
            ).show()
            // Passing a null listener means no callback reaches this activity for the removal.
            api?.removeUnitFromPending(groupId, unitId, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvSelectUnit.layoutManager = LinearLayoutManager(this)
        binding.rvSelectUnit.adapter = selectUnitAdapter
        val token = PreferenceUtils.getToken(this)
        // Throws if no token is stored, so this screen requires a logged-in session.
        api = RetrofitClient.provideApiServices(RetrofitClient.get(token!!))
        type = intent.getStringExtra("type")
        groupId = intent.getIntExtra("groupId", -1)
        showHunterUnit = intent.getBooleanExtra("showHunterUnit", false)
        hunterUnitData = intent.getStringExtra("hunterUnitData")
        // getIntExtra never returns null, so newLoraNetwork is non-null from here on, -1 when the
        // extra is missing.
        newLoraNetwork = intent.getIntExtra("newLoraNetwork", -1)
        // Any type other than TAG_ADD_UNITS, null included, takes the lead-dog path.
        if (type == TAG_ADD_UNITS) {
            api?.getUnits(groupId, this)
            showProgressBarWithoutBackground()
        } else {
            api?.getUnitsFromGroup(groupId, this)
            showProgressBarWithoutBackground()
        }
        initToolbar()
    }

    private fun initToolbar() {
        if (type == TAG_ADD_UNITS) {
            binding.toolbarSelectUnit.title = getString(R.string.select_unit_add_device_title)
        } else {
            binding.toolbarSelectUnit.title = getString(R.string.select_unit_lead_title)
        }
        setSupportActionBar(binding.toolbarSelectUnit)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarSelectUnit.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back_primary)
        binding.toolbarSelectUnit.setNavigationOnClickListener {
            finish()
        }
        // The title is copied into the custom title view and the built-in one is then hidden, so
        // it does not show twice.
        binding.selectDeviceToolbarTitle.text = binding.toolbarSelectUnit.title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {}
    /**
     * Replaces the whole list; showHunterUnit was set from getBooleanExtra in onCreate, so the
     * unwrap cannot fail after onCreate has run.
     */
    override fun onHunterUnitsSuccess(hunterDevices: HunterDevices) {
        Log.d(TAG, "onHunterUnitsSuccess: " + printObject(hunterDevices))
        canandiUnits.clear()
        canandiUnits.addAll(
            unitsToAddToGroup(
                showHunterUnit!!,
                hunterDevices.hunterCanandiUnits, hunterDevices.dogCanandiUnits
            )
        )
        selectUnitAdapter.updateList(canandiUnits)
        hideProgressBar()
    }

    override fun onHunterUnitsFailure(errorMessage: String) {
        hideProgressBar()
    }

    /**
     * A successful group response closes the screen without setting a result here.
     */
    override fun onGroupByIdCallbackSuccess(group: HuntGroup?, needSave: Boolean) {
        hideProgressBar()
        finish()
    }

    override fun onGroupByIdCallbackFailure(errorMessage: String) {
        hideProgressBar()
    }

    override fun onGroupByIdError() {}
    override fun onUnitClick(canandiUnit: CanandiUnit) {
        Log.d(TAG, "onUnitClick: " + printObject(canandiUnit))
        if (TAG_ADD_UNITS == type) {
            unitId = canandiUnit.id
            // Hunter units, GSM-only units and demo accounts skip collar programming; demo access
            // also marks the result OK before the request.
            if (canandiUnit.type == CanandiUnit.TYPE_HU) {
                api?.addUnit(groupId, canandiUnit.id, canandiUnit.type, this)
            } else if (canandiUnit.isGsmOnly) {
                api?.addUnit(groupId, unitId, canandiUnit.type, this)
            } else if (PreferenceUtils.isDemoAccess(this)) {
                this.setResult(RESULT_OK)
                api?.addUnit(groupId, unitId, canandiUnit.type, this)
            } else {
                // After granting the permission or enabling Bluetooth, the click is not replayed;
                // the user has to tap the unit again.
                if (!this.isBluetoothPermissionGranted()) {
                    requestMultiplePermissions.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
                    return
                }
                if (!isBleEnabled()) {
                    enableBluetooth()
                    return
                }
                // Both unwraps hold only on the add-units launcher: hunterUnitData comes from that
                // entry, and newLoraNetwork was set non-null in onCreate.
                ProgrammingCollarActivity.newInit(
                    this,
                    programmingCanandiUnitResult,
                    groupId, unitId,
                    hunterUnitData!!, newLoraNetwork!!
                )
            }
        } else {
            // Lead-dog path: unitId is left unchanged and no programming happens.
            logEvent("set_lead_dog", "lead_dog", canandiUnit.codePadded)
            api?.addLeadDog(groupId, canandiUnit.id, this)
        }
    }

    override fun onAddUnitSuccess(canandiUnit: CanandiUnit) {
        hideProgressBar()
        Log.e(TAG, "onAddUnitSuccess: " + printObject(canandiUnit))
        // For example, a TYPE_HU unit is saved under PREFIX_HU; every other type goes under
        // PREFIX_DU.
        val saveType = if (canandiUnit.type == CanandiUnit.TYPE_HU)
            PREFIX_HU else PREFIX_DU
        PreferenceUtils.saveUnit(saveType, canandiUnit, this)
        this.setResult(RESULT_OK)
        finish()
    }

    /**
     * The screen stays open, so the user can pick a unit again; the result is set to
     * RESULT_CANCELED.
     */
    override fun onAddUnitFail(errorMessage: String) {
        hideProgressBar()
        Log.e(TAG, "onAddUnitFail: $errorMessage")
        this.setResult(RESULT_CANCELED)
        Toast.makeText(
            this, getString(R.string.not_successful_try_again),
            Toast.LENGTH_SHORT
        ).show()
    }
}
