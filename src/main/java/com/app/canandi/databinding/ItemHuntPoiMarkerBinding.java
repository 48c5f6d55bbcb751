/*
 * Inflates the item_hunt_poi_marker layout, or wraps an existing view of it, and exposes its pin
 * image and label text as final fields. Both inflate overloads end in bind. bind looks up each
 * child by id and only then calls the private constructor, so a returned instance always holds
 * non-null views.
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

public final class ItemHuntPoiMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarkerPin;

  @NonNull
  public final TextView tvMarkerLabel;

  private ItemHuntPoiMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarkerPin, @NonNull TextView tvMarkerLabel) {
    this.rootView = rootView;
    this.ivMarkerPin = ivMarkerPin;
    this.tvMarkerLabel = tvMarkerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHuntPoiMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHuntPoiMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply the root's layout params without attaching
    // it. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_hunt_poi_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHuntPoiMarkerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The id is stored before each lookup so the error path can name the missing view. If
      // ivMarkerPin is found but tvMarkerLabel is not, the message ends in ":id/tvMarkerLabel".
      id = R.id.ivMarkerPin;
      ImageView ivMarkerPin = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerPin == null) {
        break missingId;
      }

      id = R.id.tvMarkerLabel;
      TextView tvMarkerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerLabel == null) {
        break missingId;
      }

      return new ItemHuntPoiMarkerBinding((ConstraintLayout) rootView, ivMarkerPin, tvMarkerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
