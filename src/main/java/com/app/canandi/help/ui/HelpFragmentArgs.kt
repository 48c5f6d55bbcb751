/*
 * Carries the one required argument of the help screen, a HelpSubCategory, and converts it to and
 * from a Bundle or a SavedStateHandle under the key subCategory. The to methods choose Parcelable
 * or Serializable storage by checking the class at runtime. The from methods reject a missing or
 * null value, so an instance built through them always holds a sub-category.
 */
package com.app.canandi.help.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.app.canandi.help.data.HelpSubCategory
import java.io.Serializable

data class HelpFragmentArgs(
  val subCategory: HelpSubCategory,
) : NavArgs {
  /**
   * The cast warning is suppressed because the runtime branch performs each cast only when the
   * class implements that interface. Parcelable is chosen when both apply.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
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

  /**
   * Mirrors toBundle but writes into a fresh SavedStateHandle, for code that reads arguments
   * through a handle rather than a Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HelpSubCategory::class.java)) {
      result.set("subCategory", this.subCategory as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HelpSubCategory::class.java)) {
      result.set("subCategory", this.subCategory as Serializable)
    } else {
      throw UnsupportedOperationException(HelpSubCategory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HelpFragmentArgs {
      // The class loader is set before reading so that a custom Parcelable stored in the bundle
      // can be unmarshalled.
      bundle.setClassLoader(HelpFragmentArgs::class.java.classLoader)
      // A missing key and a key present with a null value both throw IllegalArgumentException,
      // because the argument has no default.
      val __subCategory : HelpSubCategory?
      if (bundle.containsKey("subCategory")) {
        if (Parcelable::class.java.isAssignableFrom(HelpSubCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(HelpSubCategory::class.java)) {
          __subCategory = bundle.get("subCategory") as HelpSubCategory?
        } else {
          throw UnsupportedOperationException(HelpSubCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__subCategory == null) {
          throw IllegalArgumentException("Argument \"subCategory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subCategory\" is missing and does not have an android:defaultValue")
      }
      return HelpFragmentArgs(__subCategory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpFragmentArgs {
      // Follows the same order of checks as fromBundle, but reads the key from the handle instead
      // of a bundle.
      val __subCategory : HelpSubCategory?
      if (savedStateHandle.contains("subCategory")) {
        if (Parcelable::class.java.isAssignableFrom(HelpSubCategory::class.java) ||
            Serializable::class.java.isAssignableFrom(HelpSubCategory::class.java)) {
          __subCategory = savedStateHandle.get("subCategory") as HelpSubCategory?
        } else {
          throw UnsupportedOperationException(HelpSubCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__subCategory == null) {
          throw IllegalArgumentException("Argument \"subCategory\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subCategory\" is missing and does not have an android:defaultValue")
      }
      return HelpFragmentArgs(__subCategory)
    }
  }
}
