/*
 * Gives typed access to the list_layout_layer_item layout's four views under a ConstraintLayout
 * root. The inflate overloads build the tree from the resource and pass it to bind. bind requires
 * the checked icon, the circle image, the item layout and the title in that order, and throws
 * naming the first one it cannot find. The returned binding keeps these references for as long as
 * the caller holds it.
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

public final class ListLayoutLayerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLayerChecked;

  @NonNull
  public final ImageView ivLayoutCircle;

  /**
   * Looked up by id beneath the root, so it is a separate view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutLayerItem;

  @NonNull
  public final TextView tvLayerTitle;

  private ListLayoutLayerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLayerChecked, @NonNull ImageView ivLayoutCircle,
      @NonNull ConstraintLayout layoutLayerItem, @NonNull TextView tvLayerTitle) {
    this.rootView = rootView;
    this.ivLayerChecked = ivLayerChecked;
    this.ivLayoutCircle = ivLayoutCircle;
    this.layoutLayerItem = layoutLayerItem;
    this.tvLayerTitle = tvLayerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutLayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the returned root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutLayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when attachToParent is true; that case is handled just
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_layer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutLayerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported. With both ivLayerChecked and
      // tvLayerTitle absent, ivLayerChecked is named.
      id = R.id.ivLayerChecked;
      ImageView ivLayerChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivLayerChecked == null) {
        break missingId;
      }

      id = R.id.ivLayoutCircle;
      ImageView ivLayoutCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutCircle == null) {
        break missingId;
      }

      id = R.id.layoutLayerItem;
      ConstraintLayout layoutLayerItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutLayerItem == null) {
        break missingId;
      }

      id = R.id.tvLayerTitle;
      TextView tvLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayerTitle == null) {
        break missingId;
      }

      // The root cast runs only once every lookup has succeeded.
      return new ListLayoutLayerItemBinding((ConstraintLayout) rootView, ivLayerChecked,
          ivLayoutCircle, layoutLayerItem, tvLayerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
