/*
 * Holds typed references to every view the activity_dog layout must contain, so callers never look
 * them up by id. Either inflate overload builds the view tree and passes it to bind, or a caller
 * hands an existing tree straight to bind. bind checks the ids in a fixed order and only calls the
 * private constructor once every view is found. Each reference is final and set once, so a binding
 * never holds a null view. A tree lacking any required id fails at once, with an exception that
 * names the first missing id.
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

public final class ActivityDogBinding implements ViewBinding {
  /**
   * Same object as rootDog; it is kept private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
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
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView profileDogToolbar;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootDog;

  @NonNull
  public final Toolbar toolbarDog;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityDogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDogImageBackground, @NonNull TextView dogInfo,
      @NonNull TextView dogNameValue, @NonNull DogInfoItem itemBirthday,
      @NonNull DogInfoItem itemGender, @NonNull DogInfoItem itemHeight,
      @NonNull DogInfoItem itemWeight, @NonNull ImageView ivDogBackground,
      @NonNull ImageView ivDogImage, @NonNull LinearLayout linearLayout,
      @NonNull TextView profileDogToolbar, @NonNull ConstraintLayout rootDog,
      @NonNull Toolbar toolbarDog) {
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
    this.linearLayout = linearLayout;
    this.profileDogToolbar = profileDogToolbar;
    this.rootDog = rootDog;
    this.toolbarDog = toolbarDog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params come from the XML alone and nothing is attached; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params; the
    // addView below does any attaching. attachToParent true needs a non-null parent, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.activity_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, and full success returns
    // from inside, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups stop at the first miss: if dogInfo and itemGender were both absent, the break
      // after dogInfo leaves id equal to R.id.dogInfo, and only that id is reported.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.profile_dog_toolbar;
      TextView profileDogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileDogToolbar == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before toolbarDog is checked.
      ConstraintLayout rootDog = (ConstraintLayout) rootView;

      id = R.id.toolbarDog;
      Toolbar toolbarDog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDog == null) {
        break missingId;
      }

      return new ActivityDogBinding((ConstraintLayout) rootView, cvDogImageBackground, dogInfo,
          dogNameValue, itemBirthday, itemGender, itemHeight, itemWeight, ivDogBackground,
          ivDogImage, linearLayout, profileDogToolbar, rootDog, toolbarDog);
    }
    // id still holds the lookup that failed; getResourceName turns it into the package:type/entry
    // form, so the message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException signals a layout missing a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
