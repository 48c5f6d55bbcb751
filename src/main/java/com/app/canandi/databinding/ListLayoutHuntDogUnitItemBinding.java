/*
 * Gives typed access to the nine views of the list_layout_hunt_dog_unit_item layout, including a
 * CardView and a plain View. inflate builds the view tree from the resource and may add it to a
 * parent. bind then requires every child in a fixed sequence and constructs the binding only if
 * all are found. Any absent view stops the sequence and throws with its resource name. Callers
 * keep the returned object and reach views through its final fields for as long as that view tree
 * is in use.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutHuntDogUnitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView even though it is named as a button, so only ImageView methods are
   * available through this field.
   */
  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final CardView cvDogImageBackground;

  @NonNull
  public final ImageView ivCollar;

  @NonNull
  public final ImageView ivDogUnitImage;

  @NonNull
  public final TextView tvDogMessage;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final TextView tvUnitType;

  @NonNull
  public final ConstraintLayout unitLayout;

  /**
   * Held as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View viewSelected;

  /**
   * Arguments must keep the same order as the fields. Several share a type, such as three
   * ImageViews and three TextViews, so a swap would still compile but wire the wrong views.
   */
  private ListLayoutHuntDogUnitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClear, @NonNull CardView cvDogImageBackground,
      @NonNull ImageView ivCollar, @NonNull ImageView ivDogUnitImage, @NonNull TextView tvDogMessage,
      @NonNull TextView tvUnitName, @NonNull TextView tvUnitType,
      @NonNull ConstraintLayout unitLayout, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.cvDogImageBackground = cvDogImageBackground;
    this.ivCollar = ivCollar;
    this.ivDogUnitImage = ivDogUnitImage;
    this.tvDogMessage = tvDogMessage;
    this.tvUnitName = tvUnitName;
    this.tvUnitType = tvUnitType;
    this.unitLayout = unitLayout;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutHuntDogUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutHuntDogUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams type apply to the root, while the false flag keeps
    // the inflater from attaching it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_layout_hunt_dog_unit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutHuntDogUnitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups precede construction. For example, if the first eight succeed and viewSelected
    // is absent, the exception names viewSelected and none of the found views are kept.
    missingId: {
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.cvDogImageBackground;
      CardView cvDogImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvDogImageBackground == null) {
        break missingId;
      }

      id = R.id.ivCollar;
      ImageView ivCollar = ViewBindings.findChildViewById(rootView, id);
      if (ivCollar == null) {
        break missingId;
      }

      id = R.id.ivDogUnitImage;
      ImageView ivDogUnitImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogUnitImage == null) {
        break missingId;
      }

      id = R.id.tvDogMessage;
      TextView tvDogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDogMessage == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tvUnitType;
      TextView tvUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitType == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      ConstraintLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      // findChildViewById infers its return type from the target, so here it returns an untyped
      // View and no cast can fail.
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The cast is unchecked until run time; a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException after all the lookups succeed.
      return new ListLayoutHuntDogUnitItemBinding((ConstraintLayout) rootView, btnClear,
          cvDogImageBackground, ivCollar, ivDogUnitImage, tvDogMessage, tvUnitName, tvUnitType,
          unitLayout, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
