/*
 * Binds the programming pager page layout to its image and message text. inflate builds the page
 * from R.layout.pager_programming_item and defers to bind. bind finds the two children by id,
 * checking the image first, and throws naming whichever is missing.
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

public final class PagerProgrammingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPagerImage;

  @NonNull
  public final TextView tvPagerMessage;

  private PagerProgrammingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPagerImage, @NonNull TextView tvPagerMessage) {
    this.rootView = rootView;
    this.ivPagerImage = ivPagerImage;
    this.tvPagerMessage = tvPagerMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerProgrammingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerProgrammingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the page root that bind expects. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.pager_programming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerProgrammingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPagerImage;
      ImageView ivPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerImage == null) {
        break missingId;
      }

      id = R.id.tvPagerMessage;
      TextView tvPagerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerMessage == null) {
        break missingId;
      }

      // Both children exist at this point. The root must be a ConstraintLayout for the cast to
      // pass.
      return new PagerProgrammingItemBinding((ConstraintLayout) rootView, ivPagerImage,
          tvPagerMessage);
    }
    // If both views are absent, only ivPagerImage is reported, because the first miss ends the
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
