/*
 * Shows one dog's profile, picked by an integer id passed in the launch intent, and lets the user
 * edit or delete it from the toolbar menu. Every resume asks DogViewModel to load the dog, and its
 * LiveData streams drive the screen: a dog value fills the views through setDogData, an error
 * message becomes a toast, and a deletion closes the activity. The dog last shown is kept in the
 * dog field so the edit action can pass it on as JSON. Register callbacks refresh the same views
 * directly, without a new request.
 */
package com.app.canandi.dog

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.app.canandi.activities.BaseActivity
import com.app.canandi.R
import com.app.canandi.api.Api
import com.app.canandi.api.interfaces.dog.OnDogRegisterCallbackListener
import com.app.canandi.databinding.ActivityDogV2Binding
import com.app.canandi.dog.create.RegisterDogActivity
import com.app.canandi.utils.DataUtils
import com.app.canandi.utils.DateUtils
import com.app.canandi.utils.palette.PaletteColorData
import com.app.common.models.dog.Dog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DogActivity : Hilt_DogActivity(), OnDogRegisterCallbackListener {
    /**
     * Scoped to this activity by viewModels(), so the loaded dog and pending requests survive
     * configuration changes while the activity is not finished.
     */
    private val viewModel: DogViewModel by viewModels()
    private lateinit var binding: ActivityDogV2Binding
    var api: Api? = null
    /**
     * -1 means no id was given; the view model ignores load and delete requests with this value.
     */
    var dogId = -1
    var token: String? = null
    /**
     * The dog currently on screen; null until the first load result or register callback arrives.
     */
    var dog: Dog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDogV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The key matches the one written by newInstance, and -1 is the fallback when the extra is
        // absent.
        dogId = intent.getIntExtra("dogId", -1)

        // Can fire twice per load: first with a locally saved copy, then with the copy returned by
        // the server.
        viewModel.dogLiveData.observe(this) { dog: Dog ->
            this.dog = dog
            setDogData(dog)
            hideProgressBar()
        }

        // Carries failures from both the load and the delete request, so either one ends the
        // progress indicator here.
        viewModel.errorMessage.observe(this) { errorMessage: String? ->
            showToast(decodeErrorMessage(errorMessage!!))
            hideProgressBar()
        }

        // Posted only after a successful delete, so the screen closes only once the repository
        // reports success.
        viewModel.onDogDeletedLiveData.observe(this) {
            hideProgressBar()
            finish()
        }

        initToolbar()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only after onCreate, so coming back from the edit screen
        // reloads the dog.
        if (isInternetAvailable()) {
            viewModel.getDog(dogId)
            showProgressBarWithoutBackground()
        } else {
            showToast(getString(R.string.check_internet_message))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dog_profile_menu, menu)
        return true
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarDog)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarDog.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_primary)
        binding.toolbarDog.setNavigationOnClickListener { v: View? -> finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.itemUpdate) {
            if (isInternetAvailable()) {
                // Hands the dog currently shown to the edit screen as JSON; if no dog has loaded
                // yet, Gson serializes null as the text null.
                val intent = Gson().toJson(dog)
                RegisterDogActivity.newInstance(this, false, true, intent)
            } else {
                showToast(getString(R.string.check_internet_message))
            }
            return true
        } else if (itemId == R.id.itemDelete) {
            if (isInternetAvailable()) {
                // The activity stays open until onDogDeletedLiveData fires; failures arrive as a
                // toast instead.
                viewModel.deleteDog(dogId)
                showProgressBarWithoutBackground()
            } else {
                showToast(getString(R.string.check_internet_message))
            }
            return true
        } else {
            // Items other than update and delete fall through to the default handling.
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Fills every profile view from one dog; it runs for each load result and each register
     * success, so it must give the same result when run again on already filled views.
     */
    private fun setDogData(dog: Dog) {
        // With no picture, the image view is reset to the placeholder, and it is still made
        // visible below.
        if (dog.picture != null && dog.picture!!.length != 0) {
            val url = "https://media.example/storage/" + dog.picture
            val builder = Glide.with(this).load(url)
                    .placeholder(R.drawable.dog_placeholder)
                    .centerCrop()
                    .apply(RequestOptions.circleCropTransform())
            builder.into(binding.ivDogImage)
        } else {
            // Clearing first cancels any pending image request for this view, so an earlier load
            // cannot later overwrite the placeholder.
            Glide.with(this).clear(binding.ivDogImage)
            binding.ivDogImage.setImageResource(R.drawable.dog_placeholder)
        }
        binding.ivDogImage.visibility = View.VISIBLE
        // The tint comes from the palette entry keyed by dog.color; a color with no entry throws
        // on the !! lookup.
        binding.cvDogImageBackground.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, PaletteColorData.list[dog.color]!!.resource)
        )
        binding.dogNameValue.text = dog.name
        binding.dogNameValue.visibility = View.VISIBLE
        // The neutered label is wrapped in parentheses after the type, so a neutered dog of type T
        // reads T followed by the label in parentheses, and a dog that is not neutered shows only
        // its type.
        val neutered = if (dog.neutered) " (" + getString(R.string.register_dog_neutered) + ")" else ""
        // getValue throws if dog.type has no entry in the type list.
        val type = DataUtils.getInstance(this).typeList.getValue(dog.type)
        val data = "$type $neutered"
        binding.dogInfo.text = data
        binding.dogInfo.visibility = View.VISIBLE
        binding.itemBirthday.setData(DateUtils.fromServerToLayout(dog.dateOfBirth), 0)
        // The gender is lowercased before the lookup, so MALE and male use the same key; a gender
        // with no entry throws on !!.
        val s = DataUtils.getInstance(this).genderList[dog.gender.lowercase()]!!
        binding.itemGender.setData(s, 1)
        // A weight of 12 shows as 12kg; zero or a negative value hides the row instead.
        if (dog.weight > 0) {
            binding.itemWeight.setData("${dog.weight}kg", 3)
        } else {
            binding.itemWeight.visibility = View.GONE
        }
        if (dog.height > 0) {
            binding.itemHeight.setData("${dog.height}cm", 2)
        } else {
            binding.itemHeight.visibility = View.GONE
        }
    }

    /**
     * Callback path: replaces both the stored dog and the views with the returned dog, without
     * asking the view model to reload.
     */
    override fun onDogRegisterSuccess(dog: Dog) {
        this.dog = dog
        setDogData(dog)
        hideProgressBar()
    }

    override fun onDogRegisterFailure(errorMessage: String) {
        showToast(decodeErrorMessage(errorMessage))
        hideProgressBar()
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {}

    companion object {
        /**
         * Starts the profile screen for the given id; passing -1 opens a screen that never loads a
         * dog.
         */
        @JvmStatic
        fun newInstance(
            activity: Activity,
            dogId: Int
        ) {
            val intent = Intent(activity, DogActivity::class.java)
            intent.putExtra("dogId", dogId)
            activity.startActivity(intent)
        }
    }
}
