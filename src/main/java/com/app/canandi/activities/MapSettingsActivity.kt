/*
 * Lets the user toggle which map layers are shown, backed by a list stored through
 * PreferenceUtils. onCreate loads the saved layers, drops any of TYPE_GSM, and falls back to three
 * defaults when nothing is left. The same list instance is handed to LayerAdapter. Each row click
 * flips that layer's selected flag, redraws the row and saves the whole list back.
 */
package com.app.canandi.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.R
import com.app.canandi.adapters.hunt.LayerAdapter
import com.app.canandi.databinding.ActivityMapSettingsBinding
import com.app.canandi.models.hunt.HuntLayer
import com.app.canandi.utils.PreferenceUtils

class MapSettingsActivity : BaseActivity(), LayerAdapter.OnLayerItemListener {

    private lateinit var binding: ActivityMapSettingsBinding
    /**
     * Shared by reference with adapter, so changes made in place here are what the rows display.
     */
    val layers: ArrayList<HuntLayer> = arrayListOf()

    companion object {
        fun newInit(activity: Activity) {
            val mIntent = Intent(activity, MapSettingsActivity::class.java)
            activity.startActivity(mIntent)
        }
    }
    lateinit var adapter: LayerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        layers.addAll(PreferenceUtils.getLayersPreview(this).filter { it.type != HuntLayer.TYPE_GSM })
        // The defaults are POI and geofence off and focus on; they are also used when the saved
        // list held only GSM layers.
        if (layers.isEmpty()) {
            layers.add(HuntLayer(HuntLayer.TYPE_POI, getString(R.string.dialog_poi_title), false))
            layers.add(HuntLayer(HuntLayer.TYPE_GEOFENCE, getString(R.string.dialog_geofence_title), false))
            layers.add(HuntLayer(HuntLayer.TYPE_FOCUS, getString(R.string.dialog_dogs_title), true))

        }

        adapter = LayerAdapter(layers, this)

        initToolbar()
        val layoutManager = LinearLayoutManager(this)
        binding.rvLayer.setLayoutManager(layoutManager)
        binding.rvLayer.setAdapter(adapter)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbarMapSettings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbarMapSettings.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.ic_back)
        binding.toolbarMapSettings.setNavigationOnClickListener { _: View? -> finish() }
    }

    override fun updateInternetState(isInternetAvailable: Boolean) {
    }

    override fun onItemClicked(position: Int) {
        val layer = layers[position]
        // The layer object is changed in place, so only this row needs redrawing rather than the
        // whole list.
        layer.selected = !layer.selected
        adapter.updateItem(position)
        // The saved list has no TYPE_GSM layers, because they were filtered out when loading.
        PreferenceUtils.saveLayersPreview(layers, this)
    }
}
