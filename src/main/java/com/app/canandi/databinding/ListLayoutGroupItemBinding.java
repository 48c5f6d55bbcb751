/*
 * Binds the list_layout_group_item layout, exposing an inner layout, a name text view, and the
 * root itself under a second name. bind looks up the two children and reports the first missing
 * one by resource name; otherwise it builds the binding.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupItem;

  /**
   * This is the same object as rootView; it is set from the root by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootGroupItem;

  @NonNull
  public final TextView tvGroupName;

  private ListLayoutGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupItem, @NonNull ConstraintLayout rootGroupItem,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.groupItem = groupItem;
    this.rootGroupItem = rootGroupItem;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. The view is
    // attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.groupItem;
      ConstraintLayout groupItem = ViewBindings.findChildViewById(rootView, id);
      if (groupItem == null) {
        break missingId;
      }

      // The root is reused here with no lookup and no null check, so this step can never trigger
      // the missing-ID error. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead. Afterwards rootView and rootGroupItem refer to the same
      // ConstraintLayout.
      ConstraintLayout rootGroupItem = (ConstraintLayout) rootView;

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ListLayoutGroupItemBinding((ConstraintLayout) rootView, groupItem, rootGroupItem,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
