/*
 * Shows one hunt group and lets the signed-in user join or leave it, select it for a hunt, manage
 * members and admins, and attach or detach their own units. On each resume it first draws a copy
 * of the group cached in PreferenceUtils. When online it then fetches the group with getGroup;
 * onGroupByIdCallbackSuccess works out whether the group is selected, saves it back to preferences
 * and rebuilds both lists through setupGroup. Server actions report to the listener overrides on
 * this instance; several finish the screen, and unit additions fetch the group again. While
 * offline, unit-to-group assignments are kept in an UpdatedGroup in preferences, and
 * previewSavedGroup lays them over the cached group.
 */
package com.app.canandi.group

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bluetooth.isBluetoothPermissionGranted
import com.app.canandi.activities.BaseActivity
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.activities.FindHunterActivity
import com.app.canandi.activities.SelectUnitActivity
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.adapters.group.GroupHunterAdapter
import com.app.canandi.adapters.group.UnitAdapter
import com.app.canandi.api.Api
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.addAdmin
import com.app.canandi.api.extensions.addHunter
import com.app.canandi.api.extensions.addUnit
import com.app.canandi.api.extensions.declineGroupMembership
import com.app.canandi.api.extensions.deleteGroup
import com.app.canandi.api.extensions.getGroup
import com.app.canandi.api.extensions.removeAdmin
import com.app.canandi.api.extensions.removeHunter
import com.app.canandi.api.extensions.removeUnitsFromGroup
import com.app.canandi.api.extensions.requestGroupMembership
import com.app.canandi.api.extensions.selectGroup
import com.app.canandi.api.interfaces.OnGroupByIdCallbackListener
import com.app.canandi.api.interfaces.OnRemoveUnitsFromGroupCallbackListener
import com.app.canandi.api.interfaces.OnResponseCallbackListener
import com.app.canandi.api.interfaces.OnSelectedGroupByIdCallbackListener
import com.app.canandi.api.interfaces.OnUnitCallbackListener
import com.app.canandi.databinding.ActivityGroupBinding
import com.app.canandi.main.data.PREFIX_DU
import com.app.canandi.main.data.PREFIX_HU
import com.app.canandi.models.group.RemoveUnitFromGroupRequest
import com.app.canandi.models.group.UpdatedGroup
import com.app.canandi.programming.ProgrammingCollarActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.group.DeleteGroupDialog
import com.app.canandi.widgets.group.GroupAddHunterDialog
import com.app.canandi.widgets.group.GroupHunterDialog
import com.app.canandi.widgets.hunt.TurnOnGpsDialog
import com.app.common.models.group.HuntGroup
import com.app.common.models.group.HunterGroupItem
import com.app.common.models.hunter.Hunter
import com.app.common.models.units.CanandiUnit
import com.app.common.models.units.canSelectGroupForHunt
import com.app.common.models.units.smeKaoPosmatrac
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity is its own listener for the admin manager, both adapters, the single-click wrapper
 * and every api request, so each result arrives in one of the overrides below. Fields such as
 * mGroup, currentHunter, canandiUnits and isSelected are shared between these callbacks and the
 * view setup methods.
 */
@AndroidEntryPoint(BaseActivity::class)
class GroupActivity : Hilt_GroupActivity(), AdminManager.OnAdminManagerListener, OnGroupByIdCallbackListener,
    GroupHunterAdapter.OnHunterListListener, UnitAdapter.OnUnitListener, SingleClickListener.OnIntervalClickListener,
    OnResponseCallbackListener, OnSelectedGroupByIdCallbackListener, OnUnitCallbackListener,
    OnRemoveUnitsFromGroupCallbackListener {

    companion object {

        /**
         * Starts the screen through the caller's launcher, so the caller sees the RESULT_OK set
         * when a group gets selected. The extra keys must match the ones onCreate reads; onCreate
         * uses !! on the "name" and "type" extras.
         */
        fun newInit(
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            id: Int,
            name: String,
            type: String,
            combinedAddress: Int,
            isSelected: Boolean
        ) {
            val intent = Intent(activity, GroupActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("id", id)
            intent.putExtra("combinedAddress", combinedAddress)
            intent.putExtra("type", type)
            intent.putExtra("isSelected", isSelected)
            resultLauncher.launch(intent)
        }
    }


    /**
     * The view model is used here only to reload the group's POIs when needPoiUpdate fires.
     */
    private val viewModel: GroupViewModel by viewModels()

    private lateinit var binding: ActivityGroupBinding

    /**
     * Both are set in onCreate before any request is made; api stays nullable, so every call site
     * uses api?.
     */
    var token: String? = null
    var api: Api? = null

    /**
     * groupType is compared with this value to decide whether the hunter list and the leave and
     * delete menu items are shown.
     */
    private val TYPE_PRIVATE = "private"
    private val MODE_DEVICE = 0
    private val MODE_GROUP = 1

    /**
     * Written by the two tab methods to record which tab is showing.
     */
    private var viewMode: Int = MODE_DEVICE

    private var groupName: String = ""
    /**
     * -1 means the intent carried no id; every request path checks for it and skips the call.
     */
    var groupId: Int = -1

    private var groupType: String = ""
    /**
     * Read once when the activity is constructed. The membership and leave paths skip their
     * requests when it is -1.
     */
    private val currentHunterId: Int = ApplicationComponent.currentUserId
    /**
     * The same list object is held by unitAdapter. setUnitData clears and refills it in place
     * rather than replacing it.
     */
    private val canandiUnits = java.util.ArrayList<CanandiUnit>()
    /**
     * The same list object is held by hunterAdapter and rebuilt in place by initGroupItemList.
     */
    private var groupItems = java.util.ArrayList<HunterGroupItem>()

    /**
     * Built at field initialization from the two lists above; onCreate attaches them to their
     * RecyclerViews.
     */
    private val unitAdapter = UnitAdapter(this, canandiUnits, this)
    private val hunterAdapter = GroupHunterAdapter(groupItems, this)

    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread and can touch views
     * and the progress bar.
     */
    private val updateHandler: Handler = Handler(Looper.getMainLooper())
    private var updateRunnable: Runnable? = null

    /**
     * The last group known to the screen, from the preference cache or the server. Several paths
     * dereference it with !!, so they assume a group has already loaded.
     */
    private var mGroup: HuntGroup? = null
    /**
     * Whether this group is the hunter's selected group. It starts from the intent extra and is
     * then overwritten by the server response or by a successful programming result.
     */
    private var isSelected = false
    /**
     * Holds the hunter unit's address captured when a dog unit starts programming.
     */
    var hunterAddress: Int? = null
    /**
     * Reports admin status back through onUserUpdate once checkIsCurrentUserAdmin runs in
     * setupGroup.
     */
    private val adminManager: AdminManager = AdminManager(this)


    /**
     * The unit being attached to the group. selectingDogUnit sets it, and selectProgrammedUnit
     * uses it and then clears it.
     */
    private var canandiUnit: CanandiUnit? = null
    /**
     * loraNetwork is the combinedAddress of the unit's stored data. newLoraNetwork is the group's
     * combinedAddress, copied in setupGroup.
     */
    var loraNetwork: Int? = null
    var newLoraNetwork: Int? = null

    /**
     * These stay null until onCreateOptionsMenu runs. Callbacks can arrive before that, so every
     * access goes through ?.
     */
    private var itemLeave: MenuItem? = null
    private var itemPois: MenuItem? = null
    private var itemDelete: MenuItem? = null
    private var itemRefresh: MenuItem? = null
    private var itemOfflineIndicator: MenuItem? = null

    private var currentHunter: Hunter? = null
    private var isPending = false
    /**
     * Unit-to-group assignments made while offline. It is loaded in onCreate, merged by
     * updateGroupUnitList and laid over the cached group in previewSavedGroup.
     */
    private var updatedGroupUnits: UpdatedGroup? = null

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. When programming returns RESULT_OK, the pending unit is added
     * to the group and the group is marked selected.
     */
    private var programmingUnitResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            selectProgrammedUnit()
            isSelected = true
        }
    }

    /**
     * Called on connectivity changes: unitAdapter is told the new state, and the offline indicator
     * and the refresh item swap visibility. Both items are null-safe because the menu may not
     * exist yet.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {
        unitAdapter.updateInternetConnection(isInternetAvailable)
        itemOfflineIndicator?.isVisible = !isInternetAvailable
        itemRefresh?.isVisible = isInternetAvailable
    }


    /**
     * Order matters here. The api must exist before any request is made. The adapters must be
     * attached before onResume fills the lists. initUpdateRunnable must run before any needUpdate
     * signal, because startUpdateHandler dereferences the runnable with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The !! throws if no token is stored, so this screen assumes a signed-in user.
        token = PreferenceUtils.getToken(this)!!
        api = RetrofitClient.provideApiServices(RetrofitClient.get(token!!))


        // The name and type extras are required; a missing one throws here. The id falls back to
        // -1, and isSelected falls back to false.
        groupName = intent.getStringExtra("name")!!
        groupId = intent.getIntExtra("id", -1)
        groupType = intent.getStringExtra("type")!!
        isSelected = intent.getBooleanExtra("isSelected", false)


        // Each button is wrapped in SingleClickListener, which forwards its clicks to
        // performClick.
        binding.btnJoinGroup.setOnClickListener(SingleClickListener(this))
        binding.btnSelectGroup.setOnClickListener(SingleClickListener(this))
        binding.btnMyDevices.setOnClickListener(SingleClickListener(this))
        binding.btnGroup.setOnClickListener(SingleClickListener(this))


        // Loaded once per activity instance. Offline changes made later on this screen update the
        // field directly as well as saving it.
        updatedGroupUnits = PreferenceUtils.getUnitGroupData(this)
        updatedGroupUnits?.let {
            Log.e(TAG, "onCreate: updatedUnits: ${printObject(it)}")
        }
        initToolbar()
        initHunterDevices()
        initHuntersGroup()
        initUpdateRunnable()


    }

    /**
     * The cached group is drawn first, so the screen has content even offline; the fetch then
     * replaces it. Observers are added on every resume and removed in onPause, so at most one set
     * of observers is attached at a time.
     */
    override fun onResume() {
        super.onResume()
        if (groupId != -1) {
            previewSavedGroup()
            if (isInternetAvailable()) {
                groupId.let { api?.getGroup(it, this) }
                showProgressBarWithoutBackground()
            }

        }
        addObservers()

    }

    override fun onPause() {
        super.onPause()
        removeObservers()
    }

    /**
     * Removes any pending delayed refresh, so the runnable does not fetch for a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApplicationComponent.needUpdate.removeObservers(this)
        ApplicationComponent.notificationAction.removeObservers(this)
        cancelUpdateHandler()
    }

    private fun removeObservers() {
        ApplicationComponent.needUpdate.removeObservers(this)
        ApplicationComponent.needPoiUpdate.removeObservers(this)
        ApplicationComponent.notificationAction.removeObservers(this)

    }

    /**
     * Both LiveData flags work as one-shot signals: the observer resets each one to false, so the
     * same true value does not trigger again.
     */
    private fun addObservers() {
        ApplicationComponent.needUpdate.observe(this) {
            Log.d(TAG, "needUpdate: $it")
            // A true value schedules a refetch about 5000 ms later. Because restartUpdateHandler
            // cancels first, three signals within that window lead to one fetch, timed from the
            // last signal.
            if (it) {
                ApplicationComponent.needUpdate.postValue(false)
                restartUpdateHandler()
            }
        }

        ApplicationComponent.needPoiUpdate.observe(this) {
            if (it) {
                viewModel.getGroupPois(groupId)
                ApplicationComponent.needPoiUpdate.postValue(false)
            }
        }
    }


    /**
     * The !! assumes the click wrapper always passes the clicked view. The when branches on that
     * view's id.
     */
    override fun performClick(v: View?) {
        when (v!!.id) {
            // The devices tab is only open to members, meaning the fetched or cached group had a
            // currentHunter.
            R.id.btnMyDevices -> {
                if (currentHunter != null) {
                    showMyDevicesView()
                } else {
                    showToast(getString(R.string.group_you_must_become_member))
                }

            }
            R.id.btnGroup -> showGroupView()
            R.id.btnJoinGroup -> {
                if (isInternetAvailable()) {
                    if (groupId != -1) {
                        // The button's text is the only thing that decides between requesting
                        // membership and cancelling a pending request. showRequestMembershipView
                        // and showCancelMembershipView set that text.
                        if (binding.btnJoinGroup.text == getString(R.string.group_request_membership)) {
                            if (currentHunterId != -1) {
                                api?.requestGroupMembership(groupId, currentHunterId, this)
                            }
                        } else {
                            if (currentHunterId != -1) {
                                isPending = false
                                api?.declineGroupMembership(groupId, currentHunterId, this)
                            }

                        }
                    }
                } else {
                    showToast(getString(R.string.check_internet_message))
                }
            }
            R.id.btnSelectGroup -> {
                // Selection needs a loaded group and either canSelectGroupForHunt or smePosmatrac
                // to return true. Online, the server confirms in onSelectedSuccess. Offline, the
                // group is stored locally as selected and the screen returns RESULT_OK at once.
                if ((canSelectGroupForHunt(canandiUnits) || smePosmatrac()) && mGroup != null) {
                    if (isInternetAvailable()) {
                        api?.selectGroup(groupId, this)
                    } else {
                        PreferenceUtils.saveSelectedGroup(mGroup!!, this)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    showToast(getString(R.string.message_dont_have_hunter_unit))
                }

            }
        }
    }

    /**
     * The item references are kept so callbacks can change their visibility later. Offline and
     * refresh visibility start from the current connectivity.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.group_menu, menu)
        itemLeave = menu.findItem(R.id.itemLeave)
        itemPois = menu.findItem(R.id.itemPois)
        itemDelete = menu.findItem(R.id.itemDelete)
        itemRefresh = menu.findItem(R.id.itemRefresh)
        itemOfflineIndicator = menu.findItem(R.id.itemOfflineIndicator)
        itemOfflineIndicator?.isVisible = !isInternetAvailable()
        itemRefresh?.isVisible = isInternetAvailable()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // An admin can leave only if the group has another admin. For example, with admins
            // holding one entry the user gets a toast; with two entries the removeHunter request
            // goes out. mGroup and its admins list are dereferenced with !!, so the group must
            // already be loaded.
            R.id.itemLeave -> {
                if (isInternetAvailable()) {
                    if (adminManager.isAdmin) {
                        if (mGroup!!.admins!!.size == 1) {
                            showToast(getString(R.string.cant_leave_group))
                        } else {
                            if (groupId != -1) {
                                if (currentHunterId != -1) {
                                    api?.removeHunter(groupId, currentHunterId, this)
                                }
                            }
                        }
                    } else {
                        if (groupId != -1) {
                            if (currentHunterId != -1) {
                                api?.removeHunter(groupId, currentHunterId, this)
                            }
                        }
                    }
                } else {
                    showToast(getString(R.string.check_internet_message))
                }
                true
            }
            // GroupPoiActivity receives the admin flag and the group id; nothing happens before a
            // group has loaded.
            R.id.itemPois -> {
                if (mGroup != null) {
                    val gson = Gson()
                    gson.toJson(mGroup!!.pois)
                    GroupPoiActivity.newInit(this, adminManager.isAdmin, mGroup!!.id)
                }
                true
            }
            R.id.itemDelete -> {
                if (isInternetAvailable()) {
                    showDeleteGroupDialog()
                } else {
                    showToast(getString(R.string.check_internet_message))
                }
                true
            }

            // Tapping the offline indicator only explains why online actions are unavailable.
            R.id.itemOfflineIndicator -> {
                showToast(getString(R.string.check_internet_message))
                true
            }

            // A manual refresh runs the same fetch as onResume, and the answer comes back in
            // onGroupByIdCallbackSuccess.
            R.id.itemRefresh -> {
                if (isInternetAvailable()) {
                    if (groupId != -1) {
                        api?.getGroup(groupId, this)
                        showProgressBarWithoutBackground()
                    }
                } else {
                    showToast(getString(R.string.check_internet_message))
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initToolbar() {
        // The intent's group name becomes the title only when it is not empty.
        if (groupName.isNotEmpty()){
            binding.toolbarGroup.title = groupName
        }
        setSupportActionBar(binding.toolbarGroup)
        supportActionBar?.let {
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarGroup.navigationIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_back
        )
        // The back arrow closes the screen without setting a result.
        binding.toolbarGroup.setNavigationOnClickListener {
            finish()
        }
    }


    /**
     * Applies a group to the views. currentHunter being null means the user is not a member, and
     * in that case the admin check is skipped. The unit adapter gets the group id, and
     * newLoraNetwork takes the group's combinedAddress for later unit programming.
     */
    private fun setupGroup(group: HuntGroup) {
        Log.d(TAG, "initGroupItemList: ${printObject(group)}")
        currentHunter = group.currentHunter
        unitAdapter.groupId = group.id
        newLoraNetwork = group.combinedAddress
        currentHunter?.let {
            adminManager.checkIsCurrentUserAdmin(it.id, group)
        }
        initCurrentHunter(currentHunter)
        initGroupItemList(group)
    }

    /**
     * Picks the cached group. For a selected group it prefers the saved selected-group entry and
     * falls back to the copy saved under groupId. It then overrides each unit's currentGroupId in
     * two passes, from the per-unit cache first and from offline assignments second, so offline
     * changes win.
     */
    private fun previewSavedGroup() {
        var group: HuntGroup? = null
        if (isSelected) {
            group = PreferenceUtils.getSelectedGroup(this)
            if (group == null) {
                group = PreferenceUtils.getGroup(groupId, this)
            }
        } else {
            group = PreferenceUtils.getGroup(groupId, this)
        }

        if (group != null) {
            mGroup = group
            Log.d(TAG, "previewSavedGroup: id: ${group.id}")
            if (group.currentHunter != null) {
                // Only the first hunter unit is considered. Its currentGroupId is taken from the
                // copy cached under PREFIX_HU with the same unit id.
                if (group.currentHunter!!.hunterCanandiUnits.isNotEmpty()) {
                    val unit = group.currentHunter!!.hunterCanandiUnits[0]
                    var prevHunter = PreferenceUtils.getUnit(PREFIX_HU, unit.id, this)
                    Log.d(
                        TAG,
                        "previewSavedGroup: hunter unit: ${printObject(PreferenceUtils.getUnit(PREFIX_HU, unit.id, this))}"
                    )
                    prevHunter?.let {
                        unit.currentGroupId = it.currentGroupId
                    }
                }
                // Each dog unit gets its currentGroupId from the copy cached under PREFIX_DU, when
                // one exists.
                for (unit in group.currentHunter!!.dogCanandiUnits) {
                    val prevHunter = PreferenceUtils.getUnit(PREFIX_DU, unit.id, this)
                    Log.d(
                        TAG,
                        "previewSavedGroup: dog unit: ${printObject(PreferenceUtils.getUnit(PREFIX_DU, unit.id, this))}"
                    )
                    prevHunter?.let {
                        unit.currentGroupId = it.currentGroupId
                    }
                }
                // Entries of type TYPE_HU can only match the first hunter unit; every other entry
                // is matched against the dog units by id. For example, an entry with unitId 12 and
                // groupId 7 gives hunter unit 12 currentGroupId 7.
                if (updatedGroupUnits != null && updatedGroupUnits!!.units != null) {
                    for (unit in updatedGroupUnits!!.units!!) {
                        if (unit.type == CanandiUnit.TYPE_HU) {
                            if (group.currentHunter!!.hunterCanandiUnits.isNotEmpty()) {
                                if (group.currentHunter!!.hunterCanandiUnits[0].id == unit.unitId) {
                                    group.currentHunter!!.hunterCanandiUnits[0].currentGroupId = unit.groupId
                                }
                            }
                        } else {
                            for (dogUnit in group.currentHunter!!.dogCanandiUnits) {
                                if (dogUnit.id == unit.unitId) {
                                    dogUnit.currentGroupId = unit.groupId
                                }
                            }
                        }
                    }
                }

            }
            // setupGroup fills currentHunter and canandiUnits, and setupSelectView reads both, so
            // this order is required.
            setupGroup(group)
            setupSelectView()
        }
    }


    /**
     * Rebuilds the hunter list in place. Private groups show no list and hide leave and delete.
     * Otherwise the order is: a title row and the hunters, then for admins only a pending title,
     * the pending hunters and an add row, and always a footer. For example, an admin with 2
     * hunters and 1 pending hunter gets 7 rows, and a non-admin gets 4.
     */
    private fun initGroupItemList(group: HuntGroup) {
        groupItems.clear()
        // The private check uses the type from the intent, not a field of the fetched group.
        if (TYPE_PRIVATE == groupType) {
            initPrivateGroup()
            hideHuntersGroup()
        } else {
            val hunters = group.hunters ?: java.util.ArrayList()
            val pendingHunters = group.pendingHunters ?: java.util.ArrayList()
            if (hunters.isNotEmpty()) {
                groupItems.add(HunterGroupItem(getString(R.string.group_hunters_title)))
                for (hunter in hunters) {
                    groupItems.add(HunterGroupItem.convertUserToItem(hunter))
                }
            }

            if (adminManager.isAdmin) {
                if (pendingHunters.isNotEmpty()) {
                    groupItems.add(HunterGroupItem(getString(R.string.group_pending_hunter_title)))
                    for (hunter in pendingHunters) {
                        groupItems.add(HunterGroupItem.convertPendingUserToItem(hunter))
                    }
                }

                groupItems.add(
                    HunterGroupItem(
                        HunterGroupItem.TYPE_ADD
                    )
                )
            }
            groupItems.add(
                HunterGroupItem(
                    HunterGroupItem.TYPE_FOOTER
                )
            )

            // The current user's id is passed to the adapter before the new list is handed over.
            hunterAdapter.setUser(currentHunterId)
            hunterAdapter.updateList(groupItems)

            binding.layoutGroupHunters.visibility = View.VISIBLE
        }


    }


    /**
     * The runnable refetches the group and shows the progress bar; onGroupByIdCallbackSuccess and
     * onGroupByIdCallbackFailure both hide it again.
     */
    private fun initUpdateRunnable() {
        updateRunnable = Runnable {
            Log.d(TAG, "initUpdateRunnable: getGroupId: $groupId")
            groupId.let { api?.getGroup(it, this) }
            showProgressBarWithoutBackground()
        }
    }

    /**
     * The delay is 5000 ms. The runnable must already exist, because of the !!.
     */
    private fun startUpdateHandler() {
        updateHandler.postDelayed(
            updateRunnable!!,
            5000
        )
    }


    private fun cancelUpdateHandler() {
        if (updateRunnable != null) {
            updateHandler.removeCallbacks(updateRunnable!!)
        }
    }

    /**
     * Cancelling first keeps at most one refresh pending on the handler.
     */
    private fun restartUpdateHandler() {
        cancelUpdateHandler()
        startUpdateHandler()
    }


    /**
     * Switches to the devices tab: only the devices layout is visible, and the tab buttons swap
     * background and text colors.
     */
    private fun showMyDevicesView() {
        viewMode = MODE_DEVICE
        binding.layoutMyDevices.visibility = View.VISIBLE
        binding.layoutGroup.visibility = View.GONE
        binding.layoutPrivateGroup.visibility = View.GONE

        binding.btnMyDevices.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimaryDark
            )
        )
        binding.btnMyDevices.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnGroup.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.btnGroup.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
    }

    /**
     * Switches to the group tab. The private-group layout is shown only for private groups, and
     * this method never hides it.
     */
    private fun showGroupView() {
        viewMode = MODE_GROUP
        if (groupType == TYPE_PRIVATE) {
            binding.layoutPrivateGroup.visibility = View.VISIBLE
        }
        binding.layoutMyDevices.visibility = View.GONE
        binding.layoutGroup.visibility = View.VISIBLE

        binding.btnMyDevices.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.btnMyDevices.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        binding.btnGroup.setBackgroundColor(
            ContextCompat.getColor(this, R.color.colorPrimaryDark)
        )
        binding.btnGroup.setTextColor(ContextCompat.getColor(this, R.color.white))
    }


    /**
     * Runs when the list is built for a private group, which keeps the leave and delete items
     * hidden. Items are null-safe because the menu may not exist yet.
     */
    private fun initPrivateGroup() {
        itemLeave?.isVisible = false
        itemDelete?.isVisible = false
    }


    /**
     * Members see their devices and the select button, not the join button. A non-member's local
     * copies are deleted (the selected entry or the per-id entry), and the join button's text
     * comes from whether the user's id is in the pending list.
     */
    private fun initCurrentHunter(currentHunter: Hunter?) {
        if (currentHunter != null) {
            // setupGroup assigns the field before calling this method, so the field and the
            // parameter refer to the same hunter here.
            initCurrentUserData(this.currentHunter!!)
            binding.layoutCurrentHunter.visibility = View.VISIBLE
            binding.btnJoinGroup.visibility = View.GONE
            binding.btnSelectGroup.visibility = View.VISIBLE
        } else {
            if (isSelected) {
                PreferenceUtils.deleteSelected(this)
            } else {
                PreferenceUtils.deleteGroup(groupId, this)

            }
            binding.layoutCurrentHunter.visibility = View.GONE
            binding.btnSelectGroup.visibility = View.GONE
            mGroup?.let {
                if (isUserInPendingList(it)) {
                    showCancelMembershipView()
                } else {
                    showRequestMembershipView()
                }
            }
        }

    }

    private fun initHunterDevices() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvHunterDevices.layoutManager = linearLayoutManager
        binding.rvHunterDevices.adapter = unitAdapter
    }


    private fun initCurrentUserData(hunter: Hunter) {
        setUnitData(hunter)
    }


    /**
     * Hunter units always come before dog units in the list shown.
     */
    private fun setUnitData(hunter: Hunter) {
        canandiUnits.clear()
        canandiUnits.addAll(hunter.hunterCanandiUnits)
        canandiUnits.addAll(hunter.dogCanandiUnits)
        unitAdapter.updateList(canandiUnits)
    }

    /**
     * The hunter list starts hidden; initGroupItemList shows it for groups that are not private.
     */
    private fun initHuntersGroup() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvHunters.layoutManager = linearLayoutManager
        binding.rvHunters.adapter = hunterAdapter
        hideHuntersGroup()
    }

    private fun hideHuntersGroup() {
        binding.layoutGroupHunters.visibility = View.GONE
    }

    private fun showEmptyHuntersGroup() {
        binding.layoutGroupHunters.visibility = View.VISIBLE
    }


    /** UNIT **/
    private fun getHunterUnit(): CanandiUnit? {
        // Only the first hunter unit counts. Returns null when the user is not a member or has no
        // hunter units.
        if (currentHunter != null && currentHunter!!.hunterCanandiUnits.isNotEmpty()) {
            return currentHunter!!.hunterCanandiUnits[0]
        }
        return null
    }

    private fun isHunterUnitAdded(canandiUnits: java.util.ArrayList<CanandiUnit>): Boolean {
        // Returns true as soon as any unit in the list has type TYPE_HU.
        for (unit in canandiUnits) {
            if (unit.type == CanandiUnit.TYPE_HU) {
                return true
            }
        }
        return false
    }

    private fun smePosmatrac(): Boolean {
        // Returns false until a group has loaded. Otherwise it uses the stored hunter's isCms and
        // id, falling back to false and currentHunterId, together with the group owner and the
        // unit list.
        if (mGroup != null) {
            val hunter = PreferenceUtils.getHunter(this)
            val isCms = hunter?.isCms ?: false
            val id = hunter?.id ?: currentHunterId
            return smeKaoPosmatrac(
                isCms,
                id,
                mGroup!!.ownerId,
                canandiUnits
            )
        }
        return false
    }


    /** VIEW **/

    private fun setupSelectView() {
        // Non-members never see the select button. For a selected group the button stays in the
        // layout but is invisible and disabled. Otherwise it is shown only when the same
        // conditions performClick checks for selection hold.
        if (currentHunter != null) {
            if (isSelected) {
                disableSelectButton()
            } else {
                if ((canSelectGroupForHunt(canandiUnits) || smePosmatrac()) && mGroup != null) {
                    enableSelectButton()
                } else {
                    binding.btnSelectGroup.visibility = View.GONE
                }
            }
        } else {
            binding.btnSelectGroup.visibility = View.GONE
        }
    }

    private fun enableSelectButton() {
        binding.btnSelectGroup.visibility = View.VISIBLE
        binding.btnSelectGroup.text = getString(R.string.group_select_group)
        binding.btnSelectGroup.isEnabled = true
    }

    private fun disableSelectButton() {
        Log.e(TAG, "hide")
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        binding.btnSelectGroup.visibility = View.INVISIBLE
        binding.btnSelectGroup.text = getString(R.string.group_selected_group)
        binding.btnSelectGroup.isEnabled = false
    }


    private fun initAdminView(isAdmin: Boolean) {
        // Private groups are skipped, so their delete item stays hidden.
        if (groupType != TYPE_PRIVATE) {
            if (isAdmin) {
                showAdminView()
            } else {
                hideAdminView()
            }
        }
    }

    private fun showAdminView() {
        itemDelete?.isVisible = true
    }


    private fun hideAdminView() {
        itemDelete?.isVisible = false
    }


    private fun showGpsDialog() {
        TurnOnGpsDialog(
            this,
            R.style.MyDialogTheme,
            object : TurnOnGpsDialog.OnTurnOnGpsDialogListener {
                override fun onConfirmClicked() {
                    // Confirming the dialog asks for Bluetooth to be turned on first and GPS
                    // second.
                    turnOnBle()
                    turnOnGps()
                }
            }).show()
    }


    /** REQUEST **/
    private fun showRequestMembershipView() {
        // performClick compares the button's text with this exact string to choose between
        // requesting and cancelling membership.
        binding.btnJoinGroup.visibility = View.VISIBLE
        binding.btnJoinGroup.text = getString(R.string.group_request_membership)
    }

    private fun showCancelMembershipView() {
        binding.btnJoinGroup.visibility = View.VISIBLE
        binding.btnJoinGroup.text = getString(R.string.group_cancel_membership)
    }

    /**
     * Matches the pending hunters by id against currentHunterId; a null pending list counts as not
     * pending.
     */
    private fun isUserInPendingList(group: HuntGroup): Boolean {
        if (group.pendingHunters != null) {
            for (hunter in group.pendingHunters!!) {
                if (currentHunterId == hunter.id) {
                    return true
                }
            }
        }
        return false
    }
    /** DIALOGS **/

    private fun showDeleteGroupDialog() {
        // Connectivity is checked again on confirm because it may change while the dialog is open.
        // A successful delete ends in onResponseSuccess, which closes the screen.
        DeleteGroupDialog(
            this,
            R.style.MyDialogTheme,
            object : DeleteGroupDialog.OnDeleteDialogListener {
                override fun onDeleteClicked() {
                    if (groupId != -1) {
                        if (isInternetAvailable()) {
                            api?.deleteGroup(groupId, this@GroupActivity)
                        } else {
                            showToast(getString(R.string.check_internet_message))
                        }
                    }
                }
            }).show()
    }

    /**
     * Both choices go through OnResponseCallbackListener, so a successful accept or decline closes
     * the screen.
     */
    private fun showAcceptHunterRequestDialog(hunter: Hunter) {
        GroupAddHunterDialog(
            this,
            hunter,
            R.style.MyDialogTheme,
            object : GroupAddHunterDialog.OnGroupAddHunterListener {
                override fun onAcceptClicked() {
                    if (isInternetAvailable()) {
                        isPending = false
                        api?.addHunter(groupId, hunter.id, this@GroupActivity)
                    } else {
                        showToast(getString(R.string.check_internet_message))
                    }
                }

                override fun onRemoveClicked() {
                    if (isInternetAvailable()) {
                        isPending = false
                        api?.declineGroupMembership(groupId, hunter.id, this@GroupActivity)
                    } else {
                        showToast(getString(R.string.check_internet_message))
                    }
                }
            }).show()
    }


    /** CALLBACKS **/
    override fun onGroupByIdCallbackSuccess(group: HuntGroup?, needSave: Boolean) {
        // Decides selection from the fresh data. The group is not selected when the hunter's
        // currentGroupId is null or another group, or when the hunter has no hunter unit.
        // Otherwise it is selected only if the first hunter unit's currentGroupId equals groupId.
        // For example, groupId 7, hunter currentGroupId 7 and unit currentGroupId 3 give not
        // selected.
        Log.d(TAG, "onGroupByIdCallbackSuccess: ${printObject(group)}")
        hideProgressBar()
        if (group != null) {

            if (group.currentHunter != null) {
                if (group.currentHunter!!.currentGroupId == null || group.currentHunter!!.currentGroupId != groupId) {
                    isSelected = false
                    Log.e(TAG, "onGroupByIdCallbackSuccess: enable all")
                    enableSelectButton()
                } else {
                    if (group.currentHunter!!.hunterCanandiUnits.isEmpty()) {
                        isSelected = false
                        enableSelectButton()
                    } else {
                        if (group.currentHunter!!.hunterCanandiUnits[0].currentGroupId == groupId) {
                            // The toast appears only when the group changes from not selected to
                            // selected, not on every refresh.
                            if (!isSelected) {
                                showToast(getString(R.string.group_selected))
                            }
                            isSelected = true
                            Log.e(TAG, "onGroupByIdCallbackSuccess: disable")
                            disableSelectButton()
                        } else {
                            Log.e(TAG, "onGroupByIdCallbackSuccess: enable")
                            isSelected = false
                            enableSelectButton()
                        }
                    }
                }
                // Members get the leave and POI items; delete is shown only when the server data
                // says the user is an admin.
                itemLeave?.isVisible = true
                itemPois?.isVisible = true
                itemDelete?.let {
                    it.isVisible =
                        adminManager.isUserAdmin(group.currentHunter!!.id, group)
                }
            } else {
                // A non-member loses the member-only items and is switched to the group tab,
                // because the devices tab needs membership.
                itemLeave?.isVisible = false
                itemPois?.isVisible = false
                itemDelete?.isVisible = false
                showGroupView()
            }
            Log.d(TAG, "onGroupByIdCallbackSuccess: ${printObject(group)}")
            // The selected-group entry is written only for a selected group, while the per-id copy
            // is always written. previewSavedGroup reads from these two entries.
            if (isSelected) {
                PreferenceUtils.saveSelectedGroup(group, this)
            }
            PreferenceUtils.saveGroup(group, this)
            mGroup = group
            mGroup!!.isSelected = isSelected
            mGroup?.let { setupGroup(it) }
        }

        // This runs even when the group is null. It can hide a button enabled above when no unit
        // qualifies the user to select the group.
        setupSelectView()

    }

    override fun onGroupByIdError() {
        // This error is read as the group no longer existing, so the screen closes.
        showToast(getString(R.string.group_deleted))
        finish()
    }

    override fun onGroupByIdCallbackFailure(errorMessage: String) {
        hideProgressBar()
        showToast(decodeErrorMessage(errorMessage))
    }

    /**
     * Every request handled through OnResponseCallbackListener closes the screen when it succeeds.
     */
    override fun onResponseSuccess() {
        hideProgressBar()
        finish()
    }

    override fun onResponseFailure(errorMessage: String) {
        // A failure containing this text is read as a deleted group and closes the screen. Other
        // failures only hide the progress bar and show no message.
        if (errorMessage.contains("No query results for model.")) {
            showToast(getString(R.string.group_deleted))
            finish()
        }
        hideProgressBar()
    }

    override fun onSelectedSuccess(group: HuntGroup) {
        hideProgressBar()
        // The locally held group is saved as selected, not the group passed in. If no group is
        // loaded, nothing is saved and the screen stays open.
        mGroup?.let {
            it.isSelected = true
            PreferenceUtils.saveSelectedGroup(it, this)

            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onSelectedFailed(errorMessage: String) {
        hideProgressBar()
        showToast(decodeErrorMessage(errorMessage))
    }

    override fun onHunterItemClick(hunter: Hunter) {
        // Tapping your own row does nothing. The dialog gets the admin rights of both users, and
        // mGroup must be loaded because of the !!.
        if (hunter.id != currentHunterId) {
            GroupHunterDialog(hunter,
                adminManager.isAdmin,
                adminManager.isUserAdmin(hunter.id, mGroup!!),
                this,
                R.style.MyDialogTheme,
                object : GroupHunterDialog.OnHunterDialogListener {
                    override fun onRemoveHunterClicked(hunter: Hunter) {
                        if (isInternetAvailable()) {
                            api?.removeHunter(groupId, hunter.id, this@GroupActivity)
                        } else {
                            showToast(getString(R.string.check_internet_message))
                        }
                    }

                    // The same action toggles admin status: an admin is demoted and anyone else is
                    // promoted.
                    override fun onPromoteAdminClick(isSelectedUserAdmin: Boolean) {
                        if (isInternetAvailable()) {
                            if (isSelectedUserAdmin) {
                                api?.removeAdmin(groupId, hunter.id, this@GroupActivity)
                            } else {
                                api?.addAdmin(groupId, hunter.id, this@GroupActivity)
                            }
                        } else {
                            showToast(getString(R.string.check_internet_message))
                        }
                    }

                    override fun onDeleteUnitClick(canandiUnit: CanandiUnit) {
                        // The request removes one unit, identified by id and type, from this
                        // group.
                        val units = java.util.ArrayList<RemoveUnitFromGroupRequest>()
                        units.add(
                            RemoveUnitFromGroupRequest(
                                canandiUnit.id,
                                canandiUnit.type
                            )
                        )
                        Log.d(TAG, "onDeleteUnitClick: ${canandiUnit.id}")
                        api?.removeUnitsFromGroup(groupId, units, this@GroupActivity)
                    }

                }).show()
        }
    }

    override fun onAddHunterItemClick() {
        if (isInternetAvailable()) {
            // Opens the hunter search for this group; only available online.
            FindHunterActivity.newInit(this, groupId)
        } else {
            showToast(getString(R.string.check_internet_message))
        }
    }

    override fun onPendingHunterItemClick(hunter: Hunter) {
        // Only admins can act on pending requests, through the accept or decline dialog.
        if (adminManager.isAdmin) {
            showAcceptHunterRequestDialog(hunter)
        }
    }

    /**
     * With no hunter unit in the list, unit selection opens in hunter-unit mode. With one, GPS is
     * required, Bluetooth is asked for if off, and the hunter unit must already be active in this
     * group; it is then passed along as JSON.
     */
    override fun onAddItemClick() {
        if (isInternetAvailable()) {
            if (!isHunterUnitAdded(canandiUnits)) {
                SelectUnitActivity.newInit(
                    this,
                    groupId,
                    true,
                    "",
                    newLoraNetwork ?: mGroup!!.combinedAddress
                )
            } else {
                if (isGPSEnabled()) {
                    if (!isBleEnabled()) {
                        turnOnBle()
                    }
                    getHunterUnit()?.let {
                        if (it.currentGroupId == groupId) {

                            SelectUnitActivity.newInit(
                                this,
                                groupId,
                                false,
                                Gson().toJson(it),
                                newLoraNetwork ?: mGroup!!.combinedAddress
                            )

                        } else {
                            showToast(getString(R.string.group_must_have_active_hunter_unit))
                        }
                    }
                } else {
                    showGpsDialog()
                }
            }
        } else {
            showToast(getString(R.string.check_internet_message))
        }
    }

    /**
     * Offers only the actions that apply. "Program" appears when the unit is not in this group,
     * and "remove" appears only online. If neither applies, no dialog opens.
     */
    override fun onInfoClick(canandiUnit: CanandiUnit) {


        val items = java.util.ArrayList<CharSequence>()

        if (canandiUnit.currentGroupId != groupId) {
            items.add(getString(R.string.program_device_to_group))
        }
        if (isInternetAvailable()) {
            items.add(getString(R.string.remove_device_from_group))
        }

        if (items.isNotEmpty()) {
            MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogList)
                .setTitle(getString(R.string.unit_info_title))
                .setItems(
                    items.toTypedArray()
                ) { _, which ->
                    Log.d(
                        TAG,
                        "onInfoClick: 0 == ${items[which].contains(getString(R.string.program_device_to_group))}"
                    )
                    // The choice is matched by text, not by position, because the list changes.
                    // For example, a unit already in the group, while online, gets one item at
                    // index 0, and that item is remove.
                    when {
                        items[which].contains(getString(R.string.program_device_to_group)) -> {
                            // GSM-only units are attached directly on the server and need a
                            // connection.
                            if (canandiUnit.isGsmOnly) {
                                if (isInternetAvailable()) {
                                    api?.addUnit(
                                        groupId,
                                        canandiUnit.id,
                                        canandiUnit.type,
                                        this
                                    )
                                } else {
                                    showToast(getString(R.string.check_internet_message))
                                }
                            } else if (canandiUnit.type == CanandiUnit.TYPE_HU) {
                                Log.d(TAG, "onConnectClick: hu ")
                                if (isInternetAvailable()) {
                                    api?.addUnit(
                                        groupId,
                                        canandiUnit.id,
                                        canandiUnit.type,
                                        this
                                    )
                                } else {
                                    // Offline attach of a hunter unit: the unit's group is set,
                                    // merged into updatedGroupUnits, and the unit, the assignments
                                    // and the group as selected are all saved. previewSavedGroup
                                    // then redraws from those saved values. mGroup must be loaded.
                                    canandiUnit.currentGroupId = groupId
                                    if (updatedGroupUnits == null) {
                                        updatedGroupUnits =
                                            UpdatedGroup(
                                                groupId, updateGroupUnitList(
                                                    canandiUnit, java.util.ArrayList()
                                                )
                                            )
                                    } else {
                                        updatedGroupUnits!!.currentGroup = groupId
                                        updatedGroupUnits?.let {
                                            it.units = updateGroupUnitList(
                                                canandiUnit, it.units
                                            )
                                        }
                                    }
                                    PreferenceUtils.saveUnit(
                                        PREFIX_HU,
                                        canandiUnit,
                                        this
                                    )
                                    PreferenceUtils.saveUnitGroupData(
                                        updatedGroupUnits!!,
                                        this
                                    )

                                    PreferenceUtils.saveSelectedGroup(mGroup!!, this)
                                    previewSavedGroup()
                                }
                            } else {
                                // Other units need GPS, and Bluetooth is asked for if off, before
                                // programming starts.
                                if (isGPSEnabled()) {
                                    if (!isBleEnabled()) {
                                        turnOnBle()
                                    }
                                    selectingDogUnit(canandiUnit)
                                } else {
                                    showGpsDialog()
                                }
                            }
                        }

                        items[which].contains(getString(R.string.remove_device_from_group)) -> {
                            // Removing a unit needs a connection; the request names the unit by id
                            // and type.
                            if (isInternetAvailable()) {
                                val units = java.util.ArrayList<RemoveUnitFromGroupRequest>()
                                units.add(
                                    RemoveUnitFromGroupRequest(
                                        canandiUnit.id,
                                        canandiUnit.type
                                    )
                                )
                                api?.removeUnitsFromGroup(groupId, units, this)
                            } else {
                                showToast(getString(R.string.check_internet_message))
                            }
                        }
                    }
                }.show()
        }
    }

    /**
     * Starts programming a dog unit. Demo access skips programming and attaches the unit at once.
     * Otherwise the hunter unit must be active in this group. Calling this when the current hunter
     * has no hunter unit throws, because of the !!.
     */
    private fun selectingDogUnit(canandiUnit: CanandiUnit) {
        Log.d(TAG, "onConnectClick: du ")
        val hunter: CanandiUnit = getHunterUnit()!!
        Log.d(TAG, "onConnectClick: ${printObject(hunter)}")
        hunterAddress = hunter.address
        Log.d(TAG, "onConnectClick: hu address $hunterAddress")
        Log.d(TAG, "onConnectClick: currentGroupId ${hunter.currentGroupId}")
        Log.d(TAG, "onConnectClick: groupId $groupId")
        if (PreferenceUtils.isDemoAccess(this)) {
            this.canandiUnit = canandiUnit
            selectProgrammedUnit()
        } else {
            if (hunter.currentGroupId == groupId) {
                this.canandiUnit = canandiUnit
                val unit = PreferenceUtils.getUnitData(canandiUnit.id, this)
                Log.d(TAG, "onConnectClick: loraNetwork: $newLoraNetwork")
                // If the permission or Bluetooth is missing, the permission request or turnOnBle
                // runs, and nothing else happens. The user has to pick the action again.
                if (isBluetoothPermissionGranted(this)) {
                    if (isBleEnabled()) {
                        // With stored data for the unit, both the stored network (loraNetwork) and
                        // the group's network go to programming. Without it, only ids and the
                        // group's network are passed. newLoraNetwork must already be set by
                        // setupGroup.
                        if (unit != null) {
                            loraNetwork = unit.combinedAddress
                            Log.d(TAG, "onConnectClick: oldLoraNetwork: $loraNetwork")
                            ProgrammingCollarActivity.newInit(
                                this,
                                programmingUnitResult,
                                printObject(unit),
                                printObject(canandiUnit),
                                printObject(hunter),
                                newLoraNetwork!!,
                                loraNetwork!!
                            )
                        } else {
                            ProgrammingCollarActivity.newInit(
                                this,
                                programmingUnitResult,
                                groupId,
                                canandiUnit.id,
                                printObject(hunter),
                                newLoraNetwork!!
                            )
                        }
                    } else {
                        turnOnBle()
                    }
                } else {
                    requestMultiplePermissions.launch(arrayOf(Manifest.permission.BLUETOOTH_CONNECT))

                }
            } else {
                showToast(getString(R.string.group_must_have_active_hunter_unit))
            }
        }
    }

    /**
     * Attaches the pending unit. Online it calls addUnit with TYPE_DC whatever the unit's own
     * type. Offline it does the same bookkeeping as the offline hunter path, under PREFIX_DU,
     * without redrawing. Clearing canandiUnit afterwards stops a later result from reusing it.
     */
    private fun selectProgrammedUnit() {
        if (canandiUnit != null) {
            if (isInternetAvailable()) {
                api?.addUnit(
                    groupId,
                    canandiUnit!!.id, CanandiUnit.TYPE_DC, this
                )
            } else {
                canandiUnit!!.currentGroupId = groupId
                if (updatedGroupUnits == null) {
                    updatedGroupUnits =
                        UpdatedGroup(
                            groupId, updateGroupUnitList(
                                canandiUnit!!, java.util.ArrayList()
                            )
                        )
                } else {
                    updatedGroupUnits!!.currentGroup = groupId
                    updatedGroupUnits?.let {
                        it.units = updateGroupUnitList(
                            canandiUnit!!,
                            updatedGroupUnits!!.units
                        )
                    }
                }
                PreferenceUtils.saveUnit(
                    PREFIX_DU,
                    canandiUnit!!,
                    this
                )
                PreferenceUtils.saveUnitGroupData(updatedGroupUnits!!, this)
                PreferenceUtils.saveSelectedGroup(mGroup!!, this)
            }
            canandiUnit = null
        }
    }

    /**
     * Updates or inserts by (unitId, type) in the given list and returns that same list. For
     * example, an entry for unit 4 with group 2 becomes group 7 when groupId is 7, while unit 5
     * with no entry gets a new entry appended.
     */
    private fun updateGroupUnitList(
        canandiUnit: CanandiUnit,
        units: java.util.ArrayList<UpdatedGroup.UpdatedUnit>
    ): java.util.ArrayList<UpdatedGroup.UpdatedUnit> {
        var isAdded = false
        for (unit in units) {
            if (unit.unitId == canandiUnit.id && unit.type == canandiUnit.type) {
                unit.groupId = groupId
                isAdded = true
                break
            }
        }
        if (!isAdded) {
            units.add(
                UpdatedGroup.UpdatedUnit(
                    groupId, canandiUnit.id, canandiUnit.type
                )
            )
        }
        return units
    }


    /**
     * AdminManager calls this after its check; the result only toggles the delete item, and only
     * for groups that are not private.
     */
    override fun onUserUpdate(isAdmin: Boolean) {
        initAdminView(isAdmin)
    }

    /**
     * The returned unit is cached under the prefix for its type, so previewSavedGroup sees it. The
     * group is then fetched again, and that callback hides the progress bar and redraws.
     */
    override fun onAddUnitSuccess(canandiUnit: CanandiUnit) {
        PreferenceUtils.saveUnit(
            if (canandiUnit.type == CanandiUnit.TYPE_HU) PREFIX_HU else PREFIX_DU,
            canandiUnit,
            this
        )

        api?.getGroup(groupId, this)
    }

    /**
     * The returned group replaces mGroup and redraws the views; it is not written to preferences
     * here.
     */
    override fun onGroupAddressesCleanSuccess(group: HuntGroup) {
        mGroup = group
        setupGroup(group)
    }

    override fun onGroupAddressesCleanFailure(message: String) {
        Log.e(TAG, "onGroupAddressesCleanFailure: $message")
    }

    /**
     * Shows the decoded error. The pending unit was already cleared by selectProgrammedUnit if it
     * came from there.
     */
    override fun onAddUnitFail(errorMessage: String) {
        showToast(decodeErrorMessage(errorMessage))
    }


}
