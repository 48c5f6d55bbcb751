/*
 * Lets the user pick a refresh rate for a CanandiUnit from 5, 10 and 15. The adapter gets the
 * unit's current rate so it can mark it, and it reports a choice through onRateSelected. That
 * choice goes to the listener before the dialog closes. Tapping the root layout closes without a
 * callback.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.adapters.RefreshRateAdapter
import com.app.canandi.databinding.DialogUnitRefreshRateBinding
import com.app.common.models.units.CanandiUnit

class DeviceRefreshRateDialog(val canandiUnit: CanandiUnit, context: Context, themeResId: Int, val listener: OnRefreshRateListener) :
    Dialog(context, themeResId), RefreshRateAdapter.OnRefreshRateListener {

    private lateinit var binding: DialogUnitRefreshRateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUnitRefreshRateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pickerList = ArrayList<Int>().apply {
            add(5)
            add(10)
            add(15)
        }

        // A stored rate of 0 is shown as 10, and any other value passes through. For example, 15
        // stays 15, and 20 is passed on even though the list holds no 20.
        val refreshRate = if(canandiUnit.rate == 0) 10 else canandiUnit.rate

        val adapter = RefreshRateAdapter(refreshRate, pickerList, this)
        initPickerRecyclerView(adapter)

        binding.rootUnitRefreshRate.setOnClickListener { dismiss() }
    }

    private fun initPickerRecyclerView(adapter: RefreshRateAdapter) {
        val layoutManager = LinearLayoutManager(context)
        // The divider follows the layout manager's orientation, which is vertical by default, so
        // lines are drawn between rows.
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)

        binding.rvRefreshRate.layoutManager = layoutManager
        binding.rvRefreshRate.addItemDecoration(dividerItemDecoration)
        binding.rvRefreshRate.adapter = adapter
    }

    /**
     * Forwards the value chosen in the adapter without checking it, then closes the dialog.
     */
    override fun onRateSelected(value: Int) {
        listener.onRateChanged(value)
        dismiss()
    }

    interface OnRefreshRateListener{
        fun onRateChanged(value: Int)
    }

}
