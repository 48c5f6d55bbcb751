/*
 * Renders a RecyclerView card for each HuntDog, showing its name, photo, movement state,
 * distances, bark rate, LoRa and GSM signal, battery, age of the last report, and the focus and
 * stimulation buttons. onCreateViewHolder saves the parent's Context in a field, and the bind
 * helpers use that field for strings, drawables and dialogs. onBindViewHolder passes the dog at
 * each position to DogHolder.bind, which runs its setters in a fixed order because some of them
 * write the same views. Taps go out only through OnFocusedDogListener; the adapter itself only
 * changes the local lamp state. The top-level tables map a signal level from 0 to 4 to an icon and
 * a text, and that level comes from gsmSignalLevel or from the LoRa thresholds in setSignal.
 */
package com.app.canandi.hunt.huntDogs

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.DialogGsmSignalBinding
import com.app.canandi.databinding.ListLayoutFocusDogItemBinding
import com.app.canandi.models.hunt.FocusedDogInfo
import com.app.canandi.utils.palette.PaletteColorData
import com.app.canandi.utils.round
import com.app.common.models.dog.ColorPalette
import com.app.common.models.hunt.Stimulation
import com.app.common.models.hunt.stimulationElectrical
import com.app.common.models.hunt.stimulationSound
import com.app.common.models.hunt.stimulationVibration
import com.app.common.models.map.DodatakKartice
import com.app.common.models.map.HuntDog
import com.app.common.models.map.dodatakKarticeTudjegPsa
import com.app.common.models.map.LoraIkonica
import com.app.common.models.units.CanandiUnit
import com.app.common.models.utils.getSoftwareVersion
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.ArrayList
import com.app.common.models.hunt.LIGHT_STATE_OFF
import com.app.common.models.hunt.LIGHT_STATE_ON

/**
 * The adapter holds dogs by reference, so after changing a HuntDog in place the caller must call
 * updateDog or updateList to redraw it. currentHunterId decides which dogs count as the hunter's
 * own and get stimulation buttons; bezLovackeJedinice is only passed on to
 * dodatakKarticeTudjegPsa.
 */
class FocusDogAdapter(
    var currentHunterId: Int,
    var dogs: ArrayList<HuntDog>,
    private val path: String,
    val listener: OnFocusedDogListener,
    var bezLovackeJedinice: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * dogInfo.color is used as an index into this list, so it must lie within the list's bounds.
     */
    val colors: ArrayList<ColorPalette> = PaletteColorData.list

    /**
     * Set in onCreateViewHolder, which runs before any bind, so every helper that reads it sees
     * the parent's context.
     */
    private lateinit var context: Context

    /**
     * Every row is a DogHolder; with no getItemViewType override, viewType is not used here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ListLayoutFocusDogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DogHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DogHolder) {
            val dog = dogs[position]
            holder.bind(dog, context)
        }
        if (holder is ShowAllDog) {
            holder.btnPreviewList.setOnClickListener {
                listener.onPreviewListClicked()
            }
        }
    }

    override fun getItemCount(): Int {
        return dogs.size
    }

    /**
     * Only redraws the row; the HuntDog at that position must already hold the new values.
     */
    fun updateDog(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Swaps the list reference and rebinds every row, because no diff is computed.
     */
    fun updateList(dogs: ArrayList<HuntDog>) {
        this.dogs = dogs
        notifyDataSetChanged()
    }

    inner class DogHolder(val binding: ListLayoutFocusDogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The setters run on every bind and reset each view they own, because holders are recycled
         * and would otherwise keep the previous dog's state.
         */
        fun bind(dog: HuntDog, context: Context) {
            val dogInfo = dog.canandiUnit?.dog
            // A unit without a dog keeps the row as it is.
            if (dogInfo != null) {
                val dogName = dogInfo.dogName
                binding.tvFocusedName.text = dogName
                val dogID = dogInfo.id
                // The URL is path plus the file name with no separator added, so path must end
                // with one; for example, id 42 gives path + "dog-42.jpg".
                val imageName = "dog-$dogID.jpg"
                val pictureUpdatedAt = dogInfo.pictureUpdatedAt ?: ""

                // Napomena : kreiranje signature-a je potrebno kako bi se forsiralo Glide modu
                //            da skine sliku sa servera a ne iz cache memorije
                Glide.with(context)
                    .load("$path$imageName")
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.dog_placeholder)
                    .signature(ObjectKey(pictureUpdatedAt))
                    .into(binding.ivDogFocusImage)

                // The round background behind the photo is tinted with the palette entry picked by
                // the dog's color index.
                binding.cvFocusDogImageBackground.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            colors[dogInfo.color].resource
                        )
                    )

            }

            // With a fix, the card shows movement state and distances. Without one, the distance
            // slot shows "no GPS" and the state views are hidden; hideDogState runs last so that
            // layoutDistance ends up GONE.
            if (dog.hasFix) {
                val state = dogMovingState(dog)
                when (state) {
                    HuntDog.MOVING_STATE_STOP -> setDogOnSpot(binding)
                    HuntDog.MOVING_STATE_WALKING -> setDogWalking(binding)
                    HuntDog.MOVING_STATE_RUNNING -> setDogRunning(binding)
                }
                setDistanceValue(binding, dog)
                setTotalDistanceItem(binding, dog)
            } else {
                setNoGPS(binding, dog)
                hideDogState(binding)
            }
            // Bark, signal, battery, time and buttons are updated whether or not there is a fix.
            showDogBark(binding, dog)

            setSignal(binding, dog)
            setBattery(binding, dog)
            setTime(binding, dog)
            setFocusButton(binding, dog)
            handleSecondaryWidgets(binding, dog)

            // Listeners are set again on every bind so they capture this dog; adapterPosition is
            // read only when the tap happens.
            binding.btnFocus.setOnClickListener {
                listener.onDogClicked(dog, adapterPosition)
            }

            // The button collapses its own view before telling the listener, so the animation
            // starts even if the listener hides the list.
            binding.collapseButton.setOnClickListener {
                binding.collapseButton.collapse()
                listener.onHideClicked()
            }
        }

        /**
         * On the hunter's own dog the "from hunter" label is hidden and the stimulation buttons
         * are shown. On another hunter's dog it is the reverse, and the title can get a smaller
         * second line describing how the dog is reached.
         */
        private fun handleSecondaryWidgets(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            val isDogFromCurrentHunter = dog.isDogFromCurrentHunter(currentHunterId)
            if (isDogFromCurrentHunter) {
                binding.layoutGroupHunterDog.visibility = View.INVISIBLE
                secondaryButtonsPreview(itemBinding, dog)
            } else {
                binding.layoutGroupHunterDog.visibility = View.VISIBLE
                binding.secondaryButtonsLayout.visibility = View.INVISIBLE
                val ctx = binding.root.context
                val baseTitle = ctx.getString(R.string.dog_from_hunter)
                // The `when` lists null plus two constants and has no else, so the compiler only
                // accepts it if DodatakKartice has exactly these two values.
                val extraNote = when (dodatakKarticeTudjegPsa(dog, currentHunterId, bezLovackeJedinice)) {
                    DodatakKartice.PREKO_LOVCA ->
                        ctx.getString(R.string.dog_from_hunter_preko_lovca)
                    DodatakKartice.PREKO_LOVCA_I_GSM ->
                        ctx.getString(R.string.dog_from_hunter_preko_lovca_i_gsm)
                    null -> null
                }
                binding.tvDogTitle.text = if (extraNote == null) {
                    baseTitle
                } else {
                    // The note goes on its own line at 85% size. For a 10-character title, the
                    // "\n" makes the length 11, so noteStart is 11 and the span covers from 11 to
                    // the end of the note.
                    SpannableStringBuilder(baseTitle).apply {
                        append("\n")
                        val noteStart = length
                        append(extraNote)
                        setSpan(
                            RelativeSizeSpan(0.85f),
                            noteStart,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }

        /**
         * The unit's version decides which actions it supports. changeButtonActivity receives each
         * button with its capability flag, a message and the action to run when tapped.
         */
        private fun secondaryButtonsPreview(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            val version = dog.unitVersion()
            val haveSoundAndVibration = CanandiUnit.hasSoundAndVibration(version)
            val haveLamp = CanandiUnit.hasLamp(version)
            val haveElectrical = CanandiUnit.hasElectrical(version)


            changeButtonActivity(
                itemBinding.btnSound, haveSoundAndVibration,
                "Trenutna verzija ne podržava ovu akciju."
            ) {
                stimulateSound(dog)
            }

            changeButtonActivity(
                itemBinding.btnVibration, haveSoundAndVibration,
                "Trenutna verzija ne podržava ovu akciju."
            ) {
                stimulateVibration(dog)
            }

            changeButtonActivity(
                itemBinding.btnLamp, haveLamp,
                "Trenutna verzija ne podržava ovu akciju."
            ) {
                // The order matters: the command is sent first, then the local state is flipped,
                // then the button is redrawn, so it shows the new state without waiting for a
                // rebind.
                stimulateLamp(dog)
                changeLampState(dog)
                itemBinding.btnLamp.selectButton(haveLamp, dog.lightState == LIGHT_STATE_ON)
            }

            changeButtonActivity(
                itemBinding.btnElectrical, haveElectrical,
                "Trenutna verzija ne podržava ovu akciju."
            ) {
                stimulateElectrical(dog)
            }
            // Sets the initial selection from the stored lightState, since the lambda above only
            // runs on a tap.
            itemBinding.btnLamp.selectButton(haveLamp, dog.lightState == LIGHT_STATE_ON)
            itemBinding.secondaryButtonsLayout.visibility = View.VISIBLE
        }

        private fun setFocusButton(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (dog.inFocus) {
                itemBinding.btnFocus.setIconTintResource(R.color.colorPrimaryDark)
            } else {
                itemBinding.btnFocus.setIconTintResource(R.color.black)
            }
        }

        /**
         * A timeAgo of -1 means no report has arrived, so the battery is hidden instead of showing
         * a stale value.
         */
        private fun setBattery(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (dog.timeAgo == -1L) {
                itemBinding.infoBattery.visibility = View.INVISIBLE
            } else {
                var battery = dog.battery
                // The value is clamped to 3–100 before display; for example, 120 becomes 100% and
                // 1.4 becomes 3%.
                if (battery > 100) {
                    battery = 100.0
                }

                if (battery < 3) {
                    battery = 3.0
                }
                var info = FocusedDogInfo(
                    R.drawable.ic_battery_full,
                    "${battery.toInt()}%"
                )

                // Bounds are inclusive: 10 is empty, 25 is low, 26 up to 75 is medium, and
                // anything above 75 is full.
                if (battery <= 10) { // EMPTY
                    info.infoImage = R.drawable.ic_hunt_battery_empty
                } else if (battery <= 25) {
                    info.infoImage = R.drawable.ic_hunt_battery_low
                } else if (battery <= 75) {
                    info.infoImage = R.drawable.ic_hunt_battery_medium
                } else {
                    info.infoImage = R.drawable.ic_hunt_battery_full
                }
                itemBinding.infoBattery.setData(info.infoValue, info.infoImage)
                itemBinding.infoBattery.visibility = View.VISIBLE
            }

            // The GSM indicator and the settings icon are refreshed here as well, so they change
            // together with the battery on every bind.
            setGsmRssi(itemBinding, dog)

            if (dog.hasLiveSettings(currentHunterId)) {
                itemBinding.ivDogSettings.visibility = View.VISIBLE
                itemBinding.ivDogSettings.setOnClickListener {
                    listener.onSettingsClicked(dog)
                }
            } else {
                // The listener is cleared so that a recycled row cannot open settings for the dog
                // it showed before.
                itemBinding.ivDogSettings.setOnClickListener(null)
                itemBinding.ivDogSettings.visibility = View.GONE
            }
        }

        /**
         * Units without GSM lose the indicator completely. A unit that is online without a
         * position shows the top level. Otherwise the level comes from gsmSignalLevel.
         */
        private fun setGsmRssi(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (!dog.hasGsm()) {
                itemBinding.infoGsmRssi.setOnClickListener(null)
                itemBinding.infoGsmRssi.visibility = View.GONE
                return
            }

            val onlineWithoutRssi = dog.isGsmOnlineWithoutPoint
            val level = if (onlineWithoutRssi) GSM_LEVEL_ONLINE else gsmSignalLevel(dog.gsmRssi)
            itemBinding.infoGsmRssi.setData(context.getString(R.string.gsm_label), GSM_SIGNAL_ICON[level])
            itemBinding.infoGsmRssi.setOnClickListener { showGsmSignalDialog(dog) }
            // A missing report hides the indicator, unless the unit is online without a position,
            // which still counts as something to show.
            itemBinding.infoGsmRssi.visibility = if (dog.timeAgo == -1L && !onlineWithoutRssi) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        /**
         * The online-without-position case uses icon 4, the same index as GSM_LEVEL_ONLINE, and
         * has its own texts instead of a level.
         */
        private fun showGsmSignalDialog(dog: HuntDog) {
            if (dog.isGsmOnlineWithoutPoint) {
                showSignalDialog(
                    R.string.gsm_signal_title,
                    GSM_SIGNAL_ICON[4],
                    context.getString(R.string.gsm_signal_online),
                    context.getString(R.string.gsm_signal_online_no_point)
                )
                return
            }

            val rssi = dog.gsmRssi
            val level = gsmSignalLevel(rssi)
            // An RSSI of 0 gets the "none" text, matching level 0 in gsmSignalLevel.
            val rssiText = if (rssi == 0) {
                context.getString(R.string.gsm_signal_rssi_none)
            } else {
                context.getString(R.string.gsm_signal_rssi, rssi)
            }

            showSignalDialog(
                R.string.gsm_signal_title,
                GSM_SIGNAL_ICON[level],
                context.getString(SIGNAL_TEXT[level]),
                rssiText
            )
        }

        /**
         * Inflates a new view for each dialog, so nothing is shared between dialogs or between GSM
         * and LoRa.
         */
        private fun showSignalDialog(titleRes: Int, iconRes: Int, levelText: String, rssiText: String) {
            val dialogBinding = DialogGsmSignalBinding.inflate(LayoutInflater.from(context))
            dialogBinding.ivGsmSignal.setImageResource(iconRes)
            dialogBinding.tvGsmSignalLevel.text = levelText
            dialogBinding.tvGsmSignalRssi.text = rssiText

            MaterialAlertDialogBuilder(context)
                .setTitle(titleRes)
                .setView(dialogBinding.root)
                .show()
        }

        /**
         * The total distance rounded to two decimals is used once it exceeds 1; otherwise the
         * current distance is shown. For example, a total of 0.4 shows dog.distance instead.
         */
        private fun setTotalDistanceItem(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            val totalDistance = dog.totalDistance.round(2)
            val distance = if (totalDistance > 1) totalDistance else dog.distance
            val info = FocusedDogInfo(
                R.drawable.ic_distance,
                getParsedDistance(distance)
            )
            itemBinding.infoDistance.setData(info.infoValue, info.infoImage)
            itemBinding.infoDistance.visibility = View.VISIBLE
        }

        /**
         * Distances of 1 or less hide only the text and leave layoutDistance as the state setters
         * left it.
         */
        private fun setDistanceValue(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (dog.distance > 1) {
                itemBinding.tvDogDistanceValue.text = getParsedDistance(dog.distance)
                showDistanceValue(itemBinding)
            } else {
                hideDistanceValue(itemBinding)
            }
        }

        private fun showDistanceValue(itemBinding: ListLayoutFocusDogItemBinding) {
            itemBinding.tvDogDistanceValue.visibility = View.VISIBLE
            itemBinding.layoutDistance.visibility = View.VISIBLE
        }

        private fun hideDistanceValue(itemBinding: ListLayoutFocusDogItemBinding) {
            itemBinding.tvDogDistanceValue.visibility = View.INVISIBLE
        }

        /**
         * GSM-only units have no LoRa, so the slot is removed and its listener cleared.
         */
        private fun setSignal(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (dog.isGsmOnly) {
                itemBinding.infoSignal.setOnClickListener(null)
                itemBinding.infoSignal.visibility = View.GONE
                return
            }

            if (dog.timeAgo == -1L) {
                itemBinding.infoSignal.visibility = View.INVISIBLE
            } else {
                val signalTitle = context.getString(R.string.lora_label)
                // Level is set before the listener is created, and the lambda reads the value the
                // branch below gives it.
                var level = 0;
                // PLAVA shows the server icon and its fixed dialog, whatever dog.signal holds.
                if (dog.loraIkonica == LoraIkonica.PLAVA) {
                    itemBinding.infoSignal.setData(signalTitle, R.drawable.ic_lora_signal_server)
                    itemBinding.infoSignal.setOnClickListener {
                        showSignalDialog(
                            R.string.lora_signal_title,
                            R.drawable.ic_lora_signal_server,
                            context.getString(R.string.lora_signal_server),
                            context.getString(R.string.lora_signal_server_opis)
                        )
                    }
                } else if (dog.loraIkonica == LoraIkonica.NORMALNA && dog.signal != 1) {
                    when {
                        dog.signal <= -105 -> level = 1
                        dog.signal <= -90 -> level = 2
                        dog.signal <= -65 -> level = 3
                        else -> level = 4
                    }
                    itemBinding.infoSignal.setData(signalTitle, LORA_SIGNAL_ICON[level])
                    itemBinding.infoSignal.setOnClickListener {
                        showSignalDialog(
                            R.string.lora_signal_title,
                            LORA_SIGNAL_ICON[level],
                            context.getString(SIGNAL_TEXT[level]),
                            context.getString(R.string.gsm_signal_rssi, dog.signal)
                        )
                    }
                } else {
                    // Any other icon value, or a signal of 1, shows level 0 with the no-signal
                    // texts.
                    itemBinding.infoSignal.setData(signalTitle, LORA_SIGNAL_ICON[0])
                    itemBinding.infoSignal.setOnClickListener {
                        showSignalDialog(
                            R.string.lora_signal_title,
                            LORA_SIGNAL_ICON[0],
                            context.getString(R.string.lora_signal_no_signal),
                            context.getString(R.string.lora_signal_rssi_none)
                        )
                    }
                }
                itemBinding.infoSignal.visibility = View.VISIBLE
            }
        }

        /**
         * Values below a minute show seconds, below an hour whole minutes, and otherwise whole
         * hours. For example, 59 shows "59s", 125 shows "2m", and 7300 shows "2h".
         */
        private fun setTime(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (dog.timeAgo == -1L) {
                itemBinding.infoTime.visibility = View.INVISIBLE
            } else {
                val seconds = dog.timeAgo
                var info: FocusedDogInfo;
                if (seconds < 60) {
                    info = FocusedDogInfo(
                        R.drawable.ic_notification,
                        "${seconds}s"
                    )
                } else if (seconds < 60 * 60) {
                    val minutes = seconds / 60
                    info = FocusedDogInfo(
                        R.drawable.ic_notification,
                        "${minutes}m"
                    )
                } else {
                    val hours = seconds / 3600
                    info = FocusedDogInfo(
                        R.drawable.ic_notification,
                        "${hours}h"
                    )
                }
                itemBinding.infoTime.setData(info.infoValue, info.infoImage)
                itemBinding.infoTime.visibility = View.VISIBLE
            }

        }

        /**
         * Uses the same infoDistance view as setTotalDistanceItem; only one of the two runs per
         * bind, chosen by hasFix.
         */
        private fun setNoGPS(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (dog.timeAgo != -1L) {
                val signalTitle = context.getString(R.string.no_gps)
                val info = FocusedDogInfo(
                    R.drawable.ic_gps_off,
                    signalTitle
                )
                itemBinding.infoDistance.setData(info.infoValue, info.infoImage)
                itemBinding.infoDistance.visibility = View.VISIBLE

            } else {
                itemBinding.infoDistance.visibility = View.INVISIBLE
            }

        }

        /**
         * Makes layoutDistance visible, which setDistanceValue relies on when it hides only the
         * text.
         */
        private fun showDogState(itemBinding: ListLayoutFocusDogItemBinding) {
            itemBinding.tvDogState.visibility = View.VISIBLE
            itemBinding.ivDogState.visibility = View.VISIBLE
            itemBinding.layoutDistance.visibility = View.VISIBLE
        }

        private fun hideDogState(itemBinding: ListLayoutFocusDogItemBinding) {
            itemBinding.tvDogState.visibility = View.INVISIBLE
            itemBinding.ivDogState.visibility = View.INVISIBLE
            itemBinding.layoutDistance.visibility = View.GONE
        }

        /**
         * The check uses the raw count before any division, so a raw 12 on a unit at version 2.0
         * or lower passes and is shown divided by three.
         */
        private fun showDogBark(itemBinding: ListLayoutFocusDogItemBinding, dog: HuntDog) {
            if (dog.barkInMin > 10) {
                val bark = if (dog.getSoftwareVersion() <= 2.0) dog.barkInMin / 3 else dog.barkInMin
                itemBinding.tvDogBark.text = bark.toString()
                itemBinding.tvDogBark.visibility = View.VISIBLE
                itemBinding.layoutBark.visibility = View.VISIBLE

            } else {
                itemBinding.layoutBark.visibility = View.INVISIBLE
            }
        }

        private fun setDogOnSpot(itemBinding: ListLayoutFocusDogItemBinding) {
            itemBinding.tvDogState.text = context.getString(R.string.dog_spot)
            itemBinding.ivDogState.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_on_spot
                )
            )


            showDogState(itemBinding)
        }

        private fun setDogWalking(itemBinding: ListLayoutFocusDogItemBinding) {
            itemBinding.tvDogState.text = context.getString(R.string.dog_walk)
            itemBinding.ivDogState.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_walk
                )
            )

            showDogState(itemBinding)
        }

        private fun setDogRunning(itemBinding: ListLayoutFocusDogItemBinding) {
            itemBinding.tvDogState.text = context.getString(R.string.dog_run)
            itemBinding.ivDogState.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_run
                )
            )

            showDogState(itemBinding)
        }

        /**
         * Each stimulation only forwards the dog and a fixed Stimulation constant to the listener.
         */
        fun stimulateVibration(dog: HuntDog) {
            listener.onStimulateClicked(dog, stimulationVibration)
        }

        fun stimulateSound(dog: HuntDog) {
            listener.onStimulateClicked(dog, stimulationSound)
        }

        fun stimulateLamp(dog: HuntDog) {
            listener.onLampClicked(dog)
        }

        fun stimulateElectrical(dog: HuntDog) {
            listener.onStimulateClicked(dog, stimulationElectrical)
        }

        /**
         * Only units at or above BARK_STM_LED flip lightState locally; on older units the value,
         * and so the button, stays as it was.
         */
        fun changeLampState(dog: HuntDog) {
            if (dog.unitVersion() >= CanandiUnit.BARK_STM_LED) {
                if (dog.lightState == LIGHT_STATE_ON) {
                    dog.lightState = LIGHT_STATE_OFF
                } else {
                    dog.lightState = LIGHT_STATE_ON
                }
            }
        }

        /**
         * Requires canandiUnit and its dog to be non-null, because the !! would throw otherwise.
         * Birder dogs on units strictly above BARK_STM_LED use the reported movingState, which can
         * be running. Everything else, including a version that parses to null, only chooses
         * between stop and walk using the counter.
         */
        private fun dogMovingState(dog: HuntDog): Int {
            val softwareVersion: Double? = CanandiUnit.verzija(dog.canandiUnit!!.softwareVersion)
            if ((softwareVersion ?: 0.0) > CanandiUnit.BARK_STM_LED && dog.canandiUnit!!.dog!!.isBirder) {
                return dog.movingState
            }
            return if (isDogOnSpot(dog)) HuntDog.MOVING_STATE_STOP else HuntDog.MOVING_STATE_WALKING
        }

        /**
         * A dog counts as on the spot once the counter reaches ON_SPOT_COUNTER.
         */
        private fun isDogOnSpot(dog: HuntDog): Boolean {
            return dog.onSpotCounter >= HuntDog.ON_SPOT_COUNTER
        }

        /**
         * Below 1000 the value is truncated to whole metres, so 850.7 shows "850m". From 1000 up
         * it is divided by 1000 before round(1) is applied, so 2345.6 becomes 2.3456 first.
         */
        private fun getParsedDistance(distance: Double): String {
            if (distance < 1000)
                return "${distance.toInt()}m"
            else
                return "${(distance / 1000).round(1)}km"
        }
    }

    /**
     * Looks up its two views by id, so the layout it is given must contain showAllItem and
     * btnPreviewList.
     */
    inner class ShowAllDog(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val showAllItem: ConstraintLayout = itemView.findViewById(R.id.showAllItem)
        val btnPreviewList: MaterialButton = itemView.findViewById(R.id.btnPreviewList)
    }

    /**
     * onSettingsClicked has an empty default body, so implementers may leave it out.
     */
    interface OnFocusedDogListener {
        fun onDogClicked(dog: HuntDog, position: Int)
        fun onHideClicked()
        fun onPreviewListClicked()
        fun onStimulateClicked(dog: HuntDog, stimulation: Stimulation)
        fun onLampClicked(dog: HuntDog)
        fun onSettingsClicked(dog: HuntDog) {}
    }
}

/**
 * Indexed by the same 0–4 level as both icon tables, and used by both the GSM and the LoRa
 * dialogs.
 */
val SIGNAL_TEXT = intArrayOf(
    R.string.gsm_signal_none,
    R.string.gsm_signal_bad,
    R.string.gsm_signal_weak,
    R.string.gsm_signal_good,
    R.string.gsm_signal_excellent
)

val GSM_SIGNAL_ICON = intArrayOf(
    R.drawable.ic_gsm_signal_0,
    R.drawable.ic_gsm_signal_1,
    R.drawable.ic_gsm_signal_2,
    R.drawable.ic_gsm_signal_3,
    R.drawable.ic_gsm_signal_4
)

val LORA_SIGNAL_ICON = intArrayOf(
    R.drawable.ic_lora_signal_0,
    R.drawable.ic_lora_signal_1,
    R.drawable.ic_lora_signal_2,
    R.drawable.ic_lora_signal_3,
    R.drawable.ic_lora_signal_4
)

/**
 * The top index of the icon tables, used when a GSM unit is online but has no position.
 */
private const val GSM_LEVEL_ONLINE = 4

/**
 * An RSSI of 0 is treated as no reading and gives level 0. Otherwise higher is better: -70 gives
 * 4, -80 gives 3, -90 gives 2, and -100 gives 1.
 */
fun gsmSignalLevel(rssi: Int) =
        when {
            rssi == 0 -> 0
            rssi >= -73 -> 4
            rssi >= -83 -> 3
            rssi >= -93 -> 2
            else -> 1
        }
