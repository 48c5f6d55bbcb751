/*
 * Gives the registration screen's layout a typed holder with one final field per view, including
 * the email and password inputs, the privacy checkbox and the buttons. The inflate overloads
 * inflate the layout and pass its root to bind, and bind may also be called on an existing tree.
 * bind finds each required view by id in a fixed order and throws on the first missing one, so a
 * returned object holds no null view. The root must be a ConstraintLayout, which getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Constructed only inside bind. All fields are final, so a binding never switches to another view
 * tree.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOpenPrivacy;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final MaterialCheckBox checkboxPrivacy;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final TextInputEditText inputConfirmPassword;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final ImageView ivRegistrationBackground;

  @NonNull
  public final TextInputLayout passwordConfirmLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * The same object as rootView: bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout rootRegistration;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbarRegistration;

  @NonNull
  public final MaterialButton tvLogin;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * Stores views that bind has already checked and validates nothing itself. Only bind calls it.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOpenPrivacy, @NonNull MaterialButton btnRegister,
      @NonNull MaterialCheckBox checkboxPrivacy, @NonNull TextInputLayout emailLayout,
      @NonNull Guideline guideline10, @NonNull TextInputEditText inputConfirmPassword,
      @NonNull TextInputEditText inputEmail, @NonNull TextInputEditText inputPassword,
      @NonNull ImageView ivHeaderImage, @NonNull ImageView ivRegistrationBackground,
      @NonNull TextInputLayout passwordConfirmLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull ConstraintLayout rootRegistration, @NonNull TextView textView3,
      @NonNull Toolbar toolbarRegistration, @NonNull MaterialButton tvLogin, @NonNull View view3) {
    this.rootView = rootView;
    this.btnOpenPrivacy = btnOpenPrivacy;
    this.btnRegister = btnRegister;
    this.checkboxPrivacy = checkboxPrivacy;
    this.emailLayout = emailLayout;
    this.guideline10 = guideline10;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.ivHeaderImage = ivHeaderImage;
    this.ivRegistrationBackground = ivRegistrationBackground;
    this.passwordConfirmLayout = passwordConfirmLayout;
    this.passwordLayout = passwordLayout;
    this.rootRegistration = rootRegistration;
    this.textView3 = textView3;
    this.toolbarRegistration = toolbarRegistration;
    this.tvLogin = tvLogin;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, which gives a root without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so that the returned view is the layout's
   * root, then attaches it by hand when asked. Passing attachToParent true with a null parent
   * makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the layout lacked passwordLayout, every lookup through passwordConfirmLayout
   * would pass, id would become R.id.passwordLayout, and the break would skip to the throw that
   * names it. Reordering the lookups changes which id is reported when several views are missing.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnOpenPrivacy;
      MaterialButton btnOpenPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPrivacy == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      MaterialCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.inputConfirmPassword;
      TextInputEditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.ivHeaderImage;
      ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.ivRegistrationBackground;
      ImageView ivRegistrationBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistrationBackground == null) {
        break missingId;
      }

      id = R.id.passwordConfirmLayout;
      TextInputLayout passwordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmLayout == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The root needs no lookup. Casting it at this point means a root that is not a
      // ConstraintLayout throws ClassCastException only after the earlier lookups have passed.
      ConstraintLayout rootRegistration = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbarRegistration;
      Toolbar toolbarRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegistration == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      MaterialButton tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // rootView is handed in twice, once as the root and once as rootRegistration.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, btnOpenPrivacy, btnRegister,
          checkboxPrivacy, emailLayout, guideline10, inputConfirmPassword, inputEmail, inputPassword,
          ivHeaderImage, ivRegistrationBackground, passwordConfirmLayout, passwordLayout,
          rootRegistration, textView3, toolbarRegistration, tvLogin, view3);
    }
    // Resolves the stored id to its resource name for the message. If these resources do not know
    // the id, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout missing a required view fails at bind time
    // rather than on the first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
