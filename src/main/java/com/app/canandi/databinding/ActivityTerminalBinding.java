/*
 * Builds a typed holder for the activity_terminal layout. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind finds each of twenty required descendants by id,
 * casts the root to ConstraintLayout, and hands everything to the private constructor. The result
 * exposes those views as public final fields and the root through getRoot, so callers never repeat
 * id lookups. Since only bind creates instances, an object never holds a null view; a layout
 * lacking any required id fails with a NullPointerException naming that id.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.app.canandi.map.WidgetGeofence;
import com.app.canandi.map.WidgetStyle;
import com.app.canandi.widgets.hunt.CollapseButton;
import com.app.canandi.widgets.hunt.WidgetDistanceInfo;
import com.app.canandi.widgets.hunt.WidgetHunterUnitInfo;
import com.app.canandi.widgets.hunt.WidgetTools;
import com.app.canandi.widgets.hunt.geofence.WidgetGeofenceButtons;
import com.google.android.material.button.MaterialButton;

/**
 * Holds view references and nothing else. Each field is set once in the constructor, so the fields
 * keep pointing at the views found at bind time.
 */
public final class ActivityTerminalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFocus;

  @NonNull
  public final MaterialButton btnPreviewDogs;

  @NonNull
  public final CollapseButton btnShow;

  @NonNull
  public final MaterialButton btnStyle;

  @NonNull
  public final MaterialButton btnTools;

  @NonNull
  public final MaterialButton btnZoomIn;

  @NonNull
  public final MaterialButton btnZoomOut;

  @NonNull
  public final WidgetGeofenceButtons btnsGeofence;

  @NonNull
  public final FrameLayout compassContainer;

  @NonNull
  public final FrameLayout huntMapContainer;

  @NonNull
  public final ConstraintLayout layoutFloatingButtons;

  @NonNull
  public final ConstraintLayout layoutFocus;

  @NonNull
  public final RecyclerView rvFocusDogs;

  @NonNull
  public final FrameLayout terminalContainer;

  @NonNull
  public final TextView tvCacheData;

  @NonNull
  public final WidgetDistanceInfo widgetDistance;

  @NonNull
  public final WidgetGeofence widgetGeofence;

  @NonNull
  public final WidgetHunterUnitInfo widgetHunterUnit;

  @NonNull
  public final WidgetStyle widgetStyle;

  @NonNull
  public final WidgetTools widgetTools;

  /**
   * Private, so bind is the only caller. It stores each argument unchanged and does no checks of
   * its own; it relies on bind having already rejected every null.
   */
  private ActivityTerminalBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFocus,
      @NonNull MaterialButton btnPreviewDogs, @NonNull CollapseButton btnShow,
      @NonNull MaterialButton btnStyle, @NonNull MaterialButton btnTools,
      @NonNull MaterialButton btnZoomIn, @NonNull MaterialButton btnZoomOut,
      @NonNull WidgetGeofenceButtons btnsGeofence, @NonNull FrameLayout compassContainer,
      @NonNull FrameLayout huntMapContainer, @NonNull ConstraintLayout layoutFloatingButtons,
      @NonNull ConstraintLayout layoutFocus, @NonNull RecyclerView rvFocusDogs,
      @NonNull FrameLayout terminalContainer, @NonNull TextView tvCacheData,
      @NonNull WidgetDistanceInfo widgetDistance, @NonNull WidgetGeofence widgetGeofence,
      @NonNull WidgetHunterUnitInfo widgetHunterUnit, @NonNull WidgetStyle widgetStyle,
      @NonNull WidgetTools widgetTools) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.btnPreviewDogs = btnPreviewDogs;
    this.btnShow = btnShow;
    this.btnStyle = btnStyle;
    this.btnTools = btnTools;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.btnsGeofence = btnsGeofence;
    this.compassContainer = compassContainer;
    this.huntMapContainer = huntMapContainer;
    this.layoutFloatingButtons = layoutFloatingButtons;
    this.layoutFocus = layoutFocus;
    this.rvFocusDogs = rvFocusDogs;
    this.terminalContainer = terminalContainer;
    this.tvCacheData = tvCacheData;
    this.widgetDistance = widgetDistance;
    this.widgetGeofence = widgetGeofence;
    this.widgetHunterUnit = widgetHunterUnit;
    this.widgetStyle = widgetStyle;
    this.widgetTools = widgetTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received and cast, not a copy or a looked-up child.
    return rootView;
  }

  @NonNull
  public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The layout is inflated on its own and the caller
    // decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing the
    // parent still lets the inflater build layout params from it. The explicit addView below does
    // the attaching, so the root handed to bind is this layout's root; inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_terminal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains all twenty ids somewhere below it;
   * otherwise this throws.
   */
  @NonNull
  public static ActivityTerminalBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnFocus;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view with this id but a different class
      // throws ClassCastException here, not the missing-id error.
      MaterialButton btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.btnPreviewDogs;
      MaterialButton btnPreviewDogs = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewDogs == null) {
        break missingId;
      }

      id = R.id.btnShow;
      CollapseButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.btnStyle;
      MaterialButton btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.btnTools;
      MaterialButton btnTools = ViewBindings.findChildViewById(rootView, id);
      if (btnTools == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      MaterialButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      MaterialButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.btnsGeofence;
      WidgetGeofenceButtons btnsGeofence = ViewBindings.findChildViewById(rootView, id);
      if (btnsGeofence == null) {
        break missingId;
      }

      id = R.id.compassContainer;
      FrameLayout compassContainer = ViewBindings.findChildViewById(rootView, id);
      if (compassContainer == null) {
        break missingId;
      }

      id = R.id.huntMapContainer;
      FrameLayout huntMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (huntMapContainer == null) {
        break missingId;
      }

      id = R.id.layoutFloatingButtons;
      ConstraintLayout layoutFloatingButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatingButtons == null) {
        break missingId;
      }

      id = R.id.layoutFocus;
      ConstraintLayout layoutFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocus == null) {
        break missingId;
      }

      id = R.id.rvFocusDogs;
      RecyclerView rvFocusDogs = ViewBindings.findChildViewById(rootView, id);
      if (rvFocusDogs == null) {
        break missingId;
      }

      id = R.id.terminalContainer;
      FrameLayout terminalContainer = ViewBindings.findChildViewById(rootView, id);
      if (terminalContainer == null) {
        break missingId;
      }

      id = R.id.tvCacheData;
      TextView tvCacheData = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheData == null) {
        break missingId;
      }

      id = R.id.widgetDistance;
      WidgetDistanceInfo widgetDistance = ViewBindings.findChildViewById(rootView, id);
      if (widgetDistance == null) {
        break missingId;
      }

      id = R.id.widgetGeofence;
      WidgetGeofence widgetGeofence = ViewBindings.findChildViewById(rootView, id);
      if (widgetGeofence == null) {
        break missingId;
      }

      id = R.id.widgetHunterUnit;
      WidgetHunterUnitInfo widgetHunterUnit = ViewBindings.findChildViewById(rootView, id);
      if (widgetHunterUnit == null) {
        break missingId;
      }

      id = R.id.widgetStyle;
      WidgetStyle widgetStyle = ViewBindings.findChildViewById(rootView, id);
      if (widgetStyle == null) {
        break missingId;
      }

      id = R.id.widgetTools;
      // Last of the twenty lookups; falling past this check means every required view was found.
      WidgetTools widgetTools = ViewBindings.findChildViewById(rootView, id);
      if (widgetTools == null) {
        break missingId;
      }

      // The cast is why getRoot can return ConstraintLayout; a root of another class throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityTerminalBinding((ConstraintLayout) rootView, btnFocus, btnPreviewDogs,
          btnShow, btnStyle, btnTools, btnZoomIn, btnZoomOut, btnsGeofence, compassContainer,
          huntMapContainer, layoutFloatingButtons, layoutFocus, rvFocusDogs, terminalContainer,
          tvCacheData, widgetDistance, widgetGeofence, widgetHunterUnit, widgetStyle, widgetTools);
    }
    // Reached only through a break, with id still holding the id whose lookup failed.
    // getResourceName gives it in package:type/entry form. If both btnFocus and widgetTools are
    // absent, only btnFocus is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind have nothing to declare or catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
