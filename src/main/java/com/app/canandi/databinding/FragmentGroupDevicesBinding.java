/*
 * Binds the two required children of the fragment_group_devices layout to final fields under a
 * FrameLayout root. inflate builds the tree and passes its root to bind. bind looks up both
 * children by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class FragmentGroupDevicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutMyDevices;

  @NonNull
  public final RecyclerView rvHunterDevices;

  private FragmentGroupDevicesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layoutMyDevices, @NonNull RecyclerView rvHunterDevices) {
    this.rootView = rootView;
    this.layoutMyDevices = layoutMyDevices;
    this.rvHunterDevices = rvHunterDevices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; parent still
    // supplies layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_group_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first null. If layoutMyDevices is missing, id stays
    // R.id.layoutMyDevices and rvHunterDevices is not searched for.
    missingId: {
      id = R.id.layoutMyDevices;
      ConstraintLayout layoutMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyDevices == null) {
        break missingId;
      }

      id = R.id.rvHunterDevices;
      RecyclerView rvHunterDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvHunterDevices == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentGroupDevicesBinding((FrameLayout) rootView, layoutMyDevices,
          rvHunterDevices);
    }
    // id still holds the ID that failed, so its resource name tells which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
