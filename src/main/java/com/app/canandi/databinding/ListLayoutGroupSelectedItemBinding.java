/*
 * Binds the list_layout_group_selected_item layout, pairing its ConstraintLayout root with an
 * inner layout and a name text view. Callers get a binding from either inflate overload, both of
 * which end in bind, or from bind directly on a view that is already inflated. A missing child
 * makes bind throw instead of returning.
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

public final class ListLayoutGroupSelectedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectedItem;

  @NonNull
  public final TextView tvSelectedItemName;

  /**
   * Private, so only bind creates instances, and only after its null checks pass.
   */
  private ListLayoutGroupSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectedItem, @NonNull TextView tvSelectedItemName) {
    this.rootView = rootView;
    this.selectedItem = selectedItem;
    this.tvSelectedItemName = tvSelectedItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutGroupSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutGroupSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the view is attached below only on
    // request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_group_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutGroupSelectedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    // If selectedItem is missing, the break happens before tvSelectedItemName is searched, so only
    // the first missing ID is ever reported.
    missingId: {
      id = R.id.selectedItem;
      ConstraintLayout selectedItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedItem == null) {
        break missingId;
      }

      id = R.id.tvSelectedItemName;
      TextView tvSelectedItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ListLayoutGroupSelectedItemBinding((ConstraintLayout) rootView, selectedItem,
          tvSelectedItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
