/*
 * Binds list_layout_dog_item, exposing a CardView, a ConstraintLayout, an ImageView and a TextView
 * found below its ConstraintLayout root. Views reach the object only through bind, which both
 * inflate overloads end in. bind walks the four ids in a fixed order. It either returns a complete
 * instance or throws a NullPointerException naming the first id it could not find.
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

public final class ListLayoutDogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDogImageBackground;

  @NonNull
  public final ConstraintLayout dogItemLayout;

  @NonNull
  public final ImageView ivDogProfileImage;

  @NonNull
  public final TextView tvDogName;

  /**
   * Arguments must arrive in the same order as the fields they are assigned to. Only bind calls
   * this, after confirming each view is non-null.
   */
  private ListLayoutDogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDogImageBackground, @NonNull ConstraintLayout dogItemLayout,
      @NonNull ImageView ivDogProfileImage, @NonNull TextView tvDogName) {
    this.rootView = rootView;
    this.cvDogImageBackground = cvDogImageBackground;
    this.dogItemLayout = dogItemLayout;
    this.ivDogProfileImage = ivDogProfileImage;
    this.tvDogName = tvDogName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutDogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutDogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to that
    // parent. The optional addView then attaches it once.
    View root = inflater.inflate(R.layout.list_layout_dog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutDogItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Suppose only ivDogProfileImage is missing. The first two lookups succeed, id is set to
    // R.id.ivDogProfileImage, and the null check breaks out. The message names that id, and
    // tvDogName is never looked up.
    missingId: {
      id = R.id.cvDogImageBackground;
      CardView cvDogImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvDogImageBackground == null) {
        break missingId;
      }

      id = R.id.dogItemLayout;
      ConstraintLayout dogItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogItemLayout == null) {
        break missingId;
      }

      id = R.id.ivDogProfileImage;
      ImageView ivDogProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogProfileImage == null) {
        break missingId;
      }

      id = R.id.tvDogName;
      TextView tvDogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDogName == null) {
        break missingId;
      }

      return new ListLayoutDogItemBinding((ConstraintLayout) rootView, cvDogImageBackground,
          dogItemLayout, ivDogProfileImage, tvDogName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
