/*
 * Holds typed references to every view the activity_dog_v2 layout must contain. Either inflate
 * overload builds the tree and passes it to bind, or a caller passes an existing tree to bind
 * directly. bind resolves each id in a fixed order and creates the binding only when all are
 * present. Unlike the activity_dog binding, it adds a header image and exposes the root only
 * through getRoot, not as a separate field. A missing view stops the process with an exception
 * naming the first absent id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.app.canandi.widgets.dog.DogInfoItem;

public final class ActivityDogV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDogImageBackground;

  @NonNull
  public final TextView dogInfo;

  @NonNull
  public final TextView dogNameValue;

  @NonNull
  public final DogInfoItem itemBirthday;

  @NonNull
  public final DogInfoItem itemGender;

  @NonNull
  public final DogInfoItem itemHeight;

  @NonNull
  public final DogInfoItem itemWeight;

  @NonNull
  public final ImageView ivDogBackground;

  @NonNull
  public final ImageView ivDogImage;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbarDog;

  /**
   * Private, so bind is the only way to create an instance, and every argument reaches it already
   * checked as non-null.
   */
  private ActivityDogV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDogImageBackground, @NonNull TextView dogInfo,
      @NonNull TextView dogNameValue, @NonNull DogInfoItem itemBirthday,
      @NonNull DogInfoItem itemGender, @NonNull DogInfoItem itemHeight,
      @NonNull DogInfoItem itemWeight, @NonNull ImageView ivDogBackground,
      @NonNull ImageView ivDogImage, @NonNull ImageView ivHeaderImage,
      @NonNull LinearLayout linearLayout, @NonNull Toolbar toolbarDog) {
    this.rootView = rootView;
    this.cvDogImageBackground = cvDogImageBackground;
    this.dogInfo = dogInfo;
    this.dogNameValue = dogNameValue;
    this.itemBirthday = itemBirthday;
    this.itemGender = itemGender;
    this.itemHeight = itemHeight;
    this.itemWeight = itemWeight;
    this.ivDogBackground = ivDogBackground;
    this.ivDogImage = ivDogImage;
    this.ivHeaderImage = ivHeaderImage;
    this.linearLayout = linearLayout;
    this.toolbarDog = toolbarDog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDogV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout params from a
    // container; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so parent only shapes layout params; attaching
    // happens in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDogV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the error path; the block ends in a return, so
    // falling out of it always means a view was missing.
    missingId: {
      id = R.id.cvDogImageBackground;
      CardView cvDogImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvDogImageBackground == null) {
        break missingId;
      }

      id = R.id.dogInfo;
      TextView dogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dogInfo == null) {
        break missingId;
      }

      id = R.id.dogNameValue;
      TextView dogNameValue = ViewBindings.findChildViewById(rootView, id);
      if (dogNameValue == null) {
        break missingId;
      }

      id = R.id.itemBirthday;
      DogInfoItem itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.itemGender;
      DogInfoItem itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.itemHeight;
      DogInfoItem itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.itemWeight;
      DogInfoItem itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.ivDogBackground;
      ImageView ivDogBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDogBackground == null) {
        break missingId;
      }

      id = R.id.ivDogImage;
      ImageView ivDogImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogImage == null) {
        break missingId;
      }

      // ivHeaderImage is required here as much as the others, so a layout variant without it fails
      // at this point even if every other view is present.
      id = R.id.ivHeaderImage;
      ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbarDog;
      Toolbar toolbarDog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDog == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout raises
      // ClassCastException only after every lookup has succeeded.
      return new ActivityDogV2Binding((ConstraintLayout) rootView, cvDogImageBackground, dogInfo,
          dogNameValue, itemBirthday, itemGender, itemHeight, itemWeight, ivDogBackground,
          ivDogImage, ivHeaderImage, linearLayout, toolbarDog);
    }
    // Uses the id left by the last lookup, the one that failed: if linearLayout were absent, the
    // message names linearLayout and nothing later is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
