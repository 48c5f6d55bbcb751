/*
 * Shows the dogs stored through PreferenceUtils in a list and reports the tapped dog to the
 * listener, then closes. DogAdapter delivers clicks to onDogItemClicked. Tapping the root layout
 * closes the dialog without a callback.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.adapters.DogAdapter
import com.app.canandi.databinding.DialogPickerBinding
import com.app.canandi.utils.PreferenceUtils
import com.app.common.models.dog.Dog

class ChooseDogDialog(context: Context, themeResId: Int, val listener: OnDogItemListener) :
    Dialog(context, themeResId), DogAdapter.OnDogItemListener {

    private lateinit var binding: DialogPickerBinding
    var dogs = ArrayList<Dog>()
    /**
     * Created with the initial empty list. Reassigning dogs later does not change the list the
     * adapter holds, so stored dogs reach it only through updateList.
     */
    private val adapter = DogAdapter(dogs, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.dogs = PreferenceUtils.getDogs(context!!)

        initDogsView()
        // Must run after dogs is loaded, or the adapter would be given the empty list.
        initMyDogsView()

        binding.rootPickerLayout.setOnClickListener { dismiss() }
    }

    private fun initDogsView() {
        val layoutManager = LinearLayoutManager(context)
        binding.rvPicker.layoutManager = layoutManager
        binding.rvPicker.adapter = adapter
    }

    private fun initMyDogsView(){

        adapter.updateList(dogs)
    }

    override fun onDogItemClicked(dog: Dog) {

        listener.onDogClicked(dog)
        dismiss()
    }

    interface OnDogItemListener{
        fun onDogClicked(dog: Dog)
    }
}
