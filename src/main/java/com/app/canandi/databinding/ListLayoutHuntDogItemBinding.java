/*
 * Gives typed access to the six views of the list_layout_hunt_dog_item layout. inflate creates the
 * tree from the layout resource and, when asked, adds it to a parent; bind then checks five
 * required children in a fixed order and builds the binding only when all are present. Unlike a
 * binding whose named layout is the root itself, huntDogItemLayout here is a separate child found
 * by id. A missing child ends binding with a NullPointerException naming that resource.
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

public final class ListLayoutHuntDogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id as a descendant of the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout huntDogItemLayout;

  @NonNull
  public final ImageView ivDownloaded;

  @NonNull
  public final ImageView ivHuntDogItemImage;

  @NonNull
  public final TextView tvDogCollarName;

  @NonNull
  public final TextView tvHuntDogName;

  private ListLayoutHuntDogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout huntDogItemLayout, @NonNull ImageView ivDownloaded,
      @NonNull ImageView ivHuntDogItemImage, @NonNull TextView tvDogCollarName,
      @NonNull TextView tvHuntDogName) {
    this.rootView = rootView;
    this.huntDogItemLayout = huntDogItemLayout;
    this.ivDownloaded = ivDownloaded;
    this.ivHuntDogItemImage = ivHuntDogItemImage;
    this.tvDogCollarName = tvDogCollarName;
    this.tvHuntDogName = tvHuntDogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutHuntDogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutHuntDogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the inflater returns the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.list_layout_hunt_dog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutHuntDogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null one decides which id is reported. If both
      // ivDownloaded and tvHuntDogName are missing, only ivDownloaded is named.
      id = R.id.huntDogItemLayout;
      ConstraintLayout huntDogItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (huntDogItemLayout == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      ImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.ivHuntDogItemImage;
      ImageView ivHuntDogItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHuntDogItemImage == null) {
        break missingId;
      }

      id = R.id.tvDogCollarName;
      TextView tvDogCollarName = ViewBindings.findChildViewById(rootView, id);
      if (tvDogCollarName == null) {
        break missingId;
      }

      id = R.id.tvHuntDogName;
      TextView tvHuntDogName = ViewBindings.findChildViewById(rootView, id);
      if (tvHuntDogName == null) {
        break missingId;
      }

      // The root cast comes only after every lookup has succeeded, so a missing child is reported
      // before a wrong root type is.
      return new ListLayoutHuntDogItemBinding((ConstraintLayout) rootView, huntDogItemLayout,
          ivDownloaded, ivHuntDogItemImage, tvDogCollarName, tvHuntDogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
