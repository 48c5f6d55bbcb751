/*
 * Shows the user's hunt groups in a list and lets them open a group or create a new one through a
 * dialog. It observes GroupsViewModel: the hunter id builds the adapter, the groups stream refills
 * the shared myGroups list, and a group-details stream opens the group screen through
 * MainActivity. Groups reload on every resume, from the network when connected and from saved data
 * otherwise. An optional groupId argument is passed to the view model before any loading starts.
 */
package com.app.canandi.main.groups

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.fragments.BaseFragment
import com.app.canandi.R
import com.app.canandi.activities.SingleClickListener
import com.app.canandi.adapters.group.GroupAdapter
import com.app.canandi.databinding.FragmentGroupsBinding
import com.app.canandi.main.MainActivity
import com.app.canandi.widgets.group.CreateGroupDialog
import com.app.common.models.group.HuntGroup
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class GroupsFragment : Hilt_GroupsFragment(R.layout.fragment_groups), SingleClickListener.OnIntervalClickListener,
    GroupAdapter.OnGroupItemListener {

    /**
     * Set to null in onDestroyView so views are not held past their lifecycle, and each use goes
     * through a null-safe call.
     */
    private var binding: FragmentGroupsBinding? = null
    private val viewModel by viewModels<GroupsViewModel>()
    /**
     * Assigned only when the hunter id arrives, and setupMyGroups calls it, so that observer must
     * run before groups are delivered.
     */
    lateinit var adapter: GroupAdapter
    /**
     * This same instance is given to the adapter and refilled in place by setupMyGroups.
     */
    var myGroups = ArrayList<HuntGroup>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentGroupsBinding.bind(view)
        arguments?.let { bundle ->
            val groupId = bundle.getInt("groupId", -1)
            viewModel.startGroupId = groupId
        }
        binding?.apply {
            btnCreateGroup.setOnClickListener(
                SingleClickListener(
                    this@GroupsFragment
                )
            )
        }

        // Each new hunter id rebuilds the adapter around the current myGroups.
        viewModel.hunterIdMutableLiveData.observe(viewLifecycleOwner) {
            initRecyclerView(it)
        }
        viewModel.huntGroupsLiveData.observe(viewLifecycleOwner) { huntGroups ->
           hideProgressBar()
            if (huntGroups != null) {
                setupMyGroups(huntGroups)
            }
        }
        viewModel.startActivityForGroupLiveData.observe(viewLifecycleOwner) { groupDetails ->
            hideProgressBar()
            if (groupDetails != null) {
                activity?.let { (it as MainActivity).startGroupActivityForResult(groupDetails, groupDetails.isSelected) }
            }
        }
        viewModel.groupCreateLimitReached.observe(viewLifecycleOwner) {
            logEvent("create_group", "create_group_max_reached", "3")
            showToast(it)
        }
        // Starts the lookup that feeds hunterIdMutableLiveData and therefore the adapter.
        viewModel.getCurrentUserId()
    }

    override fun onResume() {
        super.onResume()
        // The online path shows a spinner that the groups and group-details observers hide, while
        // the offline path shows none.
        if(isInternetAvailable()) {
            showProgressBarWithoutBackground()
            viewModel.getUserGroups()
        }
        else
            viewModel.getUserGroupsOffline()
    }




    private fun initRecyclerView(userId: Int) {
        binding?.apply {
            adapter = GroupAdapter(userId, myGroups, this@GroupsFragment)
            rvGroups.layoutManager = LinearLayoutManager(requireActivity())
            rvGroups.adapter = adapter
        }
    }

    private fun setupMyGroups(huntGroups: ArrayList<HuntGroup>) {
        myGroups.clear()
        myGroups.addAll(huntGroups)
        Log.d("Groups12354", "setupMyGroups: ${Gson().toJson(huntGroups)}")
        adapter.updateList(myGroups)
    }

    override fun performClick(v: View?) {
        // Only the create button is handled here. Creating a group needs connectivity, otherwise a
        // short toast is shown.
        when (v!!.id) {
            R.id.btnCreateGroup -> {
                if(isInternetAvailable()) {
                    showCreateGroupDialog()
                }
                else
                    Toast.makeText(
                        context,
                        getString(R.string.check_internet_message),
                        Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showCreateGroupDialog() {
        CreateGroupDialog(
            true, requireActivity(),
            R.style.MyDialogTheme,
            object : CreateGroupDialog.OnCreateGroupDialogListener {
                override fun onCreateClicked(name: String) {
                    // The name must be stored in the view model before onCreateGroup runs, because
                    // the call reads it from there.
                    viewModel.groupNameMutableLiveData.value = name
                    viewModel.onCreateGroup()
                }
            }).show()
    }

    override fun onItemClicked(huntGroup: HuntGroup) {
        Log.d("Groups12354", "onItemClicked: ${huntGroup.id}")
        (activity as MainActivity).startGroupActivityForResult(huntGroup, huntGroup.isSelected)

    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(groupId: Int) = GroupsFragment().apply {
            arguments = Bundle().apply {
                putInt("groupId", groupId)
            }
        }
    }

}
