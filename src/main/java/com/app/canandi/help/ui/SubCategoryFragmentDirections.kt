/*
 * Supplies the navigation action from SubCategoryFragment to the help fragment, packing the chosen
 * subcategory into the action's arguments. The private constructor leaves the companion factory as
 * the only way to get an instance.
 */
package com.app.canandi.help.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.canandi.R
import com.app.canandi.help.data.HelpSubCategory
import java.io.Serializable

class SubCategoryFragmentDirections private constructor() {
  /**
   * Private and returned only as NavDirections, so callers reach subCategory only through
   * arguments.
   */
  private data class ActionSubCategoryFragmentToHelpFragment(
    val subCategory: HelpSubCategory
  ) : NavDirections {
    override val actionId: Int = R.id.action_subCategoryFragment_to_helpFragment

    /**
     * Rebuilt on each read; the destination receives the value under the key "subCategory".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HelpSubCategory::class.java)) {
          result.putParcelable("subCategory", this.subCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpSubCategory::class.java)) {
          result.putSerializable("subCategory", this.subCategory as Serializable)
        } else {
          throw UnsupportedOperationException(HelpSubCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionSubCategoryFragmentToHelpFragment(subCategory: HelpSubCategory): NavDirections =
        ActionSubCategoryFragmentToHelpFragment(subCategory)
  }
}
