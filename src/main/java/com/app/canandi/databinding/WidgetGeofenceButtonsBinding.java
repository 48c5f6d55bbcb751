/*
 * Gives typed access to the two buttons of the geofence button bar, laid out under a LinearLayout
 * root. Callers either inflate R.layout.widget_geofence_buttons through inflate or wrap an
 * existing tree with bind; both paths end in the same id checks and exception on a missing button.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetGeofenceButtonsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so bind's cast requires that exact type at the top of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final MaterialButton btnUndo;

  private WidgetGeofenceButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnComplete, @NonNull MaterialButton btnUndo) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnUndo = btnUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGeofenceButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGeofenceButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens below so bind sees the inflated
    // root, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.widget_geofence_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGeofenceButtonsBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // btnComplete is resolved first, so when both buttons are missing only btnComplete is
      // reported.
      id = R.id.btnComplete;
      MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      MaterialButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      return new WidgetGeofenceButtonsBinding((LinearLayout) rootView, btnComplete, btnUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
