/*
 * Binds the dialog_unit_registration layout to typed fields, so callers reach its three buttons,
 * two images and three text views without doing their own id lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up every required child by id and only then
 * calls the private constructor, so a binding exists only when all eight children were found. A
 * caller that already holds an inflated root can call bind directly, but that root must be a
 * ConstraintLayout.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogUnitRegistrationBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinueRegistration;

  @NonNull
  public final Button btnSkipRegistration;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so bind is the only place instances are made, and each argument has already passed
   * its null check there.
   */
  private DialogUnitRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnContinueRegistration,
      @NonNull Button btnSkipRegistration, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull TextView textView2, @NonNull TextView textView22,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinueRegistration = btnContinueRegistration;
    this.btnSkipRegistration = btnSkipRegistration;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView2 = textView2;
    this.textView22 = textView22;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, and adds the root by
    // hand afterwards. The parent is still passed so LayoutInflater can build layout params for
    // the root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_unit_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitRegistrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id still names the view that was not
    // found. For example, if btnSkipRegistration is absent, the two buttons before it pass and the
    // error names btnSkipRegistration.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinueRegistration;
      MaterialButton btnContinueRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueRegistration == null) {
        break missingId;
      }

      id = R.id.btnSkipRegistration;
      Button btnSkipRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipRegistration == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only if all eight lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogUnitRegistrationBinding((ConstraintLayout) rootView, btnCancel,
          btnContinueRegistration, btnSkipRegistration, imageView2, imageView3, textView2,
          textView22, textView6);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
