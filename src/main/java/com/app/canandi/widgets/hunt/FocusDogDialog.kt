/*
 * Shows a dialog listing hunt dogs in which the user toggles each dog's inFocus flag, with a "show
 * all" row when there is more than one dog. The adapter calls back into onDogClicked and
 * onShowAllClicked. The dialog changes the shared dogs list in place, then tells the adapter which
 * rows and show-all state to redraw. Only single-dog toggles are forwarded to the listener, and
 * tapping the root layout dismisses the dialog.
 */
package com.app.canandi.widgets.hunt

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.canandi.adapters.hunt.HuntDogFocusAdapter
import com.app.canandi.databinding.DialogFocusDogBinding
import com.app.common.models.map.HuntDog

class FocusDogDialog(
    val path: String,
    context: Context,
    themeResId: Int,
    val dogs: ArrayList<HuntDog>,
    val listener: OnFocusDialogListener
) : Dialog(context, themeResId), HuntDogFocusAdapter.OnFocusListListener {

    private lateinit var adapter: HuntDogFocusAdapter
    private lateinit var binding: DialogFocusDogBinding

    interface OnFocusDialogListener {
        fun onDogClicked(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFocusDogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With one dog or none, the show-all row is turned off.
        val showAll = dogs.size > 1
        val showAllFocused = isAllFocused()
        adapter = HuntDogFocusAdapter(dogs, path, showAll, showAllFocused, this)

        val layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(binding.rvFocusDog.context, layoutManager.orientation)
        binding.rvFocusDog.addItemDecoration(dividerItemDecoration)

        binding.rvFocusDog.layoutManager = layoutManager
        binding.rvFocusDog.adapter = adapter

        binding.rootFocusLayout.setOnClickListener {
            dismiss()
        }
    }

    /**
     * An empty list returns true, since no dog fails the check.
     */
    fun isAllFocused(): Boolean {
        dogs.forEach {
            if (!it.inFocus) {
                return false
            }
        }
        return true
    }

    /**
     * position indexes dogs directly. For example, a dog at 2 with inFocus=false becomes true, and
     * show-all is recomputed across the whole list before that row is redrawn.
     */
    override fun onDogClicked(position: Int) {
        // Change state of focused at selected position
        dogs[position].inFocus = !dogs[position].inFocus
        // Update the show all
        adapter.updateFocusAll(isAllFocused())
        // Update Focused
        adapter.updateItem(position)
        listener.onDogClicked(position)
    }

    /**
     * Only dogs that were out of focus are changed and redrawn. The listener is not called here,
     * so it learns nothing of these changes.
     */
    override fun onShowAllClicked() {
        for (i in 0 until dogs.size) {
            if (!dogs[i].inFocus) {
                dogs[i].inFocus = true
                adapter.updateItem(i)
            }
        }
        adapter.updateFocusAll(true)
    }
}
