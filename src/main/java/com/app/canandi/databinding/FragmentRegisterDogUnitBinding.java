/*
 * Gives typed access to twelve views of the dog unit registration layout: three buttons, an image,
 * three text input layouts, three text input edit texts, an inner constraint layout and a text
 * view. An inflate overload builds the tree and passes it to bind. Bind resolves each id in turn
 * and constructs the binding only once every lookup has succeeded, so no public field is ever
 * null. A missing id stops the lookups early and raises an exception carrying that id's resource
 * name.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterDogUnitBinding implements ViewBinding {
  /**
   * The outer FrameLayout of the layout, returned by getRoot; it is the view passed to bind, not
   * one found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRegisterDC;

  @NonNull
  public final MaterialButton btnScanCode;

  @NonNull
  public final MaterialButton btnSkipUnitRegistration;

  @NonNull
  public final ImageView imageView5;

  /**
   * The inputDC fields are TextInputLayout containers, while the inputDevice fields below are
   * TextInputEditText views. Each is found by its own id, so both sets must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout inputDCCode;

  @NonNull
  public final TextInputLayout inputDCName;

  @NonNull
  public final TextInputLayout inputDCSecurityCode;

  @NonNull
  public final TextInputEditText inputDeviceCode;

  @NonNull
  public final TextInputEditText inputDeviceName;

  @NonNull
  public final TextInputEditText inputDeviceSecurityCode;

  /**
   * A ConstraintLayout found by id beneath the root, distinct from the FrameLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootRegisterDog;

  @NonNull
  public final TextView textView10;

  private FragmentRegisterDogUnitBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRegisterDC, @NonNull MaterialButton btnScanCode,
      @NonNull MaterialButton btnSkipUnitRegistration, @NonNull ImageView imageView5,
      @NonNull TextInputLayout inputDCCode, @NonNull TextInputLayout inputDCName,
      @NonNull TextInputLayout inputDCSecurityCode, @NonNull TextInputEditText inputDeviceCode,
      @NonNull TextInputEditText inputDeviceName,
      @NonNull TextInputEditText inputDeviceSecurityCode,
      @NonNull ConstraintLayout rootRegisterDog, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.btnRegisterDC = btnRegisterDC;
    this.btnScanCode = btnScanCode;
    this.btnSkipUnitRegistration = btnSkipUnitRegistration;
    this.imageView5 = imageView5;
    this.inputDCCode = inputDCCode;
    this.inputDCName = inputDCName;
    this.inputDCSecurityCode = inputDCSecurityCode;
    this.inputDeviceCode = inputDeviceCode;
    this.inputDeviceName = inputDeviceName;
    this.inputDeviceSecurityCode = inputDeviceSecurityCode;
    this.rootRegisterDog = rootRegisterDog;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDogUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterDogUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params for the root; attaching is left to
    // the explicit addView step.
    View root = inflater.inflate(R.layout.fragment_register_dog_unit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDogUnitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor parameter order. For example, if btnRegisterDC and btnScanCode
      // exist but btnSkipUnitRegistration does not, id still holds R.id.btnSkipUnitRegistration at
      // the break, and the remaining nine ids are never searched.
      id = R.id.btnRegisterDC;
      MaterialButton btnRegisterDC = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterDC == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      MaterialButton btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.btnSkipUnitRegistration;
      MaterialButton btnSkipUnitRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipUnitRegistration == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.inputDCCode;
      TextInputLayout inputDCCode = ViewBindings.findChildViewById(rootView, id);
      if (inputDCCode == null) {
        break missingId;
      }

      id = R.id.inputDCName;
      TextInputLayout inputDCName = ViewBindings.findChildViewById(rootView, id);
      if (inputDCName == null) {
        break missingId;
      }

      id = R.id.inputDCSecurityCode;
      TextInputLayout inputDCSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (inputDCSecurityCode == null) {
        break missingId;
      }

      id = R.id.inputDeviceCode;
      TextInputEditText inputDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (inputDeviceCode == null) {
        break missingId;
      }

      id = R.id.inputDeviceName;
      TextInputEditText inputDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (inputDeviceName == null) {
        break missingId;
      }

      id = R.id.inputDeviceSecurityCode;
      TextInputEditText inputDeviceSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (inputDeviceSecurityCode == null) {
        break missingId;
      }

      id = R.id.rootRegisterDog;
      ConstraintLayout rootRegisterDog = ViewBindings.findChildViewById(rootView, id);
      if (rootRegisterDog == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return a view; the cast requires the layout root to
      // be a FrameLayout.
      return new FragmentRegisterDogUnitBinding((FrameLayout) rootView, btnRegisterDC, btnScanCode,
          btnSkipUnitRegistration, imageView5, inputDCCode, inputDCName, inputDCSecurityCode,
          inputDeviceCode, inputDeviceName, inputDeviceSecurityCode, rootRegisterDog, textView10);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
