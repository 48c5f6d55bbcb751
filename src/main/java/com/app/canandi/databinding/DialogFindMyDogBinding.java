/*
 * Gives typed access to the dialog_find_my_dog layout: a cancel and a confirm button, a guideline,
 * an image, an inner layout and two text views under a ConstraintLayout root. The inflate
 * overloads build the tree from that layout and pass it to bind. bind resolves each child by id in
 * a fixed order and returns a binding holding all of them, or throws for the first one that is
 * absent. The binding only holds references; listeners and text are set by whoever inflates it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFindMyDogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final ImageView ivDog;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final TextView tvFindDialogMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogFindMyDogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull Guideline guideline16, @NonNull ImageView ivDog,
      @NonNull ConstraintLayout layoutDialog, @NonNull TextView tvFindDialogMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.guideline16 = guideline16;
    this.ivDog = ivDog;
    this.layoutDialog = layoutDialog;
    this.tvFindDialogMessage = tvFindDialogMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindMyDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindMyDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent fails with a NullPointerException at addView; with
    // false the tree comes back detached, with layout params from parent when one is given.
    View root = inflater.inflate(R.layout.dialog_find_my_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindMyDogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // Lookups run top to bottom, so when several views are missing only the first in this order,
    // starting with btnCancel, is reported.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.ivDog;
      ImageView ivDog = ViewBindings.findChildViewById(rootView, id);
      if (ivDog == null) {
        break missingId;
      }

      id = R.id.layoutDialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.tvFindDialogMessage;
      TextView tvFindDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFindDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so if the layout's top element is not a
      // ConstraintLayout this throws ClassCastException even though every child was found.
      return new DialogFindMyDogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          guideline16, ivDog, layoutDialog, tvFindDialogMessage, tvTitle);
    }
    // Turns the numeric id left from the failed lookup into its resource name so the exception
    // says which view, such as tvTitle, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
