/*
 * A dialog shown while a hunt is being cancelled. When devices are not to be turned off, it shows
 * only a progress bar and a message. Otherwise it prunes the given unit list in place and lists
 * what is left through TurnOffAdapter. updateItem lets the caller refresh one row, but only once
 * onCreate has built the adapter.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.app.canandi.R
import com.app.canandi.adapters.hunt.TurnOffAdapter
import com.app.canandi.databinding.DialogCancelHuntBinding
import com.app.common.models.map.HuntDog
import com.google.gson.Gson
import androidx.recyclerview.widget.LinearLayoutManager

class CancelHuntDialog(
    val turnOffDevices: Boolean,
    val units: ArrayList<HuntDog>,
    val path: String,
    context: Context, themeResId: Int
) : Dialog(context, themeResId) {

    var adapter: TurnOffAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCancelHuntBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!turnOffDevices) {
            binding.progressBar.visibility = View.VISIBLE
            binding.rvUnits.visibility = View.GONE
            binding.tvCancelHuntMessage.text = context.getString(R.string.cancel_hunt_message)
        } else {
            Log.e("DevStudio", "onCreate: " + Gson().toJson(units))

            // Pruning comes before the emptiness check, so a list holding only off units with
            // devices counts as empty and shows the progress view. The caller's list is changed as
            // well.
            updateList(units)
            if (units.isEmpty()) {
                binding.progressBar.visibility = View.VISIBLE
                binding.rvUnits.visibility = View.GONE
                binding.tvCancelHuntMessage.text = context.getString(R.string.cancel_hunt_message)
            } else {
                // The adapter gets the pruned list, which is the same instance held in units.
                adapter = TurnOffAdapter(units, path)
                val llm = LinearLayoutManager(context)
                binding.rvUnits.layoutManager = llm
                binding.rvUnits.adapter = adapter
            }
        }
    }

    // Removes units that have a device and are in activity state 1
    fun updateList(units: ArrayList<HuntDog>) {
        // After a removal, indices past i shift down, so the scan restarts by recursion and break
        // ends this pass. For example, [A, B, C] with A and C matching becomes [B, C], then [B].
        for (i in 0 until units.size) {
            if (units[i].canandiUnit != null && units[i].activityState == HuntDog.STATE_OFF) {
                units.removeAt(i)
                updateList(units)
                break
            }
        }
    }

    /**
     * Does nothing when no adapter exists, which happens when turnOffDevices is false, when the
     * list was empty, or before onCreate.
     */
    fun updateItem(position: Int) {
        if (adapter != null) {
            adapter!!.updateItem(position)
        }
    }
}
