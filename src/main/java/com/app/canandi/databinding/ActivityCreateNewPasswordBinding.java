/*
 * View binding for the activity_create_new_password layout: a ConstraintLayout root with nine
 * child views, the new and confirm password fields with their layouts, a header image, two text
 * views, a reset button and a toolbar. inflate builds the tree and delegates to bind, which checks
 * each id in turn and constructs the binding only if none is missing. Otherwise it throws
 * NullPointerException with the resource name of the first absent view.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityCreateNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResetPassword;

  @NonNull
  public final TextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final TextInputEditText inputConfirmNewPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final Toolbar toolbarNewPassword;

  private ActivityCreateNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResetPassword,
      @NonNull TextInputLayout confirmNewPasswordLayout,
      @NonNull TextInputEditText inputConfirmNewPassword,
      @NonNull TextInputEditText inputNewPassword, @NonNull ImageView ivHeaderImage,
      @NonNull TextInputLayout newPasswordLayout, @NonNull TextView textView18,
      @NonNull TextView textView20, @NonNull Toolbar toolbarNewPassword) {
    this.rootView = rootView;
    this.btnResetPassword = btnResetPassword;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.inputConfirmNewPassword = inputConfirmNewPassword;
    this.inputNewPassword = inputNewPassword;
    this.ivHeaderImage = ivHeaderImage;
    this.newPasswordLayout = newPasswordLayout;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.toolbarNewPassword = toolbarNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; attaching through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup lives inside this labeled block, and a break skips the return so control
    // reaches the throw below.
    missingId: {
      // Lookup order is alphabetical by id, so when several views are missing only the earliest in
      // this order is reported; for example, missing both ivHeaderImage and textView20 reports
      // ivHeaderImage.
      id = R.id.btnResetPassword;
      // findChildViewById looks below rootView and yields null instead of throwing when nothing
      // has this id.
      MaterialButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.confirmNewPasswordLayout;
      TextInputLayout confirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.inputConfirmNewPassword;
      TextInputEditText inputConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.inputNewPassword;
      TextInputEditText inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.ivHeaderImage;
      ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.toolbarNewPassword;
      Toolbar toolbarNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewPassword == null) {
        break missingId;
      }

      // All nine children were found; casting the root assumes the layout's top element is a
      // ConstraintLayout.
      return new ActivityCreateNewPasswordBinding((ConstraintLayout) rootView, btnResetPassword,
          confirmNewPasswordLayout, inputConfirmNewPassword, inputNewPassword, ivHeaderImage,
          newPasswordLayout, textView18, textView20, toolbarNewPassword);
    }
    // Resolves the id left by the failed lookup to its name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
