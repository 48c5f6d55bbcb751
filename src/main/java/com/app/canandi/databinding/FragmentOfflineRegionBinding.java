/*
 * Holds the root FrameLayout of the offline region layout and exposes no child views, so bind only
 * checks and casts the root it is given.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.canandi.R;

public final class FragmentOfflineRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOfflineRegionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineRegionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this check is the only place a null root is reported, and
    // it names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root has to be a FrameLayout; any other view type fails here with a
    // ClassCastException.
    return new FragmentOfflineRegionBinding((FrameLayout) rootView);
  }
}
