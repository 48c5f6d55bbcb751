/*
 * Shows the points of interest of one group in a list and, for admins, lets selected ones be
 * deleted after a confirmation dialog. The launch intent carries the admin flag and group id; the
 * id goes to GroupPoiViewModel, whose LiveData streams drive the list, single-item refreshes and
 * error toasts. Loading goes to the network when a connection is available and to local storage
 * otherwise. While the screen is resumed, a shared needPoiUpdate flag triggers a reload. That
 * observer is removed on pause and paused for two seconds around a delete.
 */
package com.app.canandi.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.activities.BaseActivity
import com.app.canandi.ApplicationComponent
import com.app.canandi.R
import com.app.canandi.adapters.group.GroupPoiAdapter
import com.app.canandi.api.interfaces.OnPoiDeleteCallbackListener
import com.app.canandi.api.request.RemovePoi
import com.app.canandi.databinding.ActivityGroupPoiBinding
import com.app.canandi.widgets.hunt.TwoChoicesDialog
import com.app.common.models.map.poi.PointOfInterest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the list adapter's item listener and as the POI delete callback listener, so clicks and
 * delete results come back here.
 */
@AndroidEntryPoint(BaseActivity::class)
class GroupPoiActivity : Hilt_GroupPoiActivity(), GroupPoiAdapter.OnGroupPoiItemListener,
    OnPoiDeleteCallbackListener {

    lateinit var adapter: GroupPoiAdapter
    lateinit var binding: ActivityGroupPoiBinding

    var isAdmin: Boolean = false
    /**
     * Mirrors the adapter's mode; each change goes through previewSelectingMode or
     * hideSelectingMode, which push the value to the adapter.
     */
    var isSelectingMode: Boolean = false

    private val viewModel: GroupPoiViewModel by viewModels()
    var poiForDeleting: ArrayList<RemovePoi> = arrayListOf()

    companion object {
        // The extras keys written here must match the ones read in onCreate.
        fun newInit(activity: Activity, isAdmin: Boolean, groupId: Int) {
            val intent = Intent(activity, GroupPoiActivity::class.java)
            intent.putExtra("isAdmin", isAdmin)
            intent.putExtra("groupId", groupId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupPoiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isAdmin = intent.getBooleanExtra("isAdmin", false)
        // A missing extra yields -1, which is still passed to the ViewModel unchanged.
        val groupId = intent.getIntExtra("groupId", -1)
        Log.e(TAG, "onCreate")
        initToolbar()
        init(isAdmin)
        // The group id is stored in the ViewModel before either load call below is made.
        viewModel.groupIdMutableLiveData.value = groupId
        viewModel.poisMutableLiveData.observe(this) {
            updateList(it)
        }
        viewModel.updateItemPositionMutableLiveData.observe(this) {
            adapter.updatePoiItem(it)
        }
        viewModel.errorMessage.observe(this) { message ->
            showToast(decodeErrorMessage(message))
        }
        // Connectivity is checked once at creation; later reloads triggered by needPoiUpdate
        // always use the network call.
        if (isInternetAvailable()) viewModel.getGroupPois()
        else viewModel.getGroupPoiFromStorage()
    }

    override fun onResume() {
        super.onResume()
        CoroutineScope(Dispatchers.Main).launch {
            addObservers()
        }
    }

    override fun onPause() {
        super.onPause()
        CoroutineScope(Dispatchers.Main).launch {
            removeObservers()
        }
    }

    private suspend fun addObservers() {
        // Registered in onResume and removed in onPause, so a reload request is acted on only
        // while the screen is in the foreground.
        ApplicationComponent.needPoiUpdate.observe(this) { needUpdate ->
            if (needUpdate) {
                viewModel.getGroupPois()
                // Resetting the shared flag keeps this same true value from triggering a reload
                // again.
                ApplicationComponent.needPoiUpdate.postValue(false)
            }
        }
    }

    private suspend fun removeObservers() {
        ApplicationComponent.needPoiUpdate.removeObservers(this)
    }

    private fun init(admin: Boolean) {
        // The adapter starts empty and out of selecting mode; rows arrive later through
        // updateList.
        adapter = GroupPoiAdapter(arrayListOf(), isSelectingMode, this)
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
            binding.rvPoi.context,
            layoutManager.orientation
        )
        binding.rvPoi.addItemDecoration(dividerItemDecoration)
        binding.rvPoi.layoutManager = layoutManager
        binding.rvPoi.adapter = adapter

        if (admin) previewAdminMode()
        else hideAdminMode()

        // The button toggles between the two selection states.
        binding.btnSelectMode.setOnClickListener {
            if (!isSelectingMode) previewSelectingMode() else hideSelectingMode()
        }
        // Connectivity is checked here before the dialog opens and again in deleteSelectedPois
        // after confirmation, because the connection can drop while the dialog is open.
        binding.btnDeleteSelected.setOnClickListener {
            if (isInternetAvailable()) showConfirmDeletePois()
            else Toast.makeText(
                this,
                getString(R.string.check_internet_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun updateList(list: ArrayList<PointOfInterest>) {
        Log.d("POIDetails", "updateList: ${list.size}")
        if (list.isEmpty()) showEmptyList()
        else {
            adapter.updateList(list)
            // An empty list hides the admin button, so this brings it back for admins.
            // previewAdminMode also leaves selecting mode, but only when the button was hidden;
            // otherwise the current mode is kept.
            if (isAdmin && binding.btnSelectMode.visibility != View.VISIBLE) previewAdminMode()
            binding.tvEmptyPoiList.visibility = View.INVISIBLE
            binding.rvPoi.visibility = View.VISIBLE
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarGroupPoi)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarGroupPoi.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarGroupPoi.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun showEmptyList() {
        binding.tvDeleteMessage.visibility = View.GONE
        binding.tvEmptyPoiList.visibility = View.VISIBLE
        binding.rvPoi.visibility = View.INVISIBLE
        // With nothing to select, the select and delete buttons are hidden for admins too.
        hideAdminMode()
    }

    private fun deleteSelectedPois() {
        if (isInternetAvailable()) {
            // Pauses the reload observer so that it does not reload while removal is in progress.
            temporaryDisableObservable()
            viewModel.removeSelectedPois()
        } else {
            val message = getString(R.string.check_internet_message)
            showToast(message)
        }
    }

    private fun temporaryDisableObservable() {
        CoroutineScope(Dispatchers.Main).launch {
            removeObservers()
            // For two seconds after a delete starts, needPoiUpdate changes are not acted on.
            delay(2000)
            // Re-adding only in the resumed state avoids an observer that onPause would not
            // remove. Removing first prevents a duplicate if onResume already added one during the
            // wait.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                removeObservers()
                addObservers()
            }
        }
    }

    private fun previewAdminMode() {
        binding.btnSelectMode.visibility = View.VISIBLE
        // Each entry into admin mode starts with selection off.
        hideSelectingMode()
    }

    private fun hideAdminMode() {
        binding.btnSelectMode.visibility = View.GONE
        binding.btnDeleteSelected.visibility = View.GONE
    }

    private fun previewSelectingMode() {
        isSelectingMode = true
        binding.btnDeleteSelected.visibility = View.VISIBLE
        binding.tvDeleteMessage.visibility = View.VISIBLE
        adapter.updateMode(isSelectingMode)
    }

    private fun hideSelectingMode() {
        isSelectingMode = false
        binding.btnDeleteSelected.visibility = View.GONE
        binding.tvDeleteMessage.visibility = View.GONE
        adapter.updateMode(isSelectingMode)
    }

    private fun showConfirmDeletePois() {
        TwoChoicesDialog(
            this,
            TwoChoicesDialog.TYPE_DELETE_POIS,
            R.style.MyDialogTheme,
            object : TwoChoicesDialog.OnOpenToolsDialogListener {
                override fun onCancelDialog() {
                }

                override fun onChoiceOneClicked(type: Int) {
                }

                // Only the second choice deletes; cancelling and the first choice do nothing.
                override fun onChoiceTwoClicked(type: Int) {
                    deleteSelectedPois()
                }
            }).show()
    }

    override fun onPoiItemClicked(poi: PointOfInterest, position: Int) {
        // Only the position is passed on; the ViewModel decides what a click does and may report a
        // changed row through updateItemPositionMutableLiveData.
        viewModel.onPoiClicked(position)
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    override fun onPoiDeleteSuccess() {
        hideProgressBar()
    }

    /**
     * On failure the message is shown before the progress bar is hidden; on success only the bar
     * is hidden.
     */
    override fun onPoiDeleteFailure(message: String) {
        showToast(message)
        hideProgressBar()
    }

}
