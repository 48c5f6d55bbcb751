/*
 * Binds the list_layout_category_item layout: the categoryItem container and the tvCategoryName
 * text become final fields set once in the private constructor. Callers either inflate a fresh
 * view, optionally adding it to a parent, or pass an already inflated view to bind. Either way the
 * root must be a ConstraintLayout with both ids below it.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout categoryItem;

  @NonNull
  public final TextView tvCategoryName;

  private ListLayoutCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout categoryItem, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned without LayoutParams built from its XML layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutCategoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.categoryItem;
      // Searches only below rootView, so a categoryItem id placed on the root itself would not be
      // found and bind would throw.
      RelativeLayout categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is any other view type, before any field is
      // set.
      return new ListLayoutCategoryItemBinding((ConstraintLayout) rootView, categoryItem,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
