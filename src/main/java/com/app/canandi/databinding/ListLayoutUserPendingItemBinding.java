/*
 * Binds the pending-user row layout to five typed child views: two ConstraintLayouts, an image,
 * the pending user's name text and an overlay. inflate builds the tree from
 * R.layout.list_layout_user_pending_item and hands the root to bind. bind finds each child by id
 * in declaration order and throws on the first absent one. The root itself is kept privately and
 * exposed through getRoot.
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

public final class ListLayoutUserPendingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvUserPendingName;

  @NonNull
  public final ConstraintLayout userPendingLayout;

  @NonNull
  public final View viewOverlay;

  /**
   * Private, with every parameter already resolved and null-checked by bind, so the public fields
   * can be read without null checks.
   */
  private ListLayoutUserPendingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ImageView imageView,
      @NonNull TextView tvUserPendingName, @NonNull ConstraintLayout userPendingLayout,
      @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.imageView = imageView;
    this.tvUserPendingName = tvUserPendingName;
    this.userPendingLayout = userPendingLayout;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutUserPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutUserPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the inflated root, while the
    // parent, if present, still guides layout param creation. The later addView is what actually
    // attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.list_layout_user_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutUserPendingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup; if constraintLayout4 is absent, nothing else is checked and the error
      // names this id.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvUserPendingName;
      TextView tvUserPendingName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPendingName == null) {
        break missingId;
      }

      id = R.id.userPendingLayout;
      ConstraintLayout userPendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPendingLayout == null) {
        break missingId;
      }

      id = R.id.viewOverlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      // Builds the binding only after all five lookups succeed. The root must be a
      // ConstraintLayout for the cast to pass.
      return new ListLayoutUserPendingItemBinding((ConstraintLayout) rootView, constraintLayout4,
          imageView, tvUserPendingName, userPendingLayout, viewOverlay);
    }
    // id holds the failed lookup. For example, if constraintLayout4 and imageView resolve but
    // tvUserPendingName does not, the exception names tvUserPendingName, and userPendingLayout and
    // viewOverlay are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
