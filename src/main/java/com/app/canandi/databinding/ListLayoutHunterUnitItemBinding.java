/*
 * Gives typed access to the list_layout_hunter_unit_item layout: one ConstraintLayout, two
 * ImageViews and two TextViews below a ConstraintLayout root. inflate creates the tree and
 * optionally attaches it, and bind does all the wiring. bind looks each id up below the root and
 * fails fast on the first absent view with a NullPointerException carrying the resource name.
 * Field names follow the view ids used in bind, so renaming an id in the layout changes the field
 * name too.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutHunterUnitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved as a child by id, not as the root, so it differs from rootView.
   */
  @NonNull
  public final ConstraintLayout hunterUnitLayout;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView tvSelectedItemName;

  @NonNull
  public final TextView tvType;

  private ListLayoutHunterUnitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout hunterUnitLayout, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull TextView tvSelectedItemName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.hunterUnitLayout = hunterUnitLayout;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.tvSelectedItemName = tvSelectedItemName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutHunterUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes that need a parent are not turned into
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutHunterUnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_hunter_unit_item, parent, false);
    // Attaching by hand after inflation means the inflater's return value is always the layout
    // root, which bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutHunterUnitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A null result means the layout has no view with this id under the root, which ends the
      // block early.
      id = R.id.hunterUnitLayout;
      ConstraintLayout hunterUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (hunterUnitLayout == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.tvSelectedItemName;
      TextView tvSelectedItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItemName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, matching the @NonNull promise
      // on every field.
      return new ListLayoutHunterUnitItemBinding((ConstraintLayout) rootView, hunterUnitLayout,
          imageView15, imageView16, tvSelectedItemName, tvType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
