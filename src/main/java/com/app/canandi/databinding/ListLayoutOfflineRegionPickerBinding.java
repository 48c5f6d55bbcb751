/*
 * Gives typed access to the list_layout_offline_region_picker layout, whose named layout is its
 * own root plus one TextView. inflate builds the tree and may attach it; bind takes the root by
 * cast and looks up only the text view by id. A missing text view ends binding with a
 * NullPointerException naming its resource.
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

public final class ListLayoutOfflineRegionPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootOfflinePickerItem;

  @NonNull
  public final TextView tvOfflineRegionName;

  private ListLayoutOfflineRegionPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootOfflinePickerItem, @NonNull TextView tvOfflineRegionName) {
    this.rootView = rootView;
    this.rootOfflinePickerItem = rootOfflinePickerItem;
    this.tvOfflineRegionName = tvOfflineRegionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOfflineRegionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOfflineRegionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.list_layout_offline_region_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutOfflineRegionPickerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before a missing text view could be reported.
    ConstraintLayout rootOfflinePickerItem = (ConstraintLayout) rootView;

    // Holds the id to report if the lookup below fails.
    int id;
    missingId: {
      id = R.id.tvOfflineRegionName;
      TextView tvOfflineRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineRegionName == null) {
        break missingId;
      }

      return new ListLayoutOfflineRegionPickerBinding((ConstraintLayout) rootView,
          rootOfflinePickerItem, tvOfflineRegionName);
    }
    // Only tvOfflineRegionName can be reported here, since it is the one id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
