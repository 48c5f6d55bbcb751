/*
 * Binds the dialog_bluetooth layout. inflate creates the tree and passes its root to bind. bind
 * looks up a message text view, a button and a title text view by id, then stores them with the
 * root cast to ConstraintLayout in the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class DialogBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertBleTxt;

  @NonNull
  public final Button bleAlertBtn;

  @NonNull
  public final TextView exitDialogTitle;

  private DialogBluetoothBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertBleTxt,
      @NonNull Button bleAlertBtn, @NonNull TextView exitDialogTitle) {
    this.rootView = rootView;
    this.alertBleTxt = alertBleTxt;
    this.bleAlertBtn = bleAlertBtn;
    this.exitDialogTitle = exitDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here; attaching happens through the addView below.
    View root = inflater.inflate(R.layout.dialog_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.alertBleTxt;
      TextView alertBleTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertBleTxt == null) {
        break missingId;
      }

      id = R.id.bleAlertBtn;
      Button bleAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (bleAlertBtn == null) {
        break missingId;
      }

      // The layout id is written in snake case while the field uses camel case; the lookup uses
      // the exit_dialog_title resource id.
      id = R.id.exit_dialog_title;
      TextView exitDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitDialogTitle == null) {
        break missingId;
      }

      // Runs only when all three lookups found a view; a root that is not a ConstraintLayout fails
      // the cast.
      return new DialogBluetoothBinding((ConstraintLayout) rootView, alertBleTxt, bleAlertBtn,
          exitDialogTitle);
    }
    // Turns the failing id into its resource name, so the message shows which of the three views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
