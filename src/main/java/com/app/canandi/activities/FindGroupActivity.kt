/*
 * Lists hunt groups fetched from the server, filtered by a search view, and opens the group screen
 * when one is tapped. onCreate wires GroupSearchUtils to the search view and an adapter over the
 * shared otherGroups list, then requests groups only if the device is online. A successful
 * response resets the search and gives the helper the full list. Displayed lists arrive through
 * onListUpdate, which refills otherGroups and refreshes the adapter. An OK result from the group
 * screen then checks location permission, and after that GPS.
 */
package com.app.canandi.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.group.FindGroupAdapter
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.getGroups
import com.app.canandi.api.interfaces.OnGroupCallbackListener
import com.app.canandi.databinding.ActivityFindGroupBinding
import com.app.canandi.group.GroupActivity
import com.app.canandi.utils.GroupSearchUtils
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.group.HuntGroup
import java.util.ArrayList

class FindGroupActivity : BaseActivity(), OnGroupCallbackListener, GroupSearchUtils.OnGroupFilterListener,
    FindGroupAdapter.OnGroupItemListener {
    private lateinit var binding: ActivityFindGroupBinding
    lateinit var adapter: FindGroupAdapter
    /**
     * The adapter's backing list; setupOtherGroups changes it in place rather than replacing it.
     */
    private val otherGroups = arrayListOf<HuntGroup>()

    private lateinit var groupSearchUtils: GroupSearchUtils

    companion object {
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, FindGroupActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFindGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        val token = PreferenceUtils.getToken(this)

        groupSearchUtils = GroupSearchUtils(binding.searchGroupView, this, this)

        adapter = FindGroupAdapter(otherGroups, this)
        val linearLayoutManager = LinearLayoutManager(this@FindGroupActivity)
        binding.rvGroups.layoutManager = linearLayoutManager
        binding.rvGroups.adapter = adapter

        //get the other group list
        if (!isInternetAvailable()) return

        // When offline, the method returns above, so the list stays empty and no progress bar
        // appears. The bar shown after the call is hidden in both the success and the failure
        // callback.
        RetrofitClient.provideApiServices(RetrofitClient.get(token!!))?.getGroups(this)
        showProgressBarWithoutBackground()

    }

    private fun initToolbar() {
        this.setSupportActionBar(binding.toolbarFindGroup)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarFindGroup.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)

        binding.toolbarFindGroup.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * setup other group list to the recyclerView
     */
    private fun setupOtherGroups(groupList: ArrayList<HuntGroup>) {
        Log.d(TAG, "other groups: ${printObject(groupList)}")
        // Clearing before addAll means each update replaces the contents, so repeated filter
        // results never pile up.
        if (otherGroups.isNotEmpty()) {
            otherGroups.clear()
        }
        otherGroups.addAll(groupList)
        adapter.updateList(otherGroups)
    }

    /**
     * This screen stays open under the group screen, so resultLauncher gets its result.
     */
    fun startGroupActivityForResult(hunterGroup: HuntGroup, isSelected: Boolean) {
        // The caller's isSelected flag is forwarded; onItemClicked always passes false.
        GroupActivity.newInit(
            this, resultLauncher, hunterGroup.id, hunterGroup.name,
            hunterGroup.type, hunterGroup.combinedAddress, isSelected
        )
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any result code other than RESULT_OK is ignored. Permission is checked before GPS, so
        // the GPS prompt waits until a later OK result finds permission already granted.
        if (it.resultCode == RESULT_OK) {
            //check location permission
            if (!isLocationPermissionGranted()) {
                // Uses request code 2.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 2
                )
            } else if (!isGPSEnabled()) {
                turnOnGps()
            }
        }
    }

    override fun onListUpdate(newList: java.util.ArrayList<HuntGroup>) {
        setupOtherGroups(newList)
    }

    override fun onItemClicked(huntGroup: HuntGroup) {
        //start group screen
        Log.e(TAG, "onItemClicked: ${printObject(huntGroup)}")
        startGroupActivityForResult(huntGroup, false)
    }

    override fun onCallbackSuccess(groups: java.util.ArrayList<HuntGroup>) {
        hideProgressBar()
        // The stale query is cleared first, then the new full list goes to the search helper
        // rather than straight to the adapter.
        groupSearchUtils.clearSearch()
        groupSearchUtils.setFullList(groups)
    }

    /**
     * On failure the progress bar is hidden and the list keeps whatever it last showed.
     */
    override fun onCallbackFailure() {
        hideProgressBar()
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {

    }
}
