/*
 * Wraps the register-dog screen's layout in an object whose final fields hold each of its views,
 * so callers reach them without repeated lookups. A caller gets an instance from either inflate
 * overload, which inflates the layout resource and hands its root to bind, or calls bind directly
 * on a view tree it already has. bind resolves every required child by id in a fixed order and
 * throws on the first one that is absent, so a returned binding never holds a null view. The root
 * must be a ConstraintLayout, and getRoot returns it for the caller to display.
 */
package com.app.canandi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private. All fields are final and set
 * once, so a binding stays tied to the one view tree it was made from.
 */
public final class ActivityRegisterDogBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind passes this same object in as
   * rootRegisterDog, so the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDogShowDialogPicker;

  @NonNull
  public final MaterialButton btnRegisterDog;

  @NonNull
  public final MaterialButton btnSkipDogRegistration;

  @NonNull
  public final CardView cvDogImageBackground;

  @NonNull
  public final TextInputLayout dogAgeLayout;

  @NonNull
  public final TextInputLayout dogBredLayout;

  @NonNull
  public final TextInputLayout dogGenderLayout;

  @NonNull
  public final TextInputLayout dogHeightLayout;

  @NonNull
  public final TextInputLayout dogNameLayout;

  @NonNull
  public final TextInputLayout dogSterilizedLayout;

  @NonNull
  public final TextInputLayout dogTypeLayout;

  @NonNull
  public final TextInputLayout dogWeightLayout;

  /**
   * A Guideline is an invisible ConstraintLayout helper used only to position other views, so it
   * has nothing to show or read.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextInputEditText inputBreed;

  @NonNull
  public final TextInputEditText inputDogAge;

  @NonNull
  public final TextInputEditText inputDogGender;

  @NonNull
  public final TextInputEditText inputDogHeight;

  @NonNull
  public final TextInputEditText inputDogName;

  @NonNull
  public final TextInputEditText inputDogNeutered;

  @NonNull
  public final TextInputEditText inputDogWeight;

  @NonNull
  public final TextInputEditText inputType;

  @NonNull
  public final ImageView ivDogProfileImage;

  @NonNull
  public final ConstraintLayout layoutHeightInfo;

  @NonNull
  public final ConstraintLayout layoutWeightInfo;

  @NonNull
  public final TextView profileDogToolbarTitle;

  /**
   * Not looked up by id: bind sets it to the root view cast to ConstraintLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootRegisterDog;

  @NonNull
  public final RecyclerView rvDogPalette;

  @NonNull
  public final Toolbar toolbarRegisterDog;

  /**
   * Called only from bind, after every lookup has succeeded. It stores the views as given and
   * checks nothing itself, so every argument must already be non-null.
   */
  private ActivityRegisterDogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDogShowDialogPicker, @NonNull MaterialButton btnRegisterDog,
      @NonNull MaterialButton btnSkipDogRegistration, @NonNull CardView cvDogImageBackground,
      @NonNull TextInputLayout dogAgeLayout, @NonNull TextInputLayout dogBredLayout,
      @NonNull TextInputLayout dogGenderLayout, @NonNull TextInputLayout dogHeightLayout,
      @NonNull TextInputLayout dogNameLayout, @NonNull TextInputLayout dogSterilizedLayout,
      @NonNull TextInputLayout dogTypeLayout, @NonNull TextInputLayout dogWeightLayout,
      @NonNull Guideline guideline4, @NonNull TextInputEditText inputBreed,
      @NonNull TextInputEditText inputDogAge, @NonNull TextInputEditText inputDogGender,
      @NonNull TextInputEditText inputDogHeight, @NonNull TextInputEditText inputDogName,
      @NonNull TextInputEditText inputDogNeutered, @NonNull TextInputEditText inputDogWeight,
      @NonNull TextInputEditText inputType, @NonNull ImageView ivDogProfileImage,
      @NonNull ConstraintLayout layoutHeightInfo, @NonNull ConstraintLayout layoutWeightInfo,
      @NonNull TextView profileDogToolbarTitle, @NonNull ConstraintLayout rootRegisterDog,
      @NonNull RecyclerView rvDogPalette, @NonNull Toolbar toolbarRegisterDog) {
    this.rootView = rootView;
    this.btnDogShowDialogPicker = btnDogShowDialogPicker;
    this.btnRegisterDog = btnRegisterDog;
    this.btnSkipDogRegistration = btnSkipDogRegistration;
    this.cvDogImageBackground = cvDogImageBackground;
    this.dogAgeLayout = dogAgeLayout;
    this.dogBredLayout = dogBredLayout;
    this.dogGenderLayout = dogGenderLayout;
    this.dogHeightLayout = dogHeightLayout;
    this.dogNameLayout = dogNameLayout;
    this.dogSterilizedLayout = dogSterilizedLayout;
    this.dogTypeLayout = dogTypeLayout;
    this.dogWeightLayout = dogWeightLayout;
    this.guideline4 = guideline4;
    this.inputBreed = inputBreed;
    this.inputDogAge = inputDogAge;
    this.inputDogGender = inputDogGender;
    this.inputDogHeight = inputDogHeight;
    this.inputDogName = inputDogName;
    this.inputDogNeutered = inputDogNeutered;
    this.inputDogWeight = inputDogWeight;
    this.inputType = inputType;
    this.ivDogProfileImage = ivDogProfileImage;
    this.layoutHeightInfo = layoutHeightInfo;
    this.layoutWeightInfo = layoutWeightInfo;
    this.profileDogToolbarTitle = profileDogToolbarTitle;
    this.rootRegisterDog = rootRegisterDog;
    this.rvDogPalette = rvDogPalette;
    this.toolbarRegisterDog = toolbarRegisterDog;
  }

  /**
   * Meets the ViewBinding contract and returns the root typed as ConstraintLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root is created without layout params derived
   * from a parent container.
   */
  @NonNull
  public static ActivityRegisterDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout params are generated for that container,
   * but always with attachToRoot false, and adds the view itself afterward. This way the inflater
   * returns the layout's own root rather than parent. When attachToParent is true, parent must not
   * be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityRegisterDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still raises an exception even though the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, such as one inflated elsewhere. Lookups run in
   * the order written, and the first null breaks out of the labeled block with id still holding
   * that view's id. For example, if btnRegisterDog is absent, the check on btnDogShowDialogPicker
   * passes, id becomes R.id.btnRegisterDog, and the exception message names that id. Reordering
   * the lookups changes which id is reported when several views are missing.
   */
  @NonNull
  public static ActivityRegisterDogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // If every lookup succeeds, control reaches the return inside the block. Only a break falls
    // through to the throw below it, so no flag variable is needed.
    missingId: {
      id = R.id.btnDogShowDialogPicker;
      MaterialButton btnDogShowDialogPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDogShowDialogPicker == null) {
        break missingId;
      }

      id = R.id.btnRegisterDog;
      MaterialButton btnRegisterDog = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterDog == null) {
        break missingId;
      }

      id = R.id.btnSkipDogRegistration;
      MaterialButton btnSkipDogRegistration = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipDogRegistration == null) {
        break missingId;
      }

      id = R.id.cvDogImageBackground;
      CardView cvDogImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvDogImageBackground == null) {
        break missingId;
      }

      id = R.id.dogAgeLayout;
      TextInputLayout dogAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogAgeLayout == null) {
        break missingId;
      }

      id = R.id.dogBredLayout;
      TextInputLayout dogBredLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogBredLayout == null) {
        break missingId;
      }

      id = R.id.dogGenderLayout;
      TextInputLayout dogGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogGenderLayout == null) {
        break missingId;
      }

      id = R.id.dogHeightLayout;
      TextInputLayout dogHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogHeightLayout == null) {
        break missingId;
      }

      id = R.id.dogNameLayout;
      TextInputLayout dogNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogNameLayout == null) {
        break missingId;
      }

      id = R.id.dogSterilizedLayout;
      TextInputLayout dogSterilizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogSterilizedLayout == null) {
        break missingId;
      }

      id = R.id.dogTypeLayout;
      TextInputLayout dogTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogTypeLayout == null) {
        break missingId;
      }

      id = R.id.dogWeightLayout;
      TextInputLayout dogWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (dogWeightLayout == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.inputBreed;
      TextInputEditText inputBreed = ViewBindings.findChildViewById(rootView, id);
      if (inputBreed == null) {
        break missingId;
      }

      id = R.id.inputDogAge;
      TextInputEditText inputDogAge = ViewBindings.findChildViewById(rootView, id);
      if (inputDogAge == null) {
        break missingId;
      }

      id = R.id.inputDogGender;
      TextInputEditText inputDogGender = ViewBindings.findChildViewById(rootView, id);
      if (inputDogGender == null) {
        break missingId;
      }

      id = R.id.inputDogHeight;
      TextInputEditText inputDogHeight = ViewBindings.findChildViewById(rootView, id);
      if (inputDogHeight == null) {
        break missingId;
      }

      id = R.id.inputDogName;
      TextInputEditText inputDogName = ViewBindings.findChildViewById(rootView, id);
      if (inputDogName == null) {
        break missingId;
      }

      id = R.id.inputDogNeutered;
      TextInputEditText inputDogNeutered = ViewBindings.findChildViewById(rootView, id);
      if (inputDogNeutered == null) {
        break missingId;
      }

      id = R.id.inputDogWeight;
      TextInputEditText inputDogWeight = ViewBindings.findChildViewById(rootView, id);
      if (inputDogWeight == null) {
        break missingId;
      }

      id = R.id.inputType;
      TextInputEditText inputType = ViewBindings.findChildViewById(rootView, id);
      if (inputType == null) {
        break missingId;
      }

      id = R.id.ivDogProfileImage;
      ImageView ivDogProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDogProfileImage == null) {
        break missingId;
      }

      id = R.id.layoutHeightInfo;
      ConstraintLayout layoutHeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeightInfo == null) {
        break missingId;
      }

      id = R.id.layoutWeightInfo;
      ConstraintLayout layoutWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightInfo == null) {
        break missingId;
      }

      id = R.id.profile_dog_toolbar_title;
      TextView profileDogToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDogToolbarTitle == null) {
        break missingId;
      }

      // Cast without a lookup because this entry names the root itself. It runs after the lookups
      // above, so a root of another type throws ClassCastException only once those views have been
      // found.
      ConstraintLayout rootRegisterDog = (ConstraintLayout) rootView;

      id = R.id.rvDogPalette;
      RecyclerView rvDogPalette = ViewBindings.findChildViewById(rootView, id);
      if (rvDogPalette == null) {
        break missingId;
      }

      id = R.id.toolbarRegisterDog;
      Toolbar toolbarRegisterDog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterDog == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootRegisterDog.
      return new ActivityRegisterDogBinding((ConstraintLayout) rootView, btnDogShowDialogPicker,
          btnRegisterDog, btnSkipDogRegistration, cvDogImageBackground, dogAgeLayout, dogBredLayout,
          dogGenderLayout, dogHeightLayout, dogNameLayout, dogSterilizedLayout, dogTypeLayout,
          dogWeightLayout, guideline4, inputBreed, inputDogAge, inputDogGender, inputDogHeight,
          inputDogName, inputDogNeutered, inputDogWeight, inputType, ivDogProfileImage,
          layoutHeightInfo, layoutWeightInfo, profileDogToolbarTitle, rootRegisterDog, rvDogPalette,
          toolbarRegisterDog);
    }
    // Turns the int id into its full resource name in package:type/entry form, for instance one
    // ending in id/rvDogPalette. getResourceName throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a layout that lacks a required view. A layout change
    // that drops or renames one therefore fails here at bind time rather than later, when the
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
