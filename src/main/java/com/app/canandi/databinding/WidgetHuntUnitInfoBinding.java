/*
 * Binds the hunt unit info panel: fifteen child views found by id plus the ConstraintLayout root,
 * which also appears as rootHunterUnitWidget. inflate creates the tree from
 * R.layout.widget_hunt_unit_info and defers to bind; bind walks the ids in a fixed order, stops at
 * the first absent one and throws with its resource name, and otherwise hands all views to the
 * private constructor at once. Three children are WidgetDogInfo custom views and three are
 * Guideline helpers, so the layout must keep those classes for binding to succeed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.canandi.R;
import com.app.canandi.widgets.hunt.WidgetDogInfo;
import com.google.android.material.button.MaterialButton;

public final class WidgetHuntUnitInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelHunt;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Guidelines are views, so they are found and typed like any other child even though they only
   * serve to position others.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  /**
   * Typed as the app's own WidgetDogInfo; the view with this id must be that class or a subclass.
   */
  @NonNull
  public final WidgetDogInfo hunterUnitBattery;

  @NonNull
  public final WidgetDogInfo hunterUnitDogs;

  @NonNull
  public final WidgetDogInfo hunterUnitTime;

  @NonNull
  public final ImageView ivHunterUnitDisconnected;

  /**
   * Alias of rootView, taken from the root rather than found by lookup.
   */
  @NonNull
  public final ConstraintLayout rootHunterUnitWidget;

  @NonNull
  public final TextView tvCancelHunt;

  @NonNull
  public final TextView tvDogsNumber;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHunter;

  /**
   * Several parameters share a type, such as five TextViews in a row, so an argument swapped in
   * bind would compile and quietly bind the wrong views.
   */
  private WidgetHuntUnitInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelHunt, @NonNull MaterialButton btnExpand,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline guideline2,
      @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull WidgetDogInfo hunterUnitBattery, @NonNull WidgetDogInfo hunterUnitDogs,
      @NonNull WidgetDogInfo hunterUnitTime, @NonNull ImageView ivHunterUnitDisconnected,
      @NonNull ConstraintLayout rootHunterUnitWidget, @NonNull TextView tvCancelHunt,
      @NonNull TextView tvDogsNumber, @NonNull TextView tvDuration, @NonNull TextView tvGroupName,
      @NonNull TextView tvHunter) {
    this.rootView = rootView;
    this.btnCancelHunt = btnCancelHunt;
    this.btnExpand = btnExpand;
    this.constraintLayout3 = constraintLayout3;
    this.guideline2 = guideline2;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.hunterUnitBattery = hunterUnitBattery;
    this.hunterUnitDogs = hunterUnitDogs;
    this.hunterUnitTime = hunterUnitTime;
    this.ivHunterUnitDisconnected = ivHunterUnitDisconnected;
    this.rootHunterUnitWidget = rootHunterUnitWidget;
    this.tvCancelHunt = tvCancelHunt;
    this.tvDogsNumber = tvDogsNumber;
    this.tvDuration = tvDuration;
    this.tvGroupName = tvGroupName;
    this.tvHunter = tvHunter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHuntUnitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHuntUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done afterwards by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_hunt_unit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHuntUnitInfoBinding bind(@NonNull View rootView) {
    // The id is set before each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancelHunt;
      MaterialButton btnCancelHunt = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelHunt == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      MaterialButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.hunterUnitBattery;
      // findChildViewById is generic, so the declared type here decides the cast; a view of
      // another class under this id raises ClassCastException rather than the missing-view error.
      WidgetDogInfo hunterUnitBattery = ViewBindings.findChildViewById(rootView, id);
      if (hunterUnitBattery == null) {
        break missingId;
      }

      id = R.id.hunterUnitDogs;
      WidgetDogInfo hunterUnitDogs = ViewBindings.findChildViewById(rootView, id);
      if (hunterUnitDogs == null) {
        break missingId;
      }

      id = R.id.hunterUnitTime;
      WidgetDogInfo hunterUnitTime = ViewBindings.findChildViewById(rootView, id);
      if (hunterUnitTime == null) {
        break missingId;
      }

      id = R.id.ivHunterUnitDisconnected;
      ImageView ivHunterUnitDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (ivHunterUnitDisconnected == null) {
        break missingId;
      }

      // Sets no id and cannot fail, so every break below still reports the id assigned just before
      // it.
      ConstraintLayout rootHunterUnitWidget = (ConstraintLayout) rootView;

      id = R.id.tvCancelHunt;
      TextView tvCancelHunt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelHunt == null) {
        break missingId;
      }

      id = R.id.tvDogsNumber;
      TextView tvDogsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDogsNumber == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvHunter;
      TextView tvHunter = ViewBindings.findChildViewById(rootView, id);
      if (tvHunter == null) {
        break missingId;
      }

      // Seventeen arguments: the root, then the fifteen looked-up views and the root alias, in the
      // constructor's parameter order.
      return new WidgetHuntUnitInfoBinding((ConstraintLayout) rootView, btnCancelHunt, btnExpand,
          constraintLayout3, guideline2, guideline7, guideline8, hunterUnitBattery, hunterUnitDogs,
          hunterUnitTime, ivHunterUnitDisconnected, rootHunterUnitWidget, tvCancelHunt, tvDogsNumber,
          tvDuration, tvGroupName, tvHunter);
    }
    // For example, if tvDuration is absent, twelve lookups have already succeeded, tvGroupName and
    // tvHunter are never searched, and the message names tvDuration; each call reports at most one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
