/*
 * Wraps a list_layout_device_item view and exposes four children: a ConstraintLayout, a type image
 * and two TextViews. inflate and bind share one path, and bind is where every child is located.
 * The constructor is private and only bind calls it, so each field of a returned instance refers
 * to a view that existed below the root at bind time.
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

public final class ListLayoutDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout found below the root; it is not the root itself, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout itemConstraint;

  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvUnitName;

  private ListLayoutDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemConstraint, @NonNull ImageView ivDeviceType,
      @NonNull TextView tvDeviceAddress, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.itemConstraint = itemConstraint;
    this.ivDeviceType = ivDeviceType;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent. A caller that adds it elsewhere must supply LayoutParams or
    // accept the container's defaults from addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_layout_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutDeviceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.itemConstraint;
      ConstraintLayout itemConstraint = ViewBindings.findChildViewById(rootView, id);
      if (itemConstraint == null) {
        break missingId;
      }

      id = R.id.ivDeviceType;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tvDeviceAddress;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      // tvDeviceAddress is third in the check order, so if it and tvUnitName are both absent, the
      // exception names tvDeviceAddress.
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new ListLayoutDeviceItemBinding((ConstraintLayout) rootView, itemConstraint,
          ivDeviceType, tvDeviceAddress, tvUnitName);
    }
    // getResourceName turns the int id into a readable package:id/name string, so the message
    // shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
