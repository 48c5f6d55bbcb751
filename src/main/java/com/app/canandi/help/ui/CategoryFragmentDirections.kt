/*
 * Builds the two navigation actions that leave the category screen. One carries a HelpCategory to
 * the sub-category screen, and the other carries a HelpSubCategory to the help screen. Callers
 * reach them only through the companion factories, which hide the private action types behind
 * NavDirections. Each action packs its single argument into a Bundle under a fixed key, and the
 * receiving screen must read it back under that same key.
 */
package com.app.canandi.help.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.canandi.R
import com.app.canandi.help.data.HelpCategory
import com.app.canandi.help.data.HelpSubCategory
import java.io.Serializable

class CategoryFragmentDirections private constructor() {
  /**
   * Being a data class, two actions built from equal categories compare equal.
   */
  private data class ActionCategoryFragmentToSubCategoryFragment(
    public val category: HelpCategory,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_categoryFragment_to_subCategoryFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type checks run on the class at runtime, so the same getter works whether
        // HelpCategory is Parcelable or Serializable. Parcelable wins when both apply, and if
        // neither applies every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(HelpCategory::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpCategory::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(HelpCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionCategoryFragmentToHelpFragment(
    public val subCategory: HelpSubCategory,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_categoryFragment_to_helpFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
    public fun actionCategoryFragmentToSubCategoryFragment(category: HelpCategory):
        NavDirections = ActionCategoryFragmentToSubCategoryFragment(category)

    public fun actionCategoryFragmentToHelpFragment(subCategory: HelpSubCategory): NavDirections =
        ActionCategoryFragmentToHelpFragment(subCategory)
  }
}
