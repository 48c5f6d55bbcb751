/*
 * Binds the dialog_create_dog layout to its create and cancel buttons, guideline18, two text
 * views, view6 and rootViewCreateDog. inflate and bind share one path: inflate builds the view
 * tree, and bind checks the children by id and builds the object. bind throws with the resource
 * name of the first absent id. rootViewCreateDog is not a separate child; bind takes it by casting
 * the root itself, so it and getRoot return the same object.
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

public final class DialogCreateDogBinding implements ViewBinding {
  /**
   * Same object as rootViewCreateDog, since both come from one cast of the bound root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final Guideline guideline18;

  /**
   * Not looked up by id, so it cannot cause the missing-view error; it is the root under a second
   * name.
   */
  @NonNull
  public final ConstraintLayout rootViewCreateDog;

  @NonNull
  public final TextView tvCreateDogMessage;

  @NonNull
  public final TextView tvCreateDogTitle;

  @NonNull
  public final View view6;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private DialogCreateDogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull MaterialButton btnDialogCancel,
      @NonNull Guideline guideline18, @NonNull ConstraintLayout rootViewCreateDog,
      @NonNull TextView tvCreateDogMessage, @NonNull TextView tvCreateDogTitle,
      @NonNull View view6) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDialogCancel = btnDialogCancel;
    this.guideline18 = guideline18;
    this.rootViewCreateDog = rootViewCreateDog;
    this.tvCreateDogMessage = tvCreateDogMessage;
    this.tvCreateDogTitle = tvCreateDogTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateDogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it, so
    // the call returns the layout root itself. The manual addView below then attaches it and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_create_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateDogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind.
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

      // Cast rather than searched, with no null check; a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootViewCreateDog = (ConstraintLayout) rootView;

      id = R.id.tvCreateDogMessage;
      TextView tvCreateDogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDogMessage == null) {
        break missingId;
      }

      id = R.id.tvCreateDogTitle;
      TextView tvCreateDogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDogTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new DialogCreateDogBinding((ConstraintLayout) rootView, btnCreate, btnDialogCancel,
          guideline18, rootViewCreateDog, tvCreateDogMessage, tvCreateDogTitle, view6);
    }
    // Only reached by break; the message carries the resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
