/*
 * Binds the views of the list_layout_focus_empty_item layout to typed fields so callers can reach
 * them without looking them up. Either inflate overload builds the view tree and hands it to bind.
 * bind finds both required children, showAllItem and tvShowAll, and throws with the resource name
 * of the first one that is absent. The resulting object only holds references and keeps no other
 * state.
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

public final class ListLayoutFocusEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout showAllItem;

  @NonNull
  public final TextView tvShowAll;

  private ListLayoutFocusEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout showAllItem, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.showAllItem = showAllItem;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutFocusEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFocusEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent. The view is then added by hand
    // only when asked, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_layout_focus_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFocusEmptyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.showAllItem;
      ConstraintLayout showAllItem = ViewBindings.findChildViewById(rootView, id);
      if (showAllItem == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      return new ListLayoutFocusEmptyItemBinding((ConstraintLayout) rootView, showAllItem,
          tvShowAll);
    }
    // Reached only through a break, so id still holds the child that was not found, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
