/*
 * Binds the map marker layout for a dog: a ConstraintLayout root holding a circular image view
 * from the CircleImageView library. bind performs the single lookup, aliases the root as
 * layoutMarkerDog and builds the binding; inflate only inflates R.layout.widget_dog_marker first
 * and then calls bind.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class WidgetDogMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivMarkerDog;

  /**
   * Refers to the same view as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutMarkerDog;

  private WidgetDogMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivMarkerDog, @NonNull ConstraintLayout layoutMarkerDog) {
    this.rootView = rootView;
    this.ivMarkerDog = ivMarkerDog;
    this.layoutMarkerDog = layoutMarkerDog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDogMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDogMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes layout params; with attachToParent true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.widget_dog_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDogMarkerBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMarkerDog;
      // The view under this id must be a CircleImageView; a view of another class here raises
      // ClassCastException instead of the missing-view error.
      CircleImageView ivMarkerDog = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerDog == null) {
        break missingId;
      }

      ConstraintLayout layoutMarkerDog = (ConstraintLayout) rootView;

      return new WidgetDogMarkerBinding((ConstraintLayout) rootView, ivMarkerDog, layoutMarkerDog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
