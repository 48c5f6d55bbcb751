/*
 * Lets the user turn a map coordinate into a new point of interest by picking one of nine fixed
 * types from a three-column grid, choosing an access level from a spinner and typing an optional
 * description. Tapping a grid cell goes through onPoiItemClicked, which marks the selection and
 * stores it in selectedPoiItem, while the spinner writes its position into poiAccess. The create
 * button reads both fields, checks them and hands a built PointOfInterest to the listener before
 * dismissing. The cancel button only notifies the listener and dismisses. All views are wired in
 * onCreate, so the click handlers depend on it having run first.
 */
package com.app.canandi.widgets.hunt.poi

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
import com.app.common.models.map.Hunt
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

class CreatePOIDialog constructor(
    val latitude: Double,
    val longitude: Double,
    val groupId: Int,
    val currentHunt: Hunt,
    context: Context,
    themeResId: Int,
    val listener: OnCreatePoiDialogListener
) : Dialog(context, themeResId), View.OnClickListener, PoiAdapter.OnPoiAdapterListener {

    private lateinit var binding: DialogCreatePoiBinding
    /**
     * Filled once in onCreate by getPOIItems and shared with the adapter; onPoiItemClicked changes
     * the selection flags of these same item objects in place.
     */
    lateinit var poiList: ArrayList<PoiItem>
    /**
     * Stays null until a grid cell is tapped, and while it is null the create button does nothing
     * and shows no message; it is reset to null after a successful create.
     */
    var selectedPoiItem: PoiItem? = null
    lateinit var adapter: PoiAdapter
    /**
     * Overwritten by the spinner listener with the chosen row index, and that index is what goes
     * into the created point.
     */
    var poiAccess: Int = PointOfInterest.ACCESS_PRIVATE
    private val DESCRIPTION_LENGTH = 25

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCreatePoiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        poiList = getPOIItems()

        adapter = PoiAdapter(poiList, this)
        // Three columns, so the nine items lay out as three rows of three.
        binding.rvPoiList.layoutManager = GridLayoutManager(context, 3)
        binding.rvPoiList.isNestedScrollingEnabled = false
        binding.rvPoiList.adapter = adapter

        binding.btnCreatePOI.setOnClickListener(this)
        binding.btnCancelCreation.setOnClickListener(this)

        // Spinner
        val spinner = this.findViewById<Spinner>(R.id.spinnerAccess)
        // The order of this array fixes the index stored in poiAccess: private is 0, group is 1
        // and public is 2.
        val accessList = arrayOf(
            context.getString(R.string.access_private),
            context.getString(R.string.access_group),
            context.getString(R.string.access_public)
        )
        val accessListAdapter = ArrayAdapter(context, R.layout.spinner_item, accessList)
        accessListAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown)
        spinner.adapter = accessListAdapter

        binding.spinnerAccess.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                poiAccess = position
            }

            // Nothing is changed here, so poiAccess keeps the last chosen level.
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btnCancelCreation -> {
                listener.onCreationCanceled()
                this.dismiss()
            }
            R.id.btnCreatePOI -> {
                // A tap on create with no type chosen falls through without feedback.
                if (selectedPoiItem != null) {
                    if (selectedPoiItem!!.type == TYPE_NONE) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.create_poi_type_select),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val description = binding.inputDescription.text.toString()
                        // Only the other type needs a description; for example, empty text with
                        // TYPE_TRAIL passes, while the same text with TYPE_OTHER shows the toast
                        // and keeps the dialog open.
                        if (validateDescription(description, selectedPoiItem!!.type)) {
                            // The group id is taken from the hunt's group rather than from the
                            // groupId argument, and becomes -1 when the hunt has no group; the
                            // user id is stored in its string form.
                            val poiData = PointOfInterest(
                                latitude,
                                longitude,
                                description,
                                selectedPoiItem!!.type,
                                selectedPoiItem!!.title,
                                poiAccess,
                                currentHunt.huntGroup?.id ?: -1,
                                currentHunt.userId.toString()
                            )

                            listener.onPoiCreated(poiData)
                            selectedPoiItem = null
                            dismiss()
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.create_poi_description_message),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only for empty text combined with TYPE_OTHER; whitespace-only text counts as
     * non-empty and passes.
     */
    private fun validateDescription(text: String, type: Int): Boolean {
        return if (text.isEmpty() && type == TYPE_OTHER) {
            false
        } else {
            true
        }
    }

    /**
     * Builds the nine selectable types in grid display order, each labelled with a localized
     * string.
     */
    private fun getPOIItems(): ArrayList<PoiItem> {
        val items: ArrayList<PoiItem> = ArrayList()
        // TYPE_HUNT_WAIT
        items.add(PoiItem(TYPE_HUNT_WAIT, context.getString(R.string.poi_hunt_wait_position)))
        // TYPE_OBJECT
        items.add(PoiItem(TYPE_OBJECT, context.getString(R.string.poi_object)))
        // TYPE_EQUIPMENT
        items.add(PoiItem(TYPE_EQUIPMENT, context.getString(R.string.poi_equipment)))
        // TYPE_FEEDING_GROUND
        items.add(PoiItem(TYPE_FEEDING_GROUND, context.getString(R.string.poi_feeding)))
        // TYPE_DRINKING_GROUND
        items.add(PoiItem(TYPE_DRINKING_GROUND, context.getString(R.string.poi_drinking)))
        // TYPE_SALT_GROUND
        items.add(PoiItem(TYPE_SALT_GROUND, context.getString(R.string.poi_salt)))
        // TYPE_TRAIL
        items.add(PoiItem(TYPE_TRAIL, context.getString(R.string.poi_trail)))
        // TYPE_CAR
        items.add(PoiItem(TYPE_CAR, context.getString(R.string.poi_car)))
        // TYPE_OTHER
        items.add(PoiItem(TYPE_OTHER, context.getString(R.string.poi_other)))
        return items
    }

    /**
     * Calls map only for its side effect: each item's isSelected becomes true exactly when its
     * type equals the tapped one, so the previous selection is cleared in the same pass before the
     * adapter redraws from the same list.
     */
    override fun onPoiItemClicked(poiItem: PoiItem) {
        poiList.map {
            it.isSelected = poiItem.type == it.type
        }

        adapter.updateList(poiList)

        selectedPoiItem = poiItem
    }

    /**
     * onPoiCreated receives the fully built point, while onCreationCanceled is called only from
     * the cancel button, not when the dialog is dismissed any other way.
     */
    interface OnCreatePoiDialogListener {
        fun onPoiCreated(poiData: PointOfInterest)
        fun onCreationCanceled()
    }
}
