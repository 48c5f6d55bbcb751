/*
 * Registers a hunter unit with the server from a code, a name and a MAC address, then moves the
 * user on to the next screen. onViewCreated reads the newInstance arguments and fills the locked
 * code field from a device name containing "HU-"; a scanned QR result can also fill it. onClick
 * checks connectivity and non-empty input, then sends the request with this fragment as listener.
 * The success callback adds the returned unit to the stored hunter and opens dog unit onboarding
 * or the main screen, depending on isFirstTime.
 */
package com.app.canandi.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.app.canandi.R
import com.app.canandi.activities.ConnectionActivity
import com.app.canandi.api.RetrofitClient
import com.app.canandi.api.extensions.registerHunterUnit
import com.app.canandi.api.interfaces.OnRegistrationUnitListener
import com.app.canandi.api.request.HunterUnitRequest
import com.app.canandi.databinding.FragmentRegisterHunterUnitBinding
import com.app.canandi.main.MainActivity
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.units.CanandiUnit
import com.app.common.util.kljucZaDnevnik
import com.google.gson.Gson

class RegisterHunterUnitFragment : BaseFragment(R.layout.fragment_register_hunter_unit),
    OnRegistrationUnitListener, View.OnClickListener {
    private lateinit var binding: FragmentRegisterHunterUnitBinding
    private var isFirstTime = false
    private var token : String? = null
    val REQUEST_CODE_ASK_PERMISSIONS = 123
    private var macAddress = ""
    private var deviceName = ""
    private var deviceCode= ""
    /**
     * Only passed along to onboarding or MainActivity; onViewCreated falls back to this same value
     * when the argument is absent.
     */
    private var startScreen = 22
    companion object {
        /**
         * Also the default for a missing "scanType" extra, so a result without that extra is
         * handled as a hunter unit scan.
         */
        const val TYPE_HUNTER_UNIT_CODE = 2
        @JvmStatic
        fun newInstance(deviceName: String, macAddress: String, isFirstTime: Boolean, startScreen: Int): RegisterHunterUnitFragment {
            val fragment = RegisterHunterUnitFragment()
            val args = Bundle()
            args.putString("deviceName", deviceName)
            args.putString("macAddress", macAddress)
            args.putBoolean("isFirstTime", isFirstTime)
            args.putInt("startScreen", startScreen)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val scannerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result != null) {
            result.data?.let { data ->
                val scanType = data.getIntExtra("scanType", TYPE_HUNTER_UNIT_CODE)
                val value = data.getStringExtra("value")

                if (scanType == TYPE_HUNTER_UNIT_CODE && value != null) {
                    try {
                        // A payload that is not valid Base64 or valid JSON throws here and is
                        // reported by the catch below as a wrong QR code.
                        val decodedValue = decodeQRValue(value)
                        val canandiUnit = Gson().fromJson(decodedValue, CanandiUnit::class.java)
                        // Only a unit of hunter type fills the code field; any other unit type is
                        // rejected with the same message as a parse failure.
                        if (canandiUnit.type == CanandiUnit.TYPE_HU) {
                            binding.inputDeviceCode.setText("${canandiUnit.code}")
                        } else {
                            //msg wrong qr
                            val msg = getString(R.string.wrong_qr_code)
                            showToast(msg)
                        }
                    } catch (e: Exception) {
                        Log.d(TAG, "e: ${e.localizedMessage}")
                        //msg wrong qr
                        val msg = getString(R.string.wrong_qr_code)
                        showToast(msg)
                    }
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentRegisterHunterUnitBinding.bind(view)
        token = PreferenceUtils.getToken(requireContext())
        this.arguments?.let {
            macAddress = "${it.getString("macAddress")}"
            deviceName = "${it.getString("deviceName")}"
            Log.d(TAG, "onViewCreated: mac: $macAddress")
            isFirstTime = it.getBoolean("isFirstTime", false)
            startScreen = it.getInt("startScreen", 22)
        }
        // For example, a device name "HU-12345" gives the code "12345": everything after the first
        // dash.
        if (deviceName.isNotEmpty()) {
            binding.inputDeviceName.setText(deviceName)
            if (deviceName.contains("HU-")) {
               deviceCode = deviceName.substring(deviceName.indexOf("-") + 1)
                Log.e(TAG, "code: $deviceCode")
                binding.inputDeviceCode.setText(deviceCode)
            }
        }
        binding.btnRegisterHU.setOnClickListener(this)
        binding.btnScanCode.setOnClickListener(this)

        // Locked, so the code can only come from the device name or a scan.
        binding.inputDeviceCode.isEnabled = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnRegisterHU -> {
                val code = "${binding.inputDeviceCode.text}"
                val name = "${binding.inputDeviceName.text}"
                if (isInternetAvailable()) {
                    // The MAC comes only from the fragment arguments, so an empty argument blocks
                    // registration with the same message as an empty code.
                    if (validateInput(code) && validateInput(macAddress)) {
                        val authRetrofit =
                            RetrofitClient.get(token!!)
                        val apiInterface =
                            RetrofitClient.provideApiServices(authRetrofit)
                        Log.d(TAG, "token: ${kljucZaDnevnik(token)}")
                        val hunterUnitRequest = HunterUnitRequest(code, name, macAddress)
                        Log.d(TAG, "hunter unit request: ${printObject(hunterUnitRequest)}")
                        // The reply arrives later through onCallbackSuccess or onCallbackFailure,
                        // and both of them hide the progress bar shown next.
                        apiInterface?.registerHunterUnit(hunterUnitRequest, this)
                        showProgressBarWithoutBackground()
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.hunter_unit_registration_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    //msg no internet
                    val msg = getString(R.string.check_internet_message)
                    showToast(msg)
                }
            }
            else-> {}
        }
    }



    // QR payload is Base64-encoded UTF-8 JSON
    private fun decodeQRValue(base64: String): String {
        // DEFAULT accepts standard Base64 with line breaks and throws IllegalArgumentException on
        // bad input.
        val decodedBytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }
    private fun validateInput(value: String) : Boolean {
        return value.isNotEmpty()
    }
    override fun onCallbackSuccess(canandiUnit: CanandiUnit) {
        hideProgressBar()
        Log.d(TAG, "onCallbackSuccess hunter unit: ${printObject(canandiUnit)}")

        // If no hunter is stored, the unit is not saved locally, but navigation below still
        // happens.
        PreferenceUtils.getHunter(requireContext())?.let { user ->
            user.hunterCanandiUnits.add(canandiUnit)
            PreferenceUtils.saveHunter(user, requireContext())
        }
        // Needs the host to be ConnectionActivity and the returned unit to have a currentGroup;
        // otherwise the cast or the !! throws.
        if (isFirstTime) {
            (activity as ConnectionActivity).startRegistrationDogUnitOnBoarding(startScreen, canandiUnit.mac, canandiUnit.currentGroup!!.address, canandiUnit.currentGroup!!.combinedAddress)
        }
        else {
            // Opens the main screen at startScreen, then finish() ends this screen so the user
            // does not come back to it.
            MainActivity.newInstance(requireActivity(), startScreen)
            finish()
        }
    }

    override fun onCallbackFailure(errorMessage: String) {
        hideProgressBar()
        // The server's error text is passed through decodeErrorMessage before it is shown.
        showToast(decodeErrorMessage(errorMessage))
    }
}
