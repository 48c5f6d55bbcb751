/*
 * Gives typed access to the list_layout_offline_region_button layout, which holds a clickable
 * ConstraintLayout and a TextView under the root. inflate builds the tree and may attach it to a
 * parent; bind finds both children by id and throws on the first one missing. Only the two
 * children are checked; the root is taken by cast.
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

public final class ListLayoutOfflineRegionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout btnExpandList;

  @NonNull
  public final TextView tvExpand;

  private ListLayoutOfflineRegionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnExpandList, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.btnExpandList = btnExpandList;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOfflineRegionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOfflineRegionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.list_layout_offline_region_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutOfflineRegionButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If btnExpandList is missing, tvExpand is never looked up and the error names
      // btnExpandList.
      id = R.id.btnExpandList;
      ConstraintLayout btnExpandList = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandList == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new ListLayoutOfflineRegionButtonBinding((ConstraintLayout) rootView, btnExpandList,
          tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
