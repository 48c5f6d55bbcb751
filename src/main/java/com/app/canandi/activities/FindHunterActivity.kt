/*
 * Lets the user pick a hunter to add to a hunt group whose id arrives as the "groupId" intent
 * extra. onCreate sets up the list, the search helper and the API client, then requests the
 * group's hunters while a progress bar shows. onCallbackSuccess drops the signed-in hunter from
 * the result and gives the rest to UserSearchUtils as its full list, and onListUpdate pushes
 * whatever list it reports into the adapter. Tapping a row asks the API to add that hunter, and a
 * successful group callback closes the screen.
 */
package com.app.canandi.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.group.HunterAdapter
import com.app.canandi.api.Api
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.addHunter
import com.app.canandi.api.extensions.getHunters
import com.app.canandi.api.interfaces.OnGroupByIdCallbackListener
import com.app.canandi.api.interfaces.OnHunterListCallbackListener
import com.app.canandi.databinding.ActivityFindHunterBinding
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.utils.UserSearchUtils
import com.app.common.models.group.HuntGroup
import com.app.common.models.hunter.Hunter

class FindHunterActivity : BaseActivity(), HunterAdapter.OnHunterListListener,
    OnHunterListCallbackListener, OnGroupByIdCallbackListener,
    UserSearchUtils.OnUserFilterListener {

    private lateinit var binding: ActivityFindHunterBinding

    private var api: Api? = null
    private var groupId = -1
    private val hunters = ArrayList<Hunter>()
    /**
     * Starts empty, so rows appear only once onListUpdate supplies a list.
     */
    private val hunterAdapter = HunterAdapter(arrayListOf(), this)

    private var currentHunter: Hunter? = null

    private lateinit var userSearchUtils: UserSearchUtils

    companion object {
        /**
         * The extra key here must match the one onCreate reads, or the group id falls back to -1.
         */
        fun newInit(activity: Activity, groupId: Int) {
            val intent = Intent(activity, FindHunterActivity::class.java)
            intent.putExtra("groupId", groupId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFindHunterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        binding.rvHuntersForGroup.layoutManager = LinearLayoutManager(this)
        binding.rvHuntersForGroup.adapter = hunterAdapter

        currentHunter = PreferenceUtils.getHunter(this)

        // When the extra is missing this is -1, and that value is still passed to getHunters.
        groupId = intent.getIntExtra("groupId", -1)

        // A stored token is required, because a null one throws here before any request is made.
        val token = PreferenceUtils.getToken(this)!!

        userSearchUtils = UserSearchUtils(binding.searchGroupView, this, this)

        api = RetrofitClient.provideApiServices(RetrofitClient.get(token))
        // The progress bar shown next is hidden by either hunter-list callback, success or
        // failure.
        api?.let { it.getHunters(groupId, this) }

        showProgressBarWithoutBackground()
    }

    private fun initToolbar() {
        binding.toolbarFindHunter.title = getString(R.string.add_new_hunter)
        setSupportActionBar(binding.toolbarFindHunter)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarFindHunter.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back_primary)
        binding.toolbarFindHunter.setNavigationOnClickListener { finish() }
        binding.findHunterToolbarTitle.text = binding.toolbarFindHunter.title
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onHunterItemClick(hunter: Hunter) {
        api?.let { it.addHunter(groupId, hunter.id, this) }
    }

    override fun onListUpdate(newList: ArrayList<Hunter>) {
        hunterAdapter.updateList(newList)
    }

    override fun onCallbackSuccess(hunters: ArrayList<Hunter>) {
        hideProgressBar()

        // removing current hunter from the list
        for (i in 0 until hunters.size) {
            // A current hunter must be stored in preferences, or this non-null assertion throws.
            if (currentHunter!!.id == hunters[i].id) {
                hunters.removeAt(i)
                // The range was fixed at the original size, so after removeAt the loop must stop.
                // With 3 hunters and a match at index 0, the list shrinks to 2 and a further pass
                // could read index 2 out of bounds.
                break
            }
        }

        // Copies the elements into the activity's own list, which the search helper then keeps as
        // its full list.
        this.hunters.clear()
        this.hunters.addAll(hunters)
        userSearchUtils.setFullList(this.hunters)
    }

    override fun onCallbackFailure(errorMessage: String) {
        hideProgressBar()
    }

    override fun onGroupByIdError() = Unit

    override fun updateInternetState(isInternetAvailable: Boolean) = Unit

    /**
     * Reached after addHunter succeeds, and the returned group is not used before the screen
     * closes.
     */
    override fun onGroupByIdCallbackSuccess(group: HuntGroup?, needSave: Boolean) {
        hideProgressBar()
        finish()
    }

    /**
     * Keeps the screen open so another hunter can still be picked.
     */
    override fun onGroupByIdCallbackFailure(errorMessage: String) {
        Log.d(TAG, "onGroupByIdCallbackFailure: $errorMessage")
        hideProgressBar()
    }
}
