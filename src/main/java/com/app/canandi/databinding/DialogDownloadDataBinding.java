/*
 * Wraps the dialog_download_data layout so callers get typed references to its confirm button, two
 * text views, a plain view and the root, instead of looking each one up by id. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up every required child in a
 * fixed order and returns a binding holding them, or throws naming the first id it cannot find.
 * The caller keeps the binding and uses getRoot as the dialog content.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;

public final class DialogDownloadDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout rootLayoutDownloadData;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvDownloadDataTitle;

  @NonNull
  public final View view6;

  private DialogDownloadDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ConstraintLayout rootLayoutDownloadData,
      @NonNull TextView textView8, @NonNull TextView tvDownloadDataTitle, @NonNull View view6) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rootLayoutDownloadData = rootLayoutDownloadData;
    this.textView8 = textView8;
    this.tvDownloadDataTitle = tvDownloadDataTitle;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built from it, and attaching is done by hand
    // below; attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_download_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadDataBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root doubles as this layout, so no lookup is needed, but the cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout rootLayoutDownloadData = (ConstraintLayout) rootView;

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvDownloadDataTitle;
      TextView tvDownloadDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadDataTitle == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new DialogDownloadDataBinding((ConstraintLayout) rootView, btnConfirm,
          rootLayoutDownloadData, textView8, tvDownloadDataTitle, view6);
    }
    // Example: if btnConfirm is found but textView8 is not, id still holds R.id.textView8 here, so
    // the message names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
