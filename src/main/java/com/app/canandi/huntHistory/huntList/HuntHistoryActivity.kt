/*
 * Lists the stored hunts with a count header, or shows an empty message when there are none.
 * Tapping a hunt opens its dog list, and deleting one needs confirmation in a dialog. onCreate
 * builds the adapter empty and registers the observer before calling the view model's init, so
 * each posted list redraws the screen. A confirmed delete goes to the view model, which saves and
 * reposts the list, and this same observer renders the result.
 */
package com.app.canandi.huntHistory.huntList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.activities.BaseActivity
import com.app.canandi.R
import com.app.canandi.adapters.HuntHistoryAdapter
import com.app.canandi.databinding.ActivityHuntHistoryBinding
import com.app.canandi.huntHistory.dogList.HuntDogListActivity
import com.app.common.models.map.Hunt
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class HuntHistoryActivity : Hilt_HuntHistoryActivity() {

    companion object {
        /**
         * Starts the screen from any activity with no extras.
         */
        fun newInit(activity: Activity) {
            activity.startActivity(Intent(activity, HuntHistoryActivity::class.java))
        }
    }

    private lateinit var binding: ActivityHuntHistoryBinding
    /**
     * viewModels() scopes the view model to this activity, so its hunt list survives configuration
     * changes.
     */
    private val viewModel: HuntHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHuntHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        val mLayoutManager = LinearLayoutManager(this)
        // Positions from the adapter callbacks are used as indexes into the view model's list and
        // the stored history. The adapter order must therefore match the order of the posted list.
        val huntHistoryAdapter = HuntHistoryAdapter(
            arrayListOf(),
            onClickCallback = { position, hunt -> onHuntClick(position, hunt) },
            onDeleteCallback = { position -> onHuntDelete(position) }
        )

        binding.rvHuntHistory.layoutManager = mLayoutManager
        binding.rvHuntHistory.adapter = huntHistoryAdapter

        // The observer is attached before init, so the list that init posts reaches this screen.
        with(viewModel) {
            huntHistoryLiveData.observe(this@HuntHistoryActivity) { history ->
                if (history.isEmpty()) {
                    binding.tvNoHunterHistory.visibility = View.VISIBLE
                    binding.tvHuntNumber.visibility = View.GONE
                    binding.rvHuntHistory.visibility = View.GONE
                } else {
                    // The resource is a format string, and the count fills it as text; for
                    // example, three hunts insert "3".
                    val length: String = getString(R.string.hunt_history_total)
                    binding.tvHuntNumber.text =
                        String.format(length, history.size.toString())

                    huntHistoryAdapter.update(history)
                    binding.tvHuntNumber.visibility = View.VISIBLE
                    binding.rvHuntHistory.visibility = View.VISIBLE
                }
            }
            init()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarHistory)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarHistory.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarHistory.setNavigationOnClickListener { finish() }
    }

    fun onHuntClick(position: Int, hunt: Hunt) {
        // The list position, not the Hunt object, identifies the hunt for the dog list screen.
        HuntDogListActivity.newInstance(this, position)
    }

    fun onHuntDelete(position: Int) {
        checkDeleteHuntDialog(position).show()
    }

    /**
     * This returns the builder, not a dialog, and the caller shows it. Only the positive button
     * deletes; both buttons dismiss.
     */
    private fun checkDeleteHuntDialog(position: Int): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialogList)
            .setTitle(getString(R.string.hunt_history_delete_title))
            .setMessage(getString(R.string.hunt_history_delete_message))
            .setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                viewModel.deleteHunt(position)
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
    }

    /**
     * This screen does nothing when connectivity changes.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {

    }
}
