/*
 * Binds the list_layout_group_label_item layout, holding its ConstraintLayout root together with
 * an icon image and a title text view. inflate builds the tree and bind resolves both children.
 * bind throws with the resource name of whichever child is found missing first.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutGroupLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabelIcon;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Private; bind is the only caller, and it calls this after both lookups have succeeded.
   */
  private ListLayoutGroupLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLabelIcon, @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.ivLabelIcon = ivLabelIcon;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutGroupLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutGroupLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. The view is attached afterwards only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_group_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutGroupLabelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivLabelIcon;
      ImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIcon == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      return new ListLayoutGroupLabelItemBinding((ConstraintLayout) rootView, ivLabelIcon,
          tvLabelTitle);
    }
    // Runs only after a break. If tvLabelTitle is absent, ivLabelIcon was already found and id
    // holds R.id.tvLabelTitle, which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
