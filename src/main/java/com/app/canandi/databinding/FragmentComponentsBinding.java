/*
 * Binds the fragment_components layout to typed fields: six buttons, two nested ConstraintLayouts,
 * a RecyclerView and four custom widget views from the app's map and hunt packages. The inflate
 * overloads create the tree and hand the root to bind. bind checks thirteen child ids in a fixed
 * order and constructs the binding only when every one is found. If any is missing, bind throws
 * with the name of the first missing id, so a layout edit that drops or renames one of these views
 * fails here rather than later at use.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.app.canandi.map.WidgetGeofence;
import com.app.canandi.map.WidgetStyle;
import com.app.canandi.widgets.hunt.WidgetHunterUnitInfo;
import com.app.canandi.widgets.hunt.WidgetTools;
import com.google.android.material.button.MaterialButton;

public final class FragmentComponentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; not otherwise reachable from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFocus;

  @NonNull
  public final MaterialButton btnPreviewDogs;

  @NonNull
  public final MaterialButton btnStyle;

  @NonNull
  public final MaterialButton btnTools;

  @NonNull
  public final MaterialButton btnZoomIn;

  @NonNull
  public final MaterialButton btnZoomOut;

  @NonNull
  public final ConstraintLayout layoutFloatingButtons;

  @NonNull
  public final ConstraintLayout layoutFocus;

  @NonNull
  public final RecyclerView rvFocusDogs;

  /**
   * The four widget fields are typed with app classes; the view under each id must be an instance
   * of that class, since the assignment from the generic lookup casts it.
   */
  @NonNull
  public final WidgetGeofence widgetGeofence;

  @NonNull
  public final WidgetHunterUnitInfo widgetHunterUnit;

  @NonNull
  public final WidgetStyle widgetStyle;

  @NonNull
  public final WidgetTools widgetTools;

  /**
   * Private; instances come only from bind, after all thirteen lookups have succeeded.
   */
  private FragmentComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFocus, @NonNull MaterialButton btnPreviewDogs,
      @NonNull MaterialButton btnStyle, @NonNull MaterialButton btnTools,
      @NonNull MaterialButton btnZoomIn, @NonNull MaterialButton btnZoomOut,
      @NonNull ConstraintLayout layoutFloatingButtons, @NonNull ConstraintLayout layoutFocus,
      @NonNull RecyclerView rvFocusDogs, @NonNull WidgetGeofence widgetGeofence,
      @NonNull WidgetHunterUnitInfo widgetHunterUnit, @NonNull WidgetStyle widgetStyle,
      @NonNull WidgetTools widgetTools) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.btnPreviewDogs = btnPreviewDogs;
    this.btnStyle = btnStyle;
    this.btnTools = btnTools;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.layoutFloatingButtons = layoutFloatingButtons;
    this.layoutFocus = layoutFocus;
    this.rvFocusDogs = rvFocusDogs;
    this.widgetGeofence = widgetGeofence;
    this.widgetHunterUnit = widgetHunterUnit;
    this.widgetStyle = widgetStyle;
    this.widgetTools = widgetTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent by hand when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComponentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the failing view. For
    // example, if widgetStyle is absent, the first eleven checks pass and the error names
    // widgetStyle.
    missingId: {
      id = R.id.btnFocus;
      MaterialButton btnFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnFocus == null) {
        break missingId;
      }

      id = R.id.btnPreviewDogs;
      MaterialButton btnPreviewDogs = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewDogs == null) {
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

      // layoutFloatingButtons and layoutFocus are looked up by id as children, unlike the root,
      // which is taken only by the cast at construction.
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
      WidgetTools widgetTools = ViewBindings.findChildViewById(rootView, id);
      if (widgetTools == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, only after every child check; a different root
      // type throws ClassCastException.
      return new FragmentComponentsBinding((ConstraintLayout) rootView, btnFocus, btnPreviewDogs,
          btnStyle, btnTools, btnZoomIn, btnZoomOut, layoutFloatingButtons, layoutFocus,
          rvFocusDogs, widgetGeofence, widgetHunterUnit, widgetStyle, widgetTools);
    }
    // getResourceName gives the id's full resource name for the message, naming the single missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
