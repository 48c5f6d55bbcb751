/*
 * Binds the group title row layout to two typed fields: the inner groupTitleItem container and the
 * tvTitle text. inflate creates the view tree and defers to bind. bind finds both children by id,
 * checking groupTitleItem first, and throws if either is missing.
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

public final class ListLayoutUserGroupTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupTitleItem;

  @NonNull
  public final TextView tvTitle;

  private ListLayoutUserGroupTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupTitleItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupTitleItem = groupTitleItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutUserGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutUserGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent. The
    // optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_user_group_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutUserGroupTitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.groupTitleItem;
      ConstraintLayout groupTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. A different root type
      // fails with ClassCastException rather than with the missing-view error.
      return new ListLayoutUserGroupTitleItemBinding((ConstraintLayout) rootView, groupTitleItem,
          tvTitle);
    }
    // Only reached through a break, so id names whichever of the two lookups returned null first.
    // If both are absent, the message names groupTitleItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
