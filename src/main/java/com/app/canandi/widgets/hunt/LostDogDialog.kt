/*
 * Builds a lost-or-found dog alert whose content depends on dialogType, which is matched against
 * the six companion constants. Each case picks primary or secondary styling, with type 0 giving
 * the lost image plus a vibration and any other type giving the found image. Each case also sets
 * the title, the message (some have hunterName formatted in) and the confirm text. Both buttons
 * dismiss the dialog first and then call the matching OnFindMyDogListener method.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.DialogFindMyDogBinding

class LostDogDialog (
    val hunterName: String?,
    val dialogType: Int,
    context: Context,
    themeResId: Int,
    val listener: OnFindMyDogListener
) : Dialog(context, themeResId) {

    private lateinit var binding: DialogFindMyDogBinding

    /**
     * The values 1 to 6 are compared in onCreate. Any other dialogType leaves every view as
     * inflated, but both buttons are still wired.
     */
    companion object{
        val LOST_DOG = 1
        val ACCEPT_HELP = 2
        val FOUND_DOG_POPUP = 3
        val CONINUAL_REQUEST = 4
        val CONTINUAL_SEND = 5
        val TEAM_FOUND_POPUP = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFindMyDogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Primary - LostDog
        if(dialogType == LOST_DOG) {
            // Type 0 vibrates the device as the dialog is created and shows the lost-dog image.
            primaryDialogPreview(type = 0) // Lost dog
            binding.tvTitle.text = context.getString(R.string.lost_dog_title)
            binding.tvFindDialogMessage.text = context.getString(R.string.lost_dog_is_lost)
            binding.btnConfirm.text = context.getString(R.string.lost_dog_help)

            // Secondary - Accept help from the hunter
        }else if(dialogType == ACCEPT_HELP) {
            secondaryDialogPreview(type = 0) // Lost dog
            binding.tvTitle.text = context.getString(R.string.lost_dog_title)
            binding.btnConfirm.text = context.getString(R.string.lost_dog_accept)
            // hunterName fills the format placeholder in the string resource, and the same applies
            // to the other formatted messages below.
            val message = String.format(context.resources.getString(R.string.lost_dog_accept_to_help), hunterName)
            binding.tvFindDialogMessage.text = message

            // Secondary - Found dog popup
        }else if(dialogType == FOUND_DOG_POPUP) {
            secondaryDialogPreview(type = 1) // Found dog
            binding.tvTitle.text = context.getString(R.string.lost_found_dog_title)
            binding.btnConfirm.text = context.getString(R.string.lost_dog_forward)
            val message = String.format(context.resources.getString(R.string.lost_dog_forward_dog_location), hunterName)
            binding.tvFindDialogMessage.text = message

            // Primary - Accept continuous request lost dog popup
        }else if(dialogType == CONINUAL_REQUEST) {
            primaryDialogPreview(type = 1) // Found Dog
            binding.tvTitle.text = context.getString(R.string.lost_found_dog_title)
            binding.btnConfirm.text = context.getString(R.string.lost_dog_accept)
            val msg = String.format(context.resources.getString(R.string.lost_dog_ask_continual), hunterName)
            binding.tvFindDialogMessage.text = msg

            // Secondary - Send continuous Found dog popup
        }else if(dialogType == CONTINUAL_SEND) {
            secondaryDialogPreview(type = 1) // Found Dog
            binding.tvTitle.text = context.getString(R.string.lost_found_dog_title)
            binding.btnConfirm.text = context.getString(R.string.lost_dog_accept)
            val msg = String.format(context.resources.getString(R.string.lost_dog_accept_continual), hunterName)
            binding.tvFindDialogMessage.text = msg

            // Primary - Team Found dog popup
        }else if(dialogType == TEAM_FOUND_POPUP) {
            primaryDialogPreview(type = 0) // Lost dog
            binding.tvTitle.text = context.getString(R.string.lost_found_dog_title)
            // In this case the confirm button is hidden, so cancel is the only action left.
            binding.btnConfirm.visibility = View.GONE
            binding.tvFindDialogMessage.text = context.getString(R.string.lost_dog_is_found)
        }

        // dismiss() runs before the callback, so the dialog is already closing when the listener
        // reacts.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener.onConfirmClicked()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
            listener.onCancelClicked()
        }
    }

    interface OnFindMyDogListener {
        fun onConfirmClicked()
        fun onCancelClicked()
    }

    /**
     * Primary styling keeps the layout's own background and cancel button colours, and changes
     * only the image and, for type 0, the vibration.
     */
    fun primaryDialogPreview(type: Int) {
        if(type == 0) { // Lost Dog Popup
            this.vibrate()
            binding.ivDog.setImageResource(R.drawable.dog_lost)
        }else {
            binding.ivDog.setImageResource(R.drawable.dog_found)
        }
    }

    /**
     * This uses the same image and vibration rule as the primary version, then adds a green
     * background and secondary-coloured cancel button with white text.
     */
    fun secondaryDialogPreview(type: Int) {
        if(type == 0) { // Lost Dog Popup
            this.vibrate()
            binding.ivDog.setImageResource(R.drawable.dog_lost)
        }else {
            binding.ivDog.setImageResource(R.drawable.dog_found)
        }
        binding.layoutDialog.setBackgroundResource(R.drawable.layout_dialog_green)
        binding.btnCancel.setBackgroundColor(ContextCompat.getColor(binding.btnCancel.context, R.color.colorSecondary))
        binding.btnCancel.setTextColor(ContextCompat.getColor(binding.btnCancel.context, R.color.white))
    }

    /**
     * API 31 (S) and newer get the default vibrator from VibratorManager, while older versions use
     * the deprecated VIBRATOR_SERVICE lookup.
     */
    fun vibrate() {
        val vibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // The waveform timings alternate off and on in milliseconds, starting with off: 200 off,
        // 1000 on, 500 off, 1000 on and 200 off. That gives two one-second pulses over 2900 ms.
        val timings = longArrayOf(200, 1000, 500, 1000, 200)

        // A repeat index of -1 plays the pattern once instead of looping.
        vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
    }
}
