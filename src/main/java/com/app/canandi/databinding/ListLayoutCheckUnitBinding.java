/*
 * Wraps a list_layout_check_unit view and exposes seven child views: three ImageViews, a nested
 * ConstraintLayout and three TextViews. inflate creates the view from the layout and passes it to
 * bind. bind fetches the children one at a time in declaration order and builds the object only
 * when all seven are present. The fields are public and final, so callers read them directly but
 * cannot replace them.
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

public final class ListLayoutCheckUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemActiveIndicator;

  @NonNull
  public final ImageView itemBattery;

  @NonNull
  public final ConstraintLayout itemCheckUnit;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvUnitName;

  private ListLayoutCheckUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemActiveIndicator, @NonNull ImageView itemBattery,
      @NonNull ConstraintLayout itemCheckUnit, @NonNull ImageView ivType,
      @NonNull TextView tvBattery, @NonNull TextView tvConnectionMessage,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.itemActiveIndicator = itemActiveIndicator;
    this.itemBattery = itemBattery;
    this.itemCheckUnit = itemCheckUnit;
    this.ivType = ivType;
    this.tvBattery = tvBattery;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutCheckUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutCheckUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added separately with addView, so
    // during inflation parent only contributes layout params.
    View root = inflater.inflate(R.layout.list_layout_check_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutCheckUnitBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the missing view's id. If itemBattery and ivType were both missing, only itemBattery
    // is reported because it is checked first.
    missingId: {
      id = R.id.itemActiveIndicator;
      ImageView itemActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemActiveIndicator == null) {
        break missingId;
      }

      id = R.id.itemBattery;
      ImageView itemBattery = ViewBindings.findChildViewById(rootView, id);
      if (itemBattery == null) {
        break missingId;
      }

      id = R.id.itemCheckUnit;
      ConstraintLayout itemCheckUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUnit == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvConnectionMessage;
      TextView tvConnectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionMessage == null) {
        break missingId;
      }

      id = R.id.tvUnitName;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // itemCheckUnit is a second ConstraintLayout found inside rootView, distinct from the root
      // that getRoot returns.
      return new ListLayoutCheckUnitBinding((ConstraintLayout) rootView, itemActiveIndicator,
          itemBattery, itemCheckUnit, ivType, tvBattery, tvConnectionMessage, tvUnitName);
    }
    // getResourceName gives a package:type/entry string, so the message reads like "Missing
    // required view with ID: <package>:id/tvUnitName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
