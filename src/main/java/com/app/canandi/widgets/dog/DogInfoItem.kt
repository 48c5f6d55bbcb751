/*
 * A reusable row that shows one dog attribute with a matching icon and hides itself when there is
 * no value. Each constructor inflates the same item layout into this ConstraintLayout and binds
 * it, so setData works on instances built in code or from XML.
 */
package com.app.canandi.widgets.dog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.app.canandi.R
import com.app.canandi.databinding.WidgetDogItemBinding

class DogInfoItem : ConstraintLayout {

    /**
     * Holds the inflated child layout. Every constructor sets it just before binding, so the !!
     * that follows cannot fail there.
     */
    var view : View? = null

    private lateinit var binding : WidgetDogItemBinding


    constructor(context: Context): super(context){
        // The layout is inflated with attachToRoot false and then added by addView, so the child
        // gets one parent only once.
        view = LayoutInflater.from(context).inflate(R.layout.widget_dog_item, this, false)
        binding = WidgetDogItemBinding.bind(view!!)
        this.addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        view = LayoutInflater.from(context).inflate(R.layout.widget_dog_item, this, false)
        binding = WidgetDogItemBinding.bind(view!!)
        this.addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        view = LayoutInflater.from(context).inflate(R.layout.widget_dog_item, this, false)
        binding = WidgetDogItemBinding.bind(view!!)
        this.addView(view)
    }

    companion object{
        const val BIRTHDAY = 0
        const val GENDER = 1
        const val HEIGHT = 2
        const val WEIGHT = 3
    }

    fun setData(value : String?, type : Int){
        // A type outside the four constants leaves the icon unchanged. For example, 7 keeps
        // whatever icon an earlier call set.
        when(type){
            BIRTHDAY ->{
                binding.ivDogItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cake))
            }
            GENDER ->{
                binding.ivDogItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_couple))
            }
            HEIGHT ->{
                binding.ivDogItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_height))
            }
            WEIGHT ->{
                binding.ivDogItemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_weight_scale))
            }
        }
        // A null or empty value hides the whole row with GONE, so it takes no space. The earlier
        // text stays in place but cannot be seen.
        if(!value.isNullOrEmpty()){
            binding.tvDogItemValue.text = value
            this.visibility = View.VISIBLE
        }else{
            this.visibility = View.GONE
        }
    }
}
