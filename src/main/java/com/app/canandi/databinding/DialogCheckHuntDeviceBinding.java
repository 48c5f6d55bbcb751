/*
 * Binds the dialog_check_hunt_device layout to typed fields for its two buttons, its device list
 * and the text views textView21 and textView7. Either inflate overload inflates the layout and
 * passes the root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * resolves every child by id and fails fast with the missing id's resource name, so a returned
 * binding always holds five non-null views.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogCheckHuntDeviceBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; the public fields below are all descendants of
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelHunt;

  @NonNull
  public final MaterialButton btnStartHunt;

  @NonNull
  public final RecyclerView rvCheckDevice;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView7;

  /**
   * Only bind calls this, after each view has been found.
   */
  private DialogCheckHuntDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelHunt, @NonNull MaterialButton btnStartHunt,
      @NonNull RecyclerView rvCheckDevice, @NonNull TextView textView21,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnCancelHunt = btnCancelHunt;
    this.btnStartHunt = btnStartHunt;
    this.rvCheckDevice = rvCheckDevice;
    this.textView21 = textView21;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckHuntDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckHuntDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches here and uses parent only for layout params. The root is
    // added by hand when asked, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_check_hunt_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckHuntDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Checks go button, button, list, text, text; the first lookup that returns null ends the
    // block.
    missingId: {
      id = R.id.btnCancelHunt;
      MaterialButton btnCancelHunt = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHunt == null) {
        break missingId;
      }

      id = R.id.btnStartHunt;
      MaterialButton btnStartHunt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartHunt == null) {
        break missingId;
      }

      id = R.id.rvCheckDevice;
      RecyclerView rvCheckDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckDevice == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCheckHuntDeviceBinding((ConstraintLayout) rootView, btnCancelHunt,
          btnStartHunt, rvCheckDevice, textView21, textView7);
    }
    // id still holds the last id tried, which is the missing one; the exception names it by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
