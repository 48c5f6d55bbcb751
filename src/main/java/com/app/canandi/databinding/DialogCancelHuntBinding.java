/*
 * Wraps the dialog_cancel_hunt layout and hands out typed references to its progress bar, unit
 * list, two text views and view6. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * child by id and builds the object only when all five are found.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class DialogCancelHuntBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; every public field
   * below is a view found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final TextView tvCancelHuntMessage;

  @NonNull
  public final TextView tvPickingDialogTitle;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogCancelHuntBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvUnits,
      @NonNull TextView tvCancelHuntMessage, @NonNull TextView tvPickingDialogTitle,
      @NonNull View view6) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvUnits = rvUnits;
    this.tvCancelHuntMessage = tvCancelHuntMessage;
    this.tvPickingDialogTitle = tvPickingDialogTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelHuntBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelHuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so it returns the layout's own root instead of
    // parent, while parent still supplies layout params. Attachment is done by hand below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_hunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelHuntBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so only the first missing id is reported even if several are
    // absent.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvUnits;
      RecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.tvCancelHuntMessage;
      TextView tvCancelHuntMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHuntMessage == null) {
        break missingId;
      }

      id = R.id.tvPickingDialogTitle;
      TextView tvPickingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickingDialogTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, and only
      // after every child was found.
      return new DialogCancelHuntBinding((ConstraintLayout) rootView, progressBar, rvUnits,
          tvCancelHuntMessage, tvPickingDialogTitle, view6);
    }
    // Reached only through a break; id then holds the lookup that failed, and getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
