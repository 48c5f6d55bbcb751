/*
 * Lists the dogs of one stored hunt. The hunt index arrives as an intent extra, the hunt is looked
 * up in the history held by PreferenceUtils, and its dog list feeds a RecyclerView adapter.
 * Tapping a dog opens the history screen with that dog's index, the hunt index and the hunt's unit
 * data as JSON.
 */
package com.app.canandi.huntHistory.dogList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.activities.BaseActivity
import com.app.canandi.adapters.HuntDogAdapter
import com.app.canandi.databinding.ActivityHuntDogListBinding
import com.app.canandi.huntHistory.getDateFromHunt
import com.app.canandi.huntHistory.startHistoryActivity
import com.app.canandi.utils.DownloadImageManager
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.map.Hunt
import com.app.common.models.map.HuntDog
import com.google.gson.Gson

class HuntDogListActivity : BaseActivity(), HuntDogAdapter.OnHuntDogItemListener {

    private lateinit var binding: ActivityHuntDogListBinding
    /**
     * Set only in onCreate; all code after the null check there relies on it being non-null.
     */
    private var huntData: Hunt? = null
    private var huntPosition: Int = 0
    /**
     * Replaced by the hunt's own list once the hunt is found.
     */
    private var huntDogs: ArrayList<HuntDog>? = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(activity: Activity, huntPosition: Int) {
            val intent = Intent(activity, HuntDogListActivity::class.java)
            intent.putExtra("huntPosition", huntPosition)
            activity.startActivity(intent)
        }
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHuntDogListBinding.inflate(layoutInflater)

        setContentView(binding.root)

        if (intent != null) {
            // A missing extra falls back to index 0, the first stored hunt.
            huntPosition = intent.getIntExtra("huntPosition", 0)
            // getOrNull turns an out-of-range index into null instead of throwing; for example,
            // index 5 with three stored hunts gives null.
            huntData = PreferenceUtils.getHuntHistory(this).getOrNull(huntPosition)
            if (huntData != null) {
                huntDogs = huntData!!.huntDogs
            }
        }

        // Closes at once when no hunt matched, returning before the toolbar and list are set up.
        if (huntData == null) {
            finish()
            return
        }

        initToolbar()

        val downloadImageManager = DownloadImageManager(this)
        val adapter = HuntDogAdapter(huntDogs!!, downloadImageManager, this)

        binding.rvHuntDogs.layoutManager = LinearLayoutManager(this)
        binding.rvHuntDogs.adapter = adapter
        // Shows the start time converted to the dd.MM.yyyy HH:mm display form.
        binding.tvHistoryDate.text = getDateFromHunt(huntData!!.startTime!!)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarDogList)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.toolbarDogList.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        // The back arrow simply finishes this activity.
        binding.toolbarDogList.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * The adapter position is sent as dogPosition, so it indexes the huntDogs list in the order
     * the adapter shows it. The unit data is serialized with Gson because the extra is a string.
     */
    override fun onItemClicked(position: Int) {
        Log.d(TAG, "dog: ${printObject(huntData!!.hunterCanandiUnitData!!)}")
        startHistoryActivity(this, Gson().toJson(huntData!!.hunterCanandiUnitData), position, huntPosition)
    }

}
