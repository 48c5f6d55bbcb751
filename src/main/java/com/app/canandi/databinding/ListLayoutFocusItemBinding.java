/*
 * Binds the seven children of the list_layout_focus_item layout to public final fields: a
 * CardView, three images, an inner layout and two text views. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up every child in a fixed order and builds the
 * binding only when all of them are present; otherwise it throws with the name of the first one
 * absent. The private constructor sets each field once, so a binding always refers to a single
 * tree.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutFocusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDogImageBackground;

  @NonNull
  public final ImageView ivDogCheckbox;

  @NonNull
  public final ImageView ivDogChecked;

  @NonNull
  public final ImageView ivDogFocusImage;

  @NonNull
  public final ConstraintLayout layoutHuntDogFocus;

  @NonNull
  public final TextView tvFocusItemDistance;

  @NonNull
  public final TextView tvFocusItemName;

  /**
   * Private, so bind is the only path that builds an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ListLayoutFocusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDogImageBackground, @NonNull ImageView ivDogCheckbox,
      @NonNull ImageView ivDogChecked, @NonNull ImageView ivDogFocusImage,
      @NonNull ConstraintLayout layoutHuntDogFocus, @NonNull TextView tvFocusItemDistance,
      @NonNull TextView tvFocusItemName) {
    this.rootView = rootView;
    this.cvDogImageBackground = cvDogImageBackground;
    this.ivDogCheckbox = ivDogCheckbox;
    this.ivDogChecked = ivDogChecked;
    this.ivDogFocusImage = ivDogFocusImage;
    this.layoutHuntDogFocus = layoutHuntDogFocus;
    this.tvFocusItemDistance = tvFocusItemDistance;
    this.tvFocusItemName = tvFocusItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ListLayoutFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root instead of the parent, which bind
    // needs. Attaching happens afterwards only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_focus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutFocusItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    // Example: if ivDogChecked is absent, the two lookups before it succeed, id is
    // R.id.ivDogChecked when the break runs, and the exception names that ID. The views found so
    // far are dropped.
    missingId: {
      id = R.id.cvDogImageBackground;
      CardView cvDogImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvDogImageBackground == null) {
        break missingId;
      }

      id = R.id.ivDogCheckbox;
      ImageView ivDogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivDogCheckbox == null) {
        break missingId;
      }

      id = R.id.ivDogChecked;
      ImageView ivDogChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivDogChecked == null) {
        break missingId;
      }

      id = R.id.ivDogFocusImage;
      ImageView ivDogFocusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogFocusImage == null) {
        break missingId;
      }

      id = R.id.layoutHuntDogFocus;
      ConstraintLayout layoutHuntDogFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutHuntDogFocus == null) {
        break missingId;
      }

      id = R.id.tvFocusItemDistance;
      TextView tvFocusItemDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusItemDistance == null) {
        break missingId;
      }

      id = R.id.tvFocusItemName;
      TextView tvFocusItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusItemName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListLayoutFocusItemBinding((ConstraintLayout) rootView, cvDogImageBackground,
          ivDogCheckbox, ivDogChecked, ivDogFocusImage, layoutHuntDogFocus, tvFocusItemDistance,
          tvFocusItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
