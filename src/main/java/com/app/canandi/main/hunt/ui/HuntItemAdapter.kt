/*
 * Feeds a RecyclerView with a mixed hunt list: section titles, the selected group, hunter units,
 * dog units and a fallback footer row. Each HuntListItem's type is returned as the view type.
 * onCreateViewHolder maps that type to a holder class, and onBindViewHolder picks the filling
 * logic by holder class using the item's unit, group or title. Dog rows tint the collar icon by
 * comparing each unit's currentGroupId with the adapter's groupId, and they take palette colors by
 * the dog's color index. Clicks go out through OnListItemListener, and updateGroupId and
 * updateList replace state and redraw every row.
 */
package com.app.canandi.main.hunt.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.canandi.R
import com.app.canandi.databinding.ListLayoutHuntDogUnitItemBinding
import com.app.canandi.databinding.ListLayoutHunterUnitItemBinding
import com.app.canandi.databinding.ListLayoutSelectedGroupHuntBinding
import com.app.canandi.databinding.ListLayoutUserGroupTitleItemBinding
import com.app.canandi.main.groups.data.DEFAULT_GROUP_START_ID
import com.app.canandi.utils.palette.PaletteColorData
import com.app.common.models.dog.ColorPalette
import com.app.common.models.dog.Dog
import com.app.common.models.group.HuntGroup
import com.app.common.models.group.HuntListItem
import com.app.common.models.units.CanandiUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * groupId is the group the collar tint is measured against. list is read by position in every
 * adapter callback.
 */
class HuntItemAdapter(
    var groupId: Int = DEFAULT_GROUP_START_ID,
    var list: ArrayList<HuntListItem> = arrayListOf(),
    val listener: OnListItemListener
)
    :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set on each onCreateViewHolder from the parent, and read later by the holders for colors and
     * strings.
     */
    lateinit var context:Context
    /**
     * These must match the values stored in HuntListItem.type, because getItemViewType passes that
     * field straight through as the view type.
     */
    val TYPE_TITLE = 1
    val TYPE_GROUP = 0
    val TYPE_HUNTER_UNIT = 2
    val TYPE_DOG_UNIT = 3
    val TYPE_LEAD_DOG_UNIT = 4
    val TYPE_FOOTER = 5

    /**
     * Indexed by Dog.color, so a dog's color must lie between 0 and size minus 1, or binding
     * throws IndexOutOfBoundsException.
     */
    val colors: ArrayList<ColorPalette> = PaletteColorData.list

    interface OnListItemListener {
        fun onItemClicked(canandiUnit: CanandiUnit)
        fun onMemberDogUnitClicked(canandiUnit: CanandiUnit)
        fun onGroupItemClicked(group: HuntGroup)
        fun onRemoveClicked(canandiUnit: CanandiUnit)
        fun onDogColorChanged(dog: Dog,colorId:Int)

    }





    /**
     * The checks run in order, and the first match wins. If HuntListItem.TYPE_MEMBER_DOG_UNIT
     * equalled one of the earlier values, that earlier holder would be created instead. Member and
     * plain dog rows share one layout but get different holder classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == TYPE_TITLE) {
            val binding = ListLayoutUserGroupTitleItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return TitleHolder(binding)
        }
        if (viewType == TYPE_GROUP) {
            val binding = ListLayoutSelectedGroupHuntBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return SelectedGroupHolder(binding)
        }

        if (viewType == TYPE_HUNTER_UNIT) {
            val binding = ListLayoutHunterUnitItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return HunterUnitHolder(binding)
        }
        if (viewType == HuntListItem.TYPE_MEMBER_DOG_UNIT) {
            val binding = ListLayoutHuntDogUnitItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return MemberUnitHolder(binding)
        }
        if (viewType == TYPE_DOG_UNIT) {
            val binding = ListLayoutHuntDogUnitItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
            return DogUnitHolder(binding)
        }
        // Every view type not matched above gets a footer row with no binding.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_layout_footer, parent, false)
        return FooterHolder(view)
    }

    /**
     * The branch is chosen by the holder's class, not by the item type; FooterHolder has no branch
     * and is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is DogUnitHolder -> {
                Log.d("DevStudio}","onBindViewHolder: ${ item.canandiUnit != null}")
                // Dog and member rows skip binding when the unit is null, so their views keep
                // whatever they last showed.
                if (item.canandiUnit != null) holder.bind(item.canandiUnit!!)
            }
            is HunterUnitHolder -> {
                // A hunter row requires a non-null canandiUnit; a null one throws
                // NullPointerException here.
                holder.bind(item.canandiUnit!!)
            }
            is TitleHolder -> {
                holder.bind(item)
            }
            is SelectedGroupHolder -> {
                // A group row with a null group is left unbound, just like null dog units.
                if(item.group!=null){
                    holder.setData(item.group!!)
                }

            }
            is MemberUnitHolder->{

                if (item.canandiUnit != null) holder.bind(item.canandiUnit!!)
            }
        }
    }

    override fun getItemCount() = list.size



    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * Rebinds every row so that each dog row's collar tint is recomputed against the new id.
     */
    fun updateGroupId(groupId: Int) {
        this.groupId = groupId
        notifyDataSetChanged()
    }
    /**
     * The adapter keeps the passed list object itself, so later changes the caller makes to it
     * appear at the next bind.
     */
    fun updateList(newList: ArrayList<HuntListItem>) {
        this.list = newList
        notifyDataSetChanged()
    }
    inner class HunterUnitHolder(val binding: ListLayoutHunterUnitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(canandiUnit: CanandiUnit) {
            binding.tvSelectedItemName.text = canandiUnit.name
        }
    }

    inner class DogUnitHolder(val binding: ListLayoutHuntDogUnitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every visibility, text and background is set in both branches
         * so that no earlier row's state carries over.
         */
        fun bind(canandiUnit: CanandiUnit) {
            binding.apply {
                unitLayout.isClickable = true
                unitLayout.isFocusable = true
                // A unit with a dog shows the dog's name, its picture and a color ring. A unit
                // without a dog shows its own name, a placeholder image and a faded overlay.
                if(canandiUnit.dog!=null){
                    tvUnitName.text = canandiUnit.dog!!.dogName
                    tvUnitType.text = canandiUnit.name
                    tvUnitType.visibility = View.VISIBLE
                    tvDogMessage.visibility = View.INVISIBLE
                    viewSelected.setBackgroundResource(R.drawable.item_border_primary_rounded)
                    setImage(canandiUnit.dog!!)
                    cvDogImageBackground.visibility = View.VISIBLE
                }
                else{
                    tvUnitName.text = canandiUnit.name
                    tvUnitType.visibility = View.INVISIBLE
                    tvDogMessage.visibility = View.VISIBLE
                    viewSelected.setBackgroundResource(R.drawable.item_faded_overlay)
                    ivDogUnitImage.setImageResource(R.drawable.ic_placeholder_dog_unit)
                    cvDogImageBackground.visibility = View.GONE
                }
                // For example, with groupId 7 a unit whose currentGroupId is 7 gets the primary
                // dark collar, and one with 3 gets red. Before any update, groupId is -1.
                if(groupId == canandiUnit.currentGroupId){
                    ivCollar.setColorFilter(
                        ContextCompat.getColor(
                            context, R.color.colorPrimaryDark),
                        PorterDuff.Mode.SRC_IN)
                }else{
                    ivCollar.setColorFilter(
                        ContextCompat.getColor(
                            context, R.color.red),
                        PorterDuff.Mode.SRC_IN)
                }
                // Listeners are reassigned on each bind so that a recycled row reports the unit it
                // now shows.
                unitLayout.setOnClickListener {
                    listener.onItemClicked(canandiUnit)
                }
                btnClear.setOnClickListener {
                    listener.onRemoveClicked(canandiUnit)
                }

            }

        }

        /**
         * Loads the dog's picture cropped to a circle. The signature is pictureUpdatedAt, so Glide
         * fetches the image again when that timestamp changes even though the URL stays the same.
         * A null timestamp is replaced by an empty key.
         */
        fun setImage(dog:Dog) {
            binding.apply {

                    val imageUrl = "https://unitscms.example/storage/${dog.picture}"
                    Log.d("DevStudio", "setImage: $imageUrl")
                    Glide.with(ivDogUnitImage)
                        .load(imageUrl)
                        .placeholder(R.drawable.dog_placeholder)
                        .centerInside()
                        .apply(RequestOptions.circleCropTransform())
                        .signature(ObjectKey(dog.pictureUpdatedAt?:""))
                        .into(ivDogUnitImage)
                    // The ring behind the picture takes the palette color at the dog's color
                    // index.
                    cvDogImageBackground.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context,colors[dog.color].resource))

            }
        }
    }
    inner class MemberUnitHolder(val binding: ListLayoutHuntDogUnitItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds a member's dog unit without loading an image and without tinting the collar; the
         * selection border is always hidden.
         */
        fun bind(canandiUnit: CanandiUnit) {
            binding.apply {
                // The name comes from the unit's dogName in both branches, even when no dog is
                // attached.
                tvUnitName.text = canandiUnit.dogName
                viewSelected.visibility = View.INVISIBLE
                if(canandiUnit.dog!=null){
                    tvUnitType.text = canandiUnit.name
                    tvUnitType.visibility = View.VISIBLE
                    tvDogMessage.visibility = View.INVISIBLE
                    cvDogImageBackground.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context,colors[canandiUnit.dog!!.color].resource))
                    cvDogImageBackground.visibility = View.VISIBLE
                    btnClear.visibility = View.VISIBLE
                    // Only units that have a dog are clickable; the else branch removes the
                    // listener so that a recycled row stops reporting an earlier unit.
                    unitLayout.setOnClickListener {
                        listener.onMemberDogUnitClicked(canandiUnit)
                    }

                }
                else{
                    tvUnitType.visibility = View.INVISIBLE
                    // Unlike DogUnitHolder, this holder sets the message text explicitly from a
                    // string resource.
                    tvDogMessage.text = context.getString(R.string.unit_dog_collar)
                    unitLayout.setOnClickListener(null)
                    tvDogMessage.visibility = View.VISIBLE
                    btnClear.visibility = View.INVISIBLE
                    cvDogImageBackground.visibility = View.GONE
                }

            }

        }

    }

    inner class TitleHolder(val binding: ListLayoutUserGroupTitleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HuntListItem) {
            binding.apply {
                tvTitle.text = item.title
            }
        }
    }

    /**
     * Uses the footer layout as inflated; onBindViewHolder never touches it.
     */
    inner class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    inner class SelectedGroupHolder(val binding: ListLayoutSelectedGroupHuntBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(group: HuntGroup) {
            binding.apply {
                // Private groups display defaultName, and all other groups display name.
                if (group.isPrivate) {
                    tvSelectedItemName.text = group.defaultName
                } else {
                    tvSelectedItemName.text = group.name
                }
                selectedItem.setOnClickListener {
                    listener.onGroupItemClicked(group)
                }
            }
        }
    }
}
