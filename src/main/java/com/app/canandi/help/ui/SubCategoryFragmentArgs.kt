/*
 * Carries the single required help category argument, converting it to and from a Bundle or a
 * SavedStateHandle under the key "category". Writing stores it as Parcelable when HelpCategory
 * implements Parcelable, otherwise as Serializable, and throws if neither holds. Reading requires
 * the key to be present and its value to be non-null.
 */
package com.app.canandi.help.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.app.canandi.help.data.HelpCategory
import java.io.Serializable

data class SubCategoryFragmentArgs(
  val category: HelpCategory
) : NavArgs {
  /**
   * Builds a new Bundle on each call; the checks test the class, not the instance, so every call
   * takes the same branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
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

  /**
   * Follows the same branch order as toBundle, so the value is stored in the same form a bundle
   * would carry.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HelpCategory::class.java)) {
      result.set("category", this.category as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HelpCategory::class.java)) {
      result.set("category", this.category as Serializable)
    } else {
      throw UnsupportedOperationException(HelpCategory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubCategoryFragmentArgs {
      // The class loader is set before reading so the bundle can rebuild the app's own
      // HelpCategory class when unparceling.
      bundle.classLoader = SubCategoryFragmentArgs::class.java.classLoader
      val __category : HelpCategory?
      if (bundle.containsKey("category")) {
        if (Parcelable::class.java.isAssignableFrom(HelpCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(HelpCategory::class.java)) {
          // The nullable cast lets a stored null through, and the check below then rejects it.
          __category = bundle.get("category") as HelpCategory?
        } else {
          throw UnsupportedOperationException(HelpCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return SubCategoryFragmentArgs(__category)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SubCategoryFragmentArgs {
      val __category : HelpCategory?
      if (savedStateHandle.contains("category")) {
        if (Parcelable::class.java.isAssignableFrom(HelpCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(HelpCategory::class.java)) {
          // Uses the same rules as fromBundle, but no class loader is set before reading from the
          // handle.
          __category = savedStateHandle.get<HelpCategory?>("category")
        } else {
          throw UnsupportedOperationException(HelpCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return SubCategoryFragmentArgs(__category)
    }
  }
}
