/*
 * Binds the dialog_group_add_hunter layout: accept and remove buttons, an inner ConstraintLayout,
 * a guideline, an image and a message text, with the root also exposed as rootAddHunterLayout. The
 * inflate overloads create the tree and call bind. bind looks up the children one by one, stops at
 * the first missing id and throws naming it, or returns a binding holding every reference. The
 * binding sets no listeners or text; that is left to its user.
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

public final class DialogGroupAddHunterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAcceptRequest;

  @NonNull
  public final MaterialButton btnRemoveRequest;

  @NonNull
  public final ConstraintLayout groupAddHunterLayout;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout rootAddHunterLayout;

  @NonNull
  public final TextView tvGroupAddHunterMessage;

  private DialogGroupAddHunterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcceptRequest, @NonNull MaterialButton btnRemoveRequest,
      @NonNull ConstraintLayout groupAddHunterLayout, @NonNull Guideline guideline19,
      @NonNull ImageView imageView10, @NonNull ConstraintLayout rootAddHunterLayout,
      @NonNull TextView tvGroupAddHunterMessage) {
    this.rootView = rootView;
    this.btnAcceptRequest = btnAcceptRequest;
    this.btnRemoveRequest = btnRemoveRequest;
    this.groupAddHunterLayout = groupAddHunterLayout;
    this.guideline19 = guideline19;
    this.imageView10 = imageView10;
    this.rootAddHunterLayout = rootAddHunterLayout;
    this.tvGroupAddHunterMessage = tvGroupAddHunterMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupAddHunterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupAddHunterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_group_add_hunter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupAddHunterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    // The two buttons, groupAddHunterLayout, guideline19 and imageView10 are checked before the
    // root is cast, so a missing one of these is reported even if the root has the wrong type.
    missingId: {
      id = R.id.btnAcceptRequest;
      MaterialButton btnAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptRequest == null) {
        break missingId;
      }

      id = R.id.btnRemoveRequest;
      MaterialButton btnRemoveRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveRequest == null) {
        break missingId;
      }

      id = R.id.groupAddHunterLayout;
      ConstraintLayout groupAddHunterLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupAddHunterLayout == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout,
      // and it runs before the message text is searched.
      ConstraintLayout rootAddHunterLayout = (ConstraintLayout) rootView;

      id = R.id.tvGroupAddHunterMessage;
      TextView tvGroupAddHunterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAddHunterMessage == null) {
        break missingId;
      }

      return new DialogGroupAddHunterBinding((ConstraintLayout) rootView, btnAcceptRequest,
          btnRemoveRequest, groupAddHunterLayout, guideline19, imageView10, rootAddHunterLayout,
          tvGroupAddHunterMessage);
    }
    // Example: if everything up to imageView10 is found but tvGroupAddHunterMessage is not, id
    // holds that view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
