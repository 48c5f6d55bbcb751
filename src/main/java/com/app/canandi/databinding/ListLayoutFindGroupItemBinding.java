/*
 * Binds a list item layout made of a ConstraintLayout root with nested containers, an image and a
 * text view. The inflate overloads build the tree and hand its root to bind. bind looks up four
 * children by id in a fixed order and stops at the first absent one with an exception naming it.
 * The root appears twice in the result: once as the private root behind getRoot and once as the
 * public rootGroupFindItem field.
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

public final class ListLayoutFindGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout groupFindItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootGroupFindItem;

  @NonNull
  public final TextView tvGroupName;

  private ListLayoutFindGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout groupFindItem,
      @NonNull ImageView imageView, @NonNull ConstraintLayout rootGroupFindItem,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.groupFindItem = groupFindItem;
    this.imageView = imageView;
    this.rootGroupFindItem = rootGroupFindItem;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutFindGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFindGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; attaching happens
    // afterwards, and only when asked, with addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.list_layout_find_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFindGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child so its id can be reported.
    int id;
    missingId: {
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.groupFindItem;
      ConstraintLayout groupFindItem = ViewBindings.findChildViewById(rootView, id);
      if (groupFindItem == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, since the lookup helper searches
      // below the root; no null check is needed, but the cast fails if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootGroupFindItem = (ConstraintLayout) rootView;

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // rootView and rootGroupFindItem refer to the same object, so changes made through either
      // field affect one view.
      return new ListLayoutFindGroupItemBinding((ConstraintLayout) rootView, constraintLayout4,
          groupFindItem, imageView, rootGroupFindItem, tvGroupName);
    }
    // Example: if imageView is absent, id holds R.id.imageView here and tvGroupName was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
