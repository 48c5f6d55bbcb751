/*
 * Binds the list_layout_focus_show_all_item layout, keeping a button, an image, an inner layout
 * and a text view in final fields next to the root. inflate feeds bind, and bind checks the four
 * children in order. It builds the binding only when each one is found and otherwise throws with
 * the name of the first missing ID.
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
import com.google.android.material.button.MaterialButton;

public final class ListLayoutFocusShowAllItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPreviewList;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ConstraintLayout showAllItem;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private ListLayoutFocusShowAllItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPreviewList, @NonNull ImageView imageView9,
      @NonNull ConstraintLayout showAllItem, @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.btnPreviewList = btnPreviewList;
    this.imageView9 = imageView9;
    this.showAllItem = showAllItem;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutFocusShowAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFocusShowAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below attaches the view
    // only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.list_layout_focus_show_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFocusShowAllItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a later break reports exactly the view that was
      // not found. For example, a missing showAllItem leaves id at R.id.showAllItem after two
      // successful lookups.
      id = R.id.btnPreviewList;
      MaterialButton btnPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewList == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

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

      return new ListLayoutFocusShowAllItemBinding((ConstraintLayout) rootView, btnPreviewList,
          imageView9, showAllItem, tvShowAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
