/*
 * Binds the dialog_gps_device layout, giving typed handles to a message text, a title, a negative
 * and a positive button and a guideline under a ConstraintLayout root. Inflate builds the tree,
 * and bind resolves the five children by id in a fixed order. It returns the binding when all of
 * them exist and otherwise throws a NullPointerException naming the first missing one.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class DialogGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertGpsTxt;

  @NonNull
  public final TextView exitDialogTitle;

  @NonNull
  public final Button gpsAlertNegativeBtn;

  @NonNull
  public final Button gpsAlertPositiveBtn;

  @NonNull
  public final Guideline guideline5;

  private DialogGpsDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertGpsTxt,
      @NonNull TextView exitDialogTitle, @NonNull Button gpsAlertNegativeBtn,
      @NonNull Button gpsAlertPositiveBtn, @NonNull Guideline guideline5) {
    this.rootView = rootView;
    this.alertGpsTxt = alertGpsTxt;
    this.exitDialogTitle = exitDialogTitle;
    this.gpsAlertNegativeBtn = gpsAlertNegativeBtn;
    this.gpsAlertPositiveBtn = gpsAlertPositiveBtn;
    this.guideline5 = guideline5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null; attaching happens by hand below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsDeviceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Each lookup searches the descendants of rootView for the id; a null means the layout lacks
    // that view and ends the block early.
    missingId: {
      id = R.id.alertGpsTxt;
      TextView alertGpsTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertGpsTxt == null) {
        break missingId;
      }

      id = R.id.exit_dialog_title;
      TextView exitDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogTitle == null) {
        break missingId;
      }

      id = R.id.gpsAlertNegativeBtn;
      Button gpsAlertNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpsAlertNegativeBtn == null) {
        break missingId;
      }

      id = R.id.gpsAlertPositiveBtn;
      Button gpsAlertPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (gpsAlertPositiveBtn == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      // All five children were found; the root cast still throws ClassCastException if the top
      // element is not a ConstraintLayout.
      return new DialogGpsDeviceBinding((ConstraintLayout) rootView, alertGpsTxt, exitDialogTitle,
          gpsAlertNegativeBtn, gpsAlertPositiveBtn, guideline5);
    }
    // For example, if alertGpsTxt is found but the title is not, the message names
    // exit_dialog_title, the id, not the field name exitDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
