/*
 * A dialog that shows a titled list of levels and passes the chosen level to its listener before
 * closing. onCreate builds the layout. Only for the audibility option type does it attach a
 * SettingsLevelAdapter over audibilityLevels, with the unit's audibility level marked. The dialog
 * is the adapter's listener, so a row tap reaches onLevelSelected, which forwards the level to
 * OnLevelChangedListener and then dismisses.
 */
package com.app.canandi.main.units.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.databinding.DialogUnitRefreshRateBinding
import com.app.canandi.main.units.OPTION_AUDIBILITY_LEVEL
import com.app.canandi.main.units.SettingsLevelAdapter
import com.app.canandi.main.units.audibilityLevels
import com.app.common.models.units.CanandiUnit

class ChangeLevelValueDialog(val title: String,
                             val type:Int,
                             val canandiUnit: CanandiUnit,
                             context: Context,
                             themeResId: Int,
                             val listener: OnLevelChangedListener)
    : Dialog(context, themeResId), SettingsLevelAdapter.OnLevelListener {

    private lateinit var binding: DialogUnitRefreshRateBinding
    interface OnLevelChangedListener {
        fun onLevelChanged(value: Int)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DialogUnitRefreshRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = title
        // Any other type leaves the list without an adapter, so it shows no rows.
        when(type){
            OPTION_AUDIBILITY_LEVEL ->{
                val adapter = SettingsLevelAdapter(
                    canandiUnit.audibilityLevel, audibilityLevels,this)
                initPickerRecyclerView(adapter)
            }
        }

       // Tapping the root view closes the dialog without notifying the listener.
       binding.rootUnitRefreshRate.setOnClickListener{
           this.dismiss()
       }

    }

    private fun initPickerRecyclerView(adapter: SettingsLevelAdapter) {
        val linearLayoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context,
            linearLayoutManager.orientation)
        binding.rvRefreshRate.layoutManager = linearLayoutManager
        binding.rvRefreshRate.addItemDecoration(dividerItemDecoration)
        binding.rvRefreshRate.adapter = adapter
    }

    override fun onLevelSelected(value: Int) {
        // Notifies before dismissing; value is the level number, e.g. 2, not its value 55.
        listener.onLevelChanged(value)
        this.dismiss()
    }
}
