/*
 * Shows one group member's name, email and devices, and gives admins actions to remove that member
 * or toggle their admin role. onCreate inflates the binding, fills the view through
 * initHunterData, then wires the buttons; each button dismisses the dialog before calling the
 * listener, and a tap on the root view only dismisses. Unit delete requests from the device list
 * are forwarded unchanged to the listener.
 */
package com.app.canandi.widgets.group

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.group.GroupUserUnitAdapter
import com.app.canandi.databinding.DialogGroupHunterBinding
import com.app.common.models.hunter.Hunter
import com.app.common.models.units.CanandiUnit

class GroupHunterDialog(
    val hunter: Hunter, private val isCurrentUserAdmin: Boolean,
    private val isSelectedUserAdmin: Boolean,
    context: Context, themeResId: Int, val listener: OnHunterDialogListener
) : Dialog(context, themeResId), GroupUserUnitAdapter.OnUnitListener {

    private lateinit var binding: DialogGroupHunterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGroupHunterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initHunterData(hunter)

        binding.rootViewHunterDialog.setOnClickListener {
            dismiss()
        }
        binding.btnRemoveHunterFromGroup.setOnClickListener {
            dismiss()
            listener.onRemoveHunterClicked(hunter)
        }

        binding.btnPromote.setOnClickListener {
            dismiss()
            // Passes the member's current role, so the listener decides whether this means promote
            // or demote.
            listener.onPromoteAdminClick(isSelectedUserAdmin)
        }
    }

    private fun initHunterData(hunter: Hunter) {
        binding.tvSelectedName.text = "${hunter.firstName} ${hunter.lastName}"
        binding.tvSelectedEmail.text = hunter.email

        // Hunter units come first, then dog units, in one list for the adapter; if both are empty
        // the device title switches to the empty label but the list is still attached.
        val units = ArrayList<CanandiUnit>()
        units.addAll(hunter.hunterCanandiUnits)
        units.addAll(hunter.dogCanandiUnits)
        if (units.isEmpty()) {
            binding.tvHunterDeviceTitle.text =
                context.getString(R.string.group_hunter_devices_label_empty)
        }
        val adapter = GroupUserUnitAdapter(context, false, units, this)
        initHunterDevices(adapter)
        initAdminView()
        // The same button reads demote for an admin and promote otherwise, matching the flag
        // onPromoteAdminClick receives.
        if (isSelectedUserAdmin) {
            binding.btnPromote.text = context.getString(R.string.group_demote_to_user)
        } else {
            binding.btnPromote.text = context.getString(R.string.group_promote_to_admin)

        }
    }

    private fun initAdminView() {
        // Only an admin viewer sees remove and promote; for others they are GONE, so they take no
        // space.
        if (isCurrentUserAdmin) {
            binding.btnRemoveHunterFromGroup.visibility = View.VISIBLE
            binding.btnPromote.visibility = View.VISIBLE
        } else {
            binding.btnRemoveHunterFromGroup.visibility = View.GONE
            binding.btnPromote.visibility = View.GONE
        }
    }

    private fun initHunterDevices(adapter: GroupUserUnitAdapter) {
        val layoutManager = LinearLayoutManager(context)
        binding.rvSelectedHunterDevices.layoutManager = layoutManager
        binding.rvSelectedHunterDevices.adapter = adapter
    }

    override fun onDeleteItemClick(canandiUnit: CanandiUnit) {
        listener.onDeleteUnitClick(canandiUnit)
    }

    interface OnHunterDialogListener {
        fun onPromoteAdminClick(isSelectedUserAdmin: Boolean)
        fun onRemoveHunterClicked(hunter: Hunter)
        fun onDeleteUnitClick(canandiUnit: CanandiUnit)
    }
}
