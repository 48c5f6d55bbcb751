/*
 * Binds the dialog_background_location_permission layout. inflate creates the view tree and hands
 * its root to bind. bind finds two buttons, a guideline, two text views and a plain view by id, in
 * a fixed order. It also treats the root itself as rootViewCreateDog, so that field and getRoot()
 * return the same ConstraintLayout. A missing id stops bind with a NullPointerException naming the
 * first absent one.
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

public final class DialogBackgroundLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final Guideline guideline18;

  /**
   * Unlike the other fields this is not found by id; bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout rootViewCreateDog;

  @NonNull
  public final TextView tvCreateDogMessage;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Plain View type, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View view6;

  private DialogBackgroundLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull MaterialButton btnDialogCancel,
      @NonNull Guideline guideline18, @NonNull ConstraintLayout rootViewCreateDog,
      @NonNull TextView tvCreateDogMessage, @NonNull TextView tvPermissionTitle,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDialogCancel = btnDialogCancel;
    this.guideline18 = guideline18;
    this.rootViewCreateDog = rootViewCreateDog;
    this.tvCreateDogMessage = tvCreateDogMessage;
    this.tvPermissionTitle = tvPermissionTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackgroundLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false; the optional addView below attaches, so the layout's own root reaches
    // bind.
    View root = inflater.inflate(R.layout.dialog_background_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackgroundLocationPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.guideline18;
      // Cast to Guideline on assignment; a view with this id but another class throws
      // ClassCastException.
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root and would never match the root's own id. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three lookups.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvCreateDogMessage;
      TextView tvCreateDogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDogMessage == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // rootView is cast again here; it and rootView_ are the same object, so getRoot() and
      // rootViewCreateDog are identical.
      return new DialogBackgroundLocationPermissionBinding((ConstraintLayout) rootView, btnCreate,
          btnDialogCancel, guideline18, rootView_, tvCreateDogMessage, tvPermissionTitle, view6);
    }
    // Takes the id from the last assignment before the break. For example, a missing view6 is
    // reported only after the five earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
