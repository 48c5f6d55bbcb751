/*
 * Shows the user's dogs in a list, with a "my dogs" tab and a leaderboard tab that only shows a
 * coming-soon notice. onResume asks DogsViewModel for dogs, online or offline. The LiveData
 * observers registered in onViewCreated then fill the adapter, may open a create-dog dialog, and
 * refresh a locally stored dog image. Button clicks pass through SingleClickListener into
 * performClick, and dog rows report back through onDogItemClicked.
 */
package com.app.canandi.main.dogs

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.fragments.BaseFragment
import com.app.canandi.R
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.adapters.DogAdapter
import com.app.canandi.databinding.FragmentDogBinding
import com.app.canandi.dog.DogActivity
import com.app.canandi.dog.create.RegisterDogActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.main.data.TAG_GROUP_FRAGMENT_FIRST_TIME
import com.app.canandi.widgets.dog.CreateDogDialog
import com.app.common.models.dog.Dog
import dagger.hilt.android.AndroidEntryPoint

/**
 * With this form of the annotation, Hilt generates Hilt_DogFragment as a subclass of BaseFragment,
 * and DogFragment extends that generated class.
 */
@AndroidEntryPoint(BaseFragment::class)
class DogFragment :
    Hilt_DogFragment(R.layout.fragment_dog),
    SingleClickListener.OnIntervalClickListener,
    DogAdapter.OnDogItemListener {

    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDogBinding

    companion object {
        @JvmStatic
        fun newInstance() = DogFragment().apply {
            arguments = Bundle()
        }
    }

    private val viewModel: DogsViewModel by viewModels()
    /**
     * Created empty when the fragment is constructed, so it lives longer than any one view; this
     * fragment receives its row clicks.
     */
    private val adapter = DogAdapter(arrayListOf(), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDogBinding.bind(view)

        initDogsView()

        binding.btnMyDogs.setOnClickListener(SingleClickListener(this))
        binding.btnDogLeaderboard.setOnClickListener(SingleClickListener(this))
        binding.btnOpenDogRegistration.setOnClickListener(SingleClickListener(this))


        // Each emitted list hides the spinner started in onResume and replaces the adapter's
        // contents.
        viewModel.dogsLiveData.observe(viewLifecycleOwner) {
            hideProgressBar()
            adapter.updateList(it)
        }

        // Only a true value opens the dialog; false is ignored.
        viewModel.createDogDialogLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showCreateDogDialog()
            }
        }

        // The local file name is built from the dog id, so id 7 gives "dog-7". An existing file is
        // deleted before the download so the new picture replaces it. A null picture removes any
        // stored copy.
        viewModel.dogImageMutableLiveData.observe(viewLifecycleOwner) {
            Log.d(TAG, "download dog : ${it.id}")

            val imageName = "dog-${it.id}"
            val imagePath = it.picture.let { picture ->
                "https://cms-backend.example/storage/${picture}"
            }
            if(it.picture!=null) {
                if (downloadImageManager.isImageExist(imageName)) {
                    downloadImageManager.deleteImage(imageName)
                }
                Log.d(TAG, "download dog path: $imagePath")
                downloadImageManager.downloadImage(imagePath, imageName)
            }else{
                downloadImageManager.deleteImage(imageName)
            }
        }
    }

    /**
     * Expects a non-null view; the id picks the action.
     */
    override fun performClick(v: View?) {
        when (v!!.id) {
            R.id.btnMyDogs -> {
                binding.tvComingSoon.visibility = View.GONE
                // Restores the list that the leaderboard tab cleared, using the last loaded value;
                // if nothing has loaded yet, the list stays empty until the next emission.
                viewModel.dogsLiveData.value?.let { adapter.updateList(it) }
                setActiveMyDogsView()
            }

            R.id.btnDogLeaderboard -> {
                initLeaderboardView()
                setActiveLeaderboardView()
            }

            R.id.btnOpenDogRegistration -> {
                logEvent(
                    "create_dog_profile_init",
                    "create_dog_profile",
                    "started"
                )
                RegisterDogActivity.newInstance(requireActivity(), false, false, null)
                // Stays disabled until onResume runs again after the registration screen, which
                // blocks a second launch.
                binding.btnOpenDogRegistration.isEnabled = false
            }
        }
    }

    /**
     * The active tab gets a dark background with white text, and the other tab gets the reverse;
     * setActiveLeaderboardView mirrors this.
     */
    private fun setActiveMyDogsView() {
        binding.btnMyDogs.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimaryDark
            )
        )
        binding.btnMyDogs.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding.btnDogLeaderboard.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding.btnDogLeaderboard.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimaryDark
            )
        )
    }

    private fun setActiveLeaderboardView() {
        binding.btnMyDogs.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
        binding.btnMyDogs.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimaryDark
            )
        )
        binding.btnDogLeaderboard.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorPrimaryDark
            )
        )
        binding.btnDogLeaderboard.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the registration button that performClick disabled.
        if (!binding.btnOpenDogRegistration.isEnabled) {
            binding.btnOpenDogRegistration.isEnabled = true
        }
        // Only the online path shows a spinner; the dogsLiveData observer hides it.
        if (isInternetAvailable()) {
            showProgressBarWithoutBackground()
            viewModel.getDogs()
        } else {
            viewModel.getDogsOffline()
        }
    }

    /**
     * The leaderboard has no data source, so it shows the notice and empties the shared adapter.
     */
    private fun initLeaderboardView() {
        binding.tvComingSoon.visibility = View.VISIBLE
        adapter.updateList(arrayListOf())
    }

    private fun initDogsView() {
        val manager = LinearLayoutManager(requireActivity())
        binding.rvDogs.layoutManager = manager
        binding.rvDogs.adapter = adapter
    }

    private fun showCreateDogDialog() {

        // Create opens registration with the first flag true; Cancel goes back to MainActivity at
        // the first-time group screen.
        val listener = object : CreateDogDialog.OnCreateDogDialogListener {
            override fun onCreateClicked() {
                RegisterDogActivity.newInstance(requireActivity(), true, false, null)
            }

            override fun onCancelCLicked() {
                MainActivity.newInstance(requireActivity(), TAG_GROUP_FRAGMENT_FIRST_TIME)
            }
        }
        CreateDogDialog(requireActivity(), R.style.MyDialogTheme, listener).show()
    }

    override fun onDogItemClicked(dog: Dog) {
        // Guest dogs do not open the detail screen.
        if (!dog.guest) {
            DogActivity.newInstance(requireActivity(), dog.id)
        }
    }
}
