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
import com.app.canandi.widgets.hunt.Tool;

/**
 * Holds the views of widget_tools, whose root is a LinearLayout.
 */
public final class WidgetToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Tool distanceToolItem;

  @NonNull
  public final Tool fenceToolItem;

  @NonNull
  public final Tool poiToolItem;

  private WidgetToolsBinding(@NonNull LinearLayout rootView, @NonNull Tool distanceToolItem,
      @NonNull Tool fenceToolItem, @NonNull Tool poiToolItem) {
    this.rootView = rootView;
    this.distanceToolItem = distanceToolItem;
    this.fenceToolItem = fenceToolItem;
    this.poiToolItem = poiToolItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetToolsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.distanceToolItem;
      Tool distanceToolItem = ViewBindings.findChildViewById(rootView, id);
      if (distanceToolItem == null) {
        break missingId;
      }

      id = R.id.fenceToolItem;
      Tool fenceToolItem = ViewBindings.findChildViewById(rootView, id);
      if (fenceToolItem == null) {
        break missingId;
      }

      id = R.id.poiToolItem;
      Tool poiToolItem = ViewBindings.findChildViewById(rootView, id);
      if (poiToolItem == null) {
        break missingId;
      }

      return new WidgetToolsBinding((LinearLayout) rootView, distanceToolItem, fenceToolItem,
          poiToolItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
