/*
 * Shows a collapsible hunt-group card with a group name, dog count, time text, battery level and
 * connection state. setWidgetData pushes a HunterWidgetData through private setters: setBattery
 * clamps the level and picks a battery icon, and setConnection chooses between the battery
 * indicator and a disconnected icon. Taps on the card or the expand button switch between expanded
 * and collapsed. These switches and cancel taps are reported through OnWidgetHunterUnit.
 * setWithoutHunterUnit puts the card into a reduced mode that later connection updates and expands
 * respect.
 */
package com.app.canandi.widgets.hunt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.app.canandi.R
import com.app.canandi.databinding.WidgetHuntUnitInfoBinding
import com.app.canandi.hunt.data.HunterWidgetData
import com.app.canandi.models.hunt.FocusedDogInfo

class WidgetHunterUnitInfo : ConstraintLayout {

    private lateinit var binding: WidgetHuntUnitInfoBinding
    /**
     * While null, the card still expands and collapses, but no callback fires and the cancel
     * button does nothing.
     */
    var mListener: OnWidgetHunterUnit? = null
    var view: View? = null
    /**
     * Set only by setWithoutHunterUnit and never cleared; setConnection and expand both read it.
     */
    private var withoutHunterUnit = false

    interface OnWidgetHunterUnit {
        fun onHuntExitClicker()
        fun onExpand()
        fun onCollapse()
    }

    constructor(context: Context) : super(context) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_hunt_unit_info, this, false)
        binding = WidgetHuntUnitInfoBinding.bind(view!!)
        addView(view)
        binding.apply {
            hunterUnitTime.setImage(R.drawable.ic_clock)
            hunterUnitDogs.setImage(R.drawable.ic_dog)
            ivHunterUnitDisconnected.rotation = 90f

            btnCancelHunt.setOnClickListener {
                mListener?.onHuntExitClicker()
            }

            // The card and the expand button share one toggle. The current state is read from
            // tvDogsNumber's visibility.
            rootHunterUnitWidget.setOnClickListener {
                updatePreview()
            }

            btnExpand.setOnClickListener {
                updatePreview()
            }
        }
    }

    /**
     * Same setup as the one-argument constructor; attrs go only to the ConstraintLayout
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_hunt_unit_info, this, false)
        binding = WidgetHuntUnitInfoBinding.bind(view!!)
        addView(view)
        binding.apply {
            hunterUnitTime.setImage(R.drawable.ic_clock)
            hunterUnitDogs.setImage(R.drawable.ic_dog)
            ivHunterUnitDisconnected.rotation = 90f

            btnCancelHunt.setOnClickListener {
                mListener?.onHuntExitClicker()
            }

            rootHunterUnitWidget.setOnClickListener {
                updatePreview()
            }

            btnExpand.setOnClickListener {
                updatePreview()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        view = LayoutInflater.from(this.context).inflate(R.layout.widget_hunt_unit_info, this, false)
        binding = WidgetHuntUnitInfoBinding.bind(view!!)
        addView(view)
        binding.apply {
            hunterUnitTime.setImage(R.drawable.ic_clock)
            hunterUnitDogs.setImage(R.drawable.ic_dog)
            ivHunterUnitDisconnected.rotation = 90f

            btnCancelHunt.setOnClickListener {
                mListener?.onHuntExitClicker()
            }

            rootHunterUnitWidget.setOnClickListener {
                updatePreview()
            }

            btnExpand.setOnClickListener {
                updatePreview()
            }
        }
    }

    /**
     * setBattery runs before setConnection, so the level text is refreshed even while
     * disconnected, where it is only hidden; setConnection then picks which indicator is visible.
     */
    fun setWidgetData(hunterWidgetData: HunterWidgetData) {
        setTitle(hunterWidgetData.groupName)
        setDogs(hunterWidgetData.dogsSize)
        setBattery(hunterWidgetData.battery)
        setTime(hunterWidgetData.time)
        // A null battery becomes NaN only here. If connected, setConnection passes it on as null,
        // so the last shown level stays.
        setConnection(hunterWidgetData.isConnected, hunterWidgetData.battery ?: Double.NaN)
    }

    fun setListener(listener: OnWidgetHunterUnit) {
        mListener = listener
    }

    /**
     * Hides the battery, the disconnected icon and the hunter label, and moves three guidelines to
     * 0, one third and two thirds of the parent. The flag also makes setConnection return early
     * and keeps tvHunter hidden in expand, so this state holds through later setWidgetData calls
     * and toggles. No method undoes it.
     */
    fun setWithoutHunterUnit() {
        withoutHunterUnit = true
        binding.apply {
            hunterUnitBattery.isInvisible = true
            ivHunterUnitDisconnected.isInvisible = true
            tvHunter.isGone = true

            guideline2.setGuidelinePercent(0.0f)
            guideline7.setGuidelinePercent(0.33333334f)
            guideline8.setGuidelinePercent(0.6666667f)
        }
    }

    private fun setDogs(dogs: Int) {
        binding.hunterUnitDogs.setValue(dogs.toString())
    }

    private fun setTitle(groupName: String) {
        binding.tvGroupName.text = groupName
    }

    /**
     * isInvisible hides the unused indicator but keeps its layout space, and only one of the
     * battery and the disconnected icon shows at a time.
     */
    private fun setConnection(isConnected: Boolean, battery: Double) {
        // Returning here stops the icons hidden by setWithoutHunterUnit from being shown again.
        if (withoutHunterUnit) return
        binding.apply {
            if (isConnected) {
                setBattery(battery.takeUnless { it.isNaN() })
                hunterUnitBattery.isVisible = true
                ivHunterUnitDisconnected.isInvisible = true
            } else {
                ivHunterUnitDisconnected.isVisible = true
                hunterUnitBattery.isInvisible = true
            }
        }
    }

    fun setTime(time: String) {
        binding.hunterUnitTime.setValue(time)
    }

    /**
     * Example: 2.4 is raised to 3.0 and shows "3%" with the empty icon. 50.7 shows "50%" because
     * toInt truncates, with the medium icon. 140 is capped and shows "100%" with the full icon.
     */
    private fun setBattery(battery: Double?) {
        if (battery == null) return
        // Clamp the displayed level to the 3..100 range
        var batteryTemp: Double = battery
        if (battery < 3) batteryTemp = 3.0
        if (battery > 100) batteryTemp = 100.0
        val focusedDogInfo = FocusedDogInfo(R.drawable.ic_battery_full, "${batteryTemp.toInt()}%")
        // Thresholds include their upper bound: 10 gives empty, 25 gives low, 25.5 and 75 give
        // medium. The ic_battery_full passed to the constructor is always replaced here.
        focusedDogInfo.infoImage = when {
            batteryTemp <= 10 -> {
                R.drawable.ic_hunt_battery_empty
            }
            batteryTemp <= 25 -> {
                R.drawable.ic_hunt_battery_low
            }
            batteryTemp <= 75 -> {
                R.drawable.ic_hunt_battery_medium
            }
            else -> {
                R.drawable.ic_hunt_battery_full
            }
        }
        binding.hunterUnitBattery.setData(focusedDogInfo.infoValue, focusedDogInfo.infoImage)
    }

    /**
     * The listener hears of the change before the views update. The starting visibility of
     * tvDogsNumber in the layout decides whether the first tap expands or collapses.
     */
    private fun updatePreview() {
        if (binding.tvDogsNumber.isVisible) {
            collapse()
        } else {
            expand()
        }
    }

    private fun expand() {
        mListener?.onExpand()
        with(binding) {
            // The hunter label comes back on expand only when the widget has a hunter unit.
            tvHunter.isVisible = !withoutHunterUnit
            tvDogsNumber.isVisible = true
            tvDuration.isVisible = true
            tvCancelHunt.isVisible = true
            btnExpand.icon = AppCompatResources.getDrawable(
                context, R.drawable.ic_expand
            )
        }
    }

    /**
     * isGone removes the detail rows from the layout, so the card shrinks and leaves no blank
     * space. The button shows ic_collapse in this state and ic_expand when expanded.
     */
    private fun collapse() {
        mListener?.onCollapse()
        with(binding) {
            tvHunter.isGone = true
            tvDogsNumber.isGone = true
            tvDuration.isGone = true
            tvCancelHunt.isGone = true
            btnExpand.icon = AppCompatResources.getDrawable(
                context, R.drawable.ic_collapse
            )
        }
    }
}
