/*
 * Lists the signed-in user's units in a RecyclerView and opens per-unit option dialogs whose
 * choices become UnitsViewModel calls. onViewCreated wires the adapter and observers; onResume
 * then fetches the units (online or offline), and each devicesLiveMutableData emission replaces
 * the adapter list and reveals it. A tap on a unit row routes by type: units of TYPE_DC get the
 * full settings menu, and all other units get only info and rename. Most options that write
 * changes first check for internet and show a toast instead when offline, and callbacks that
 * arrive late check isAdded before touching the context.
 */
package com.app.canandi.main.units

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.fragments.BaseFragment
import com.app.canandi.R
import com.app.canandi.activities.ConnectionActivity
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.adapters.UserUnitAdapter
import com.app.canandi.databinding.FragmentUnitBinding
import com.app.canandi.main.MainActivity
import com.app.canandi.main.units.dialog.ChangeLevelValueDialog
import com.app.canandi.main.units.dialog.SetLevelValueDialog
import com.app.canandi.turnOff.TurnOffActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.ChooserDialog
import com.app.canandi.widgets.DeviceRefreshRateDialog
import com.app.canandi.widgets.GsmThresholdDialog
import com.app.canandi.widgets.UnitInfoDialog
import com.app.canandi.widgets.devices.UnitOptionsDialog
import com.app.canandi.widgets.group.CreateGroupDialog
import com.app.canandi.widgets.hunt.TurnOnGpsDialog
import com.app.canandi.widgets.hunt.TwoChoicesDialog
import com.app.canandirepository.Resource
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.UserUnit
import dagger.hilt.android.AndroidEntryPoint

/**
 * Acts as the adapter's row listener and the add-button's SingleClickListener target; viewModels()
 * scopes UnitsViewModel to this fragment, so it survives view recreation but not fragment removal.
 */
@AndroidEntryPoint(BaseFragment::class)
class UnitFragment : Hilt_UnitFragment(R.layout.fragment_unit),
    UserUnitAdapter.OnUnitListener,
    SingleClickListener.OnIntervalClickListener {

    /**
     * Assigned in onViewCreated from the already-inflated view, so it must not be read before
     * then.
     */
    private lateinit var binding: FragmentUnitBinding
    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var unitAdapter: UserUnitAdapter

    internal val viewModel: UnitsViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentUnitBinding.bind(view)
        // The list stays hidden until the first devicesLiveMutableData emission, so an empty
        // placeholder list is never shown.
        binding.rvUnits.visibility = View.GONE

        val list = ArrayList<UserUnit>()
        unitAdapter = UserUnitAdapter(requireActivity(), list, this)

        binding.rvUnits.layoutManager = LinearLayoutManager(context)
        binding.rvUnits.adapter = unitAdapter

        binding.btnAddNewDevice.setOnClickListener(SingleClickListener(this))
        // Every emission hides the progress bar shown in onResume and swaps the whole adapter
        // list, so partial updates must arrive as a full list.
        viewModel.devicesLiveMutableData.observe(viewLifecycleOwner) { list ->
            hideProgressBar()
            unitAdapter.updateList(list)
            binding.rvUnits.visibility = View.VISIBLE
        }

        // The emitted value is ignored; any refresh-rate change just asks the view model to push
        // rate and level again.
        viewModel.refreshRateLiveMutableData.observe(viewLifecycleOwner) {
            viewModel.updateUnitRateAndLevel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the online path shows the progress bar, which the list observer later hides; the
        // offline path never shows one.
        if (isInternetAvailable()) {
            viewModel.getHunterUnits()
            showProgressBarWithoutBackground()
        } else {
            viewModel.getHunterUnitsOffline()
        }
    }


    private fun showCollarDialog(position: Int, canandiUnit: CanandiUnit) {
        val list = arrayListOf(
            getString(R.string.info),
            getString(R.string.update_name),
            getString(R.string.change_refresh_rate),
            getString(R.string.change_audibility_level),
        )
        // A hardware version that verzija cannot turn into a number becomes 0.0, and
        // hasElectricityLevel then decides from that value.
        val hv = CanandiUnit.verzija(canandiUnit.hardwareVersion) ?: 0.0
        if (CanandiUnit.hasElectricityLevel(hv)) {
            list.add(getString(R.string.change_electricity_level))
        }
        // The GSM wake threshold is offered only for LoRa/GSM hybrid units.
        if (canandiUnit.isLoraGsmHybrid) {
            list.add(getString(R.string.change_gsm_threshold))
        }
        // Units with GSM point periods get separate slow and fast options.
        if (canandiUnit.supportsGsmPointPeriods()) {
            list.add(getString(R.string.change_gsm_point_period))
            list.add(getString(R.string.change_gsm_point_period_fast))
        }
        // The options are added in a fixed order, and the extra entries depend on the unit, so a
        // plain dog unit gets four options and a hybrid unit with point periods gets up to eight.
        UnitOptionsDialog(list, true, requireContext(), R.style.MyDialogTheme,
            object : UnitOptionsDialog.OnDogUnitOptionListener {
                override fun onInfoClicked() {
                    showInfoDialog(canandiUnit)
                }

                override fun onChangeNameClicked() {
                    if (isInternetAvailable()) {
                        updateUnitName(position, canandiUnit)
                    } else {
                        showToast(getString(R.string.check_internet_message))
                    }
                }

                override fun onRefreshRateClicked() {
                    showRefreshRateDialog(canandiUnit)
                }

                override fun onOnAudibilityLevelClicked() {
                    if (isInternetAvailable()) {
                        showAudibilityLevelDialog(canandiUnit)
                    } else {
                        showToast(getString(R.string.check_internet_message))
                    }
                }

                override fun onOnElectricityLevelClicked() {
                    if (isInternetAvailable()) {
                        showElectricityLevelDialog(canandiUnit)
                    } else {
                        showToast(getString(R.string.check_internet_message))
                    }
                }

                override fun onTurnOffClicked() {
                    showConfirmTurnOffUnit(canandiUnit)
                }

                override fun onGsmThresholdClicked() {
                    // A non-positive stored value falls back to the default
                    // derived from the refresh rate (10 s when the rate is unset).
                    val serverValue = viewModel.getGsmThreshold(canandiUnit.id)
                    // Example: with no stored value (0) and rate 0, the dialog starts at
                    // defaultGsmThresholdS(10); with rate 30, at defaultGsmThresholdS(30).
                    val initial = if (serverValue > 0) serverValue
                    else CanandiUnit.defaultGsmThresholdS(
                        if (canandiUnit.rate > 0) canandiUnit.rate else 10
                    )
                    GsmThresholdDialog(
                        selected = initial,
                        context = requireContext(),
                        themeResId = R.style.MyDialogTheme,
                        onSelected = { seconds ->
                            viewModel.setGsmThreshold(canandiUnit.id, seconds)
                        },
                    ).show()
                }

                override fun onGsmPointPeriodClicked(fast: Boolean) {
                    if (!isInternetAvailable()) {
                        showToast(getString(R.string.check_internet_message))
                        return
                    }
                    showGsmPointPeriodDialog(canandiUnit, fast)
                }
            }
        ).show()
    }

    /**
     * Fetches the unit's current state by code, then opens the picker for either the slow or the
     * fast period and sends the choice.
     */
    private fun showGsmPointPeriodDialog(canandiUnit: CanandiUnit, fast: Boolean) {
        viewModel.gsm32State(canandiUnit.code) { state ->
            if (!isAdded) return@gsm32State

            // When no state comes back, the picker starts at 120 s for the slow period or 20 s for
            // the fast one.
            val initial = if (state == null) {
                if (fast) 20 else 120
            } else if (fast) {
                state.gsmPointPeriodFast
            } else {
                state.gsmPointPeriod
            }

            // The option list is chosen by the fast flag, so the two pickers offer different sets
            // of seconds.
            GsmThresholdDialog(
                selected = initial,
                context = requireContext(),
                themeResId = R.style.MyDialogTheme,
                title = getString(if (fast) R.string.gsm_point_period_fast_title else R.string.gsm_point_period_title),
                options = if (fast) CanandiUnit.GSM_POINT_PERIODS_FAST else CanandiUnit.GSM_POINT_PERIODS,
            ) { seconds ->
                viewModel.setGsm32Periods(
                    unitId = canandiUnit.id,
                    pointPeriod = if (fast) null else seconds,
                    pointPeriodFast = if (fast) seconds else null,
                ) { result ->
                    if (!isAdded) return@setGsm32Periods
                    val message = when (result) {
                        is Resource.Success -> {
                            // The success toast shows both periods from the returned config, not
                            // just the one that was edited; with no data the message is empty and
                            // no toast appears.
                            val cfg = result.data
                            if (cfg != null) {
                                getString(
                                    R.string.dog_settings_gsm_points_sent,
                                    canandiUnit.dogName,
                                    cfg.gsmPointPeriod,
                                    cfg.gsmPointPeriodFast,
                                )
                            } else {
                                ""
                            }
                        }
                        is Resource.Error -> if (result.code == 503) {
                            result.message ?: ""
                        } else {
                            getString(R.string.dog_settings_failed, result.message ?: "")
                        }
                        else -> getString(R.string.check_internet_message)
                    }
                    // An empty message from any branch means no toast.
                    if (message.isNotEmpty()) showToast(message)
                }
            }.show()
        }
    }

    /**
     * Asks for confirmation before any turn-off; only the second choice acts.
     */
    private fun showConfirmTurnOffUnit(canandiUnit: CanandiUnit) {
        TwoChoicesDialog(requireContext(), TwoChoicesDialog.TYPE_TURN_OFF, R.style.MyDialogTheme,
            object : TwoChoicesDialog.OnOpenToolsDialogListener {
                override fun onChoiceOneClicked(type: Int) {}
                override fun onChoiceTwoClicked(type: Int) {
                    // GSM-only units are turned off remotely; the others go
                    // through the BLE turn-off flow.
                    if (canandiUnit.isGsmOnly) {
                        if (!isInternetAvailable()) {
                            showToast(getString(R.string.check_internet_message))
                            return
                        }
                        // The callback picks the toast text from the success flag alone.
                        viewModel.turnOffGsmOnly(canandiUnit.id) { success ->
                            showToast(
                                getString(
                                    if (success) R.string.gsm_v4_turn_off_sent
                                    else R.string.gsm_command_failed
                                )
                            )
                        }
                        // Returns so GSM-only units never reach the GPS check or the BLE flow
                        // below.
                        return
                    }
                    // The host must be MainActivity, or this cast throws ClassCastException.
                    if ((activity as MainActivity).isGPSEnabled()) {
                        (activity as MainActivity).turnOnBle()
                        // Demo accounts only see the success toast; no turn-off screen is opened
                        // and no event is logged.
                        if (PreferenceUtils.isDemoAccess(requireContext())) {
                            showToast(getString(R.string.turned_off_collar))
                        } else {
                            logEvent(
                                "turn_off_collar_event",
                                "turn_off_collar",
                                "turn_off_collar_triggered"
                            )
                            // The unit goes to TurnOffActivity as whatever printObject returns.
                            TurnOffActivity.newInit(requireActivity(), printObject(canandiUnit))
                        }
                    } else {
                        // Confirming the GPS dialog turns on BLE and GPS but does not restart the
                        // turn-off; the user must choose it again.
                        showGpsDialog()
                    }
                }

                override fun onCancelDialog() {}
            }).show()
    }

    /**
     * Units that are not TYPE_DC only get info and rename.
     */
    private fun showHunterUnitDialog(position: Int, canandiUnit: CanandiUnit) {
        val list = arrayListOf(
            getString(R.string.info),
            getString(R.string.update_name),
        )
        UnitOptionsDialog(
            list,
            false,
            requireContext(),
            R.style.MyDialogTheme,
            object : UnitOptionsDialog.OnHunterUnitOptionListener {
                override fun onInfoClicked() {
                    showInfoDialog(canandiUnit)
                }

                override fun onChangeNameClicked() {
                    if (isInternetAvailable()) {
                        updateUnitName(position, canandiUnit)
                    } else {
                        showToast(getString(R.string.check_internet_message))
                    }
                }
            }).show()
    }

    /**
     * Both buttons open ConnectionActivity with the same flags and startScreen; only the unit type
     * differs.
     */
    private fun showChooser() {
        ChooserDialog(requireActivity(), R.style.MyDialogTheme,
            object : ChooserDialog.OnChooserListener {
                override fun onFirstButtonClicked() {
                    val hunterType = CanandiUnit.TYPE_HU
                    ConnectionActivity.newInstance(
                        requireActivity(),
                        hunterType,
                        showDialog = false,
                        isFirstTime = false,
                        startScreen = 23
                    )
                }

                override fun onSecondButtonClicked() {
                    val collarType = CanandiUnit.TYPE_DC
                    ConnectionActivity.newInstance(
                        requireActivity(),
                        collarType,
                        showDialog = false,
                        isFirstTime = false,
                        startScreen = 23
                    )
                }
            }).show()
    }

    /**
     * Also reachable from outside this class, since it is internal; it needs a MainActivity host
     * for the casts.
     */
    internal fun showGpsDialog() {
        TurnOnGpsDialog(requireActivity(), R.style.MyDialogTheme,
            object : TurnOnGpsDialog.OnTurnOnGpsDialogListener {
                override fun onConfirmClicked() {
                    (activity as MainActivity).turnOnBle()
                    (activity as MainActivity).turnOnGps()
                }

            }).show()
    }

    private fun showInfoDialog(canandiUnit: CanandiUnit) {
        UnitInfoDialog(canandiUnit, requireActivity(), R.style.MyDialogTheme).show()
    }

    private fun showAudibilityLevelDialog(canandiUnit: CanandiUnit) {
        val dialogTitle = requireContext().getString(R.string.audibility_level_dialog_title)
        // The same 3 is passed to the dialog and to updateUnitLevel, so changing one without the
        // other would mismatch the dialog and the update.
        ChangeLevelValueDialog(
            dialogTitle,
            3,
            canandiUnit,
            requireActivity(),
            R.style.MyDialogTheme,
            object : ChangeLevelValueDialog.OnLevelChangedListener {
                override fun onLevelChanged(level: Int) {
                    viewModel.updateUnitLevel(
                        canandiUnit,
                        3,
                        level
                    )
                }

            }).show()
    }


    private fun showElectricityLevelDialog(canandiUnit: CanandiUnit) {
        SetLevelValueDialog(canandiUnit, requireActivity(), R.style.MyDialogTheme,
            object : SetLevelValueDialog.OnLevelChangedListener {
                override fun onLevelChanged(level: Int) {
                    // Sends the picked value with 4, the same call the audibility dialog uses with
                    // 3.
                    viewModel.updateUnitLevel(
                        canandiUnit,
                        4,
                        level
                    )
                }

            }).show()
    }

    private fun showRefreshRateDialog(canandiUnit: CanandiUnit) {
        DeviceRefreshRateDialog(canandiUnit, requireActivity(), R.style.MyDialogTheme,
            object : DeviceRefreshRateDialog.OnRefreshRateListener {
                override fun onRateChanged(value: Int) {
                    // The local unit is changed before the update is sent, so a later GSM
                    // threshold default in this session is based on the new rate.
                    canandiUnit.rate = value
                    viewModel.onUpdateUnitRate(canandiUnit, value)
                    // Hybrid units also get the GSM wake threshold that
                    // matches the new refresh rate.
                    if (canandiUnit.isLoraGsmHybrid) {
                        // Example: picking rate 60 on a hybrid unit sets the threshold to
                        // defaultGsmThresholdS(60) and reports both numbers in the toast.
                        val seconds = CanandiUnit.defaultGsmThresholdS(value)
                        viewModel.setGsmThreshold(canandiUnit.id, seconds)
                        showToast(getString(R.string.gsm_threshold_auto_set, seconds, value))
                    }
                }

            }).show()
    }

    /**
     * Internet is checked again on submit because the connection may drop while the dialog is
     * open.
     */
    private fun updateUnitName(position: Int, unit: CanandiUnit) {
        CreateGroupDialog(false, requireActivity(), R.style.MyDialogTheme,
            object : CreateGroupDialog.OnCreateGroupDialogListener {
                override fun onCreateClicked(name: String) {
                    if (isInternetAvailable()) {
                        // TYPE_HU units go to updateHunterUnit and every other type to
                        // updateDogUnit; the adapter position is passed through unchanged.
                        if (unit.type == CanandiUnit.TYPE_HU) {
                            viewModel.updateHunterUnit(position, unit.id, name)
                        } else {
                            viewModel.updateDogUnit(position, unit.id, name)
                        }
                    } else {
                        showToast(getString(R.string.check_internet_message))
                    }
                }

            }).show()
    }

    override fun onUnitClick(position: Int, canandiUnit: CanandiUnit) {
        if (canandiUnit.type == CanandiUnit.TYPE_DC) {
            showCollarDialog(position, canandiUnit)
        } else {
            showHunterUnitDialog(position, canandiUnit)
        }
    }

    /**
     * Opens the same per-type option dialog as a plain row tap.
     */
    override fun onDeleteItemClick(position: Int, canandiUnit: CanandiUnit) {
        if (canandiUnit.type == CanandiUnit.TYPE_DC) {
            showCollarDialog(position, canandiUnit)
        } else {
            showHunterUnitDialog(position, canandiUnit)
        }
    }


    /**
     * A null view throws here; only the add button is handled, and other view ids are ignored.
     */
    override fun performClick(v: View?) {
        if (v!!.id == R.id.btnAddNewDevice) {
            if (isInternetAvailable()) {
                showChooser()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.check_internet_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Has no effect; adding a unit goes only through btnAddNewDevice.
     */
    override fun onAddItemClick() {}


    companion object {
        @JvmStatic
        fun newInstance() =
            UnitFragment().apply {
                // Gives the fragment an empty arguments Bundle, so arguments is never null here.
                arguments = Bundle()
            }
    }
}
