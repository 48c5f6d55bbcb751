/*
 * Binds list_layout_default_empty_item, giving access to a ConstraintLayout and a TextView found
 * below its root. inflate builds the view, may attach it, then calls bind. bind checks both ids
 * before constructing the object.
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

public final class ListLayoutDefaultEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found below the root, so emptyItem and the view returned by getRoot are two
   * different views.
   */
  @NonNull
  public final ConstraintLayout emptyItem;

  @NonNull
  public final TextView tvEmptyItem;

  private ListLayoutDefaultEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyItem, @NonNull TextView tvEmptyItem) {
    this.rootView = rootView;
    this.emptyItem = emptyItem;
    this.tvEmptyItem = tvEmptyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutDefaultEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutDefaultEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to compute layout params and never attaches. Attaching is
    // handled by the addView call that follows.
    View root = inflater.inflate(R.layout.list_layout_default_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutDefaultEmptyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.emptyItem;
      ConstraintLayout emptyItem = ViewBindings.findChildViewById(rootView, id);
      if (emptyItem == null) {
        break missingId;
      }

      id = R.id.tvEmptyItem;
      TextView tvEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyItem == null) {
        break missingId;
      }

      // Both lookups passed. The cast still requires the root to be a ConstraintLayout; otherwise
      // it throws ClassCastException rather than the missing-view NullPointerException.
      return new ListLayoutDefaultEmptyItemBinding((ConstraintLayout) rootView, emptyItem,
          tvEmptyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
