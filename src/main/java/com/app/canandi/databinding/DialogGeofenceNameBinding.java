/*
 * Binds the dialog_geofence_name layout: create and cancel buttons, a guideline, a text input
 * field, its TextInputLayout, a title and a plain view, all under a ConstraintLayout root. Both
 * inflate overloads build the tree and call bind. bind finds each child by id in order and returns
 * a binding holding them, or throws for the first one missing. The binding holds only references;
 * reading the entered name and reacting to the buttons is up to the caller.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogGeofenceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextView tvPickingDialogTitle;

  @NonNull
  public final View view6;

  private DialogGeofenceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull MaterialButton btnDialogCancel,
      @NonNull Guideline guideline18, @NonNull TextInputEditText inputName,
      @NonNull TextInputLayout nameLayout, @NonNull TextView tvPickingDialogTitle,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDialogCancel = btnDialogCancel;
    this.guideline18 = guideline18;
    this.inputName = inputName;
    this.nameLayout = nameLayout;
    this.tvPickingDialogTitle = tvPickingDialogTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeofenceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout params; the caller must place the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeofenceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand below keeps parent's layout params but makes attaching
    // a separate step; attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_geofence_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeofenceNameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Seven lookups run in declaration order, and the first null exits the block with id naming
    // that view, so later views are not searched.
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
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tvPickingDialogTitle;
      TextView tvPickingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickingDialogTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException if the layout's
      // top element is some other type.
      return new DialogGeofenceNameBinding((ConstraintLayout) rootView, btnCreate, btnDialogCancel,
          guideline18, inputName, nameLayout, tvPickingDialogTitle, view6);
    }
    // Example: with btnCreate and btnDialogCancel found but guideline18 absent, id is
    // R.id.guideline18 and the message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
