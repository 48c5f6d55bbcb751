/*
 * Binds the activity_welcome layout to a typed holder. inflate creates the view tree and passes
 * its root to bind. bind finds six required descendants by id, two buttons, two images, a text
 * view and a plain view, and passes them with the root cast to ConstraintLayout to the private
 * constructor. The public final fields then give direct access to each view. A missing id ends
 * bind with a NullPointerException that names the first absent id in lookup order.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreateAccount;

  @NonNull
  public final MaterialButton btnWelcomeLogin;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivResetBackground;

  @NonNull
  public final TextView textView5;

  /**
   * Typed as plain View, so any class of view with this id is accepted.
   */
  @NonNull
  public final View view5;

  /**
   * Stores the views bind found, unchanged; only bind calls it.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateAccount, @NonNull MaterialButton btnWelcomeLogin,
      @NonNull ImageView imageView12, @NonNull ImageView ivResetBackground,
      @NonNull TextView textView5, @NonNull View view5) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.btnWelcomeLogin = btnWelcomeLogin;
    this.imageView12 = imageView12;
    this.ivResetBackground = ivResetBackground;
    this.textView5 = textView5;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the optional addView below attaches the root, so bind receives
    // the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCreateAccount;
      MaterialButton btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.btnWelcomeLogin;
      MaterialButton btnWelcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeLogin == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivResetBackground;
      ImageView ivResetBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivResetBackground == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.view5;
      // No narrowing cast applies to this lookup, so only a missing id can fail it.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnCreateAccount,
          btnWelcomeLogin, imageView12, ivResetBackground, textView5, view5);
    }
    // id is the one whose check broke out; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
