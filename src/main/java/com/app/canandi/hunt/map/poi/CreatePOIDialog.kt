/*
 * Lets the user create a point of interest at the coordinate given to the constructor. A
 * three-column grid offers the nine POI types, a spinner picks the access level and a text field
 * takes a description. Tapping a grid item marks it as the only selected one and remembers it. The
 * create button then checks the type and description, builds a PointOfInterest and hands it to the
 * listener before dismissing, while cancel only notifies the listener and dismisses. onCreate must
 * run before any click, since binding, poiList and the field adapter are lateinit and set there.
 */
package com.app.canandi.hunt.map.poi

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.hunt.PoiAdapter
import com.app.canandi.databinding.DialogCreatePoiBinding
import com.app.common.models.map.poi.PointOfInterest
import com.app.common.models.map.poi.PoiItem
import com.app.common.models.map.poi.TYPE_CAR
import com.app.common.models.map.poi.TYPE_DRINKING_GROUND
import com.app.common.models.map.poi.TYPE_EQUIPMENT
import com.app.common.models.map.poi.TYPE_FEEDING_GROUND
import com.app.common.models.map.poi.TYPE_HUNT_WAIT
import com.app.common.models.map.poi.TYPE_NONE
import com.app.common.models.map.poi.TYPE_OBJECT
import com.app.common.models.map.poi.TYPE_OTHER
import com.app.common.models.map.poi.TYPE_SALT_GROUND
import com.app.common.models.map.poi.TYPE_TRAIL

class CreatePOIDialog(
    val latitude: Double,
    val longitude: Double,
    context: Context,
    themeResId: Int,
    val listener: OnCreatePoiDialogListener
) : Dialog(context, themeResId), View.OnClickListener, PoiAdapter.OnPoiAdapterListener {
    private lateinit var binding: DialogCreatePoiBinding
    private val DESCRIPTION_LENGTH = 25
    lateinit var poiList: ArrayList<PoiItem>
    var selectedPoiItem: PoiItem? = null
    /**
     * Holds the spinner position as is (0, 1 or 2 for the private, group and public items, in that
     * order) and starts at ACCESS_PRIVATE until the user picks an item.
     */
    var poiAccess = PointOfInterest.ACCESS_PRIVATE
    lateinit var adapter: PoiAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCreatePoiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        poiList = getPOIItems()
        adapter = PoiAdapter(poiList, this)
        val layoutManager = GridLayoutManager(context, 3)
        binding.rvPoiList.layoutManager = layoutManager
        binding.rvPoiList.isNestedScrollingEnabled = false
        binding.rvPoiList.adapter = adapter
        binding.btnCreatePOI.setOnClickListener(this)
        binding.btnCancelCreation.setOnClickListener(this)
        val spinner: Spinner = findViewById(R.id.spinnerAccess)
        val items = arrayOf(
            context.getString(R.string.access_private),
            context.getString(R.string.access_group),
            context.getString(R.string.access_public)
        )
        // This local adapter shadows the field of the same name, so the field stays the PoiAdapter
        // that onPoiItemClicked refreshes.
        val adapter = ArrayAdapter(context, R.layout.spinner_item, items)
        adapter.setDropDownViewResource(R.layout.spinner_item_dropdown)
        spinner.adapter = adapter
        binding.spinnerAccess.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, view: View, position: Int, id: Long) {
                poiAccess = position
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
            }
        }
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.btnCreatePOI -> {
            // If no grid item has been tapped yet, selectedPoiItem is null and the button does
            // nothing, not even show a toast.
            selectedPoiItem?.let {
                if(it.type != TYPE_NONE) {
                    val description = binding.inputDescription.text.toString()
                    // For example, TYPE_CAR with an empty description passes, while TYPE_OTHER
                    // with an empty description shows the description toast and keeps the dialog
                    // open.
                    if(validateDescription(description, it.type)) {
                        val poiData = PointOfInterest(
                            latitude,
                            longitude,
                            description,
                            it.type,
                            it.title,
                            poiAccess,
                            -1,
                            ""
                        )
                        listener.onPoiCreated(poiData)
                        selectedPoiItem = null
                        dismiss()
                    } else {
                        Toast.makeText(context, context.getString(R.string.create_poi_description_message), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.create_poi_type_select), Toast.LENGTH_SHORT).show()
                }
            }
            }
            R.id.btnCancelCreation -> {
                listener.onCreationCanceled()
                dismiss()
            }
        }
    }

    // Only the "other" type requires a description.
    private fun validateDescription(value: String, poiType: Int): Boolean =
        value.isNotEmpty() || poiType != TYPE_OTHER

    /**
     * Builds the fixed list of nine types with localized titles, which fill three rows in the
     * three-column grid; each type appears once, which onPoiItemClicked relies on to mark a single
     * item.
     */
    private fun getPOIItems(): ArrayList<PoiItem> {
        val result = ArrayList<PoiItem>()
        result.add(PoiItem(TYPE_HUNT_WAIT, context.getString(R.string.poi_hunt_wait_position)))
        result.add(PoiItem(TYPE_OBJECT, context.getString(R.string.poi_object)))
        result.add(PoiItem(TYPE_EQUIPMENT, context.getString(R.string.poi_equipment)))
        result.add(PoiItem(TYPE_FEEDING_GROUND, context.getString(R.string.poi_feeding)))
        result.add(PoiItem(TYPE_DRINKING_GROUND, context.getString(R.string.poi_drinking)))
        result.add(PoiItem(TYPE_SALT_GROUND, context.getString(R.string.poi_salt)))
        result.add(PoiItem(TYPE_TRAIL, context.getString(R.string.poi_trail)))
        result.add(PoiItem(TYPE_CAR, context.getString(R.string.poi_car)))
        result.add(PoiItem(TYPE_OTHER, context.getString(R.string.poi_other)))
        return result
    }

    override fun onPoiItemClicked(poiItem: PoiItem) {
        // Compares by type rather than by reference, so every other item is cleared and only the
        // tapped type ends up selected before the adapter redraws the list.
        for(poi in poiList) poi.isSelected = poiItem.type == poi.type
        adapter.updateList(poiList)
        selectedPoiItem = poiItem
    }

    /**
     * Implemented by the caller: onPoiCreated receives the finished point, and onCreationCanceled
     * is called only from the cancel button, not when the dialog is dismissed any other way.
     */
    interface OnCreatePoiDialogListener {
        fun onPoiCreated(poiData: PointOfInterest)
        fun onCreationCanceled()
    }
}
