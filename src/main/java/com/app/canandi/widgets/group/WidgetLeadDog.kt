/*
 * A compound view that shows the lead unit of a group, with the unit's name and, when the unit has
 * a dog, that dog's name and round photo. Each constructor inflates the same layout into the view
 * and binds it, so every show or hide method can use the binding. showLeadDog and showLeadDogAdmin
 * fill the same fields and differ only in whether the change and remove buttons are shown.
 * showEmptyLeadDog and hideLeadDog only change visibility and text, so names and images from an
 * earlier call stay in place.
 */
package com.app.canandi.widgets.group

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.app.canandi.R
import com.app.canandi.databinding.WidgetLeadDogBinding
import com.app.common.models.units.CanandiUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import androidx.constraintlayout.widget.ConstraintLayout

class WidgetLeadDog : ConstraintLayout {

    /**
     * Assigned in every constructor, so it is set before any public method can run.
     */
    private lateinit var binding: WidgetLeadDogBinding
    var view: View? = null

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(getContext())
        // Inflating with this as parent but attachToRoot false gives the layout fitting layout
        // params, and the addView below then attaches it exactly once.
        val view = inflater.inflate(R.layout.widget_lead_dog, this, false)
        addView(view)
        this.view = view
        binding = WidgetLeadDogBinding.bind(view)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.widget_lead_dog, this, false)
        addView(view)
        this.view = view
        binding = WidgetLeadDogBinding.bind(view)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(getContext())
        val view = inflater.inflate(R.layout.widget_lead_dog, this, false)
        addView(view)
        this.view = view
        binding = WidgetLeadDogBinding.bind(view)
    }

    /**
     * The non-null assertion throws when the unit has no dog, so this is only called from the dog
     * branches below. The picture path is appended to a fixed storage base address, the
     * placeholder shows while loading, and the image is centred inside, then cropped to a circle.
     */
    fun setImage(canandiUnit: CanandiUnit) {
        Glide.with(binding.ivLeadDog)
            .load("https://cms.example/storage/" + canandiUnit.dog!!.picture)
            .placeholder(R.drawable.dog_placeholder)
            .centerInside()
            .apply(RequestOptions.circleCropTransform())
            .into(binding.ivLeadDog)
    }

    /**
     * Read-only variant: both buttons are hidden below.
     */
    fun showLeadDog(canandiUnit: CanandiUnit) {
        if (canandiUnit.dog != null) {
            binding.tvLeadName.text = canandiUnit.dog!!.dogName
            binding.tvUnitName.text = canandiUnit.name
            binding.tvUnitName.visibility = View.VISIBLE
            binding.ivLeadDog.visibility = View.VISIBLE
            setImage(canandiUnit)
        } else {
            // Without a dog, the unit name takes the lead-name slot and the second line is
            // removed, while the image keeps whatever visibility it had before.
            binding.tvLeadName.text = canandiUnit.name
            binding.tvUnitName.visibility = View.GONE
        }
        binding.tvLeadLabel.visibility = View.VISIBLE
        binding.layoutLeadUnit.visibility = View.VISIBLE
        binding.layoutLeadDogInfo.visibility = View.VISIBLE
        binding.btnAddLeadDog.text = context.getString(R.string.label_change_lead_unit)
        binding.btnAddLeadDog.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the remove button's space in the layout.
        binding.btnRemoveLeadDog.visibility = View.INVISIBLE
    }

    /**
     * Same filling as showLeadDog, but both the change and remove buttons are shown.
     */
    fun showLeadDogAdmin(canandiUnit: CanandiUnit) {
        if (canandiUnit.dog != null) {
            binding.tvLeadName.text = canandiUnit.dog!!.dogName
            binding.tvUnitName.text = canandiUnit.name
            binding.tvUnitName.visibility = View.VISIBLE
            binding.ivLeadDog.visibility = View.VISIBLE
            setImage(canandiUnit)
        } else {
            binding.tvLeadName.text = canandiUnit.name
            binding.tvUnitName.visibility = View.GONE
        }
        binding.tvLeadLabel.visibility = View.VISIBLE
        binding.layoutLeadUnit.visibility = View.VISIBLE
        binding.layoutLeadDogInfo.visibility = View.VISIBLE
        binding.btnAddLeadDog.text = context.getString(R.string.label_change_lead_unit)
        binding.btnAddLeadDog.visibility = View.VISIBLE
        binding.btnRemoveLeadDog.visibility = View.VISIBLE
    }

    /**
     * The outer layout stays visible so the add button can read "select", but the button's own
     * visibility is not touched and stays as the last call left it.
     */
    fun showEmptyLeadDog() {
        binding.tvLeadLabel.visibility = View.GONE
        binding.layoutLeadDogInfo.visibility = View.GONE
        binding.layoutLeadUnit.visibility = View.VISIBLE
        binding.btnAddLeadDog.text = context.getString(R.string.label_select_lead_unit)
    }

    /**
     * Only the outer layout is hidden, so a later show call restores the widget with its other
     * state as it was.
     */
    fun hideLeadDog() {
        binding.layoutLeadUnit.visibility = View.GONE
    }
}
