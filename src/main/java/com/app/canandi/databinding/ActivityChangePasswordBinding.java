/*
 * View binding for the activity_change_password layout: it holds the ConstraintLayout root and
 * nine child views, the password fields with their layouts, a text view, a button and a toolbar.
 * inflate builds the tree and passes it to bind, which looks up each id in a fixed order and
 * builds the binding only when all are found. On the first missing id it throws
 * NullPointerException naming that view's resource.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUpdatePassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText inputConfirmNewPassword;

  @NonNull
  public final TextInputEditText inputCurrentPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final Toolbar toolbarUpdatePassword;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpdatePassword,
      @NonNull TextInputLayout confirmNewPasswordLayout,
      @NonNull TextInputLayout currentPasswordLayout,
      @NonNull TextInputEditText inputConfirmNewPassword,
      @NonNull TextInputEditText inputCurrentPassword,
      @NonNull TextInputEditText inputNewPassword, @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextView textView12, @NonNull Toolbar toolbarUpdatePassword) {
    this.rootView = rootView;
    this.btnUpdatePassword = btnUpdatePassword;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.currentPasswordLayout = currentPasswordLayout;
    this.inputConfirmNewPassword = inputConfirmNewPassword;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputNewPassword = inputNewPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.textView12 = textView12;
    this.toolbarUpdatePassword = toolbarUpdatePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: every lookup runs in sequence, and the throw after the block is reached only
    // through a break.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if only toolbarUpdatePassword is absent, the first eight lookups succeed and the
      // error names toolbarUpdatePassword.
      id = R.id.btnUpdatePassword;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the id is absent.
      MaterialButton btnUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePassword == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordLayout;
      TextInputLayout confirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPasswordLayout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.inputConfirmNewPassword;
      TextInputEditText inputConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.inputCurrentPassword;
      TextInputEditText inputCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.inputNewPassword;
      TextInputEditText inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.toolbarUpdatePassword;
      Toolbar toolbarUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdatePassword == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnUpdatePassword,
          confirmNewPasswordLayout, currentPasswordLayout, inputConfirmNewPassword,
          inputCurrentPassword, inputNewPassword, newPasswordLayout, textView12,
          toolbarUpdatePassword);
    }
    // getResourceName turns the integer id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
