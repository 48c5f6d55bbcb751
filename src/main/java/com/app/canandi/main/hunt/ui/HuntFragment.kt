/*
 * Shows the currently selected hunt group and its units, lets the user switch groups, assign dogs
 * or colours to units, and start a hunt. The fragment observes HuntViewModel LiveData (group,
 * units, groupChoice, errorMessage, previewProgress, huntDataValues) and turns each emission into
 * view changes. A Start click checks, in order, GPS, fine location permission and (when the view
 * model needs it) Bluetooth permission and state; only then does it call viewModel.startHunt().
 * When huntDataValues arrives, control passes through proveriBateriju, then samsungPaLov, then
 * kreniULov, which opens the hunt activity. gpsEnabled and bleEnabled are updated by onResume, the
 * Bluetooth state receiver and the location provider callback, and they decide both the Start
 * label and what a click does.
 */
package com.app.canandi.main.hunt.ui

import android.Manifest.permission
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bluetooth.isBluetoothPermissionGranted
import com.app.canandi.R
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.adapters.group.GroupAdapter
import com.app.canandi.fragments.BaseFragment
import com.app.canandi.databinding.FragmentHuntBinding
import com.app.canandi.hunt.data.startHuntActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.receivers.LocationProviderChangedReceiver
import com.app.canandi.widgets.ChooseDogDialog
import com.app.canandi.widgets.PaletteDialog
import com.app.common.models.dog.ColorPalette
import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntGroup
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * Besides being the screen, the fragment is the listener for unit list rows (HuntItemAdapter) and
 * for location provider changes.
 */
@AndroidEntryPoint(BaseFragment::class)
class HuntFragment : Hilt_HuntFragment(R.layout.fragment_hunt), HuntItemAdapter.OnListItemListener, LocationProviderChangedReceiver.OnLocationProviderChangeListener {

    /**
     * Scoped to this fragment, so group, units and the chooser state live as long as the fragment,
     * not just its view.
     */
    private val viewModel by viewModels<HuntViewModel>()
    /**
     * Non-null only between onViewCreated and onDestroyView, which is why every access uses a safe
     * call or an early return.
     */
    private var binding: FragmentHuntBinding? = null

    /**
     * Created by initSelectedDevices with group id -1; updateGroupView replaces that id once a
     * group is observed.
     */
    var unitAdapter: HuntItemAdapter? = null

    /**
     * Set from the activity in onResume and from onProviderChanged; the Start click and the button
     * label both read it.
     */
    private var gpsEnabled: Boolean = false
    /**
     * Set from the activity in onResume and from Bluetooth STATE_ON/STATE_OFF broadcasts;
     * intermediate states leave it unchanged.
     */
    private var bleEnabled: Boolean = false

    private var mReceiver: BroadcastReceiver? = null
    private var providerReceiver: LocationProviderChangedReceiver? = null
    private lateinit var bleIntentFilter: IntentFilter

    /**
     * Holds the hunter unit data and hunt settings strings while the system battery screen is
     * open, so the result callback can resume the start chain; null when no request is pending.
     */
    private var lovCeka: Pair<String, String>? = null

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is started. The result code is ignored, so the chain continues whether
     * or not the user granted the exemption.
     */
    private val zahtevBaterije = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Resumes with the saved pair and then clears it, so a later unrelated result cannot start
        // a hunt a second time.
        lovCeka?.let { (hunterUnitData, huntSettingsData) -> samsungPaLov(hunterUnitData, huntSettingsData) }
        lovCeka = null
    }

    /**
     * First step after the view model emits hunt data. If the app is already exempt from battery
     * optimization it goes straight to the Samsung step. Otherwise it shows a non-cancellable
     * dialog: "allow" saves the pair and opens the system request, while "later" calls kreniULov
     * directly and skips the Samsung notice.
     */
    private fun proveriBateriju(hunterUnitData: String, huntSettingsData: String) {
        val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (pm.isIgnoringBatteryOptimizations(requireContext().packageName)) {
            samsungPaLov(hunterUnitData, huntSettingsData)
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.battery_title)
            .setMessage(R.string.battery_message)
            .setCancelable(false)
            .setPositiveButton(R.string.battery_allow) { _, _ ->
                lovCeka = hunterUnitData to huntSettingsData
                // launch can throw, for example when no activity handles the intent; the catch
                // drops the pending pair and continues as if the request had finished.
                try {
                    zahtevBaterije.launch(
                        Intent(
                            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                            Uri.parse("package:${requireContext().packageName}")
                        )
                    )
                } catch (e: Exception) {
                    Log.e(HUNT_TAG, "baterija: ${e.localizedMessage}")
                    lovCeka = null
                    samsungPaLov(hunterUnitData, huntSettingsData)
                }
            }
            .setNegativeButton(R.string.battery_later) { _, _ ->
                kreniULov(hunterUnitData, huntSettingsData)
            }
            .show()
    }

    // Samsung: jednokratno uputstvo pre polaska u lov
    private fun samsungPaLov(hunterUnitData: String, huntSettingsData: String) {
        // The flag lives in a private preferences file and defaults to false, so the notice
        // appears until it is acknowledged.
        val prefs = requireContext().getSharedPreferences("canandi_baterija", Context.MODE_PRIVATE)
        val vecVideli = prefs.getBoolean("samsung_uputstvo", false)
        // Non-Samsung devices, and Samsung devices that already acknowledged the notice, go
        // straight to the hunt. The flag is written only from the OK button, and the dialog cannot
        // be cancelled, so acknowledging is the only way forward.
        if (!Build.MANUFACTURER.equals("samsung", ignoreCase = true) || vecVideli) {
            kreniULov(hunterUnitData, huntSettingsData)
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.battery_title)
            .setMessage(R.string.battery_samsung)
            .setCancelable(false)
            .setPositiveButton(R.string.battery_samsung_ok) { _, _ ->
                prefs.edit().putBoolean("samsung_uputstvo", true).apply()
                kreniULov(hunterUnitData, huntSettingsData)
            }
            .show()
    }

    /**
     * Last step of the start chain; passes both strings unchanged to startHuntActivity along with
     * a constant true.
     */
    private fun kreniULov(hunterUnitData: String, huntSettingsData: String) {
        startHuntActivity(requireActivity(),
            hunterUnitData,
            huntSettingsData,
            true
        )
    }

    /**
     * The binding is set first because initSelectedDevices attaches the adapter through it.
     * Receivers are registered here and unregistered in onDestroyView, so each view lifecycle
     * registers them once.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentHuntBinding.bind(view)
        initReceiver()
        initSelectedDevices()
        viewModel.group.observe(viewLifecycleOwner) {
            try {
                Log.d(HUNT_TAG, "group: ${printObject(it)}")
                hideProgressBar()
                updateGroupView(it)
            } catch (e: Exception) {
                Log.e(HUNT_TAG, "group: ${e.localizedMessage}")
            }
        }
        viewModel.previewProgress.observe(viewLifecycleOwner) {
            if (it) showProgressBarWithoutBackground() else hideProgressBar()
        }
        // Outside the resumed state the label is not refreshed here, because onResume refreshes it
        // anyway.
        viewModel.units.observe(viewLifecycleOwner) { units ->
            unitAdapter?.updateList(units)
            if (isResumed) {
                osveziDugmeZaLov()
            }
        }
        viewModel.groupChoice.observe(viewLifecycleOwner) {
            showGroupChoice(it)
        }
        // A non-null groupChoice means the chooser is open, so the same button both opens and
        // cancels it.
        binding?.btnChangeGroup?.setOnClickListener {
            if (viewModel.groupChoice.value != null) {
                viewModel.hideGroupChoice()
            } else {
                viewModel.showGroupChoice()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            try {
                showToast(it)
                hideProgressBar()
            } catch (e: Exception) {
                Log.e(HUNT_TAG, "errorMessage: ${e.localizedMessage}")
            }
        }
        // Index 0 is the hunter unit data and index 1 the hunt settings. Start is disabled so a
        // second click cannot begin another chain; onResume enables it again after the hunt
        // activity returns.
        viewModel.huntDataValues.observe(viewLifecycleOwner) { pair ->
            val hunterUnitData = pair[0]
            val huntSettingsData = pair[1]
            binding?.btnStart?.isEnabled = false
            proveriBateriju(hunterUnitData, huntSettingsData)
        }
        // Online, the group is loaded by id; offline, a locally stored group is used.
        if (isInternetAvailable()) {
            viewModel.getGroupById()
        } else {
            viewModel.getOfflineGroup()
        }
        // Each failed check sends the user to fix that one thing and does not start anything; the
        // user must click again. Example: GPS on, permission granted, Bluetooth needed and
        // permitted but off, so turnOnBle runs. If location permission is missing, the click does
        // nothing.
        binding?.btnStart?.setOnClickListener(SingleClickListener(object : SingleClickListener.OnIntervalClickListener {
            override fun performClick(v: View?) {
                if (gpsEnabled) {
                    if (isLocationPermissionsGranted()) {
                        if (viewModel.trebaBluetoothZaLov()) {
                            if (!isBluetoothPermissionGranted(requireActivity())) {
                                (requireActivity() as MainActivity).requestMultiplePermissions.launch(
                                    arrayOf(
                                        permission.BLUETOOTH_CONNECT
                                    )
                                )
                            } else {
                                if (!bleEnabled) {
                                    (activity as MainActivity).turnOnBle()
                                } else {
                                    (activity as MainActivity).stopDownloading()
                                    viewModel.startHunt()
                                }
                            }
                        } else {
                            (activity as MainActivity).stopDownloading()
                            viewModel.startHunt()
                        }
                    }
                } else {
                    (activity as MainActivity).turnOnGps()
                }
            }
        }))
    }

    /**
     * Label priority is GPS first, then Bluetooth (only when the view model needs it), then start.
     * For example, GPS on with Bluetooth off and needed gives turn_on_ble. The isAdded guard
     * covers broadcasts that arrive while the fragment is detached.
     */
    private fun osveziDugmeZaLov() {
        if (!isAdded) {
            return
        }
        binding?.btnStart?.text =
            requireActivity().getString(
                if (!gpsEnabled) {
                    R.string.turn_on_gps
                } else {
                    if (!bleEnabled && viewModel.trebaBluetoothZaLov()) {
                        R.string.turn_on_ble
                    } else {
                        R.string.check_start_hunt
                    }
                }
            )
    }

    /**
     * Both flags are read from the activity on every resume, because the user may have changed GPS
     * or Bluetooth in the settings screens the fragment opened.
     */
    override fun onResume() {
        super.onResume()
        gpsEnabled = (activity as MainActivity).isGPSEnabled() == true
        bleEnabled = (activity as MainActivity).isBleEnabled() == true
        osveziDugmeZaLov()
        // ponovo omoguci dugme za start
        val b = binding
        if (b != null && !b.btnStart.isEnabled) {
            b.btnStart.isEnabled = true
        }
    }

    /**
     * Bluetooth state changes update bleEnabled and the label while the view exists; location
     * provider changes are routed to onProviderChanged.
     */
    private fun initReceiver() {
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                    // The default of -1 matches no case, so a broadcast without a state extra is
                    // ignored.
                    when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                        BluetoothAdapter.STATE_OFF -> {
                            Log.d(TAG, "onReceive: state off")
                            bleEnabled = false
                            osveziDugmeZaLov()
                        }

                        BluetoothAdapter.STATE_ON -> {
                            Log.d(TAG, "onReceive: state on")
                            bleEnabled = true
                            osveziDugmeZaLov()
                        }
                    }
                }
            }
        }
        bleIntentFilter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        // The receiver is registered on the activity, so it must be unregistered from the same
        // activity. onDestroyView does this.
        requireActivity().registerReceiver(mReceiver, bleIntentFilter)
        providerReceiver = LocationProviderChangedReceiver(requireActivity(), this).also { it.register() }
    }

    /**
     * With no group and no open chooser, it opens the chooser; otherwise it re-applies whatever
     * chooser state the view model already holds.
     */
    private fun updateGroupView(group: HuntGroup?) {
        Log.d(HUNT_TAG, "updateGroupView: ${Gson().toJson(group)}")
        group?.let { outer ->
            unitAdapter?.updateGroupId(outer.id)
        }
        binding?.tvMessage?.visibility = View.GONE
        if (group == null && viewModel.groupChoice.value == null) viewModel.showGroupChoice() else showGroupChoice(viewModel.groupChoice.value)
    }

    /**
     * Null shows the selected group's units and the Start button; a list shows the chooser
     * instead. Change group is visible only when a group exists, so the user cannot cancel the
     * chooser with nothing selected. The layout manager is set once, but a new adapter is built
     * for each list.
     */
    private fun showGroupChoice(groups: ArrayList<HuntGroup>?) {
        val b = binding ?: return
        val choosing = groups != null
        b.rvHuntGroups.isVisible = choosing
        b.rvSelectedGroupUnits.isVisible = !choosing
        b.btnStart.isVisible = !choosing
        b.tvHuntTitle.text = getString(if (choosing) R.string.hunt_choose_group_title else R.string.selected_group)
        b.btnChangeGroup.isVisible = viewModel.group.value != null
        b.btnChangeGroup.text = getString(if (choosing) R.string.cancel else R.string.hunt_change_group)
        groups?.let {
            if (b.rvHuntGroups.layoutManager == null) {
                b.rvHuntGroups.layoutManager = LinearLayoutManager(requireActivity())
            }
            b.rvHuntGroups.adapter = GroupAdapter(
                viewModel.currentUserId(),
                it,
                object : GroupAdapter.OnGroupItemListener {
                    override fun onItemClicked(huntGroup: HuntGroup) {
                        viewModel.chooseGroup(huntGroup)
                    }
                })
        }
    }

    /**
     * -1 stands for "no group" until updateGroupView supplies the real id.
     */
    private fun initSelectedDevices() {
        unitAdapter = HuntItemAdapter(-1, arrayListOf(), this)
        val llm = LinearLayoutManager(requireActivity())
        binding?.rvSelectedGroupUnits?.apply {
            layoutManager = llm
            adapter = unitAdapter
        }
    }

    override fun onGroupItemClicked(group: HuntGroup) {
        (activity as MainActivity).startGroupActivityForResult(group, true)
    }

    private fun isLocationPermissionsGranted(): Boolean {
        return isPermissionGranted(permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Connectivity is checked when the dog is picked, not when the dialog opens.
     */
    override fun onItemClicked(canandiUnit: CanandiUnit) {
        val listener = object : ChooseDogDialog.OnDogItemListener {
            override fun onDogClicked(dog: Dog) {
                val isOnline = isInternetAvailable()
                viewModel.addAndReplace(canandiUnit, dog, isOnline)
            }
        }
        val chooseDogDialog = ChooseDogDialog(requireActivity(), R.style.MyDialogTheme, listener)
        chooseDogDialog.show()
    }

    /**
     * Online, the view model removes the dog through the server and a progress indicator is shown
     * until the view model reports back. Offline, the dog is removed locally from viewModel.items
     * and the edit state is saved as true.
     */
    override fun onRemoveClicked(canandiUnit: CanandiUnit) {
        val isOnline = isInternetAvailable()
        if (isOnline) {
            viewModel.unitId.value = canandiUnit.id
            viewModel.unsetDogToUnit()
            showProgressBarWithoutBackground()
        } else {
            viewModel.unitDogManager.removeDogFromUnit(canandiUnit.id, viewModel.items)
            viewModel.saveUnitEditState(true)
        }
    }

    /**
     * The chosen palette id and its position are passed to the view model for this unit.
     */
    override fun onMemberDogUnitClicked(canandiUnit: CanandiUnit) {
        val listener = object : PaletteDialog.OnPaletteDialogListener {
            override fun onColorChanged(colorPalette: ColorPalette, position: Int) {
                viewModel.updateGroupDogColor(canandiUnit, colorPalette.id, position)
            }
        }
        val paletteDialog = PaletteDialog(
            viewModel.colors,
            requireActivity(),
            R.style.MyDialogTheme,
            listener
        )
        paletteDialog.show()
    }

    /**
     * Required by the listener interface; this screen takes no action.
     */
    override fun onDogColorChanged(dog: Dog, colorId: Int) {
    }

    /**
     * The unregistering mirrors initReceiver, so the next onViewCreated can register again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        requireActivity().unregisterReceiver(mReceiver)
        providerReceiver?.unregister()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Applies the same label priority as osveziDugmeZaLov, but uses the new provider state
     * directly; the binding check skips the update when the view is gone.
     */
    override fun onProviderChanged(isActive: Boolean) {
        gpsEnabled = isActive
        binding?.let {
            when (isActive) {
                true -> {
                    if (bleEnabled || !viewModel.trebaBluetoothZaLov()) {
                        it.btnStart.text = requireActivity().getString(R.string.check_start_hunt)
                    } else {
                        it.btnStart.text = requireActivity().getString(R.string.turn_on_ble)
                    }
                }

                false -> {
                    it.btnStart.text = requireActivity().getString(R.string.turn_on_gps)
                }
            }
        }
    }

    /**
     * Log tag used for this screen's group, error and battery messages.
     */
    val HUNT_TAG = "Hunt12354"
}
