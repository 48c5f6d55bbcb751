/*
 * Shows setting levels in a RecyclerView, one row per SettingLevel, and checks the row whose level
 * equals the current level. Tapping a row sends that row's level number to the host's listener,
 * not its value.
 */
package com.app.canandi.main.units

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutRefreshRateItemBinding
import com.app.common.models.units.SettingLevel

class SettingsLevelAdapter (
    val currentLevel: Int,
    val  levels : ArrayList<SettingLevel>,
    val listener: OnLevelListener
) : RecyclerView.Adapter<SettingsLevelAdapter.LevelHolder>() {


    /**
     * Set from the parent in onCreateViewHolder, so it is ready only after the first holder is
     * created; bind reads it to load the string resource.
     */
    lateinit var context: Context
    interface OnLevelListener{
        fun onLevelSelected(value: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsLevelAdapter.LevelHolder {
        context = parent.context
        return LevelHolder(ListLayoutRefreshRateItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return levels.size
    }

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        holder.bind(levels[position])
    }

    inner class LevelHolder( val binding : ListLayoutRefreshRateItemBinding) : RecyclerView.ViewHolder(binding.root){
        @SuppressLint("SetTextI18n")
        fun bind(settingsLevel: SettingLevel) {
            binding.tvRefreshRateTitle.text = context.getString(R.string.level_suffix) + " " + settingsLevel.level
            // Visibility is set on both branches because recycled rows can keep the state of a
            // previous row.
            if(currentLevel == settingsLevel.level) {
                binding.ivRefreshRateChecked.visibility = View.VISIBLE
            }else {
                binding.ivRefreshRateChecked.visibility = View.GONE
            }

            binding.layoutRefreshRate.setOnClickListener {
                listener.onLevelSelected(settingsLevel.level)
            }
        }
    }

}
