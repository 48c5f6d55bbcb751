/*
 * Runs a screen that downloads hunt history from a hunter unit: it reads the intent extras, passes
 * them to DownloadHistoryViewModel, and attaches a TerminalFragment for the unit's MAC address.
 * The view model drives the screen through three LiveData streams. Downloading states move the
 * pager between instruction pages and close the screen on completion or error. Data states set up
 * and advance the progress bar, and terminal states restart the fragment's connection. The view
 * model must be initialised before the fragment is created, because the MAC address comes from it.
 */
package com.app.canandi.huntHistory.downloadHistory

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.app.canandi.activities.BaseActivity
import com.app.canandi.R
import com.app.canandi.adapters.ProgrammingPagerAdapter
import com.app.canandi.databinding.ActivityGetHistoryBinding
import com.app.canandi.terminal.TerminalFragment
import com.app.common.models.units.ProgrammingItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_DownloadHistoryActivity on top of BaseActivity, which lets the viewModels
 * delegate get injected dependencies.
 */
@AndroidEntryPoint(BaseActivity::class)
class DownloadHistoryActivity: Hilt_DownloadHistoryActivity() {
    private lateinit var binding: ActivityGetHistoryBinding
    private val viewModel: DownloadHistoryViewModel by viewModels()
    /**
     * Kept so the terminal observer can cycle its connection and onDestroy can disconnect it; it
     * stays null until onCreate finds or adds it.
     */
    private var terminalFragment: TerminalFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras give null for the unit data and 0 for both positions.
        val hunterUnitData = intent.getStringExtra("hunterUnitData")
        val dogPosition = intent.getIntExtra("dogPosition", 0)
        val huntPosition = intent.getIntExtra("huntPosition", 0)
        initToolbar()
        initPager()
        // Must run before getHunterUnitMacAddress below, which the fragment is built from.
        viewModel.init(hunterUnitData, dogPosition, huntPosition)

        // After a configuration change the fragment manager restores the fragment, so this lookup
        // reuses it instead of adding a second one to the container.
        terminalFragment = supportFragmentManager.findFragmentById(R.id.terminalContainer) as? TerminalFragment
        if (terminalFragment == null) {
            terminalFragment = TerminalFragment.newInstance(viewModel.getHunterUnitMacAddress())
            val fm = supportFragmentManager.beginTransaction()
            terminalFragment?.let {
                fm.add(R.id.terminalContainer, it).commit()
            }
        }

        // Pager indexes follow initPager's list order, zero-based: 1 is the dog unit page and 2 is
        // the downloading page.
        viewModel.downloadingViewStateMutableLiveData.observe(this) {
            when (it) {
                is DownloadingViewState.CollarView -> {
                    binding.pager.setCurrentItem(1)
                    binding.downloadingProgressWidget.previewCollarView()
                }
                is DownloadingViewState.DownloadingView -> {
                    binding.pager.setCurrentItem(2)
                    binding.downloadingProgressWidget.previewProgrammingView()
                }
                is DownloadingViewState.CompletedView -> {
                    Toast.makeText(this@DownloadHistoryActivity, "Podaci su preuzeti", Toast.LENGTH_SHORT).show()
                    // Only the completion path reports RESULT_OK; the error path finishes without
                    // a result.
                    setResult(RESULT_OK)
                    finish()
                }
                is DownloadingViewState.ErrorView -> {
                    Toast.makeText(
                        this@DownloadHistoryActivity,
                        "Nema dostupnih podataka za ovaj lov",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }

        }
        viewModel.downloadedDataMutableLiveData.observe(this) {
            when(it) {
                is DownloadDataViewState.NoData -> {
                    binding.downloadingLayout.visibility = View.GONE
                    finish()
                }
                is DownloadDataViewState.EstimatedData -> {
                    binding.tvTotalDownloaded.text = "0%"
                    binding.downloadingLayout.visibility = View.VISIBLE
                    // The max is the estimate, so later downloaded counts can be used directly as
                    // progress; toInt truncates, so 250.7 gives a max of 250.
                    binding.pbDownloading.max = it.data.toInt()
                    binding.pbDownloading.progress = 0
                    binding.pbDownloading.visibility = View.VISIBLE
                }
                is DownloadDataViewState.DownloadedData -> {
                    // Truncated percentage of the total: 45 of 120 gives 37.5, shown as 37%.
                    binding.tvTotalDownloaded.text = "${(it.data / it.total * 100).toInt()}%"
                    binding.pbDownloading.progress = it.data.toInt()
                }
            }
        }
        viewModel.terminalHandleMutableLiveData.observe(this) {
            when (it) {
                is TerminalConnectionState.Restart, is TerminalConnectionState.Reconnect -> {
                    terminalFragment?.disconnect()
                    terminalFragment?.bindService()
                    terminalFragment?.connect()
                }
                else -> {}
            }
        }
        // Observers only deliver once the activity is started, so this hiding happens before any
        // EstimatedData can show the layout.
        binding.downloadingLayout.visibility = View.GONE
    }

    /**
     * Connectivity changes are ignored on this screen.
     */
    override fun updateInternetState(isInternetAvailable: Boolean) {}


    private fun initToolbar() {
        setSupportActionBar(binding.toolbarGetHistory)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarGetHistory.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarGetHistory.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initPager() {
        val list: ArrayList<ProgrammingItem> = arrayListOf()
        list.add(
            ProgrammingItem(
                R.drawable.hunter_unit_on,
                getString(R.string.programming_screen_1)
            )
        )
        list.add(
            ProgrammingItem(
                R.drawable.dog_unit_image,
                getString(R.string.programming_screen_2)
            )
        )
        list.add(
            ProgrammingItem(
                R.drawable.downloading_view,
                "Preuzimanje istorije lova u toku"
            )
        )
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = ProgrammingPagerAdapter(list)
        // Swiping is disabled, so only the view model's states change pages.
        binding.pager.isUserInputEnabled = false
        // Keeps one page on each side of the current one created.
        binding.pager.offscreenPageLimit = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the terminal connection whenever the activity is destroyed, including for
        // configuration changes.
        terminalFragment?.disconnect()
    }
}
