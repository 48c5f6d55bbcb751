/*
 * Gives typed access to nine views of the hunter unit registration layout: two buttons, an image,
 * two text input edit texts, two text input layouts, an inner constraint layout and a text view.
 * Either inflate overload produces the view tree and delegates to bind. Bind looks up each id in
 * sequence and builds the binding only when all are present. The first absent id is turned into
 * its resource name for the thrown exception.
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

public final class FragmentRegisterHunterUnitBinding implements ViewBinding {
  /**
   * The outer FrameLayout handed to bind and returned by getRoot; rootRegisterHunterUnit is a
   * separate child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRegisterHU;

  @NonNull
  public final MaterialButton btnScanCode;

  @NonNull
  public final ImageView imageView4;

  /**
   * The two TextInputEditText fields and the two TextInputLayout fields below are resolved
   * independently by id, so renaming or removing any one of them in the layout makes bind throw.
   */
  @NonNull
  public final TextInputEditText inputDeviceCode;

  @NonNull
  public final TextInputEditText inputDeviceName;

  @NonNull
  public final TextInputLayout inputHUCode;

  @NonNull
  public final TextInputLayout inputHUName;

  @NonNull
  public final ConstraintLayout rootRegisterHunterUnit;

  @NonNull
  public final TextView textView10;

  private FragmentRegisterHunterUnitBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRegisterHU, @NonNull MaterialButton btnScanCode,
      @NonNull ImageView imageView4, @NonNull TextInputEditText inputDeviceCode,
      @NonNull TextInputEditText inputDeviceName, @NonNull TextInputLayout inputHUCode,
      @NonNull TextInputLayout inputHUName, @NonNull ConstraintLayout rootRegisterHunterUnit,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.btnRegisterHU = btnRegisterHU;
    this.btnScanCode = btnScanCode;
    this.imageView4 = imageView4;
    this.inputDeviceCode = inputDeviceCode;
    this.inputDeviceName = inputDeviceName;
    this.inputHUCode = inputHUCode;
    this.inputHUName = inputHUName;
    this.rootRegisterHunterUnit = rootRegisterHunterUnit;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterHunterUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterHunterUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; attachment happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_register_hunter_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterHunterUnitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search order is not grouped by view type. For example, if inputDeviceName is missing,
      // the break leaves id set to R.id.inputDeviceName, and inputHUCode, inputHUName,
      // rootRegisterHunterUnit and textView10 are never looked up.
      id = R.id.btnRegisterHU;
      MaterialButton btnRegisterHU = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterHU == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      MaterialButton btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.inputHUCode;
      TextInputLayout inputHUCode = ViewBindings.findChildViewById(rootView, id);
      if (inputHUCode == null) {
        break missingId;
      }

      id = R.id.inputHUName;
      TextInputLayout inputHUName = ViewBindings.findChildViewById(rootView, id);
      if (inputHUName == null) {
        break missingId;
      }

      id = R.id.rootRegisterHunterUnit;
      ConstraintLayout rootRegisterHunterUnit = ViewBindings.findChildViewById(rootView, id);
      if (rootRegisterHunterUnit == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast assumes the layout root is a
      // FrameLayout.
      return new FragmentRegisterHunterUnitBinding((FrameLayout) rootView, btnRegisterHU,
          btnScanCode, imageView4, inputDeviceCode, inputDeviceName, inputHUCode, inputHUName,
          rootRegisterHunterUnit, textView10);
    }
    // The thrown message carries the resource name of whichever id was current at the break, which
    // is the first one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
