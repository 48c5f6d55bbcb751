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
import com.app.canandi.map.WidgetStyleItem;

/**
 * Holds the views of widget_style, whose root is a LinearLayout.
 */
public final class WidgetStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetStyleItem styleItemOutdoors;

  @NonNull
  public final WidgetStyleItem styleItemSatellite;

  private WidgetStyleBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetStyleItem styleItemOutdoors, @NonNull WidgetStyleItem styleItemSatellite) {
    this.rootView = rootView;
    this.styleItemOutdoors = styleItemOutdoors;
    this.styleItemSatellite = styleItemSatellite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStyleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.styleItemOutdoors;
      WidgetStyleItem styleItemOutdoors = ViewBindings.findChildViewById(rootView, id);
      if (styleItemOutdoors == null) {
        break missingId;
      }

      id = R.id.styleItemSatellite;
      WidgetStyleItem styleItemSatellite = ViewBindings.findChildViewById(rootView, id);
      if (styleItemSatellite == null) {
        break missingId;
      }

      return new WidgetStyleBinding((LinearLayout) rootView, styleItemOutdoors, styleItemSatellite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
