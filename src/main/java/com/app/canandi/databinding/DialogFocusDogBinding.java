/*
 * Binds the dialog_focus_dog layout, which holds a RecyclerView, a title text view and a plain
 * view inside a ConstraintLayout root. Inflate builds the tree and calls bind. bind takes the root
 * as rootFocusLayout, looks up the other three children by id, and returns the binding or throws
 * naming the first id not found.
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

public final class DialogFocusDogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootFocusLayout;

  @NonNull
  public final RecyclerView rvFocusDog;

  @NonNull
  public final TextView tvFocusTitle;

  @NonNull
  public final View view4;

  private DialogFocusDogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootFocusLayout, @NonNull RecyclerView rvFocusDog,
      @NonNull TextView tvFocusTitle, @NonNull View view4) {
    this.rootView = rootView;
    this.rootFocusLayout = rootFocusLayout;
    this.rvFocusDog = rvFocusDog;
    this.tvFocusTitle = tvFocusTitle;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFocusDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFocusDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is a separate step, and
    // requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_focus_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFocusDogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check runs.
      ConstraintLayout rootFocusLayout = (ConstraintLayout) rootView;

      id = R.id.rvFocusDog;
      RecyclerView rvFocusDog = ViewBindings.findChildViewById(rootView, id);
      if (rvFocusDog == null) {
        break missingId;
      }

      id = R.id.tvFocusTitle;
      TextView tvFocusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new DialogFocusDogBinding((ConstraintLayout) rootView, rootFocusLayout, rvFocusDog,
          tvFocusTitle, view4);
    }
    // Reached only through a break, with id set to the missing view, for example R.id.view4 when
    // the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
