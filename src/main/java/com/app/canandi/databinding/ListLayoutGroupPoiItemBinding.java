/*
 * Binds the list_layout_group_poi_item layout: three images, an inner layout and two text views
 * under a ConstraintLayout root. inflate hands the inflated root to bind, which resolves all six
 * children in a fixed order. The binding is constructed only when none of them is null; the first
 * absent child stops the process with a NullPointerException naming its resource. Every field is
 * final and set once, so a binding cannot be repointed at another tree.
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

public final class ListLayoutGroupPoiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPoiCheckbox;

  @NonNull
  public final ImageView ivPoiChecked;

  @NonNull
  public final ImageView ivPoiIcon;

  @NonNull
  public final ConstraintLayout layoutPoiItem;

  @NonNull
  public final TextView tvPoiDescription;

  @NonNull
  public final TextView tvPoiItemName;

  private ListLayoutGroupPoiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPoiCheckbox, @NonNull ImageView ivPoiChecked,
      @NonNull ImageView ivPoiIcon, @NonNull ConstraintLayout layoutPoiItem,
      @NonNull TextView tvPoiDescription, @NonNull TextView tvPoiItemName) {
    this.rootView = rootView;
    this.ivPoiCheckbox = ivPoiCheckbox;
    this.ivPoiChecked = ivPoiChecked;
    this.ivPoiIcon = ivPoiIcon;
    this.layoutPoiItem = layoutPoiItem;
    this.tvPoiDescription = tvPoiDescription;
    this.tvPoiItemName = tvPoiItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutGroupPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are taken from a container and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutGroupPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent. Attaching happens below
    // only when requested, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.list_layout_group_poi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutGroupPoiItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    // Example: a tree that lacks layoutPoiItem passes the first three lookups and breaks with id
    // equal to R.id.layoutPoiItem, so the two text views are never searched.
    missingId: {
      id = R.id.ivPoiCheckbox;
      ImageView ivPoiCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiCheckbox == null) {
        break missingId;
      }

      id = R.id.ivPoiChecked;
      ImageView ivPoiChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiChecked == null) {
        break missingId;
      }

      id = R.id.ivPoiIcon;
      ImageView ivPoiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiIcon == null) {
        break missingId;
      }

      id = R.id.layoutPoiItem;
      ConstraintLayout layoutPoiItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoiItem == null) {
        break missingId;
      }

      id = R.id.tvPoiDescription;
      TextView tvPoiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiDescription == null) {
        break missingId;
      }

      id = R.id.tvPoiItemName;
      TextView tvPoiItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiItemName == null) {
        break missingId;
      }

      return new ListLayoutGroupPoiItemBinding((ConstraintLayout) rootView, ivPoiCheckbox,
          ivPoiChecked, ivPoiIcon, layoutPoiItem, tvPoiDescription, tvPoiItemName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
