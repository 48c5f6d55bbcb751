/*
 * Binds the list_layout_compass_dog_item layout, holding fifteen child views for one dog row: a
 * profile image in a CardView, two checkbox images, and a LinearLayout, an ImageView and a
 * TextView each for battery, distance and signal. Creation always runs through bind, either
 * directly on an existing root or through inflate. bind checks every id before the constructor
 * runs. Once built, the object only hands out the views it captured and holds no other state.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;

public final class ListLayoutCompassDogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDogImageBackground;

  @NonNull
  public final ConstraintLayout dogItemLayout;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivDogCheckbox;

  @NonNull
  public final ImageView ivDogChecked;

  @NonNull
  public final ImageView ivDogProfileImage;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final LinearLayout layoutSignal;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDogName;

  @NonNull
  public final TextView tvSignal;

  /**
   * Parameter order matches the field order and the lookup order in bind. Swapping two arguments
   * of the same type, such as two ImageViews, would compile but bind the wrong views.
   */
  private ListLayoutCompassDogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDogImageBackground, @NonNull ConstraintLayout dogItemLayout,
      @NonNull ImageView ivBattery, @NonNull ImageView ivDistance,
      @NonNull ImageView ivDogCheckbox, @NonNull ImageView ivDogChecked,
      @NonNull ImageView ivDogProfileImage, @NonNull ImageView ivSignal,
      @NonNull LinearLayout layoutBattery, @NonNull LinearLayout layoutDistance,
      @NonNull LinearLayout layoutSignal, @NonNull TextView tvBattery,
      @NonNull TextView tvDistance, @NonNull TextView tvDogName, @NonNull TextView tvSignal) {
    this.rootView = rootView;
    this.cvDogImageBackground = cvDogImageBackground;
    this.dogItemLayout = dogItemLayout;
    this.ivBattery = ivBattery;
    this.ivDistance = ivDistance;
    this.ivDogCheckbox = ivDogCheckbox;
    this.ivDogChecked = ivDogChecked;
    this.ivDogProfileImage = ivDogProfileImage;
    this.ivSignal = ivSignal;
    this.layoutBattery = layoutBattery;
    this.layoutDistance = layoutDistance;
    this.layoutSignal = layoutSignal;
    this.tvBattery = tvBattery;
    this.tvDistance = tvDistance;
    this.tvDogName = tvDogName;
    this.tvSignal = tvSignal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLayoutCompassDogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the result is detached, and its root carries no LayoutParams
    // from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutCompassDogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attachToParent is true. The parent is used
    // only to resolve the root's layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.list_layout_compass_dog_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ListLayoutCompassDogItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each of the fifteen lookups repeats the same pattern: set id, search below rootView, break
    // on null. Adding a view to the layout means adding a step here, a field, and a constructor
    // argument in the matching position.
    missingId: {
      id = R.id.cvDogImageBackground;
      // findChildViewById returns null when rootView is not a ViewGroup. A root of the wrong kind
      // therefore fails here, naming cvDogImageBackground, rather than at the cast.
      CardView cvDogImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvDogImageBackground == null) {
        break missingId;
      }

      id = R.id.dogItemLayout;
      ConstraintLayout dogItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogItemLayout == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivDistance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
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

      id = R.id.ivDogProfileImage;
      ImageView ivDogProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogProfileImage == null) {
        break missingId;
      }

      id = R.id.ivSignal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.layoutBattery;
      LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutSignal;
      LinearLayout layoutSignal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignal == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDogName;
      TextView tvDogName = ViewBindings.findChildViewById(rootView, id);
      if (tvDogName == null) {
        break missingId;
      }

      id = R.id.tvSignal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      return new ListLayoutCompassDogItemBinding((ConstraintLayout) rootView, cvDogImageBackground,
          dogItemLayout, ivBattery, ivDistance, ivDogCheckbox, ivDogChecked, ivDogProfileImage,
          ivSignal, layoutBattery, layoutDistance, layoutSignal, tvBattery, tvDistance, tvDogName,
          tvSignal);
    }
    // Reached only through a break, with id holding the first id in lookup order whose view was
    // absent. For example, if layoutSignal and tvDogName are both missing, layoutSignal is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
