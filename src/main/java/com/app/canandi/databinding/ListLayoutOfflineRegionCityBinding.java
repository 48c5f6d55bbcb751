/*
 * Gives typed access to the list_layout_offline_region_city layout's text view and a plain view,
 * both held below a ConstraintLayout root. inflate creates the tree and optionally adds it to a
 * parent, then hands the root to bind. bind resolves the two ids in order and either builds the
 * binding or throws with the resource name of the first absent one.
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

public final class ListLayoutOfflineRegionCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCityName;

  /**
   * Held as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View view6;

  private ListLayoutOfflineRegionCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCityName, @NonNull View view6) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutOfflineRegionCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutOfflineRegionCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.list_layout_offline_region_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutOfflineRegionCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.view6;
      // Returns an untyped View, matching the field type, so no cast can fail for this view.
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass.
      return new ListLayoutOfflineRegionCityBinding((ConstraintLayout) rootView, tvCityName, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
