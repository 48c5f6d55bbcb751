/*
 * Binds the unit options row layout to an image, an inner container, a type text and a plain view.
 * inflate creates the tree from R.layout.list_unit_options_item and calls bind. bind finds the
 * four children by id in declaration order and throws on the first absent one, so callers never
 * receive a partially filled binding.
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

public final class ListUnitOptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ConstraintLayout layoutOptionsItem;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View view6;

  /**
   * Private; bind supplies all four views only after each lookup has returned non-null.
   */
  private ListUnitOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView15, @NonNull ConstraintLayout layoutOptionsItem,
      @NonNull TextView tvType, @NonNull View view6) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.layoutOptionsItem = layoutOptionsItem;
    this.tvType = tvType;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUnitOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUnitOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. If attachToParent is true, the
    // root is added manually, and parent must be non-null.
    View root = inflater.inflate(R.layout.list_unit_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUnitOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so when a lookup fails and breaks out, id already
    // names that view.
    missingId: {
      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.layoutOptionsItem;
      ConstraintLayout layoutOptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsItem == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The outer element must be a ConstraintLayout for the cast to succeed. A different root
      // type fails here with ClassCastException instead of the missing-view error.
      return new ListUnitOptionsItemBinding((ConstraintLayout) rootView, imageView15,
          layoutOptionsItem, tvType, view6);
    }
    // For example, with imageView15 and layoutOptionsItem found but tvType missing, id is
    // R.id.tvType, and view6 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
