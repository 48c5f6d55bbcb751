/*
 * Binds the dialog_create_group layout, giving typed access to its create and cancel buttons, the
 * name input and its TextInputLayout, the title text view, guideline18, view6 and
 * rootViewCreateGroup. Both inflate overloads inflate the layout and route through bind. bind
 * finds each child by id in a fixed order and returns a binding only when all seven lookups
 * succeed. rootViewCreateGroup is the root itself under a second name, taken by a cast rather than
 * a lookup.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCreateGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rootViewCreateGroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDialogCancel;

  @NonNull
  public final Guideline guideline18;

  /**
   * Found by its own id, independent of nameLayout; bind requires both.
   */
  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final ConstraintLayout rootViewCreateGroup;

  @NonNull
  public final TextView tvPickingDialogTitle;

  @NonNull
  public final View view6;

  /**
   * Only bind reaches this, so no argument is ever null.
   */
  private DialogCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreate, @NonNull MaterialButton btnDialogCancel,
      @NonNull Guideline guideline18, @NonNull TextInputEditText inputName,
      @NonNull TextInputLayout nameLayout, @NonNull ConstraintLayout rootViewCreateGroup,
      @NonNull TextView tvPickingDialogTitle, @NonNull View view6) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnDialogCancel = btnDialogCancel;
    this.guideline18 = guideline18;
    this.inputName = inputName;
    this.nameLayout = nameLayout;
    this.rootViewCreateGroup = rootViewCreateGroup;
    this.tvPickingDialogTitle = tvPickingDialogTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root is returned, while the parent
    // still supplies layout params. When attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets any failed lookup skip construction with a single break.
    missingId: {
      id = R.id.btnCreate;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnDialogCancel;
      MaterialButton btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      // inputName is checked before nameLayout, so if both are absent the error names inputName.
      id = R.id.inputName;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      ConstraintLayout rootViewCreateGroup = (ConstraintLayout) rootView;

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

      return new DialogCreateGroupBinding((ConstraintLayout) rootView, btnCreate, btnDialogCancel,
          guideline18, inputName, nameLayout, rootViewCreateGroup, tvPickingDialogTitle, view6);
    }
    // id is the first one whose lookup returned null; getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
