/*
 * A themed dialog that lists string choices in a RecyclerView, marks one row as checked and
 * reports the index of the tapped row. onCreate sets the title and wires a PickerAdapter whose
 * item callback goes to the OnPickerDialogListener, and then the dialog dismisses itself. A tap on
 * the root layout also dismisses it, with no callback.
 */
package com.app.canandi.widgets.dog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.DialogPickerBinding

class PickerDialog(private val elements: ArrayList<String>,
                   private val title : String,
                   private val checkedPosition : Int,
                   context: Context,
                   themeResId: Int,
                    val pickerListener : OnPickerDialogListener) : Dialog(context, themeResId) {

    private lateinit var binding : DialogPickerBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogPickerBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // Closing the dialog this way reports no selection, because pickerListener is not called
        // on this path.
        binding.rootPickerLayout.setOnClickListener {
            this.dismiss()
        }

        binding.tvPickerLabel.text = title
        Log.d("AppDebug12354", "checked: "+checkedPosition)

        // The adapter's listener passes on the index and then closes the dialog. this@PickerDialog
        // is needed because a plain this would refer to the listener object.
        initPickerRecyclerView(PickerAdapter(elements, checkedPosition, object : PickerAdapter.OnPickerAdapterListener{
            override fun onItemClick(position: Int) {
                pickerListener.onItemClicked(position)
                this@PickerDialog.dismiss()
            }

        }))
    }

    private fun initPickerRecyclerView(adapter: PickerAdapter){
        val manager = LinearLayoutManager(context)
        binding.rvPicker.layoutManager = manager
        binding.rvPicker.adapter = adapter
    }


    /**
     * At most one row is marked, the one whose index equals checkedPosition. A value such as -1 or
     * elements.size matches no row, so no row is checked.
     */
    class PickerAdapter(private val elements: ArrayList<String>, val checkedPosition: Int, val listener : OnPickerAdapterListener) : RecyclerView.Adapter<PickerAdapter.PickerHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_layout_picker_item, parent, false)
            return PickerHolder(view)
        }

        override fun onBindViewHolder(holder: PickerHolder, position: Int) {
            val item = elements[position]
            holder.bind(item)

            // Both branches are needed because holders are recycled. Without uncheckItem, a reused
            // holder could keep the check mark from an earlier row.
            if(position == checkedPosition){
                holder.checkItem()
            }
            else{
                holder.uncheckItem()
            }
            // The listener captures the bound position. Each bind sets a new listener, which
            // replaces the one from the holder's previous row.
            holder.rootPickerItem.setOnClickListener {
                listener.onItemClick(position)
            }
        }

        override fun getItemCount(): Int {
            return elements.size
        }


        class PickerHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
            val tvItemValue : TextView = itemView.findViewById(R.id.tvItemValue)
            val ivChecked : ImageView = itemView.findViewById(R.id.ivChecked)
            val rootPickerItem : ConstraintLayout = itemView.findViewById(R.id.rootPickerItem)

            fun bind(item : String){
                tvItemValue.text = item
            }

            fun checkItem(){
                ivChecked.visibility = View.VISIBLE
            }

            fun uncheckItem(){
                // INVISIBLE keeps the icon's space, so a row's layout is the same whether it is
                // checked or not.
                ivChecked.visibility = View.INVISIBLE
            }
        }

        interface OnPickerAdapterListener{
            fun onItemClick(position: Int)
        }
    }

    interface OnPickerDialogListener{
        fun onItemClicked(position: Int)
    }

}
