/*
 * Binds the dialog_delete_group layout to its delete and cancel buttons, deleteDialogLayout,
 * guideline17, the message text view and view6. Both inflate overloads end in bind, which finds
 * six children by id and stops at the first absent one, throwing with its resource name. Otherwise
 * it returns a binding whose fields are all non-null. Unlike a root alias, deleteDialogLayout is a
 * separate ConstraintLayout found by id below the root.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDeleteGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot; a different object from deleteDialogLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteGroup;

  @NonNull
  public final MaterialButton btnDialogCancel;

  /**
   * Looked up by id like any other child, so its absence fails bind.
   */
  @NonNull
  public final ConstraintLayout deleteDialogLayout;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final TextView tvDeleteDialogMessage;

  @NonNull
  public final View view6;

  /**
   * Private: bind is the only caller, after checking each view.
   */
  private DialogDeleteGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteGroup, @NonNull MaterialButton btnDialogCancel,
      @NonNull ConstraintLayout deleteDialogLayout, @NonNull Guideline guideline17,
      @NonNull TextView tvDeleteDialogMessage, @NonNull View view6) {
    this.rootView = rootView;
    this.btnDeleteGroup = btnDeleteGroup;
    this.btnDialogCancel = btnDialogCancel;
    this.deleteDialogLayout = deleteDialogLayout;
    this.guideline17 = guideline17;
    this.tvDeleteDialogMessage = tvDeleteDialogMessage;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that neither attaches nor supplies a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root unattached, using parent only for layout
    // params. The addView below attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_delete_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDeleteGroup;
      MaterialButton btnDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteGroup == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      // The child search covers only descendants of the root, so this id must belong to a nested
      // layout, not the root.
      id = R.id.deleteDialogLayout;
      ConstraintLayout deleteDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogLayout == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.tvDeleteDialogMessage;
      TextView tvDeleteDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDialogMessage == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only after
      // every child lookup has passed.
      return new DialogDeleteGroupBinding((ConstraintLayout) rootView, btnDeleteGroup,
          btnDialogCancel, deleteDialogLayout, guideline17, tvDeleteDialogMessage, view6);
    }
    // id is the first lookup that came back null; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
