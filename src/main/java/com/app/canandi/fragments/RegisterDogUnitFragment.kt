/*
 * Registers a dog unit for the signed-in hunter from the serial code, security code and name typed
 * on screen, then sends the user to the next screen. When the view is created it reads its
 * arguments, builds the API client from the saved token and asks for the dog list, whose result
 * then decides isFirstTime. Pressing register sends the request. onCallbackSuccess caches the unit
 * in the stored hunter, then either opens the next screen or, during onboarding for a unit that is
 * not GSM-only, launches collar programming. A RESULT_OK from programming calls addUnitOnBoarding,
 * and on success a dialog offers to register another unit or continue.
 */
package com.app.canandi.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.app.canandi.R
import com.app.canandi.api.Api
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.addUnitOnBoarding
import com.app.canandi.api.extensions.getDogs
import com.app.canandi.api.extensions.registerDogUnit
import com.app.canandi.api.interfaces.OnRegistrationUnitListener
import com.app.canandi.api.interfaces.OnUnitCallbackListener
import com.app.canandi.api.interfaces.dog.OnDogListCallbackListener
import com.app.canandi.api.request.DogUnitRequest
import com.app.canandi.databinding.FragmentRegisterDogUnitBinding
import com.app.canandi.dog.create.RegisterDogActivity
import com.app.canandi.main.MainActivity
import com.app.canandi.programming.ProgrammingCollarActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.canandi.widgets.devices.RegisterDogUnitDialog
import com.app.common.models.dog.Dog
import com.app.common.models.units.CanandiUnit

/**
 * The fragment implements every callback interface itself, so each API call in this class passes
 * this fragment and its result arrives in the overrides below.
 */
class RegisterDogUnitFragment : BaseFragment(R.layout.fragment_register_dog_unit), OnRegistrationUnitListener,
    OnDogListCallbackListener, OnUnitCallbackListener, View.OnClickListener {
    private lateinit var binding: FragmentRegisterDogUnitBinding
    /**
     * Starts from the argument but is overwritten in onDogListSuccess, where it is true only when
     * the hunter has no dogs; true sends both skip and post-registration navigation to
     * RegisterDogActivity instead of MainActivity.
     */
    var isFirstTime = false
    var isOnBoarding = false
    var startScreen = -1

    var token: String? = null
    var api: Api? = null
    /**
     * Holds the unit returned by registration only while collar programming runs;
     * selectRegisteredUnit reads it and then clears it.
     */
    var canandiUnit: CanandiUnit? = null

    val REQUEST_CODE_ASK_PERMISSIONS = 123
    var macAddress: String? = null
    var hunterAddress: Int? = null
    /**
     * -1 means no combined address, and connectToRegisteredUnit will not launch programming while
     * it stays -1.
     */
    var combinedAddress: Int = -1


    /**
     * Registered as a property initializer so the launcher exists before the fragment starts; any
     * result other than RESULT_OK leaves canandiUnit set and adds nothing.
     */
    private val programmingUnitResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectRegisteredUnit()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentRegisterDogUnitBinding.bind(view)

        token = PreferenceUtils.getToken(requireContext())
        // The non-null assertion throws if no token has been saved in preferences.
        api = RetrofitClient.provideApiServices(RetrofitClient.get(token!!))

        isFirstTime = requireArguments().getBoolean("isFirstTime", false)
        isOnBoarding = requireArguments().getBoolean("isOnBoarding", false)
        // When the caller supplied no value, 22 is used here rather than the field's -1.
        startScreen = requireArguments().getInt("startScreen", 22)

        if (isOnBoarding) {
            macAddress = requireArguments().getString("macAddress", null)
            // getInt falls back to 0, so in onboarding hunterAddress is never null, even if the
            // caller passed nothing.
            hunterAddress = requireArguments().getInt("hunterAddress", 0)
            combinedAddress = requireArguments().getInt("combinedAddress", -1)
        }

        with(binding) {
            api?.apply {
                // The reply comes later in onDogListSuccess and may change isFirstTime after the
                // skip button's visibility below was set from the argument value.
                getDogs(this@RegisterDogUnitFragment)
            }

            if (isFirstTime) {
                btnSkipUnitRegistration.visibility = View.VISIBLE
            } else {
                btnSkipUnitRegistration.visibility = View.INVISIBLE
            }

            // Suggest a device name from the entered code once the field loses focus
            inputDeviceCode.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val deviceCode = inputDeviceCode.text
                    if (deviceCode.isNullOrEmpty()) {
                        inputDeviceName.setText("")
                    } else {
                        // For example, code 1234 produces the name DU-1234; the user can still
                        // edit the name afterwards.
                        inputDeviceName.setText("DU-$deviceCode")
                    }
                }
            }

            btnRegisterDC.setOnClickListener(this@RegisterDogUnitFragment)
            btnSkipUnitRegistration.setOnClickListener(this@RegisterDogUnitFragment)

            btnScanCode.setOnClickListener(this@RegisterDogUnitFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnRegisterDC -> {
                val deviceSerialCode = "${binding.inputDeviceCode.text}"
                val deviceSecurityCode = "${binding.inputDeviceSecurityCode.text}"
                val deviceName = "${binding.inputDeviceName.text}"

                // Nothing is sent while offline; the serial and security codes must be non-empty,
                // while the name may be empty.
                if (!isInternetAvailable()) {
                    showToast(getString(R.string.check_internet_message))
                } else if (validateInput(deviceSerialCode) && validateInput(deviceSecurityCode)) {
                    api?.apply {
                        registerDogUnit(
                            DogUnitRequest(
                                deviceSerialCode,
                                deviceSecurityCode,
                                deviceName
                            ), this@RegisterDogUnitFragment
                        )
                    }
                    // The progress bar is hidden again in onCallbackSuccess or onCallbackFailure.
                    showProgressBarWithoutBackground()
                } else {
                    Toast.makeText(
                        context, getString(R.string.dog_unit_registration_message), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            R.id.btnSkipUnitRegistration -> {
                if (isFirstTime) {
                    RegisterDogActivity.newInstance(requireActivity(), isFirstTime, false, null)
                } else {
                    MainActivity.newInstance(requireActivity(), startScreen)
                }
                // The next activity is started first, then the host is closed so back does not
                // return here.
                finish()
            }
            else -> {}
        }
    }

    private fun validateInput(value: String): Boolean {

        // Only emptiness is checked, so a code made of spaces passes.
        return value.isNotEmpty()
    }

    companion object {
        const val TYPE_DOG_UNIT_CODE = 0

        @JvmStatic
        fun newInstance(
            isFirstTime: Boolean, startScreen: Int
        ): RegisterDogUnitFragment {
            return RegisterDogUnitFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFirstTime", isFirstTime)
                    putInt("startScreen", startScreen)
                }
            }
        }

        /**
         * The onboarding variant, which also supplies the collar addresses that
         * connectToRegisteredUnit needs.
         */
        fun newInstance(
            isFirstTime: Boolean,
            startScreen: Int,
            macAddress: String,
            hunterAddress: Int,
            combinedAddress: Int,
            isOnBoarding: Boolean,
        ): RegisterDogUnitFragment {
            return RegisterDogUnitFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFirstTime", isFirstTime)
                    putBoolean("isOnBoarding", isOnBoarding)
                    putInt("startScreen", startScreen)
                    putString("macAddress", macAddress)
                    putInt("hunterAddress", hunterAddress)
                    putInt("combinedAddress", combinedAddress)
                }
            }
        }
    }

    override fun onDogListSuccess(dogs: ArrayList<Dog>) {
        Log.e(TAG, "onDogListSuccess: dogs size: ${dogs.size}")
        hideProgressBar()
        // An empty list marks a first-time user, which changes where the skip and success paths
        // navigate.
        isFirstTime = dogs.isEmpty()
    }

    override fun onDogListFailure(errorMessage: String) {
        hideProgressBar()
    }

    override fun onCallbackSuccess(canandiUnit: CanandiUnit) {
        hideProgressBar()
        Log.d(TAG, "onCallbackSuccess dog unit: ${printObject(canandiUnit)}")

        //add unit into hunter cache
        val hunter = PreferenceUtils.getHunter(requireContext())
        if (hunter != null) {
            hunter.dogCanandiUnits.add(canandiUnit)
            PreferenceUtils.saveHunter(hunter, requireContext())
        }

        // Outside onboarding, or for a GSM-only unit, no collar programming happens and the user
        // moves straight on.
        if (isOnBoarding && !canandiUnit.isGsmOnly){
            this.canandiUnit = canandiUnit
            connectToRegisteredUnit(canandiUnit)
        } else {
            if (isFirstTime) {
                RegisterDogActivity.newInstance(requireActivity(), isFirstTime, false, null)
            } else {
                MainActivity.newInstance(requireActivity(), startScreen)
            }
            finish()
        }
    }

    override fun onCallbackFailure(errorMessage: String) {
        hideProgressBar()
        showToast(decodeErrorMessage(errorMessage))
    }

    private fun connectToRegisteredUnit(unit: CanandiUnit) {
        // If any address is missing nothing launches; the progress bar is already hidden, so the
        // user stays on this screen with canandiUnit still set.
        if (macAddress != null && hunterAddress != null && combinedAddress != -1) {
            ProgrammingCollarActivity.newInit(
                requireActivity(),
                programmingUnitResult,
                unit.id,
                macAddress!!,
                hunterAddress!!,
                combinedAddress
            )
        }
    }

    private fun selectRegisteredUnit() {
        if (canandiUnit != null) {
            // When offline the add request is skipped, yet canandiUnit is still cleared below, so
            // this unit is not added by this path.
            if (isInternetAvailable()) {
                api?.apply {
                    addUnitOnBoarding(
                        canandiUnit!!.id,
                        CanandiUnit.TYPE_DC,
                        this@RegisterDogUnitFragment
                    )
                }
            }
            // Clearing makes a repeated RESULT_OK a no-op until another registration succeeds.
            canandiUnit = null
        }
    }


    override fun onAddUnitSuccess(canandiUnit: CanandiUnit) {

        // Register new resets the form for another unit; resume goes to MainActivity with
        // startScreen.
        RegisterDogUnitDialog(requireContext(), R.style.MyDialogTheme, object :
            RegisterDogUnitDialog.OnRegisterUnitDialogListener {
            override fun onRegisterNewClicked() {
                binding.apply {
                    inputDeviceCode.text?.clear()
                    inputDeviceSecurityCode.text?.clear()
                    inputDeviceName.text?.clear()
                    inputDeviceCode.requestFocus()
                    // The skip button is shown whatever isFirstTime is, so the user can leave once
                    // at least one unit is added.
                    btnSkipUnitRegistration.visibility = View.VISIBLE
                }
            }

            override fun onResumeClicked() {
                MainActivity.newInstance(requireActivity(), startScreen)
                finish()
            }
        }).show()
    }

    override fun onAddUnitFail(errorMessage: String) {
        // Failure only logs and shows a toast; the unit stays registered and cached, but no retry
        // is made.
        Log.d(TAG, "onAddUnitFail: $errorMessage")
        showToast(decodeErrorMessage(errorMessage))
    }
}
