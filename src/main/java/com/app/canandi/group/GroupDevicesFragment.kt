/*
 * Lists the devices of the current group's hunter. After binding the layout it attaches a
 * UnitAdapter that starts empty. It then observes the activity-scoped group, forwarding each
 * non-null one to its own ViewModel, and that ViewModel's unit list, which replaces the adapter's
 * contents.
 */
package com.app.canandi.group

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.canandi.R
import com.app.canandi.adapters.group.UnitAdapter
import com.app.canandi.databinding.FragmentGroupDevicesBinding
import com.app.common.models.group.HuntGroup
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class GroupDevicesFragment : Hilt_GroupDevicesFragment(R.layout.fragment_group_devices), UnitAdapter.OnUnitListener {

    /**
     * Fragment-scoped, unlike activityViewModel, which is shared with the hosting activity.
     */
    private val viewModel: GroupDevicesViewModel by viewModels()

    private val activityViewModel: GroupViewModel by activityViewModels()

    private var unitAdapter: UnitAdapter? = null

    private var binding: FragmentGroupDevicesBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentGroupDevicesBinding.bind(view)

        // Runs before setObservers because observer callbacks reach the adapter through safe
        // calls, so updates arriving earlier would be dropped.
        initHunterDevices()
        setObservers()
    }

    private fun setObservers() {
        activityViewModel.groupMutableLiveData.observe(viewLifecycleOwner) { group: HuntGroup? ->
            Log.d(viewModel.TAG, "onViewCreated: ${Gson().toJson(group)}")
            group?.let {
                // The group id is set on the adapter before updateGroup, which posts the unit list
                // the adapter will show.
                unitAdapter?.groupId = it.id
                viewModel.updateGroup(it)
            }
        }
        viewModel.unitsMutableLiveData.observe(viewLifecycleOwner) { units ->
            unitAdapter?.updateList(units)
        }
    }

    private fun initHunterDevices() {
        unitAdapter = UnitAdapter(context!!, ArrayList(), this)

        binding?.let {
            // The layout manager and adapter are only attached when both the binding and a context
            // exist.
            context?.let { it1 ->
                it.rvHunterDevices.layoutManager = LinearLayoutManager(it1)
                it.rvHunterDevices.adapter = unitAdapter
            }
        }
    }

    companion object {
        fun newInstance(): GroupDevicesFragment {
            return GroupDevicesFragment()
        }
    }

    override fun onAddItemClick() {

    }

    override fun onInfoClick(canandiUnit: CanandiUnit) {

    }
}
