/*
 * Binds the dialog_group_hunter layout, which holds two buttons, a nested ConstraintLayout, a
 * RecyclerView and three text views under a ConstraintLayout root. Inflate builds the tree and
 * bind resolves each child by id. bind then returns a binding that also stores the root as
 * rootViewHunterDialog, or throws for the first missing view.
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

public final class DialogGroupHunterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPromote;

  @NonNull
  public final MaterialButton btnRemoveHunterFromGroup;

  @NonNull
  public final ConstraintLayout layoutSelectedHunter;

  @NonNull
  public final ConstraintLayout rootViewHunterDialog;

  @NonNull
  public final RecyclerView rvSelectedHunterDevices;

  @NonNull
  public final TextView tvHunterDeviceTitle;

  @NonNull
  public final TextView tvSelectedEmail;

  @NonNull
  public final TextView tvSelectedName;

  private DialogGroupHunterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPromote, @NonNull MaterialButton btnRemoveHunterFromGroup,
      @NonNull ConstraintLayout layoutSelectedHunter, @NonNull ConstraintLayout rootViewHunterDialog,
      @NonNull RecyclerView rvSelectedHunterDevices, @NonNull TextView tvHunterDeviceTitle,
      @NonNull TextView tvSelectedEmail, @NonNull TextView tvSelectedName) {
    this.rootView = rootView;
    this.btnPromote = btnPromote;
    this.btnRemoveHunterFromGroup = btnRemoveHunterFromGroup;
    this.layoutSelectedHunter = layoutSelectedHunter;
    this.rootViewHunterDialog = rootViewHunterDialog;
    this.rvSelectedHunterDevices = rvSelectedHunterDevices;
    this.tvHunterDeviceTitle = tvHunterDeviceTitle;
    this.tvSelectedEmail = tvSelectedEmail;
    this.tvSelectedName = tvSelectedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupHunterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_hunter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupHunterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Seven children are searched in this order, and the root cast comes after the third lookup,
    // so a missing button or layoutSelectedHunter is reported before a wrong root type would be.
    missingId: {
      id = R.id.btnPromote;
      MaterialButton btnPromote = ViewBindings.findChildViewById(rootView, id);
      if (btnPromote == null) {
        break missingId;
      }

      id = R.id.btnRemoveHunterFromGroup;
      MaterialButton btnRemoveHunterFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveHunterFromGroup == null) {
        break missingId;
      }

      id = R.id.layoutSelectedHunter;
      ConstraintLayout layoutSelectedHunter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedHunter == null) {
        break missingId;
      }

      // Throws ClassCastException if the top element is not a ConstraintLayout; the later lookups
      // never run in that case.
      ConstraintLayout rootViewHunterDialog = (ConstraintLayout) rootView;

      id = R.id.rvSelectedHunterDevices;
      RecyclerView rvSelectedHunterDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedHunterDevices == null) {
        break missingId;
      }

      id = R.id.tvHunterDeviceTitle;
      TextView tvHunterDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHunterDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedEmail;
      TextView tvSelectedEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEmail == null) {
        break missingId;
      }

      id = R.id.tvSelectedName;
      TextView tvSelectedName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every field of the new binding
      // is set.
      return new DialogGroupHunterBinding((ConstraintLayout) rootView, btnPromote,
          btnRemoveHunterFromGroup, layoutSelectedHunter, rootViewHunterDialog,
          rvSelectedHunterDevices, tvHunterDeviceTitle, tvSelectedEmail, tvSelectedName);
    }
    // Example: if tvSelectedEmail is found but tvSelectedName is not, id is R.id.tvSelectedName
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
