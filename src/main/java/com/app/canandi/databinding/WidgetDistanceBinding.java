/*
 * Binds the distance widget layout. inflate builds the tree from R.layout.widget_distance and
 * hands it to bind, which finds the one required text view under the ConstraintLayout root and
 * stores both. A missing child stops construction with an exception naming that id, so a returned
 * binding never holds a null view.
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

public final class WidgetDistanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDistanceValue;

  private WidgetDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDistanceValue) {
    this.rootView = rootView;
    this.tvDistanceValue = tvDistanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path into bind; the parent
    // still supplies layout params, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.widget_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDistanceBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new WidgetDistanceBinding((ConstraintLayout) rootView, tvDistanceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
