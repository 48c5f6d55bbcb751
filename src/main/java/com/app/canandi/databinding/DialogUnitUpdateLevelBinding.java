/*
 * Binds the dialog_unit_update_level layout, turning four buttons, a guideline, three text views
 * and a plain view into typed fields. The inflate overloads build the view tree and pass its root
 * to bind, which checks each child id in turn and builds the binding only when all are present.
 * The root plays two roles: it is held privately for getRoot and also exposed publicly as
 * rootUnitRefreshRate, and both point at the same ConstraintLayout.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogUnitUpdateLevelBinding implements ViewBinding {
  /**
   * Same object as rootUnitRefreshRate; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDecreaseValue;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final MaterialButton btnIncreaseValue;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final Guideline guideline18;

  /**
   * Not looked up by id: bind assigns it the cast root, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout rootUnitRefreshRate;

  @NonNull
  public final TextView tvSetDialogMessage;

  @NonNull
  public final TextView tvSetDialogTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View view6;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private DialogUnitUpdateLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDecreaseValue, @NonNull MaterialButton btnDialogCancel,
      @NonNull MaterialButton btnIncreaseValue, @NonNull MaterialButton btnSet,
      @NonNull Guideline guideline18, @NonNull ConstraintLayout rootUnitRefreshRate,
      @NonNull TextView tvSetDialogMessage, @NonNull TextView tvSetDialogTitle,
      @NonNull TextView tvValue, @NonNull View view6) {
    this.rootView = rootView;
    this.btnDecreaseValue = btnDecreaseValue;
    this.btnDialogCancel = btnDialogCancel;
    this.btnIncreaseValue = btnIncreaseValue;
    this.btnSet = btnSet;
    this.guideline18 = guideline18;
    this.rootUnitRefreshRate = rootUnitRefreshRate;
    this.tvSetDialogMessage = tvSetDialogMessage;
    this.tvSetDialogTitle = tvSetDialogTitle;
    this.tvValue = tvValue;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitUpdateLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitUpdateLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding to parent is done separately below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unit_update_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitUpdateLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is updated before each lookup, so breaking out leaves it holding the id that
    // failed. If tvValue were missing, id would hold tvValue's id when the exception is built.
    missingId: {
      id = R.id.btnDecreaseValue;
      MaterialButton btnDecreaseValue = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseValue == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btnIncreaseValue;
      MaterialButton btnIncreaseValue = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseValue == null) {
        break missingId;
      }

      id = R.id.btnSet;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      // Taken by casting rootView instead of by a child search, since this layout is the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // later text view lookups run.
      ConstraintLayout rootUnitRefreshRate = (ConstraintLayout) rootView;

      id = R.id.tvSetDialogMessage;
      TextView tvSetDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvSetDialogTitle;
      TextView tvSetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view6;
      // Typed only as View, so any view class carrying this id is accepted.
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootUnitRefreshRate.
      return new DialogUnitUpdateLevelBinding((ConstraintLayout) rootView, btnDecreaseValue,
          btnDialogCancel, btnIncreaseValue, btnSet, guideline18, rootUnitRefreshRate,
          tvSetDialogMessage, tvSetDialogTitle, tvValue, view6);
    }
    // Converts the failing id to its resource name for the error message; the NullPointerException
    // marks a layout that lacks a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
