/*
 * Binds the legend layout: a title text and a line view under a ConstraintLayout root that is also
 * exposed as rootDogItem. bind aliases the root first, then finds tvTitle and vLine, throwing with
 * the name of the first absent one; inflate just supplies the tree from R.layout.widget_legend.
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

public final class WidgetLegendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootDogItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View vLine;

  private WidgetLegendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootDogItem, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.rootDogItem = rootDogItem;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens via addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLegendBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before missing children are checked.
      ConstraintLayout rootDogItem = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new WidgetLegendBinding((ConstraintLayout) rootView, rootDogItem, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
