/*
 * Shows a unit's details as label and value rows in a dialog that closes when its root layout is
 * tapped. onCreate logs the unit as JSON and builds a list of UnitInfoItem rows from the unit's
 * fields. It hands that list to an adapter in a vertical list. Null text fields are shown as a
 * dash through tekst.
 */
package com.app.canandi.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.UnitInfoAdapter
import com.app.canandi.databinding.DialogUnitInfoBinding
import com.app.common.models.UnitInfoItem
import com.app.common.models.units.CanandiUnit
import com.google.gson.Gson

class UnitInfoDialog(private val canandiUnit: CanandiUnit, context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private lateinit var binding: DialogUnitInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogUnitInfoBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.rootUnitInfo.setOnClickListener {
            dismiss()
        }
        
        Log.e("AppDebug", "onCreate: " + Gson().toJson(canandiUnit))
        
        val listUnitInfoItem = ArrayList<UnitInfoItem>()
        listUnitInfoItem.add(UnitInfoItem(context.getString(R.string.unit_info_name), tekst(canandiUnit.name)))
        listUnitInfoItem.add(UnitInfoItem(context.getString(R.string.unit_info_code), tekst(canandiUnit.codePadded)))
        // The model row is added only for TYPE_DC units, and only when nazivProizvoda returns
        // non-null for the software version; any other unit gets no model row at all.
        if (canandiUnit.type == CanandiUnit.TYPE_DC) {
            val modelName = CanandiUnit.nazivProizvoda(canandiUnit.softwareVersion)
            if (modelName != null) listUnitInfoItem.add(UnitInfoItem(context.getString(R.string.unit_info_model), modelName))
        }
        // Rows appear in the order added: name, code, optional model, software version, hardware
        // version, battery.
        listUnitInfoItem.add(UnitInfoItem(context.getString(R.string.unit_info_software_version), "v" + canandiUnit.softwareVersion))
        listUnitInfoItem.add(UnitInfoItem(context.getString(R.string.unit_info_hardware_version), "v" + canandiUnit.hardwareVersion))
        listUnitInfoItem.add(UnitInfoItem(context.getString(R.string.unit_info_battery_percent), tekst(canandiUnit.batteryCapacity)))

        initRecyclerView(UnitInfoAdapter(listUnitInfoItem))
    }

    private fun initRecyclerView(adapter: UnitInfoAdapter) {
        val layoutManager = LinearLayoutManager(context)
        binding.rvInfoItem.layoutManager = layoutManager
        binding.rvInfoItem.adapter = adapter
    }

    /**
     * Returns the value unchanged, or "-" when it is null, so no row is left blank for a missing
     * field.
     */
    private fun tekst(vrednost: String?): String {
        return vrednost ?: "-"
    }
}
