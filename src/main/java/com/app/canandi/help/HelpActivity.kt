/*
 * Hosts the help screens: a navigation host fragment with id navCategory shows the pages, and a
 * toolbar with a back icon navigates up through that graph. When the graph has nothing left to
 * pop, the toolbar closes the activity. Hosted fragments set the toolbar text by writing to the
 * shared title LiveData, which the activity observes for its own lifecycle.
 */
package com.app.canandi.help

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.app.canandi.R
import com.app.canandi.databinding.ActivityHelpBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class HelpActivity : Hilt_HelpActivity() {

    companion object {
        /**
         * Opens the help screen from any activity; no extras are put on the intent.
         */
        fun newInit(activity: Activity) {
            val intent = Intent(activity, HelpActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityHelpBinding
    private lateinit var navController: NavController
    /**
     * Hosted fragments write this, for example CategoryFragment in onResume, and the observer set
     * up in onCreate copies each value into the toolbar.
     */
    val title = MutableLiveData<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navCategory) as NavHostFragment
        navController = navHostFragment.findNavController()

        setSupportActionBar(binding.toolbarHelp)
        binding.toolbarHelp.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        setSupportActionBar(binding.toolbarHelp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarHelp.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarHelp.setNavigationOnClickListener {
            // Finish the activity when there is nothing to navigate up to
            if (!onSupportNavigateUp()) finish()
        }

        title.observe(this) {
            binding.toolbarHelp.title = it
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Tries the navigation graph first, and the default up handling runs only when the graph
        // has no back entry. The toolbar click listener uses the result of this call to decide
        // whether to call finish().
        return navController.navigateUp() || super.onSupportNavigateUp()
    }
}
