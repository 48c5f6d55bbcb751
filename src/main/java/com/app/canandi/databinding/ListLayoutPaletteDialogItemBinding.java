/*
 * Gives typed access to the list_layout_palette_dialog_item layout, which has one ImageView below
 * a ConstraintLayout root. inflate creates the tree and optionally attaches it before calling
 * bind. bind looks up that image by id and either wraps it with the root or throws naming its
 * resource.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutPaletteDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPaletteDialog;

  private ListLayoutPaletteDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPaletteDialog) {
    this.rootView = rootView;
    this.ivPaletteDialog = ivPaletteDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutPaletteDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutPaletteDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_layout_palette_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutPaletteDialogItemBinding bind(@NonNull View rootView) {
    // Holds the id to report if the single lookup below fails.
    int id;
    missingId: {
      id = R.id.ivPaletteDialog;
      ImageView ivPaletteDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivPaletteDialog == null) {
        break missingId;
      }

      // Reached only if the image view was found; the root cast can still throw ClassCastException
      // if the layout's root is some other type.
      return new ListLayoutPaletteDialogItemBinding((ConstraintLayout) rootView, ivPaletteDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
