/*
 * Collects a dog's profile in a form and either registers a new dog or updates an existing one
 * through RegisterDogViewModel. Launch extras choose the mode and may carry the dog as JSON.
 * onCreate parses that JSON, subscribes to the view model's LiveData, fills the pickers with
 * defaults, and routes every input through SingleClickListener into performClick. Picker dialogs,
 * the date picker, the colour palette and the photo chooser all write into temporaryUpdateDog, the
 * shared form state. onSaveDogClicked then reads the text fields back into it, validates it and
 * hands a DogRequest and the photo file to the view model, whose LiveData replies hide the
 * progress bar and show a toast.
 */
package com.app.canandi.dog.create

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.activities.PhotoPickerActivity
import com.app.canandi.R
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.adapters.DogPaletteAdapter
import com.app.canandi.databinding.ActivityRegisterDogBinding
import com.app.canandi.interfaces.OnDateChangeListener
import com.app.canandi.main.MainActivity
import com.app.canandi.utils.DataUtils
import com.app.canandi.utils.DateUtils
import com.app.canandi.widgets.ImageChooserDialog
import com.app.canandi.widgets.PaletteDialog
import com.app.canandi.widgets.dog.PickerDialog
import com.app.common.models.dog.ColorPalette
import com.app.common.models.dog.Dog
import com.app.common.models.dog.DogRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Collections
import java.util.Locale

/**
 * The argument names PhotoPickerActivity as the real superclass, so the class extends the
 * Hilt-generated Hilt_RegisterDogActivity, which in turn extends PhotoPickerActivity.
 */
@AndroidEntryPoint(PhotoPickerActivity::class)
class RegisterDogActivity : Hilt_RegisterDogActivity(), SingleClickListener.OnIntervalClickListener, OnDateChangeListener {

    lateinit var binding: ActivityRegisterDogBinding
    /**
     * Absolute path of the last photo passed to openImage, or null before any photo is chosen.
     */
    var imagePath: String? = null

    private val viewModel: RegisterDogViewModel by viewModels()
    /**
     * Form state shared by the pickers, setDogData, onDateChanged, openImage and onSaveDogClicked.
     * Type, gender and breed hold display strings until the save step converts gender and type to
     * keys.
     */
    val temporaryUpdateDog: TemporaryUpdateDog = TemporaryUpdateDog()

    /**
     * When true, the skip button is shown, and MainActivity is launched after a successful
     * registration but not after an update.
     */
    var isFirstTime = false
    var isUpdateMode = false
    /**
     * Dog decoded from the "dogData" extra. It stays null when the extra is absent, and then
     * setDogData does nothing.
     */
    var dog : Dog? = null

    /**
     * Assigned only in initDogPalette, so the palette callbacks that call notifyDataSetChanged can
     * run only after colorPaletteLiveData has emitted.
     */
    internal lateinit var dogColorAdapter: DogPaletteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterDogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The three extra keys must match those written by newInstance in the companion object.
        isFirstTime = intent.getBooleanExtra("isFirstTime", false)
        isUpdateMode = intent.getBooleanExtra("isUpdateMode", false)
        val dogDataString = intent.getStringExtra("dogData")
        dogDataString?.let {
            dog = Gson().fromJson(it, Dog::class.java)
        }

        // The emitted value itself is ignored. setDogData copies fields from the dog decoded
        // above. LiveData dispatches to a lifecycle owner only once it is started, so this runs
        // after the init calls below and overwrites their defaults.
        viewModel.dogLiveData.observe(this){
            setDogData()
        }
        // Fires only after a new dog is created. Every reply observer hides the progress bar that
        // onSaveDogClicked shows, and the error observer does so as well.
        viewModel.onDogRegisteredLiveData.observe(this){
            hideProgressBar()
            logEvent("create_dog_profile_init", "create_dog_profile", "completed")
            if(isFirstTime) MainActivity.newInstance(this, 20)
            Toast.makeText(this, getString(R.string.dog_registered), Toast.LENGTH_SHORT).show()
            finish()
        }
        viewModel.onDogUpdatedLiveData.observe(this){
            hideProgressBar()
            Toast.makeText(this, getString(R.string.dog_updated), Toast.LENGTH_SHORT).show()
            finish()
        }
        viewModel.colorPaletteLiveData.observe(this){ colours ->
           initDogPalette(colours)
        }
        viewModel.errorMessage.observe(this){ message ->
            hideProgressBar()
            showToast(decodeErrorMessage(message))
        }

        // 2 = update an existing dog, 1 = create a new one
        viewModel.initialize(if(isUpdateMode) 2 else 1, dogDataString)

        // These must run after setContentView, because each one writes into binding views. The
        // list fields are filled with addAll, so each call is made once per onCreate.
        initToolbar()
        initTypeList()
        initGenderList()
        initGreedList()
        initSterilizedList()
        initRegisterButton(isUpdateMode)
        initSkipButton(isFirstTime)

        binding.btnRegisterDog.setOnClickListener(SingleClickListener(this))
        binding.btnDogShowDialogPicker.setOnClickListener(SingleClickListener(this))
        binding.inputDogGender.setOnClickListener(SingleClickListener(this))
        binding.inputType.setOnClickListener(SingleClickListener(this))
        binding.inputBreed.setOnClickListener(SingleClickListener(this))
        binding.inputDogNeutered.setOnClickListener(SingleClickListener(this))
        binding.inputDogAge.setOnClickListener(SingleClickListener(this))
        binding.btnSkipDogRegistration.setOnClickListener(SingleClickListener(this))
    }

    override fun performClick(v: View?) {
        // The view is force-unwrapped, so a null view throws. Each picker branch looks up the
        // index of the current value so the dialog opens on that value.
        when(v!!.id){
            R.id.btnDogShowDialogPicker -> {
                // Each photo gets a file name built from the current millisecond time, so separate
                // captures get separate names.
                setImageName("dog_${System.currentTimeMillis()}.jpg")
                showChooser()
            }
            R.id.btnRegisterDog -> onSaveDogClicked()
            R.id.inputDogAge -> {
                hideKeyboard()
                DateUtils.showDatePicker(this,this)
            }
            R.id.inputDogGender -> showGenderPicker(getActiveItemPosition(temporaryUpdateDog.gender, genderList))
            R.id.inputType -> showTypePicker(getActiveItemPosition(temporaryUpdateDog.type, typeList))
            R.id.inputBreed -> {
                // The breeds are copied into an ArrayList only because getActiveItemPosition and
                // PickerDialog take that type. The selection is read back from viewModel.breeds by
                // the same index.
                val index = getActiveItemPosition(temporaryUpdateDog.breed, viewModel.breeds.toCollection(ArrayList()))
                Log.d(TAG, "performClick: $index")
                showGreedPicker(index)
            }
            R.id.inputDogNeutered -> {
                // The boolean is turned back into its display string. neuteredList[0] is the yes
                // text and neuteredList[1] is the no text, and getActiveItemPosition then finds
                // its index.
                val value = if(temporaryUpdateDog.neutered) neuteredList[0] else neuteredList[1]
                showSterilizedPicker(getActiveItemPosition(value, neuteredList))
            }
            R.id.btnSkipDogRegistration -> {
                MainActivity.newInstance(this, 20)
                finish()
            }
        }
    }

    /**
     * Builds the horizontal colour strip. A colour can be chosen in two ways, and both record
     * viewModel.chosenColor, mark it in colorPaletteUtil, tint the image background and redraw the
     * strip.
     */
    private fun initDogPalette(colours: ArrayList<ColorPalette>) {
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDogPalette.layoutManager = linearLayoutManager
        dogColorAdapter = DogPaletteAdapter(colours, object : DogPaletteAdapter.OnDogColorPaletteListener{
            override fun onColorClicked(colour : ColorPalette, position : Int) {
                viewModel.chosenColor = colour
                binding.cvDogImageBackground.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@RegisterDogActivity,
                        viewModel.chosenColor.resource
                    ))
                viewModel.colorPaletteUtil.selectColor(colour.id)
                dogColorAdapter.notifyDataSetChanged()
            }

            override fun onDialogClicked() {
                PaletteDialog(viewModel.colorPaletteUtil.colors, this@RegisterDogActivity, R.style.MyDialogTheme, object: PaletteDialog.OnPaletteDialogListener{
                    override fun onColorChanged(colour: ColorPalette, position: Int) {
                        viewModel.chosenColor = colour
                        viewModel.colorPaletteUtil.selectColor(colour.id)
                        // Moves the colour picked in the dialog to index 0 of
                        // colorPaletteUtil.colors by swapping it with the current first entry. For
                        // example, picking position 4 exchanges entries 0 and 4.
                        Collections.swap(viewModel.colorPaletteUtil.colors, 0, position)
                        binding.cvDogImageBackground.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@RegisterDogActivity,
                                viewModel.chosenColor.resource
                            ))
                        dogColorAdapter.notifyDataSetChanged()
                    }
                }).show()
            }
        })
        binding.rvDogPalette.adapter = dogColorAdapter
        // The initial tint comes from the first colour, so an empty list throws
        // NoSuchElementException here.
        binding.cvDogImageBackground.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(this, colours.first().resource)
        )
    }

    private fun setDogData(){
        this.dog?.let { dog ->
            val imageLink = "https://media.example/storage/${dog.picture}"
            Glide.with(this).load(imageLink).apply(RequestOptions.circleCropTransform())
                .into(binding.ivDogProfileImage)

            temporaryUpdateDog.name = dog.name
            binding.inputDogName.setText(temporaryUpdateDog.name)

            temporaryUpdateDog.breed = dog.breed
            binding.inputBreed.setText(temporaryUpdateDog.breed)

            // The server type is lowercased with Locale.ROOT so it matches the map keys regardless
            // of device locale. A type missing from the map makes the non-null assertion throw,
            // and gender below behaves the same way.
            temporaryUpdateDog.type = DataUtils.getInstance(this).typeList[dog.type.lowercase(Locale.ROOT)]!!
            binding.inputType.setText(temporaryUpdateDog.type)

            temporaryUpdateDog.gender = DataUtils.getInstance(this).genderList[dog.gender.lowercase(Locale.ROOT)]!!
            binding.inputDogGender.setText(temporaryUpdateDog.gender)

            temporaryUpdateDog.age = dog.dateOfBirth
            // The server date string is stored untouched for the request, and only its layout form
            // is displayed. onDateChanged keeps the same split.
            binding.inputDogAge.setText(DateUtils.fromServerToLayout(dog.dateOfBirth))

            temporaryUpdateDog.neutered = dog.neutered
            val neutered = if(temporaryUpdateDog.neutered) neuteredList[0] else neuteredList[1]
            binding.inputDogNeutered.setText(neutered)

            temporaryUpdateDog.height = dog.height.toString()
            binding.inputDogHeight.setText(temporaryUpdateDog.height)

            temporaryUpdateDog.weight = dog.weight.toString()
            binding.inputDogWeight.setText(temporaryUpdateDog.weight)
        }
    }

    private fun initToolbar(){
        if(isUpdateMode) binding.toolbarRegisterDog.title = getString(R.string.dog_update_profile)
        setSupportActionBar(binding.toolbarRegisterDog)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarRegisterDog.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back_primary)
        binding.toolbarRegisterDog.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Display strings for the type picker, in DataUtils order. Index 0 is the default selection.
     */
    val typeList = arrayListOf<String>()
    private fun initTypeList(){
        typeList.addAll(DataUtils.getInstance(this).typeValues)
        temporaryUpdateDog.type = typeList[0]
        binding.inputType.setText(temporaryUpdateDog.type)
    }

    val genderList = arrayListOf<String>()
    private fun initGenderList(){
        // Gender values are stored in reverse order, so the default at index 0 is the last entry
        // of genderValues.
        genderList.addAll(DataUtils.getInstance(this).genderValues.reversed())
        temporaryUpdateDog.gender = genderList[0]
        binding.inputDogGender.setText(temporaryUpdateDog.gender)
    }

    private fun initGreedList(){
        // The default breed is the last entry of viewModel.breeds. An empty breeds collection
        // makes last() throw.
        temporaryUpdateDog.breed = viewModel.breeds.last()
        binding.inputBreed.setText(temporaryUpdateDog.breed)
    }

    /**
     * The order matters: index 0 means neutered and index 1 means not neutered. performClick,
     * setDogData, showSterilizedPicker and onSaveDogClicked all decode the value by comparing
     * against index 0.
     */
    val neuteredList = arrayListOf<String>()
    private fun initSterilizedList(){
        neuteredList.add(getString(R.string.register_dog_neutered_yes))
        neuteredList.add(getString(R.string.register_dog_neutered_not))
        temporaryUpdateDog.neutered = false
        binding.inputDogNeutered.setText(neuteredList[1])
    }

    private fun initSkipButton(isFirstTime : Boolean){
        if(isFirstTime){
            binding.btnSkipDogRegistration.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the layout, while GONE would remove it.
            binding.btnSkipDogRegistration.visibility = View.INVISIBLE
        }
    }

    private fun initRegisterButton(isUpdate : Boolean){
        if(isUpdate){
            binding.btnRegisterDog.text = getString(R.string.register_dog_update)
        }
    }

    private fun showChooser() {
        ImageChooserDialog(this, R.style.MyDialogTheme, object : ImageChooserDialog.OnImageChooserListener{
            override fun onGalleryClick() {
                // The first flag selects the camera, so false opens the gallery. The meaning of
                // the second flag is not shown here.
                getPhoto(false, true)
            }
            override fun onCameraClick() {
                getPhoto(true, true)
            }
        }).show()
    }

    private fun showTypePicker(position: Int) {
        PickerDialog(
            typeList,
            getString(R.string.register_dog_type),
            position,
            this,
            R.style.MyDialogTheme,
            object : PickerDialog.OnPickerDialogListener{
                override fun onItemClicked(index: Int) {
                    temporaryUpdateDog.type = typeList[index]
                    binding.inputType.setText(temporaryUpdateDog.type)
                }
            })
            .show()
    }

    private fun showGenderPicker(position: Int) {
        PickerDialog(
            genderList,
            getString(R.string.register_dog_gender),
            position,
            this,
            R.style.MyDialogTheme,
            object : PickerDialog.OnPickerDialogListener{
                override fun onItemClicked(index: Int) {
                    temporaryUpdateDog.gender = genderList[index]
                    binding.inputDogGender.setText(temporaryUpdateDog.gender)
                }
            })
            .show()
    }

    private fun showGreedPicker(position: Int) {
        PickerDialog(
            viewModel.breeds.toCollection(ArrayList()),
            getString(R.string.register_dog_breed),
            position,
            this,
            R.style.MyDialogTheme,
            object : PickerDialog.OnPickerDialogListener{
                override fun onItemClicked(index: Int) {
                    temporaryUpdateDog.breed = viewModel.breeds[index]
                    binding.inputBreed.setText(temporaryUpdateDog.breed)
                }
            })
            .show()
    }

    private fun showSterilizedPicker(position: Int) {
        PickerDialog(
            neuteredList,
            getString(R.string.register_dog_sterilized),
            position,
            this,
            R.style.MyDialogTheme,
            object : PickerDialog.OnPickerDialogListener{
                override fun onItemClicked(index: Int) {
                    // Stores true only when the chosen entry equals the yes text at index 0.
                    temporaryUpdateDog.neutered = (neuteredList[index] == neuteredList[0])
                    binding.inputDogNeutered.setText(neuteredList[index])
                }
            })
            .show()
    }

    /**
     * Type and gender go into the request as keys, converted back from their display values. Type
     * comes from the picker state, while gender, breed and name are read from the text fields.
     */
    private fun onSaveDogClicked() {
        // The text fields are the source of truth at save time, so they overwrite whatever the
        // pickers stored. Type and age are not read from views, so their picker and date values
        // are kept.
        temporaryUpdateDog.name = binding.inputDogName.text.toString()
        temporaryUpdateDog.breed = binding.inputBreed.text.toString()
        temporaryUpdateDog.gender = binding.inputDogGender.text.toString()
        // From here on, gender holds the key rather than the display value.
        temporaryUpdateDog.gender = DataUtils.getInstance(this).getGenderKeyFromValue(temporaryUpdateDog.gender)
        // A neutered text that matches neither entry is treated as not neutered.
        temporaryUpdateDog.neutered = if(binding.inputDogNeutered.text.toString().equals(neuteredList[0])) true else false
        temporaryUpdateDog.height = binding.inputDogHeight.text.toString()
        temporaryUpdateDog.weight = binding.inputDogWeight.text.toString()

        // 0 = valid, 1 = missing input, 2 = height too large, 3 = weight too large
        val validation = temporaryUpdateDog.validate()
        when (validation) {
            0 -> {
                // toInt throws NumberFormatException for height or weight text that is not a whole
                // number. A value like "12.5" would throw at this point.
                val dogRequest = DogRequest(
                    temporaryUpdateDog.name,
                    temporaryUpdateDog.age,
                    temporaryUpdateDog.breed,
                    temporaryUpdateDog.gender,
                    temporaryUpdateDog.neutered,
                    DataUtils.getInstance(this).getTypeKeyFromValue(temporaryUpdateDog.type),
                    temporaryUpdateDog.height.toInt(),
                    temporaryUpdateDog.weight.toInt(),
                    viewModel.chosenColor.id
                )
                if (isInternetAvailable())
                {
                    // The picture is null unless openImage received a file, and it is passed
                    // separately from the request.
                    viewModel.onSaveClicked(dogRequest, temporaryUpdateDog.picture)
                    // The progress bar is shown only when a request is actually sent. Without a
                    // connection, only the toast appears.
                    showProgressBarWithoutBackground()
                }
                else showToast(getString(R.string.check_internet_message))
            }
            1 -> showToast(getString(R.string.register_dog_all_input))
            2 -> showToast(getString(R.string.max_height))
            3 -> showToast(getString(R.string.max_weight))
        }
    }

    /**
     * date is the display form and serverDate is the form sent in DogRequest.
     */
    override fun onDateChanged(
        date: String,
        serverDate: String
    ) {
        binding.inputDogAge.setText(date)
        temporaryUpdateDog.age = serverDate
    }

    override fun updateInternetState(isAvailable: Boolean) {

    }

    override fun openImage(data: Uri?, photoFile: File?) {
        // A null photoFile leaves imagePath and the stored picture null, and Glide then loads
        // nothing.
        imagePath = photoFile?.absolutePath

        Glide.with(this).load(imagePath).apply(RequestOptions.circleCropTransform())
            .into(binding.ivDogProfileImage)
        temporaryUpdateDog.picture = photoFile
    }

    /**
     * Returns the index of the first entry equal to value, or 0 when value is empty or absent. For
     * example, value "b" in [a, b, c] gives 1, and "z" gives 0, the same as the first entry.
     */
    private fun getActiveItemPosition(value : String, list : ArrayList<String> ) : Int {
        if (value.isNotEmpty())
            list.forEach {gender ->
                if (gender == value) return list.indexOf(gender)
            }
        return 0
    }

    /**
     * The only shown entry point. dogData is expected to be a Dog serialised by Gson, which
     * onCreate decodes again.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            activity: Activity,
            isFirstTime: Boolean,
            isUpdateMode: Boolean,
            dogData: String?
        ) {
            val intent = Intent(activity, RegisterDogActivity::class.java)
            intent.putExtra("isFirstTime", isFirstTime)
            intent.putExtra("isUpdateMode", isUpdateMode)
            // A null dogData still writes the key, and getStringExtra then returns null, so dog
            // stays unset.
            intent.putExtra("dogData", dogData)
            activity.startActivity(intent)
        }
    }
}
